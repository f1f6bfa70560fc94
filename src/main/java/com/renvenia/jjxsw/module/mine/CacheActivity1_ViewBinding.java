/*
 * Butter Knife binding for CacheActivity1: it finds the recycler view, the confirm text and the
 * right_image view under the given root, assigns the first two to the activity's fields, and
 * routes right_image clicks through a debouncing listener to doubleClickFilter. unbind clears
 * those fields and the listener, and it can run only once.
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

public class CacheActivity1_ViewBinding extends BaseActivity_ViewBinding {
  private CacheActivity1 target;

  private View view7f080251;

  @UiThread
  public CacheActivity1_ViewBinding(CacheActivity1 target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheActivity1_ViewBinding(final CacheActivity1 target, View source) {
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
    CacheActivity1 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_huancun = null;
    target.tv_confirm = null;

    view7f080251.setOnClickListener(null);
    view7f080251 = null;

    super.unbind();
  }
}
