/*
 * Wires four views of JingXuanActivity (the category title and description, the pull-to-refresh
 * layout and the post list) into the activity's fields, and clears them again. The constructor
 * fills these fields after the base class has bound its own. unbind nulls them and then lets the
 * base class clear its part.
 */
package com.renvenia.jjxsw.module.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

/**
 * Binds the category header and its post list; unbind must run once.
 */
public class JingXuanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JingXuanActivity target;

  @UiThread
  public JingXuanActivity_ViewBinding(JingXuanActivity target) {
    // With no root given, the views are looked up in the whole window, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingXuanActivity_ViewBinding(JingXuanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_cate_title = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'tv_cate_title'", TextView.class);
    target.tv_cate_desc = Utils.findRequiredViewAsType(source, R.id.tv_cate_desc, "field 'tv_cate_desc'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rc_circle = Utils.findRequiredViewAsType(source, R.id.rc_circle, "field 'rc_circle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JingXuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cate_title = null;
    target.tv_cate_desc = null;
    target.refresh = null;
    target.rc_circle = null;

    super.unbind();
  }
}
