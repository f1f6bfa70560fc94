/*
 * Looks up the suggestion screen's two lists and two text inputs in an inflated view tree, stores
 * them on the activity, and wires taps on the submit view to the activity's doubleClickFilter.
 * unbind reverses all of this and may run only once per binding.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

public class SuggestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuggestionActivity target;

  private View tijiaoView;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rc_jiucuo = Utils.findRequiredViewAsType(source, R.id.rc_jiucuo, "field 'rc_jiucuo'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.choose_pic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choose_pic'", RecyclerView.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    View view;
    // The submit view gets no field on the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'doubleClickFilter'");
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doubleClickFilter(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    // Nulling target on the first call makes any second call fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_jiucuo = null;
    target.et_content = null;
    target.choose_pic = null;
    target.et_info = null;

    tijiaoView.setOnClickListener(null);
    tijiaoView = null;

    super.unbind();
  }
}
