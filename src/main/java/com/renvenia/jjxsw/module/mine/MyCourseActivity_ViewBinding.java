/*
 * Finds the tab layout, pager, course list and top bar of MyCourseActivity in the source view and
 * assigns them to their fields. It fails with the quoted field description if any id is missing or
 * has the wrong type. No click listeners are attached, so unbind only nulls the fields.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.CustomSlidingTabLayout;

public class MyCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCourseActivity target;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cus_tab = Utils.findRequiredViewAsType(source, R.id.cus_tab, "field 'cus_tab'", CustomSlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cus_tab = null;
    target.vp = null;
    target.rv_list = null;
    target.rl_top = null;

    super.unbind();
  }
}
