/*
 * Connects the report screen's layout to ReportQuestionActivity: the constructor looks up three
 * views by id and stores them in the activity's fields, and it routes clicks on two further views
 * to the activity's doubleClickFilter method. Each lookup throws if the id is missing or the view
 * has the wrong type, so a layout change that drops or retypes a view fails as soon as the binding
 * is built. The two clickable views are kept in fields so that unbind can detach their listeners,
 * and unbind clears everything this constructor set before handing over to the parent binding.
 */
package com.renvenia.jjxsw.module.circle;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class ReportQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind so the activity's fields can be cleared; null means the binding has already
   * been released.
   */
  private ReportQuestionActivity target;

  private View rlHauti;

  private View rtvFb;

  @UiThread
  public ReportQuestionActivity_ViewBinding(ReportQuestionActivity target) {
    // The window's decor view is used as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportQuestionActivity_ViewBinding(final ReportQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.choose_pic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choose_pic'", RecyclerView.class);
    target.rtv_cate = Utils.findRequiredViewAsType(source, R.id.rtv_cate, "field 'rtv_cate'", RTextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_hauti, "method 'doubleClickFilter'");
    rlHauti = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // reaches doubleClickFilter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_fb, "method 'doubleClickFilter'");
    rtvFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportQuestionActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_pic = null;
    target.rtv_cate = null;
    target.et_content = null;

    rlHauti.setOnClickListener(null);
    rlHauti = null;
    rtvFb.setOnClickListener(null);
    rtvFb = null;

    // The parent's bindings are released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
