/*
 * Connects ZiLiaoActivity to its layout. It fills the activity's three view fields and puts a
 * debouncing click listener on the subject-change button that forwards to doubleClickFilter.
 * unbind detaches that listener and clears the fields, and throws if called a second time.
 */
package com.renvenia.jjxsw.module.learn;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class ZiLiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ZiLiaoActivity target;

    private View view7f08028b;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public ZiLiaoActivity_ViewBinding(ZiLiaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZiLiaoActivity_ViewBinding(final ZiLiaoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has a different type.
        target.rc_view = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rc_view'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_change, "method 'doubleClickFilter'");
        view7f08028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZiLiaoActivity target = this.target;
        // A second unbind fails here because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_view = null;
        target.refresh = null;
        target.tv_change = null;

        // The listener is detached before the view reference is dropped so the button stops
        // calling into the activity.
        view7f08028b.setOnClickListener(null);
        view7f08028b = null;

        super.unbind();
    }
}
