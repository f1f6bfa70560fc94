/*
 * Generated binding that fills the fragment's RecyclerView and confirm TextView and sends confirm
 * clicks to doubleClickFilter through a debouncing listener. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;

public class DownLoadFinishFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DownLoadFinishFragment target;

  private View tvConfirmView;

  public DownLoadFinishFragment_ViewBinding(final DownLoadFinishFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rc_video = Utils.findRequiredViewAsType(source, R.id.rc_video, "field 'rc_video'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click method bound to the same id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'doubleClickFilter'");
    // castView checks that the found view really is a TextView before assigning it.
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownLoadFinishFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.rc_video = null;
    target.tv_confirm = null;

    // Detaching the listener stops the view from calling back into the fragment after unbinding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
