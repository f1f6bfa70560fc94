/*
 * Binds KeJianFragment to its inflated layout by looking up the required RecyclerView and
 * ConstraintLayout into the fragment's fields. It attaches no click listeners. unbind clears both
 * fields and then lets the base binding release its own views.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;

public class KeJianFragment_ViewBinding extends BaseFragment_ViewBinding {
  private KeJianFragment target;

  @UiThread
  public KeJianFragment_ViewBinding(KeJianFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from the layout or the view has a different type.
    target.rc_course = Utils.findRequiredViewAsType(source, R.id.rc_course, "field 'rc_course'", RecyclerView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    KeJianFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_course = null;
    target.cl = null;

    super.unbind();
  }
}
