/*
 * Binds a DirectoryFragment to its inflated layout by looking up three required views into the
 * fragment's fields and attaching ButterKnife debounced click listeners to two other views. Both
 * listeners forward to the fragment's doubleClickFilter. unbind undoes this in reverse: it clears
 * the fields, detaches the listeners and then lets the base binding release its own views.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;

public class DirectoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DirectoryFragment target;

  /**
   * Kept only so unbind can remove the click listener; the view is not exposed to the fragment as
   * a field.
   */
  private View tvChangeView;

  private View tvXiazaiCourseView;

  @UiThread
  public DirectoryFragment_ViewBinding(final DirectoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rc_course = Utils.findRequiredViewAsType(source, R.id.rc_course, "field 'rc_course'", RecyclerView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.tv_mingshi = Utils.findRequiredViewAsType(source, R.id.tv_mingshi, "field 'tv_mingshi'", TextView.class);
    View view;
    // The lookup throws if the layout lacks this id, so the layout must contain both clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'doubleClickFilter'");
    tvChangeView = view;
    // Both listeners call the same fragment method, so the fragment has to tell tv_change and
    // tv_xiazai_course apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiazai_course, "method 'doubleClickFilter'");
    tvXiazaiCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectoryFragment target = this.target;
    // A second unbind on the same binding fails here instead of calling setOnClickListener on
    // views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_course = null;
    target.cl = null;
    target.tv_mingshi = null;

    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvXiazaiCourseView.setOnClickListener(null);
    tvXiazaiCourseView = null;

    // The subclass's own references are cleared before the base binding releases what it bound.
    super.unbind();
  }
}
