/*
 * Binds views from a CommonAnswerActivity2 layout into the activity's fields and sends clicks on
 * five RTextView buttons to the activity's doubleClickFilter. The constructor finds each view by
 * id under a root view. unbind clears those fields and listeners, and may run only once per
 * binding.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class CommonAnswerActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only from construction until unbind, which uses it to tell whether the bindings are
   * still live.
   */
  private CommonAnswerActivity2 target;

  /**
   * Held so unbind can detach the listener after the activity's field is nulled; the four fields
   * below serve the same purpose.
   */
  private View jiucuoView;

  private View jiexiView;

  private View dtkView;

  private View dayiView;

  private View bijiView;

  public CommonAnswerActivity2_ViewBinding(CommonAnswerActivity2 activity) {
    // The root searched is the activity's decor view, so every id must appear in its content
    // hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  public CommonAnswerActivity2_ViewBinding(final CommonAnswerActivity2 target, View source) {
    // The base binding runs first, so its fields are set before this class's lookups.
    super(target, source);

    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // RecyclerView.
    target.rc_answer = Utils.findRequiredViewAsType(source, R.id.rc_answer, "field 'rc_answer'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rtv_jiucuo, "field 'rtv_jiucuo' and method 'doubleClickFilter'");
    target.rtv_jiucuo = Utils.castView(view, R.id.rtv_jiucuo, "field 'rtv_jiucuo'", RTextView.class);
    jiucuoView = view;
    // A debounced listener ignores a click that comes before the re-enable posted by the previous
    // debounced click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doubleClickFilter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_jiexi, "field 'rtv_jiexi' and method 'doubleClickFilter'");
    target.rtv_jiexi = Utils.castView(view, R.id.rtv_jiexi, "field 'rtv_jiexi'", RTextView.class);
    jiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doubleClickFilter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_dtk, "field 'rtv_dtk' and method 'doubleClickFilter'");
    target.rtv_dtk = Utils.castView(view, R.id.rtv_dtk, "field 'rtv_dtk'", RTextView.class);
    dtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doubleClickFilter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_dayi, "field 'rtv_dayi' and method 'doubleClickFilter'");
    target.rtv_dayi = Utils.castView(view, R.id.rtv_dayi, "field 'rtv_dayi'", RTextView.class);
    dayiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doubleClickFilter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_biji, "field 'rtv_biji' and method 'doubleClickFilter'");
    target.rtv_biji = Utils.castView(view, R.id.rtv_biji, "field 'rtv_biji'", RTextView.class);
    bijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doubleClickFilter(clickedView);
      }
    });
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    // Unlike its two sibling lookups, this one requires an RTextView, so a plain TextView at this
    // id makes binding throw.
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", RTextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonAnswerActivity2 target = this.target;
    // A second unbind reaches this point with target null and fails instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_answer = null;
    target.rtv_jiucuo = null;
    target.rtv_jiexi = null;
    target.rtv_dtk = null;
    target.rtv_dayi = null;
    target.rtv_biji = null;
    target.tv_left = null;
    target.tv_center = null;
    target.tv_right = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    jiucuoView.setOnClickListener(null);
    jiucuoView = null;
    jiexiView.setOnClickListener(null);
    jiexiView = null;
    dtkView.setOnClickListener(null);
    dtkView = null;
    dayiView.setOnClickListener(null);
    dayiView = null;
    bijiView.setOnClickListener(null);
    bijiView = null;

    // The base fields are released last, which reverses the constructor's order.
    super.unbind();
  }
}
