/*
 * Binds MyAddressActivity's address list to its field and puts a debounced click listener on the
 * add button that calls doubleClickFilter. unbind clears both.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class MyAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAddressActivity target;

  private View tvAddressView;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rc_address = Utils.findRequiredViewAsType(source, R.id.rc_address, "field 'rc_address'", RecyclerView.class);
    // tv_address has no field in the activity. It is only looked up so the click listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'doubleClickFilter'");
    // The view is kept so unbind can remove the listener.
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_address = null;

    tvAddressView.setOnClickListener(null);
    tvAddressView = null;

    super.unbind();
  }
}
