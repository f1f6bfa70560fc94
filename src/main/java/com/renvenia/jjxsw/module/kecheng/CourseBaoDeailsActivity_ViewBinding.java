/*
 * Binds CourseBaoDeailsActivity's package views by id into its fields and sends taps on the buy
 * button through a debouncing listener to doubleClickFilter. unbind clears the fields and the
 * listener and may be called only once. The one-argument constructor binds against the window's
 * decor view, so the content view must already be set.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;

/**
 * Binds the package header, content, course list and buy button; the buy button goes to
 * doubleClickFilter.
 */
public class CourseBaoDeailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CourseBaoDeailsActivity target;

  /**
   * Held apart from target.tv_bao_buy so unbind can still remove the listener after that field is
   * cleared.
   */
  private View tvBaoBuyClickView;

  public CourseBaoDeailsActivity_ViewBinding(CourseBaoDeailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseBaoDeailsActivity_ViewBinding(final CourseBaoDeailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.iv_bao_thumb = Utils.findRequiredViewAsType(source, R.id.iv_bao_thumb, "field 'iv_bao_thumb'", ImageView.class);
    target.tv_bao_title = Utils.findRequiredViewAsType(source, R.id.tv_bao_title, "field 'tv_bao_title'", TextView.class);
    target.tv_bao_price = Utils.findRequiredViewAsType(source, R.id.tv_bao_price, "field 'tv_bao_price'", TextView.class);
    target.tv_bao_content = Utils.findRequiredViewAsType(source, R.id.tv_bao_content, "field 'tv_bao_content'", TextView.class);
    target.rc_course_list = Utils.findRequiredViewAsType(source, R.id.rc_course_list, "field 'rc_course_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bao_buy, "field 'tv_bao_buy' and method 'doubleClickFilter'");
    // The button is looked up once and then cast, since it is both a field and a click source;
    // castView throws if the view has another type.
    target.tv_bao_buy = Utils.castView(view, R.id.tv_bao_buy, "field 'tv_bao_buy'", TextView.class);
    tvBaoBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseBaoDeailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bao_thumb = null;
    target.tv_bao_title = null;
    target.tv_bao_price = null;
    target.tv_bao_content = null;
    target.rc_course_list = null;
    target.tv_bao_buy = null;

    tvBaoBuyClickView.setOnClickListener(null);
    tvBaoBuyClickView = null;

    super.unbind();
  }
}
