/*
 * Binds tv_desc onto the activity and gives tv_success a debounced click listener that forwards to
 * doubleClickFilter. unbind, allowed only once, nulls tv_desc, detaches the listener and then runs
 * the base unbind.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class ZhiFuSeccussActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhiFuSeccussActivity target;

  private View successView;

  public ZhiFuSeccussActivity_ViewBinding(ZhiFuSeccussActivity target) {
    // Searches from the window's decor view, so the layout must already be set; a missing or
    // mistyped required view throws.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiFuSeccussActivity_ViewBinding(final ZhiFuSeccussActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    View view;
    // tv_success gets no field on the activity; the reference is held only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_success, "method 'doubleClickFilter'");
    successView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doubleClickFilter(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZhiFuSeccussActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_desc = null;

    successView.setOnClickListener(null);
    successView = null;

    super.unbind();
  }
}
