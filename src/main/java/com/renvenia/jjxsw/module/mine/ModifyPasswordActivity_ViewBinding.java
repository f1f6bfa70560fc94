/*
 * Finds each annotated view of ModifyPasswordActivity in the source view and assigns it to the
 * matching field. If an id is missing or has the wrong type, it fails with the quoted field
 * description. It puts a debounced click listener on Save that calls doubleClickFilter, and unbind
 * reverses all of this.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.widget.CustomEditText;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class ModifyPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPasswordActivity target;

  private View tvSaveView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // In the Activity form, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.li_mima = Utils.findRequiredViewAsType(source, R.id.li_mima, "field 'li_mima'", LinearLayout.class);
    target.ct_old_mima = Utils.findRequiredViewAsType(source, R.id.ct_old_mima, "field 'ct_old_mima'", CustomEditText.class);
    target.ct_new_mima = Utils.findRequiredViewAsType(source, R.id.ct_new_mima, "field 'ct_new_mima'", CustomEditText.class);
    target.ct_new_mima1 = Utils.findRequiredViewAsType(source, R.id.ct_new_mima1, "field 'ct_new_mima1'", CustomEditText.class);
    target.li_nick = Utils.findRequiredViewAsType(source, R.id.li_nick, "field 'li_nick'", LinearLayout.class);
    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    // tv_save is looked up once as a plain View, so the same instance becomes both the field and
    // the listener holder. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'doubleClickFilter'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    // The view is kept here so unbind can detach its listener after the activity's fields have
    // been nulled.
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // target is cleared straight after this check, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_mima = null;
    target.ct_old_mima = null;
    target.ct_new_mima = null;
    target.ct_new_mima1 = null;
    target.li_nick = null;
    target.et_nick = null;
    target.tv_save = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
