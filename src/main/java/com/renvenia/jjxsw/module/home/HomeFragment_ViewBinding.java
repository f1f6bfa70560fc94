/*
 * Connects HomeFragment's view fields and click handlers to the inflated layout through
 * ButterKnife. The constructor looks up each required view by id and casts it into the matching
 * fragment field. Seven clickable views get a debouncing listener that forwards to
 * doubleClickFilter, and each of those views is also kept in a field here. unbind reverses this:
 * it clears the fragment fields, detaches the listeners and lets the base binding finish.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private HomeFragment target;

  private View rtvHeaderHomeTitleView;

  private View ivOneView;

  private View ivTwoView;

  private View ivThreeView;

  private View rlTaocanView;

  private View rlZlliaoView;

  private View ivHeaderHomeKfView;

  /**
   * The base binding runs first. Construction fails with an exception if source lacks any required
   * id, and the description string is used in that exception's message.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rc_view = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rc_view'", RecyclerView.class);
    target.rc_shijuan = Utils.findRequiredViewAsType(source, R.id.rc_shijuan, "field 'rc_shijuan'", RecyclerView.class);
    target.rc_ziliao = Utils.findRequiredViewAsType(source, R.id.rc_ziliao, "field 'rc_ziliao'", RecyclerView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    // A view that also takes clicks is looked up untyped first, so the same instance can be cast
    // into the field, given a listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rtv_header_home_title, "field 'rtv_header_home_title' and method 'doubleClickFilter'");
    target.rtv_header_home_title = Utils.castView(view, R.id.rtv_header_home_title, "field 'rtv_header_home_title'", RTextView.class);
    rtvHeaderHomeTitleView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before they reach the
    // fragment's own doubleClickFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.tv_sy_time = Utils.findRequiredViewAsType(source, R.id.tv_sy_time, "field 'tv_sy_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'iv_one' and method 'doubleClickFilter'");
    target.iv_one = Utils.castView(view, R.id.iv_one, "field 'iv_one'", ImageView.class);
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'iv_two' and method 'doubleClickFilter'");
    target.iv_two = Utils.castView(view, R.id.iv_two, "field 'iv_two'", ImageView.class);
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'iv_three' and method 'doubleClickFilter'");
    target.iv_three = Utils.castView(view, R.id.iv_three, "field 'iv_three'", ImageView.class);
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.rc_bj = Utils.findRequiredViewAsType(source, R.id.rc_bj, "field 'rc_bj'", RecyclerView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.tv_date2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tv_date2'", TextView.class);
    // rl_taocan, rl_zlliao and iv_header_home_kf have no fragment field; only their listener and
    // the saved view are kept.
    view = Utils.findRequiredView(source, R.id.rl_taocan, "method 'doubleClickFilter'");
    rlTaocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zlliao, "method 'doubleClickFilter'");
    rlZlliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_home_kf, "method 'doubleClickFilter'");
    ivHeaderHomeKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  /**
   * target is nulled before anything else, so a second call throws instead of clearing the fields
   * twice.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rc_view = null;
    target.rc_shijuan = null;
    target.rc_ziliao = null;
    target.rl_header = null;
    target.rtv_header_home_title = null;
    target.tv_sy_time = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.rc_bj = null;
    target.tv_date1 = null;
    target.tv_date2 = null;

    // Detaching the listeners drops the views' references to the fragment, since each listener
    // calls target.
    rtvHeaderHomeTitleView.setOnClickListener(null);
    rtvHeaderHomeTitleView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    rlTaocanView.setOnClickListener(null);
    rlTaocanView = null;
    rlZlliaoView.setOnClickListener(null);
    rlZlliaoView = null;
    ivHeaderHomeKfView.setOnClickListener(null);
    ivHeaderHomeKfView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
