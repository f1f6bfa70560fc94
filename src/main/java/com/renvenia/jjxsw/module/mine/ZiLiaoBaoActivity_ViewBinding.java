/*
 * Connects ZiLiaoBaoActivity's three view fields to their layout ids and routes rl_change clicks
 * to doubleClickFilter through ButterKnife's debouncing listener. unbind reverses every assignment
 * and drops the click listener.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class ZiLiaoBaoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a second unbind then throws IllegalStateException.
     */
    private ZiLiaoBaoActivity target;

    private View view7f08025d;

    public ZiLiaoBaoActivity_ViewBinding(ZiLiaoBaoActivity target) {
        // With only the activity given, its window's decor view serves as the root for all id
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ZiLiaoBaoActivity_ViewBinding(final ZiLiaoBaoActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with the quoted field description if the id is absent or
        // the view has another type.
        target.rc_view = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rc_view'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);

        view7f08025d = Utils.findRequiredView(source, R.id.rl_change, "method 'doubleClickFilter'");
        view7f08025d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZiLiaoBaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first so a repeated unbind is detected. Its fields and the click
        // listener are then nulled so the views no longer refer to the activity.
        this.target = null;

        target.rc_view = null;
        target.refresh = null;
        target.tv_change = null;

        view7f08025d.setOnClickListener(null);
        view7f08025d = null;

        super.unbind();
    }
}
