/*
 * Wires the views of a TestResultActivity layout into the activity's fields and routes clicks on
 * four views to its doubleClickFilter method, then undoes both in unbind. The constructor finds
 * each view by id under the source view and assigns the typed views to the activity. It also keeps
 * its own references to the four clickable views so that unbind can detach their listeners. The
 * base binding is set up first through super and cleared last through super.unbind, so the base's
 * views stay bound for as long as these are. unbind may run once; a second call throws.
 */
package com.renvenia.jjxsw.module.question;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.CircularProgressView;
import com.renvenia.jjxsw.widget.RTextView;

public class TestResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind runs. A null value afterwards marks the bindings as cleared, which is how a
   * repeated unbind is detected.
   */
  private TestResultActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity gets no field for these four
   * views.
   */
  private View rvFhlb;
  private View tvCkct;
  private View tvQbjx;
  private View rtvFx;

  public TestResultActivity_ViewBinding(TestResultActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.progress_left = Utils.findRequiredViewAsType(source, R.id.progress_left, "field 'progress_left'", CircularProgressView.class);
    target.li_two = Utils.findRequiredViewAsType(source, R.id.li_two, "field 'li_two'", LinearLayout.class);
    target.li_one = Utils.findRequiredViewAsType(source, R.id.li_one, "field 'li_one'", LinearLayout.class);
    target.tv_two_name = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'tv_two_name'", TextView.class);
    target.rv_two_desc = Utils.findRequiredViewAsType(source, R.id.rv_two_desc, "field 'rv_two_desc'", TextView.class);
    target.rv_two_time = Utils.findRequiredViewAsType(source, R.id.rv_two_time, "field 'rv_two_time'", TextView.class);
    target.rtv_fs = Utils.findRequiredViewAsType(source, R.id.rtv_fs, "field 'rtv_fs'", RTextView.class);
    target.rtv_all_desc = Utils.findRequiredViewAsType(source, R.id.rtv_all_desc, "field 'rtv_all_desc'", RTextView.class);
    target.tv_zds = Utils.findRequiredViewAsType(source, R.id.tv_zds, "field 'tv_zds'", TextView.class);
    target.tv_cts = Utils.findRequiredViewAsType(source, R.id.tv_cts, "field 'tv_cts'", TextView.class);
    target.tv_zts = Utils.findRequiredViewAsType(source, R.id.tv_zts, "field 'tv_zts'", TextView.class);
    target.tv_one_title = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'tv_one_title'", TextView.class);
    target.tv_one_jd = Utils.findRequiredViewAsType(source, R.id.tv_one_jd, "field 'tv_one_jd'", TextView.class);
    target.tv_one_desc = Utils.findRequiredViewAsType(source, R.id.tv_one_desc, "field 'tv_one_desc'", TextView.class);
    target.tv_wds = Utils.findRequiredViewAsType(source, R.id.tv_wds, "field 'tv_wds'", TextView.class);
    // Looked up without a cast because only the click listener is needed. All four clickable views
    // share one handler that receives the clicked view, so the activity must tell them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.rv_fhlb, "method 'doubleClickFilter'");
    rvFhlb = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after it handles one, so
    // a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ckct, "method 'doubleClickFilter'");
    tvCkct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qbjx, "method 'doubleClickFilter'");
    tvQbjx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_fx, "method 'doubleClickFilter'");
    rtvFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doubleClickFilter(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it before touching any views, so a second call hits
    // the null check and throws instead of running again.
    TestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_left = null;
    target.li_two = null;
    target.li_one = null;
    target.tv_two_name = null;
    target.rv_two_desc = null;
    target.rv_two_time = null;
    target.rtv_fs = null;
    target.rtv_all_desc = null;
    target.tv_zds = null;
    target.tv_cts = null;
    target.tv_zts = null;
    target.tv_one_title = null;
    target.tv_one_jd = null;
    target.tv_one_desc = null;
    target.tv_wds = null;

    // Removing the listeners drops the anonymous instances, and each of those holds a reference to
    // the activity.
    rvFhlb.setOnClickListener(null);
    rvFhlb = null;
    tvCkct.setOnClickListener(null);
    tvCkct = null;
    tvQbjx.setOnClickListener(null);
    tvQbjx = null;
    rtvFx.setOnClickListener(null);
    rtvFx = null;

    // The base class bindings are cleared last, after this class's own.
    super.unbind();
  }
}
