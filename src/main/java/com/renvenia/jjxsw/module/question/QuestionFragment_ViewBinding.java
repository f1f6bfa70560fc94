/*
 * Binds QuestionFragment's six view fields from the given layout root and wires clicks on the
 * header title and the customer-service icon to doubleClickFilter. The two clickable views are
 * also kept in fields of this class so unbind can remove their listeners. Unbinding clears the
 * fragment's fields, detaches both listeners and then clears the base bindings.
 */
package com.renvenia.jjxsw.module.question;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseFragment_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class QuestionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QuestionFragment target;

  private View rtvHeaderHomeTitleView;

  private View ivHeaderHomeKfView;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_zql = Utils.findRequiredViewAsType(source, R.id.tv_zql, "field 'tv_zql'", TextView.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.rc_one = Utils.findRequiredViewAsType(source, R.id.rc_one, "field 'rc_one'", RecyclerView.class);
    target.rc_two = Utils.findRequiredViewAsType(source, R.id.rc_two, "field 'rc_two'", RecyclerView.class);
    // The title is looked up once and serves both the field and the click listener; castView then
    // checks it is an RTextView.
    View rtv_header_home_titleView = Utils.findRequiredView(source, R.id.rtv_header_home_title, "field 'rtv_header_home_title' and method 'doubleClickFilter'");
    target.rtv_header_home_title = Utils.castView(rtv_header_home_titleView, R.id.rtv_header_home_title, "field 'rtv_header_home_title'", RTextView.class);
    rtvHeaderHomeTitleView = rtv_header_home_titleView;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    rtvHeaderHomeTitleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    View view;
    // The icon has no field in the fragment; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.iv_header_home_kf, "method 'doubleClickFilter'");
    this.ivHeaderHomeKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zql = null;
    target.tv_all_count = null;
    target.rc_one = null;
    target.rc_two = null;
    target.rtv_header_home_title = null;
    target.rl_header = null;

    // Listeners are removed so the views stop holding a reference to the fragment after unbind.
    rtvHeaderHomeTitleView.setOnClickListener(null);
    rtvHeaderHomeTitleView = null;
    ivHeaderHomeKfView.setOnClickListener(null);
    ivHeaderHomeKfView = null;

    super.unbind();
  }
}
