/*
 * Connects AccountCancelLationActivity to its layout. It looks up the check box and the account
 * text by id and stores them in the activity's fields, then attaches a debouncing listener that
 * forwards cancel-button taps to doubleClickFilter. unbind undoes all of this and may be called
 * only once.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class AccountCancelLationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountCancelLationActivity target;

  private View rtvZhuxiaoView;

  public AccountCancelLationActivity_ViewBinding(AccountCancelLationActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelLationActivity_ViewBinding(final AccountCancelLationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is absent or its view has another type, and the quoted
    // string names the field in that error.
    target.cb_box = Utils.findRequiredViewAsType(source, R.id.cb_box, "field 'cb_box'", CheckBox.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rtv_zhuxiao, "method 'doubleClickFilter'");
    rtvZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doubleClickFilter(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancelLationActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_box = null;
    target.tv_account = null;

    // Detaching the listener releases the anonymous class, which holds a reference to the
    // activity.
    rtvZhuxiaoView.setOnClickListener(null);
    rtvZhuxiaoView = null;

    super.unbind();
  }
}
