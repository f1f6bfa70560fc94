/*
 * Attaches PhoneLoginActivity to its layout in the same way, for a smaller set of views. The
 * constructor finds each required id under source and stores typed views in the activity's fields.
 * iv_code, tv_get_code, tv_denglu, tv_xieyi and tv_yinsi each get a debouncing listener that
 * forwards to doubleClickFilter. Those five views are also kept here so unbind can remove their
 * listeners, and unbind may run only once.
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

public class PhoneLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneLoginActivity target;

  private View ivCodeView;
  private View tvGetCodeView;
  private View tvDengluView;
  private View tvXieyiView;
  private View tvYinsiView;

  /**
   * Lookups start from the window's decor view, so the ids must be in the activity's content.
   */
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type throws, with the quoted field name in the message.
    target.ct_phone = Utils.findRequiredViewAsType(source, R.id.ct_phone, "field 'ct_phone'", CustomEditText.class);
    target.ct_tuxing_code = Utils.findRequiredViewAsType(source, R.id.ct_tuxing_code, "field 'ct_tuxing_code'", CustomEditText.class);
    // iv_code is fetched once and serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'doubleClickFilter'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    ivCodeView = view;
    // Rapid repeat taps are dropped; other taps reach doubleClickFilter with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.ct_dongtai_code = Utils.findRequiredViewAsType(source, R.id.ct_dongtai_code, "field 'ct_dongtai_code'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'doubleClickFilter'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
    // tv_denglu has no field in the activity, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.tv_denglu, "method 'doubleClickFilter'");
    tvDengluView = view;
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
    PhoneLoginActivity target = this.target;
    // target doubles as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ct_phone = null;
    target.ct_tuxing_code = null;
    target.iv_code = null;
    target.ct_dongtai_code = null;
    target.tv_get_code = null;
    target.cb_box = null;

    // Removing each listener breaks its hold on the activity before the view field is cleared.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvDengluView.setOnClickListener(null);
    tvDengluView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;

    // Base cleanup comes after this screen's views are released.
    super.unbind();
  }
}
