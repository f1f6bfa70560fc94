/*
 * Generated binding that fills the activity's code field and wires the activate button to
 * doubleClickFilter through a debouncing click listener. unbind reverses both steps and may run
 * only once.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class CourseActivationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseActivationActivity target;

  private View tvConfirmView;

  public CourseActivationActivity_ViewBinding(CourseActivationActivity target) {
    // With no root given, the window's decor view is the tree that gets searched.
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivationActivity_ViewBinding(final CourseActivationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    // This fails at once if the layout has no view with this id, instead of leaving a null to
    // crash later.
    view = Utils.findRequiredView(source, R.id.rtv_jh, "method 'doubleClickFilter'");
    // The button is kept so that unbind can detach its listener.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseActivationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.et_code = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
