/*
 * Connects CourseZJFragment's list and container fields to views in the fragment's root view, and
 * sends debounced clicks on the download view to doubleClickFilter.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;

public class CourseZJFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CourseZJFragment target;

  private View txiazaiCourseView;

  public CourseZJFragment_ViewBinding(final CourseZJFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rc_course, "field 'rv_list'", RecyclerView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    // Only a click listener is bound here; no field keeps the download view, so it is held in
    // txiazaiCourseView just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_xiazai_course, "method 'doubleClickFilter'");
    txiazaiCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseZJFragment target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.cl = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the fragment.
    txiazaiCourseView.setOnClickListener(null);
    txiazaiCourseView = null;

    super.unbind();
  }
}
