/*
 * Binds CommonListAnswerActivity's views by resource id, storing the list, the collect and ask
 * buttons and the three title texts in the activity's fields. It gives the ask, collect,
 * answer-sheet, error-report and analysis buttons debouncing click listeners that all call
 * doubleClickFilter. The views without fields are kept here only so unbind can detach their
 * listeners. unbind nulls the fields and listeners and then lets the superclass unbind.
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

public class CommonListAnswerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonListAnswerActivity target;

  private View rtvDayiView;

  private View rtvBijiView;

  private View rtvDtkView;

  private View rtvJiucuoView;

  private View rtvJiexiView;

  public CommonListAnswerActivity_ViewBinding(CommonListAnswerActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommonListAnswerActivity_ViewBinding(final CommonListAnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing from the
    // layout, so the layout must contain every one of them.
    target.rc_answer = Utils.findRequiredViewAsType(source, R.id.rc_answer, "field 'rc_answer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_dayi, "field 'rtv_dayi' and method 'doubleClickFilter'");
    target.rtv_dayi = Utils.castView(view, R.id.rtv_dayi, "field 'rtv_dayi'", RTextView.class);
    rtvDayiView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_biji, "field 'rtv_biji' and method 'doubleClickFilter'");
    target.rtv_biji = Utils.castView(view, R.id.rtv_biji, "field 'rtv_biji'", RTextView.class);
    rtvBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", RTextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // These three buttons have no activity field; this binding keeps them only to remove their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.rtv_dtk, "method 'doubleClickFilter'");
    rtvDtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_jiucuo, "method 'doubleClickFilter'");
    rtvJiucuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_jiexi, "method 'doubleClickFilter'");
    rtvJiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommonListAnswerActivity target = this.target;
    // A second unbind fails here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_answer = null;
    target.rtv_dayi = null;
    target.rtv_biji = null;
    target.tv_left = null;
    target.tv_center = null;
    target.tv_right = null;

    // Detaching the listeners drops their references to the activity before the views are
    // released.
    rtvDayiView.setOnClickListener(null);
    rtvDayiView = null;
    rtvBijiView.setOnClickListener(null);
    rtvBijiView = null;
    rtvDtkView.setOnClickListener(null);
    rtvDtkView = null;
    rtvJiucuoView.setOnClickListener(null);
    rtvJiucuoView = null;
    rtvJiexiView.setOnClickListener(null);
    rtvJiexiView = null;

    super.unbind();
  }
}
