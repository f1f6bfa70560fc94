/*
 * Binds CourseDeailsActivity's header views, tab strip and pager by id into its fields. Taps on
 * the cart and buy buttons go through debouncing listeners to doubleClickFilter. Each button is
 * looked up once and cast, because it is both a field and a click source. unbind clears the
 * fields, removes both listeners and then unbinds the base views, and calling it twice throws. The
 * one-argument constructor binds against the window's decor view, so the content view must be set
 * first.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

/**
 * Binds the course header, the tab strip and pager and the two bottom buttons; both buttons go to
 * doubleClickFilter.
 */
public class CourseDeailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseDeailsActivity target;

  /**
   * Click sources are kept apart from the activity's fields so unbind can still remove their
   * listeners after clearing those fields.
   */
  private View tvAddCarClickView;

  private View tvBuyClickView;

  public CourseDeailsActivity_ViewBinding(CourseDeailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDeailsActivity_ViewBinding(final CourseDeailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for both buttons; the listeners call target, so reassigning view does not change
    // which method a tap reaches.
    View view;
    target.iv_course_thumb = Utils.findRequiredViewAsType(source, R.id.iv_course_thumb, "field 'iv_course_thumb'", ImageView.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    target.tv_course_desc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tv_course_desc'", TextView.class);
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tv_course_price'", TextView.class);
    target.tab_child = Utils.findRequiredViewAsType(source, R.id.tab_child, "field 'tab_child'", SlidingTabLayout.class);
    target.vp_child = Utils.findRequiredViewAsType(source, R.id.vp_child, "field 'vp_child'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'doubleClickFilter'");
    target.tv_add_car = Utils.castView(view, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
    tvAddCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'doubleClickFilter'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDeailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_course_thumb = null;
    target.tv_course_title = null;
    target.tv_course_desc = null;
    target.tv_course_price = null;
    target.tab_child = null;
    target.vp_child = null;
    target.tv_add_car = null;
    target.tv_buy = null;

    // Removing the listeners keeps a later tap from reaching doubleClickFilter once the fields are
    // null.
    tvAddCarClickView.setOnClickListener(null);
    tvAddCarClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;

    super.unbind();
  }
}
