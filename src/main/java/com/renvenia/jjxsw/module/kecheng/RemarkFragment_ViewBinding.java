/*
 * Connects RemarkFragment's three view fields to views in its inflated layout and clears them
 * again, passing to the BaseFragment binding for any inherited fields.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class RemarkFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RemarkFragment target;

  public RemarkFragment_ViewBinding(RemarkFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.rc_team = Utils.findRequiredViewAsType(source, R.id.rc_fuwu, "field 'rc_team'", RecyclerView.class);
    target.rtv_pj = Utils.findRequiredViewAsType(source, R.id.rtv_jiexi, "field 'rtv_pj'", RTextView.class);
    target.li_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'li_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemarkFragment target = this.target;
    // The target field doubles as the bound flag, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_team = null;
    target.rtv_pj = null;
    target.li_bottom = null;

    // Subclass fields are cleared before the parent binding releases its own.
    super.unbind();
  }
}
