/*
 * Butter Knife binding for CacheActivity, using the same view ids as the binding for
 * CacheActivity1: rc_video and tv_confirm fill the activity's fields, and right_image gets a
 * debouncing click listener that calls doubleClickFilter. unbind nulls those fields, detaches the
 * listener and then releases the base class bindings.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class CacheActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CacheActivity target;

  private View view7f080251;

  @UiThread
  public CacheActivity_ViewBinding(CacheActivity target) {
    // Roots the lookups at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheActivity_ViewBinding(final CacheActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rc_huancun = Utils.findRequiredViewAsType(source, R.id.rc_video, "field 'rc_huancun'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f080251 = Utils.findRequiredView(source, R.id.right_image, "method 'doubleClickFilter'");
    view7f080251.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CacheActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_huancun = null;
    target.tv_confirm = null;

    view7f080251.setOnClickListener(null);
    view7f080251 = null;

    super.unbind();
  }
}
