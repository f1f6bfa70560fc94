/*
 * Connects ChooseColumnActivity to its views when constructed and clears them on unbind. With no
 * source view given it uses the window's decor view, and it assigns rc_choose as a required
 * RecyclerView after the base binding runs.
 */
package com.renvenia.jjxsw.module.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class ChooseColumnActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseColumnActivity target;

  public ChooseColumnActivity_ViewBinding(ChooseColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseColumnActivity_ViewBinding(ChooseColumnActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rc_choose = Utils.findRequiredViewAsType(source, R.id.rc_choose, "field 'rc_choose'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseColumnActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_choose = null;

    super.unbind();
  }
}
