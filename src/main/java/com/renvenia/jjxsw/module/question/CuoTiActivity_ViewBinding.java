/*
 * Connects CuoTiActivity to its layout: it finds the wrong-question list and the subject label by
 * id and stores them in the activity's fields. Clicks on rl_change go through a debouncing
 * listener to the activity's doubleClickFilter. unbind clears the fields and the listener before
 * handing off to the base binding.
 */
package com.renvenia.jjxsw.module.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class CuoTiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CuoTiActivity target;

  private View rlChangeView;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public CuoTiActivity_ViewBinding(CuoTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuoTiActivity_ViewBinding(final CuoTiActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.rc_jilu = Utils.findRequiredViewAsType(source, R.id.rc_jilu, "field 'rc_jilu'", RecyclerView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_change, "method 'doubleClickFilter'");
    rlChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CuoTiActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_jilu = null;
    target.tv_change = null;

    // Removing the listener drops the click path back into the activity before the reference is
    // nulled.
    rlChangeView.setOnClickListener(null);
    rlChangeView = null;

    super.unbind();
  }
}
