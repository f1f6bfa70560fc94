/*
 * Binds QuestionRecordActivity's views by id from a root view, routes clicks on the subject
 * filter, type filter and right_image views to its doubleClickFilter, and clears those references
 * and listeners again in unbind.
 */
package com.renvenia.jjxsw.module.question;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class QuestionRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private QuestionRecordActivity target;

  /**
   * The three view7f… fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view7f0802a5;

  private View view7f0802b9;

  private View view7f080251;

  public QuestionRecordActivity_ViewBinding(QuestionRecordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set for the
    // required views to be found.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionRecordActivity_ViewBinding(final QuestionRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired… helpers throw IllegalStateException naming the field when the id is absent
    // from the layout.
    target.rc_jilu = Utils.findRequiredViewAsType(source, R.id.rc_jilu, "field 'rc_jilu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_km, "field 'rtv_km' and method 'doubleClickFilter'");
    target.rtv_km = Utils.castView(view, R.id.rtv_km, "field 'rtv_km'", RTextView.class);
    view7f0802a5 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // delivered, so a rapid double tap reaches doubleClickFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_type, "field 'rtv_type' and method 'doubleClickFilter'");
    target.rtv_type = Utils.castView(view, R.id.rtv_type, "field 'rtv_type'", RTextView.class);
    view7f0802b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
    target.li_top = Utils.findRequiredViewAsType(source, R.id.li_top, "field 'li_top'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // right_image is only a click target; no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.right_image, "method 'doubleClickFilter'");
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionRecordActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_jilu = null;
    target.rtv_km = null;
    target.rtv_type = null;
    target.li_top = null;
    target.refresh = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view7f0802a5.setOnClickListener(null);
    view7f0802a5 = null;
    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;

    super.unbind();
  }
}
