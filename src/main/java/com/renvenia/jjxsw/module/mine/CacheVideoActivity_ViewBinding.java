/*
 * Butter Knife binding for CacheVideoActivity: it fills the tab layout, view pager and back header
 * fields from the given root. Clicks on the back header and on right_delete go through debouncing
 * listeners to doubleClickFilter, and CacheVideoActivity's doClick switches on the view id. unbind
 * nulls the three fields, detaches both listeners and then releases the base bindings.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class CacheVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CacheVideoActivity target;

  private View view7f080062;

  private View view7f08024e;

  @UiThread
  public CacheVideoActivity_ViewBinding(CacheVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheVideoActivity_ViewBinding(final CacheVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tab_child = Utils.findRequiredViewAsType(source, R.id.tab_child, "field 'tab_child'", SlidingTabLayout.class);
    target.vp_child = Utils.findRequiredViewAsType(source, R.id.vp_child, "field 'vp_child'", ViewPager.class);
    // The back header is both a bound field and a click target, so it is looked up once as a plain
    // View, kept for unbind, then cast to TextView for the field.
    view7f080062 = Utils.findRequiredView(source, R.id.btn_back_header, "field 'btn_back_header' and method 'doubleClickFilter'");
    target.btn_back_header = Utils.castView(view7f080062, R.id.btn_back_header, "field 'btn_back_header'", TextView.class);
    view7f080062.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // right_delete has no field; the view is kept only so unbind can remove its listener.
    view7f08024e = Utils.findRequiredView(source, R.id.right_delete, "method 'doubleClickFilter'");
    view7f08024e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CacheVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_child = null;
    target.vp_child = null;
    target.btn_back_header = null;

    view7f080062.setOnClickListener(null);
    view7f080062 = null;
    view7f08024e.setOnClickListener(null);
    view7f08024e = null;

    super.unbind();
  }
}
