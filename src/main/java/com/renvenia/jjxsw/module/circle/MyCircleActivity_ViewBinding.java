/*
 * Assigns MyCircleActivity's refresh layout and post list from the inflated views after the base
 * class has bound its own. On unbind it nulls them again before the base class clears the rest.
 */
package com.renvenia.jjxsw.module.circle;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

/**
 * Binds the my-posts list and its pull-to-refresh; unbind must run once.
 */
public class MyCircleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCircleActivity target;

  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    // Looks the views up in the activity's whole window, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rc_circle = Utils.findRequiredViewAsType(source, R.id.rc_circle, "field 'rc_circle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCircleActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rc_circle = null;

    super.unbind();
  }
}
