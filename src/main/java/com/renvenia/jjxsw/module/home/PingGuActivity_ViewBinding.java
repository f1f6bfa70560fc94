/*
 * Butter Knife binding for the report screen: the constructor looks up each view by id, assigns it
 * to the activity's fields and sends clicks on the change-subject row to doubleClickFilter. unbind
 * reverses this, after which the object cannot be used again.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.CircularProgressView;

public class PingGuActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PingGuActivity target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View rlChangeView;

  public PingGuActivity_ViewBinding(PingGuActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PingGuActivity_ViewBinding(final PingGuActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.progress_one = Utils.findRequiredViewAsType(source, R.id.progress_one, "field 'progress_one'", CircularProgressView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.progress_two = Utils.findRequiredViewAsType(source, R.id.progress_two, "field 'progress_two'", CircularProgressView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.progress_three = Utils.findRequiredViewAsType(source, R.id.progress_three, "field 'progress_three'", CircularProgressView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.progress_four = Utils.findRequiredViewAsType(source, R.id.progress_four, "field 'progress_four'", CircularProgressView.class);
    // findRequiredView throws if the id is absent; the string only names the member in that error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_change, "method 'doubleClickFilter'");
    rlChangeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PingGuActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change = null;
    target.tv0 = null;
    target.progress_one = null;
    target.tv1 = null;
    target.progress_two = null;
    target.tv3 = null;
    target.progress_three = null;
    target.tv_4 = null;
    target.progress_four = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    rlChangeView.setOnClickListener(null);
    rlChangeView = null;

    super.unbind();
  }
}
