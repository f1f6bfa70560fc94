/*
 * Binds LogisticsInformationActivity's address list view. The one-argument constructor searches
 * the activity window's decor view, and unbind nulls the field, throwing if called a second time.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class LogisticsInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsInformationActivity target;

  public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target) {
    // Delegates to the two-argument form with the whole window as the view tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsInformationActivity_ViewBinding(LogisticsInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted description if the layout lacks rc_address or it is not a
    // RecyclerView.
    target.rc_address = Utils.findRequiredViewAsType(source, R.id.rc_address, "field 'rc_address'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_address = null;

    super.unbind();
  }
}
