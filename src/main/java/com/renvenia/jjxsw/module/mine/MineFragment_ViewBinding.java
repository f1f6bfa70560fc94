/*
 * Wires MineFragment's views: six fields and six tapped views, with my_tv_zhiwei in both, where
 * each debounced tap forwards the view to doubleClickFilter. Each tapped view is held in its own
 * field so unbind can detach the listener it set. unbind nulls every fragment field, removes all
 * six listeners and throws IllegalStateException if the bindings were already cleared.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineFragment target;

  /**
   * Holds my_tv_zhiwei; the five fields below hold, in order, rtv_dzf, rtv_yzf, rtv_jh, rtv_wl and
   * iv_message.
   */
  private View view7f0801f3;

  private View view7f080299;

  private View view7f0802c3;

  private View view7f0802a0;

  private View view7f0802bd;

  private View view7f08015a;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with the quoted field description if the layout lacks that id or
    // the view has another type.
    target.rc_xuexi = Utils.findRequiredViewAsType(source, R.id.rc_xuexi, "field 'rc_xuexi'", RecyclerView.class);
    target.rc_gongju = Utils.findRequiredViewAsType(source, R.id.rc_gongju, "field 'rc_gongju'", RecyclerView.class);
    target.iv_my_head = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'iv_my_head'", ImageView.class);
    target.my_tv_title = Utils.findRequiredViewAsType(source, R.id.my_tv_title, "field 'my_tv_title'", TextView.class);
    target.my_phone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", TextView.class);
    View view;
    // Looked up once and used for both the RTextView field and the tap listener.
    view = Utils.findRequiredView(source, R.id.my_tv_zhiwei, "field 'my_tv_zhiwei' and method 'doubleClickFilter'");
    target.my_tv_zhiwei = Utils.castView(view, R.id.my_tv_zhiwei, "field 'my_tv_zhiwei'", RTextView.class);
    view7f0801f3 = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, then forwards the view to doubleClickFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // Bound only for taps; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.rtv_dzf, "method 'doubleClickFilter'");
    view7f080299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_yzf, "method 'doubleClickFilter'");
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_jh, "method 'doubleClickFilter'");
    view7f0802a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_wl, "method 'doubleClickFilter'");
    view7f0802bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'doubleClickFilter'");
    view7f08015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_xuexi = null;
    target.rc_gongju = null;
    target.iv_my_head = null;
    target.my_tv_title = null;
    target.my_phone = null;
    target.my_tv_zhiwei = null;

    // Listeners are removed before the held views are dropped, so these views stop referencing the
    // fragment through their listeners.
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f080299.setOnClickListener(null);
    view7f080299 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
    view7f0802a0.setOnClickListener(null);
    view7f0802a0 = null;
    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
