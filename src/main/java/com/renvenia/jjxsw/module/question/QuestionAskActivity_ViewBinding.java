/*
 * Connects QuestionAskActivity's two view fields to views in its layout and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the root, so it needs the content
 * view already set. Each lookup fails with an exception if the id is missing or has the wrong view
 * type.
 */
package com.renvenia.jjxsw.module.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class QuestionAskActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionAskActivity target;

  public QuestionAskActivity_ViewBinding(QuestionAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAskActivity_ViewBinding(QuestionAskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rc_ask = Utils.findRequiredViewAsType(source, R.id.rc_ask, "field 'rc_ask'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionAskActivity target = this.target;
    // unbind works once; after target is cleared a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rc_ask = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
