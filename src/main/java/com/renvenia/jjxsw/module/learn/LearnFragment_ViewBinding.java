/*
 * Connects LearnFragment to its layout. The constructor fills the fragment's two view fields and
 * gives five buttons a debouncing click listener that forwards to doubleClickFilter. The clicked
 * views are kept in fields so that unbind can later detach their listeners. unbind clears
 * everything in reverse and may be called only once.
 */
package com.renvenia.jjxsw.module.learn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class LearnFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private LearnFragment target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners.
     */
    private View view7f0802c7;
    private View view7f0802aa;
    private View view7f0802a0;
    private View view7f080297;
    private View view7f080370;

    public LearnFragment_ViewBinding(final LearnFragment target, View source) {
        // The base binding runs first, then this class binds the fragment's own fields.
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw if the layout lacks the id or the view has another type, so
        // layout and field types must agree.
        target.rc_study = Utils.findRequiredViewAsType(source, R.id.rc_study, "field 'rc_study'", RecyclerView.class);
        target.rt = Utils.findRequiredViewAsType(source, R.id.rt, "field 'rt'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_zl, "method 'doubleClickFilter'");
        view7f0802c7 = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, which limits rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_lxkc, "method 'doubleClickFilter'");
        view7f0802aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_jh, "method 'doubleClickFilter'");
        view7f0802a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_dy, "method 'doubleClickFilter'");
        view7f080297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_click, "method 'doubleClickFilter'");
        view7f080370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LearnFragment target = this.target;
        // Calling unbind twice fails here instead of dereferencing the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_study = null;
        target.rt = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the fragment.
        view7f0802c7.setOnClickListener(null);
        view7f0802c7 = null;
        view7f0802aa.setOnClickListener(null);
        view7f0802aa = null;
        view7f0802a0.setOnClickListener(null);
        view7f0802a0 = null;
        view7f080297.setOnClickListener(null);
        view7f080297 = null;
        view7f080370.setOnClickListener(null);
        view7f080370 = null;

        // Base bindings are released last, after this class has cleared its own fields.
        super.unbind();
    }
}
