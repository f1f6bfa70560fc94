/*
 * Connects views from the fragment's layout to its annotated fields and routes clicks on rl_right
 * to CircleFragment.onClick through a debouncing listener. unbind releases the fields and the
 * listener again.
 */
package com.renvenia.jjxsw.module.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class CircleFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CircleFragment target;

    private View rlRightView;

    public CircleFragment_ViewBinding(final CircleFragment target, View source) {
        super(target, source);
        this.target = target;
        target.rc_circle = Utils.findRequiredViewAsType(source, R.id.rc_circle, "field 'rc_circle'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.rtv_fb = Utils.findRequiredViewAsType(source, R.id.rtv_fb, "field 'rtv_fb'", RTextView.class);
        target.rtv_change = Utils.findRequiredViewAsType(source, R.id.rtv_change, "field 'rtv_change'", RTextView.class);
        target.rtv_count = Utils.findRequiredViewAsType(source, R.id.rtv_count, "field 'rtv_count'", RTextView.class);
        // A required lookup fails at bind time if the layout lacks rl_right. The view is kept so
        // unbind can detach its listener.
        rlRightView = Utils.findRequiredView(source, R.id.rl_right, "method 'onClick'");
        rlRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CircleFragment target = this.target;
        // A second unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rc_circle = null;
        target.refresh = null;
        target.rtv_fb = null;
        target.rtv_change = null;
        target.rtv_count = null;
        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the fragment.
        rlRightView.setOnClickListener(null);
        rlRightView = null;
        super.unbind();
    }
}
