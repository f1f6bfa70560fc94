/*
 * Connects AddAddressActivity to its layout. Five required views are looked up by id and stored in
 * its fields. Debouncing click listeners on the city row and the confirm button both route into
 * doubleClickFilter, and doClick tells the two apart by view id. unbind clears the fields and
 * listeners and may run only once; a second call throws.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class AddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddAddressActivity target;

  private View liChooseCityView;

  private View tvConfirmView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or is not the given class, and names the field in
    // its message.
    target.rtv_address = Utils.findRequiredViewAsType(source, R.id.rtv_address, "field 'rtv_address'", RTextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.li_choose_city, "method 'doubleClickFilter'");
    // The clickable views are kept so that unbind can detach their listeners.
    liChooseCityView = view;
    // The debouncing listener filters out rapid repeat taps before calling doubleClickFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doubleClickFilter(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'doubleClickFilter'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doubleClickFilter(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call fails the check above.
    this.target = null;

    target.rtv_address = null;
    target.et_name = null;
    target.et_address = null;
    target.et_phone = null;
    target.cb_box = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    liChooseCityView.setOnClickListener(null);
    liChooseCityView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
