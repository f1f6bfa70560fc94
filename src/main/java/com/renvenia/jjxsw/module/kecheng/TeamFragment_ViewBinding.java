/*
 * Finds the fragment's RecyclerView under the given root view and stores it in rc_team, after the
 * base class bindings are made. unbind clears that field and then the base bindings, and throws if
 * it is called a second time.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;

public class TeamFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TeamFragment target;

  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rc_team = Utils.findRequiredViewAsType(source, R.id.rc_team, "field 'rc_team'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_team = null;

    super.unbind();
  }
}
