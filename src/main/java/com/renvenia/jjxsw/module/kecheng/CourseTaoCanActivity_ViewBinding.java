/*
 * Connects CourseTaoCanActivity's annotated fields to views found in the given root view and wires
 * clicks on its two filter buttons. Binding and unbinding have to happen in that order, once each.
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

public class CourseTaoCanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseTaoCanActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View rtvKmClickView;

  private View rtvBcClickView;

  public CourseTaoCanActivity_ViewBinding(CourseTaoCanActivity target) {
    // With only the activity given, its window decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CourseTaoCanActivity_ViewBinding(final CourseTaoCanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rc_view = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rc_view'", RecyclerView.class);
    // findRequiredView fails if the id is missing from the layout; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rtv_km, "field 'rtv_km' and method 'doubleClickFilter'");
    target.rtv_km = Utils.castView(view, R.id.rtv_km, "field 'rtv_km'", RTextView.class);
    rtvKmClickView = view;
    // Both filter buttons use a debouncing listener that passes the clicked view to
    // doubleClickFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_bc, "field 'rtv_bc' and method 'doubleClickFilter'");
    target.rtv_bc = Utils.castView(view, R.id.rtv_bc, "field 'rtv_bc'", RTextView.class);
    rtvBcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseTaoCanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_view = null;
    target.rtv_km = null;
    target.rtv_bc = null;
    target.refresh = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    rtvKmClickView.setOnClickListener(null);
    rtvKmClickView = null;
    rtvBcClickView.setOnClickListener(null);
    rtvBcClickView = null;

    super.unbind();
  }
}
