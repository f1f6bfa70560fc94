/*
 * Looks up the activity's list view and refresh layout by id and assigns them to its fields, then
 * sets those fields back to null on unbind.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class AnswerQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AnswerQuestionActivity target;

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rc_answer = Utils.findRequiredViewAsType(source, R.id.rc_answer, "field 'rc_answer'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_answer = null;
    target.refresh = null;

    // The base class unbinds only after this class has cleared its own fields.
    super.unbind();
  }
}
