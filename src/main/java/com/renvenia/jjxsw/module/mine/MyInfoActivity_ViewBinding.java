/*
 * Wires MyInfoActivity's layout to its fields and its click handler. The constructor looks up the
 * head image, nickname and phone views and stores them in the activity. It also attaches a
 * debouncing listener to the nickname and password rows, and that listener calls doubleClickFilter
 * with the clicked view. unbind reverses all of this and may run only once; afterwards the
 * activity's view fields are null.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

/**
 * Binds the account views of MyInfoActivity and routes the nickname and password rows to
 * doubleClickFilter.
 */
public class MyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyInfoActivity target;

  private View rlInfoNickView;

  private View rlInfoPwdView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.iv_info_head = Utils.findRequiredViewAsType(source, R.id.iv_info_head, "field 'iv_info_head'", ImageView.class);
    target.tv_info_nick = Utils.findRequiredViewAsType(source, R.id.tv_info_nick, "field 'tv_info_nick'", TextView.class);
    target.tv_info_phone = Utils.findRequiredViewAsType(source, R.id.tv_info_phone, "field 'tv_info_phone'", TextView.class);
    // A required lookup throws when the id is missing from the layout; the description string only
    // names the member in that error.
    view = Utils.findRequiredView(source, R.id.rl_info_nick, "method 'doubleClickFilter'");
    rlInfoNickView = view;
    // Both rows call the same method with the clicked view, so the handler has to tell them apart
    // by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_pwd, "method 'doubleClickFilter'");
    rlInfoPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_info_head = null;
    target.tv_info_nick = null;
    target.tv_info_phone = null;

    // The anonymous listeners capture the activity, so they are detached before the view
    // references are dropped.
    rlInfoNickView.setOnClickListener(null);
    rlInfoNickView = null;
    rlInfoPwdView.setOnClickListener(null);
    rlInfoPwdView = null;

    super.unbind();
  }
}
