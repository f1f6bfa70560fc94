/*
 * Connects PasswordLoginActivity's fields and click handling to its layout. The constructor looks
 * up each required view by id under source, casts it and writes it into the activity's field. For
 * clickable ids it installs a debouncing listener that forwards to doubleClickFilter. Views that
 * carry a listener are also kept in this object's own fields, including ids with no activity field
 * such as tv_denglu, so unbind can detach them later. unbind reverses everything once: it nulls
 * the activity fields, removes every listener and then lets the base binding clean up; a second
 * call throws.
 */
package com.renvenia.jjxsw.module.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.widget.CustomEditText;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class PasswordLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, which is how a repeated
   * unbind is detected.
   */
  private PasswordLoginActivity target;

  /**
   * These views are held only so unbind can remove their listeners.
   */
  private View tvForgetView;
  private View tvKjView;
  private View ivCodeView;
  private View tvGetCodeView;
  private View tvDengluView;
  private View tvRightHeaderView;
  private View ivWxLoginView;
  private View tvXieyiView;
  private View tvYinsiView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's current content.
   */
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    // The base binding runs first, before this screen's own views are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.ct_phone = Utils.findRequiredViewAsType(source, R.id.ct_phone, "field 'ct_phone'", CustomEditText.class);
    target.li_denglu = Utils.findRequiredViewAsType(source, R.id.li_denglu, "field 'li_denglu'", LinearLayout.class);
    target.li_phone = Utils.findRequiredViewAsType(source, R.id.li_phone, "field 'li_phone'", LinearLayout.class);
    // For ids that are both a field and a click target, the view is fetched once, cast into the
    // field, remembered here and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'doubleClickFilter'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    tvForgetView = view;
    // DebouncingOnClickListener drops a rapid repeat click. Every other click goes to
    // doubleClickFilter with the tapped view, whose id doClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kj, "field 'tv_kj' and method 'doubleClickFilter'");
    target.tv_kj = Utils.castView(view, R.id.tv_kj, "field 'tv_kj'", TextView.class);
    tvKjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.ct_account = Utils.findRequiredViewAsType(source, R.id.ct_account, "field 'ct_account'", CustomEditText.class);
    target.ct_password = Utils.findRequiredViewAsType(source, R.id.ct_password, "field 'ct_password'", CustomEditText.class);
    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'doubleClickFilter'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'doubleClickFilter'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.ct_dongtai_code = Utils.findRequiredViewAsType(source, R.id.ct_dongtai_code, "field 'ct_dongtai_code'", CustomEditText.class);
    target.ct_tuxing_code = Utils.findRequiredViewAsType(source, R.id.ct_tuxing_code, "field 'ct_tuxing_code'", CustomEditText.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // tv_denglu, tv_right_header, iv_wx_login, tv_xieyi and tv_yinsi are click targets only, so
    // they get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tv_denglu, "method 'doubleClickFilter'");
    tvDengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_header, "method 'doubleClickFilter'");
    tvRightHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'doubleClickFilter'");
    ivWxLoginView = view;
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
    PasswordLoginActivity target = this.target;
    // A second unbind fails fast instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view tree.
    target.ct_phone = null;
    target.li_denglu = null;
    target.li_phone = null;
    target.tv_forget = null;
    target.tv_kj = null;
    target.ct_account = null;
    target.ct_password = null;
    target.cb_box = null;
    target.iv_code = null;
    target.tv_get_code = null;
    target.ct_dongtai_code = null;
    target.ct_tuxing_code = null;
    target.tv = null;

    // Each stored view loses its listener, which captures the activity as target, and then the
    // stored field is cleared too.
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvKjView.setOnClickListener(null);
    tvKjView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvDengluView.setOnClickListener(null);
    tvDengluView = null;
    tvRightHeaderView.setOnClickListener(null);
    tvRightHeaderView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;

    // The base cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
