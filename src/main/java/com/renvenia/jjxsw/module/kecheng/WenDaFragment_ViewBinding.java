/*
 * Binds the fragment's RecyclerView field and wires the rtv_pj button, which has no field of its
 * own, to doubleClickFilter through a debounced listener. The button is kept in rtvPjClickView
 * only so that unbind can detach that listener. unbind clears the field and the listener before
 * the base bindings, and throws on a second call.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;

public class WenDaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WenDaFragment target;

  private View rtvPjClickView;

  public WenDaFragment_ViewBinding(final WenDaFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rc_team = Utils.findRequiredViewAsType(source, R.id.rc_team, "field 'rc_team'", RecyclerView.class);
    // The message names only the method because no field is bound to this id. A layout without
    // rtv_pj makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.rtv_pj, "method 'doubleClickFilter'");
    rtvPjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WenDaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_team = null;

    rtvPjClickView.setOnClickListener(null);
    rtvPjClickView = null;

    super.unbind();
  }
}
