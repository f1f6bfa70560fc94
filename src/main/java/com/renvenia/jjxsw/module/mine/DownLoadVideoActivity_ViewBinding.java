/*
 * Connects DownLoadVideoActivity's RecyclerView and confirm button to its layout and wires six
 * clickable views to its doubleClickFilter method. The constructor finds each view in the source,
 * assigns the activity's fields and sets a debouncing listener. Each view is kept in a field so
 * that unbind can detach every listener and clear the activity's references.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class DownLoadVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DownLoadVideoActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    private View view7f080374;

    private View view7f080251;

    private View view7f08026e;

    private View view7f0803dc;

    private View view7f080062;

    private View view7f080252;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public DownLoadVideoActivity_ViewBinding(DownLoadVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DownLoadVideoActivity_ViewBinding(final DownLoadVideoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the quoted text names the field or method
        // in that error.
        target.rc_video = Utils.findRequiredViewAsType(source, R.id.rc_video, "field 'rc_video'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'doubleClickFilter'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view7f080374 = view;
        // DebouncingOnClickListener ignores further clicks that arrive while one click is still
        // being handled, then forwards to doubleClickFilter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_image, "method 'doubleClickFilter'");
        view7f080251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_right, "method 'doubleClickFilter'");
        view7f08026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_header, "method 'doubleClickFilter'");
        view7f0803dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_header, "method 'doubleClickFilter'");
        view7f080062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_image1, "method 'doubleClickFilter'");
        view7f080252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
    }

    /**
     * A second call throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        DownLoadVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_video = null;
        target.tv_confirm = null;

        // Listeners are removed before each view reference is dropped, so no view keeps a callback
        // into the activity.
        view7f080374.setOnClickListener(null);
        view7f080374 = null;
        view7f080251.setOnClickListener(null);
        view7f080251 = null;
        view7f08026e.setOnClickListener(null);
        view7f08026e = null;
        view7f0803dc.setOnClickListener(null);
        view7f0803dc = null;
        view7f080062.setOnClickListener(null);
        view7f080062 = null;
        view7f080252.setOnClickListener(null);
        view7f080252 = null;

        super.unbind();
    }
}
