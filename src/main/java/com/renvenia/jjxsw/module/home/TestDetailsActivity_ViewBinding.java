/*
 * Connects ten of TestDetailsActivity's fields to their views and sends taps on the practice and
 * exam buttons to the activity's doubleClickFilter. Those two buttons are also kept in fields of
 * this class, so unbind can detach their click listeners after nulling the activity's references
 * and before the base class clears its own part.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

/**
 * Binds the paper's detail views of TestDetailsActivity and routes the practice and exam buttons
 * to doubleClickFilter.
 */
public class TestDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TestDetailsActivity target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View rtvLxmsView;

  private View rtvKsmsView;

  public TestDetailsActivity_ViewBinding(TestDetailsActivity target) {
    // Looks the views up in the activity's whole window; the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TestDetailsActivity_ViewBinding(final TestDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rtv_kslx = Utils.findRequiredViewAsType(source, R.id.rtv_kslx, "field 'rtv_kslx'", RTextView.class);
    target.rtv_sjzy = Utils.findRequiredViewAsType(source, R.id.rtv_sjzy, "field 'rtv_sjzy'", RTextView.class);
    target.rtv_sskm = Utils.findRequiredViewAsType(source, R.id.rtv_sskm, "field 'rtv_sskm'", RTextView.class);
    target.rtv_ksnf = Utils.findRequiredViewAsType(source, R.id.rtv_ksnf, "field 'rtv_ksnf'", RTextView.class);
    target.rtv_sjzf = Utils.findRequiredViewAsType(source, R.id.rtv_sjzf, "field 'rtv_sjzf'", RTextView.class);
    target.rtv_zdsj = Utils.findRequiredViewAsType(source, R.id.rtv_zdsj, "field 'rtv_zdsj'", RTextView.class);
    // Found as a plain View first, so the same object serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.rtv_lxms, "field 'rtv_lxms' and method 'doubleClickFilter'");
    target.rtv_lxms = Utils.castView(view, R.id.rtv_lxms, "field 'rtv_lxms'", RTextView.class);
    rtvLxmsView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until its re-enable runs on
    // the main thread, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_ksms, "field 'rtv_ksms' and method 'doubleClickFilter'");
    target.rtv_ksms = Utils.castView(view, R.id.rtv_ksms, "field 'rtv_ksms'", RTextView.class);
    rtvKsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.tv_test_count = Utils.findRequiredViewAsType(source, R.id.tv_test_count, "field 'tv_test_count'", TextView.class);
  }

  @Override
  public void unbind() {
    TestDetailsActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rtv_kslx = null;
    target.rtv_sjzy = null;
    target.rtv_sskm = null;
    target.rtv_ksnf = null;
    target.rtv_sjzf = null;
    target.rtv_zdsj = null;
    target.rtv_lxms = null;
    target.rtv_ksms = null;
    target.tv_test_count = null;

    // The listener refers to the activity, so it is removed before the view reference is dropped.
    rtvLxmsView.setOnClickListener(null);
    rtvLxmsView = null;
    rtvKsmsView.setOnClickListener(null);
    rtvKsmsView = null;

    super.unbind();
  }
}
