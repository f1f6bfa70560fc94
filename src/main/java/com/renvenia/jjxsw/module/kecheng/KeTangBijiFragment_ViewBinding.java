/*
 * Binds KeTangBijiFragment to its inflated layout by setting its RecyclerView field and its rtv_pj
 * field. It also puts a ButterKnife debounced click listener on rtv_pj that forwards to the
 * fragment's doubleClickFilter. unbind clears both fields, detaches the listener and then lets the
 * base binding release its own views.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class KeTangBijiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private KeTangBijiFragment target;

  /**
   * Kept separately from the fragment's field so unbind can still detach the listener after
   * clearing target.rtv_pj.
   */
  private View rtvPjView;

  @UiThread
  public KeTangBijiFragment_ViewBinding(final KeTangBijiFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rc_team = Utils.findRequiredViewAsType(source, R.id.rc_team, "field 'rc_team'", RecyclerView.class);
    View view;
    // A single lookup serves both the field and the click binding. castView then checks that the
    // view really is an RTextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.rtv_pj, "field 'rtv_pj' and method 'doubleClickFilter'");
    target.rtv_pj = Utils.castView(view, R.id.rtv_pj, "field 'rtv_pj'", RTextView.class);
    rtvPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeTangBijiFragment target = this.target;
    // A second unbind throws instead of calling setOnClickListener on a view that was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_team = null;
    target.rtv_pj = null;

    rtvPjView.setOnClickListener(null);
    rtvPjView = null;

    // The fragment's fields and the listener are cleared before the base binding releases what it
    // bound.
    super.unbind();
  }
}
