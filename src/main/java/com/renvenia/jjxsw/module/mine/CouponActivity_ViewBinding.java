/*
 * Butter Knife binding for CouponActivity: it binds rc_view to the rc_kecheng id. For each of
 * rtv_wsy, rtv_ysy and rtv_ygq it finds the view, casts it to RTextView for the activity field and
 * sets a debouncing click listener that calls doubleClickFilter. unbind nulls the four fields,
 * detaches the three listeners and then releases the base bindings.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponActivity target;

  /**
   * The three tab views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View view7f0802be;

  private View view7f0802c2;

  private View view7f0802c1;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field name differs from the layout id; the lookup goes by the id, rc_kecheng.
    target.rc_view = Utils.findRequiredViewAsType(source, R.id.rc_kecheng, "field 'rc_view'", RecyclerView.class);
    view7f0802be = Utils.findRequiredView(source, R.id.rtv_wsy, "field 'rtv_wsy' and method 'doubleClickFilter'");
    target.rtv_wsy = Utils.castView(view7f0802be, R.id.rtv_wsy, "field 'rtv_wsy'", RTextView.class);
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap reaches doubleClickFilter once.
    view7f0802be.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view7f0802c2 = Utils.findRequiredView(source, R.id.rtv_ysy, "field 'rtv_ysy' and method 'doubleClickFilter'");
    target.rtv_ysy = Utils.castView(view7f0802c2, R.id.rtv_ysy, "field 'rtv_ysy'", RTextView.class);
    view7f0802c2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view7f0802c1 = Utils.findRequiredView(source, R.id.rtv_ygq, "field 'rtv_ygq' and method 'doubleClickFilter'");
    target.rtv_ygq = Utils.castView(view7f0802c1, R.id.rtv_ygq, "field 'rtv_ygq'", RTextView.class);
    view7f0802c1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_view = null;
    target.rtv_wsy = null;
    target.rtv_ysy = null;
    target.rtv_ygq = null;

    view7f0802be.setOnClickListener(null);
    view7f0802be = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;

    super.unbind();
  }
}
