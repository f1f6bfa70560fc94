/*
 * Binds the category grid and text box to views found under a source view, and forwards clicks on
 * the submit button to doubleClickFilter through a debouncing listener; unbind clears all of
 * these.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class JiuCuoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JiuCuoActivity target;

  private View tijiaoView;

  public JiuCuoActivity_ViewBinding(JiuCuoActivity target) {
    // Searches for views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JiuCuoActivity_ViewBinding(final JiuCuoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rc_jiucuo = Utils.findRequiredViewAsType(source, R.id.rc_jiucuo, "field 'rc_jiucuo'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'doubleClickFilter'");
    // Kept here so unbind can detach the listener; the button is not a field on the activity.
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiuCuoActivity target = this.target;
    // Throws if unbind runs twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_jiucuo = null;
    target.et_content = null;

    tijiaoView.setOnClickListener(null);
    tijiaoView = null;

    super.unbind();
  }
}
