/*
 * Binds StudyReportActivity's ring, two lists, progress text and column label to its fields, and
 * forwards debounced taps on the change row to doubleClickFilter. unbind clears those fields and
 * the listener, throws if called twice, and then releases the base binding.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.ProgressBarView;

public class StudyReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudyReportActivity target;

    private View rlChangeView;

    /**
     * With no root given, the search uses the decor view of the activity's window.
     */
    public StudyReportActivity_ViewBinding(StudyReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with the quoted field name if the view is missing or has another type.
        target.progress_circle = Utils.findRequiredViewAsType(source, R.id.progress_circle, "field 'progress_circle'", ProgressBarView.class);
        target.rc_top = Utils.findRequiredViewAsType(source, R.id.rc_top, "field 'rc_top'", RecyclerView.class);
        target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_change, "method 'doubleClickFilter'");
        rlChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StudyReportActivity target = this.target;
        // A null target means this binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress_circle = null;
        target.rc_top = null;
        target.rc_list = null;
        target.tv_progress = null;
        target.tv_change = null;

        // Removing the listener stops taps made after unbind from reaching the released activity.
        rlChangeView.setOnClickListener(null);
        rlChangeView = null;

        super.unbind();
    }
}
