/*
 * Connects BaseFragment's header fields to views in the inflated layout and sends clicks on the
 * back, close and right header buttons to the fragment's doubleClickFilter. unbind undoes every
 * link so the fragment and its views can be released.
 */
package com.renvenia.jjxsw.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  /**
   * The button views are kept only so that unbind can remove the click listeners it added.
   */
  private View view7f080066;

  private View view7f080062;

  private View view7f0803dc;

  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    // Only the title is looked up as optional; the other views are found with findViewById, which
    // gives null when the layout lacks that id.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title_header, "field 'tvTitle'", TextView.class);
    view = source.findViewById(R.id.btn_close_header);
    target.ivCloseWeb = Utils.castView(view, R.id.btn_close_header, "field 'ivCloseWeb'", ImageView.class);
    // A listener is set only when the button exists in this layout, which is what lets
    // BaseFragment mark its click handler as optional.
    if (view != null) {
      view7f080066 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.doubleClickFilter(clicked);
        }
      });
    }
    view = source.findViewById(R.id.btn_back_header);
    target.ivBack = Utils.castView(view, R.id.btn_back_header, "field 'ivBack'", TextView.class);
    if (view != null) {
      view7f080062 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.doubleClickFilter(clicked);
        }
      });
    }
    view = source.findViewById(R.id.tv_right_header);
    target.tvRight = Utils.castView(view, R.id.tv_right_header, "field 'tvRight'", TextView.class);
    if (view != null) {
      view7f0803dc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.doubleClickFilter(clicked);
        }
      });
    }
    target.headView = source.findViewById(R.id.root_header);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCloseWeb = null;
    target.ivBack = null;
    target.tvRight = null;
    target.headView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it alive.
    if (view7f080066 != null) {
      view7f080066.setOnClickListener(null);
      view7f080066 = null;
    }
    if (view7f080062 != null) {
      view7f080062.setOnClickListener(null);
      view7f080062 = null;
    }
    if (view7f0803dc != null) {
      view7f0803dc.setOnClickListener(null);
      view7f0803dc = null;
    }
  }
}
