/*
 * Wires RegisterActivity's annotated fields and click handler to views in its layout, and undoes
 * that wiring on unbind. The constructor looks up each required view by id and casts it into the
 * activity's field. For the six clickable ids it attaches a debouncing listener that forwards to
 * doubleClickFilter. The clickable views are also kept here, because three of them have no
 * activity field and unbind needs every one to remove its listener. unbind clears the activity's
 * fields and listeners, then hands off to the base binding, and may run only once.
 */
package com.renvenia.jjxsw.module.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.widget.CustomEditText;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RegisterActivity target;

  private View tvDengluView;

  private View ivCodeView;

  private View tvCodeView;

  private View tvRightHeaderView;

  private View tvXieyiView;

  private View tvYinsiView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The base binding runs first, so the base class fields are set before this class's.
    super(target, source);

    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error.
    View view = Utils.findRequiredView(source, R.id.tv_denglu, "field 'tv_denglu' and method 'doubleClickFilter'");
    target.tv_denglu = Utils.castView(view, R.id.tv_denglu, "field 'tv_denglu'", TextView.class);
    tvDengluView = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted back to the main
    // thread, so a fast double tap reaches doubleClickFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'doubleClickFilter'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'doubleClickFilter'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.ct_phone = Utils.findRequiredViewAsType(source, R.id.ct_phone, "field 'ct_phone'", CustomEditText.class);
    target.ct_tuxing_code = Utils.findRequiredViewAsType(source, R.id.ct_tuxing_code, "field 'ct_tuxing_code'", CustomEditText.class);
    target.ct_code = Utils.findRequiredViewAsType(source, R.id.ct_code, "field 'ct_code'", CustomEditText.class);
    target.ct_password = Utils.findRequiredViewAsType(source, R.id.ct_password, "field 'ct_password'", CustomEditText.class);
    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
    // The header, xieyi and yinsi views are needed only for clicks, so they are kept in fields
    // here but never assigned into the activity.
    view = Utils.findRequiredView(source, R.id.tv_right_header, "method 'doubleClickFilter'");
    tvRightHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'doubleClickFilter'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'doubleClickFilter'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the check above catches any later call.
    this.target = null;

    target.tv = null;
    target.tv_denglu = null;
    target.iv_code = null;
    target.tv_code = null;
    target.ct_phone = null;
    target.ct_tuxing_code = null;
    target.ct_code = null;
    target.ct_password = null;
    target.cb_box = null;

    // Removing the listeners means the views no longer hold the anonymous classes, each of which
    // captures the activity.
    tvDengluView.setOnClickListener(null);
    tvDengluView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvRightHeaderView.setOnClickListener(null);
    tvRightHeaderView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;

    // The base binding is cleared last, mirroring the constructor, which set it first.
    super.unbind();
  }
}
