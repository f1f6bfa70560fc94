/*
 * Finds the activity's four views by id and assigns them to its fields. Clicks on the two filter
 * buttons are routed to doubleClickFilter through debouncing listeners. unbind reverses this and
 * clears the activity's fields.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class DanCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DanCourseActivity target;

    private View rtvKmView;
    private View rtvBcView;

    public DanCourseActivity_ViewBinding(DanCourseActivity target) {
        // With no explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DanCourseActivity_ViewBinding(final DanCourseActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rc_view = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rc_view'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.rtv_km, "field 'rtv_km' and method 'doubleClickFilter'");
        target.rtv_km = Utils.castView(view, R.id.rtv_km, "field 'rtv_km'", RTextView.class);
        // The button views are kept so unbind can detach their click listeners.
        rtvKmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doubleClickFilter(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_bc, "field 'rtv_bc' and method 'doubleClickFilter'");
        target.rtv_bc = Utils.castView(view, R.id.rtv_bc, "field 'rtv_bc'", RTextView.class);
        rtvBcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doubleClickFilter(view);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DanCourseActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_view = null;
        target.rtv_km = null;
        target.rtv_bc = null;
        target.refresh = null;

        rtvKmView.setOnClickListener(null);
        rtvKmView = null;
        rtvBcView.setOnClickListener(null);
        rtvBcView = null;

        // The base class unbinds last, after this class's own bindings are cleared.
        super.unbind();
    }
}
