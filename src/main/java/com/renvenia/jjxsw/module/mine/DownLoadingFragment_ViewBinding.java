/*
 * Binds DownLoadingFragment's list and confirm button from the given view tree and routes
 * debounced taps on the button to doubleClickFilter. unbind nulls those fields and detaches the
 * listener; a second unbind throws because target is already cleared.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;

public class DownLoadingFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DownLoadingFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view7f080374;

  public DownLoadingFragment_ViewBinding(final DownLoadingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rc_video = Utils.findRequiredViewAsType(source, R.id.rc_video, "field 'rc_video'", RecyclerView.class);
    View view;
    // Fails with the quoted description if the layout has no tv_confirm view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'doubleClickFilter'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f080374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownLoadingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_video = null;
    target.tv_confirm = null;

    view7f080374.setOnClickListener(null);
    view7f080374 = null;

    super.unbind();
  }
}
