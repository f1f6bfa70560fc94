/*
 * Wires CourseZjActivity's list and subject label to their views in a given root, and routes
 * clicks on the subject-change row to its doubleClickFilter. unbind reverses this wiring.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class CourseZjActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CourseZjActivity target;

    private View rlChange;

    public CourseZjActivity_ViewBinding(CourseZjActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CourseZjActivity_ViewBinding(final CourseZjActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each view is required, so a missing id fails here with the field's name in the message.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rc_course, "field 'rv_list'", RecyclerView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_change, "method 'doubleClickFilter'");
        rlChange = view;
        // The debouncing listener drops repeat taps that arrive too quickly before forwarding a
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseZjActivity target = this.target;
        // A second unbind throws instead of running again; the view fields are nulled and the
        // listener removed before the parent unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_list = null;
        target.tv_change = null;
        rlChange.setOnClickListener(null);
        rlChange = null;
        super.unbind();
    }
}
