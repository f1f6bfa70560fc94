/*
 * Finds the course record screen's chart, list, four figure texts, title, header and close row in
 * an inflated view tree and assigns them to the activity's fields. The close row is both stored
 * and given a debounced click listener that calls doubleClickFilter. unbind clears each of these
 * fields and the listener, and it throws if called again after the first time.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.MaxRecycleview;
import com.renvenia.jjxsw.widget.RTextView;
import com.github.mikephil.charting.charts.LineChart;

public class TkjvActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TkjvActivity target;

  private View rlCloseView;

  public TkjvActivity_ViewBinding(TkjvActivity target) {
    // The decor view is the search root, so the layout must already be in the window; each
    // required lookup fails if its id is missing or the view has another type.
    this(target, target.getWindow().getDecorView());
  }

  public TkjvActivity_ViewBinding(final TkjvActivity target, View source) {
    super(target, source);

    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", LineChart.class);
    target.rc_view = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rc_view'", MaxRecycleview.class);
    target.tv_zong_time = Utils.findRequiredViewAsType(source, R.id.tv_zong_time, "field 'tv_zong_time'", TextView.class);
    target.tv_sy_time = Utils.findRequiredViewAsType(source, R.id.tv_sy_time, "field 'tv_sy_time'", TextView.class);
    target.tv_yx_time = Utils.findRequiredViewAsType(source, R.id.tv_yx_time, "field 'tv_yx_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rtv_title = Utils.findRequiredViewAsType(source, R.id.rtv_title, "field 'rtv_title'", RTextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    View view;
    // A single lookup serves both the rl_close field and the click listener; castView then checks
    // that same view's type.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'doubleClickFilter'");
    target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    // Kept here so unbind can remove the listener after the activity's field has been nulled.
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doubleClickFilter(v);
      }
    });
  }

  @Override
  public void unbind() {
    TkjvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.rc_view = null;
    target.tv_zong_time = null;
    target.tv_sy_time = null;
    target.tv_yx_time = null;
    target.tv_all_time = null;
    target.iv_close = null;
    target.rtv_title = null;
    target.rl_header = null;
    target.rl_close = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;

    // Runs last, after this class has cleared its own fields, so the base binding releases its
    // views in turn.
    super.unbind();
  }
}
