/*
 * Wires ZhenTiJieMiActivity's views for ButterKnife. The constructor looks up the chapter list and
 * the subject label by id and stores them in the activity's fields. It sends taps on the switcher
 * row through a debouncing listener to doubleClickFilter, and unbind reverses all of this. The
 * one-argument constructor binds against the window's decor view, so the activity's content view
 * must already be set.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

/**
 * Binds the chapter list, the subject label and the subject switcher of ZhenTiJieMiActivity.
 */
public class ZhenTiJieMiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhenTiJieMiActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on the row.
   */
  private View rlChangeView;

  public ZhenTiJieMiActivity_ViewBinding(ZhenTiJieMiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhenTiJieMiActivity_ViewBinding(final ZhenTiJieMiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rc_course, "field 'rv_list'", RecyclerView.class);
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
    ZhenTiJieMiActivity target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_change = null;

    rlChangeView.setOnClickListener(null);
    rlChangeView = null;

    super.unbind();
  }
}
