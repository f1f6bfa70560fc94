/*
 * Butter Knife binding for the package-list screen: the constructor assigns the banner, both
 * lists, the header and the title to the activity's fields. It also routes clicks on the back
 * icon, title and two entry rows to doubleClickFilter. unbind clears the fields and listeners and
 * can run only once.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;
import com.youth.banner.Banner;

public class TaoCanMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaoCanMoreActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View rtvTitleView;

  private View rlTcbView;

  private View rlJcbjView;

  public TaoCanMoreActivity_ViewBinding(TaoCanMoreActivity target) {
    // The decor view is the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TaoCanMoreActivity_ViewBinding(final TaoCanMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rc_taocan = Utils.findRequiredViewAsType(source, R.id.rc_taocan, "field 'rc_taocan'", RecyclerView.class);
    target.rc_banji = Utils.findRequiredViewAsType(source, R.id.rc_banji, "field 'rc_banji'", RecyclerView.class);
    // Back icon is both a field and a click target, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'doubleClickFilter'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Forwards to the activity's doubleClickFilter, whose doClick switch picks the action by view
    // id; rapid repeat clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // The header is bound as a field only, with no click handling.
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    // The title gets the same field-and-listener treatment as the back icon; clicking it opens the
    // column dialog.
    view = Utils.findRequiredView(source, R.id.rtv_title, "field 'rtv_title' and method 'doubleClickFilter'");
    target.rtv_title = Utils.castView(view, R.id.rtv_title, "field 'rtv_title'", RTextView.class);
    rtvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // The two entry rows are click targets only and get no activity field.
    view = Utils.findRequiredView(source, R.id.rl_tcb, "method 'doubleClickFilter'");
    rlTcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jcbj, "method 'doubleClickFilter'");
    rlJcbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaoCanMoreActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rc_taocan = null;
    target.rc_banji = null;
    target.iv_back = null;
    target.rl_header = null;
    target.rtv_title = null;

    // Each listener is removed before the reference is dropped, so the views no longer reach the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rtvTitleView.setOnClickListener(null);
    rtvTitleView = null;
    rlTcbView.setOnClickListener(null);
    rlTcbView = null;
    rlJcbjView.setOnClickListener(null);
    rlJcbjView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
