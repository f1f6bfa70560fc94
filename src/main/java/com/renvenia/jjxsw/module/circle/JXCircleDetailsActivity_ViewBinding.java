/*
 * Binding for the details screen. The constructor finds the required list and button in source and
 * throws if either is missing. It also hooks the button to a debouncing listener that calls
 * doubleClickFilter. The one-argument constructor uses the window's decor view as source. unbind
 * clears the fields and the listener, then lets the base binding clear its own; a second call
 * throws.
 */
package com.renvenia.jjxsw.module.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

/**
 * Binds the comment list and the comment button (to doubleClickFilter); unbind must run once.
 */
public class JXCircleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JXCircleDetailsActivity target;

  private View tvComment;

  @UiThread
  public JXCircleDetailsActivity_ViewBinding(JXCircleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JXCircleDetailsActivity_ViewBinding(final JXCircleDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rc_details = Utils.findRequiredViewAsType(source, R.id.rc_details, "field 'rc_details'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'doubleClickFilter'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // Kept so that unbind can remove the button's listener.
    tvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JXCircleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_details = null;
    target.tv_comment = null;

    tvComment.setOnClickListener(null);
    tvComment = null;

    super.unbind();
  }
}
