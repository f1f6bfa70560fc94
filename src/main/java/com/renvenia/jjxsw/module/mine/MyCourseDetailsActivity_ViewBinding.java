/*
 * Finds rv_list in the given root, which is the window's decor view by default, and assigns it to
 * the activity. unbind clears it before the base binding's fields, and a second unbind throws.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

/**
 * Binds the course list of MyCourseDetailsActivity.
 */
public class MyCourseDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCourseDetailsActivity target;

  public MyCourseDetailsActivity_ViewBinding(MyCourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseDetailsActivity_ViewBinding(MyCourseDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout has no rv_list or the view is not a RecyclerView.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;

    super.unbind();
  }
}
