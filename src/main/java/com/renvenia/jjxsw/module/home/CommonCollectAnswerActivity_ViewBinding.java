/*
 * Connects CommonCollectAnswerActivity's annotated fields to views found by id in a source view
 * and routes clicks on five of them to its doubleClickFilter. The constructor must run once the
 * layout is in place, because each required lookup throws when a view is missing or has the wrong
 * type. unbind reverses every step and may run only once.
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

public class CommonCollectAnswerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommonCollectAnswerActivity target;

  /**
   * Each saved view lets unbind remove its click listener after the activity fields have been set
   * to null.
   */
  private View view2131231394;

  private View view2131231393;

  private View view2131231382;

  private View view2131231380;

  private View view2131231368;

  public CommonCollectAnswerActivity_ViewBinding(CommonCollectAnswerActivity target) {
    // With no explicit source, lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommonCollectAnswerActivity_ViewBinding(final CommonCollectAnswerActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup is required, so a missing id throws here instead of leaving the field null.
    target.rc_answer = Utils.findRequiredViewAsType(source, R.id.rc_answer, "field 'rc_answer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_jiucuo, "field 'rtv_jiucuo' and method 'doubleClickFilter'");
    target.rtv_jiucuo = Utils.castView(view, R.id.rtv_jiucuo, "field 'rtv_jiucuo'", RTextView.class);
    view2131231394 = view;
    // The debouncing listener drops clicks that arrive too close together before handing the view
    // to doubleClickFilter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_jiexi, "field 'rtv_jiexi' and method 'doubleClickFilter'");
    target.rtv_jiexi = Utils.castView(view, R.id.rtv_jiexi, "field 'rtv_jiexi'", RTextView.class);
    view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_dtk, "field 'rtv_dtk' and method 'doubleClickFilter'");
    target.rtv_dtk = Utils.castView(view, R.id.rtv_dtk, "field 'rtv_dtk'", RTextView.class);
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_dayi, "field 'rtv_dayi' and method 'doubleClickFilter'");
    target.rtv_dayi = Utils.castView(view, R.id.rtv_dayi, "field 'rtv_dayi'", RTextView.class);
    view2131231380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_biji, "field 'rtv_biji' and method 'doubleClickFilter'");
    target.rtv_biji = Utils.castView(view, R.id.rtv_biji, "field 'rtv_biji'", RTextView.class);
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // The three header text views are bound without any listener.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", RTextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonCollectAnswerActivity target = this.target;
    // A second call throws, because the first one clears target.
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

    // Listeners are removed through the saved views, since the activity fields were already set to
    // null above.
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131231393.setOnClickListener(null);
    view2131231393 = null;
    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;

    // The base class bindings are released last.
    super.unbind();
  }
}
