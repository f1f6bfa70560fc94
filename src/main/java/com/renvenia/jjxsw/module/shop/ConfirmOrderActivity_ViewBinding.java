/*
 * Looks up every view ConfirmOrderActivity uses and stores each one in its field. It attaches
 * debouncing listeners to the address block and the pay button, which call doubleClickFilter with
 * the clicked view. The two click views are also kept in fields of their own so that unbind can
 * detach their listeners. unbind must run exactly once and leaves all of the activity's view
 * fields null.
 */
package com.renvenia.jjxsw.module.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

/**
 * Binds the address block, the order list, the total and the pay button; the address block and the
 * pay button go to doubleClickFilter.
 */
public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmOrderActivity target;

  private View llChooseAddressClickView;

  private View tvPayClickView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches the activity's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once: castView checks its type,
    // and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'll_choose_address' and method 'doubleClickFilter'");
    target.ll_choose_address = Utils.castView(view, R.id.ll_choose_address, "field 'll_choose_address'", LinearLayout.class);
    llChooseAddressClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap on pay reaches doubleClickFilter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.tv_no_address = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tv_no_address'", TextView.class);
    target.rc_order = Utils.findRequiredViewAsType(source, R.id.rc_order, "field 'rc_order'", RecyclerView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'doubleClickFilter'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_choose_address = null;
    target.tv_address_name = null;
    target.tv_address_detail = null;
    target.tv_no_address = null;
    target.rc_order = null;
    target.tv_total_price = null;
    target.tv_pay = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    llChooseAddressClickView.setOnClickListener(null);
    llChooseAddressClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;

    super.unbind();
  }
}
