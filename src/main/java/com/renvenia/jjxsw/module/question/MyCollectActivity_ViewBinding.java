/*
 * Connects MyCollectActivity to its layout: the list, the subject and type labels, the top bar
 * used to anchor the pickers, and the refresh layout. Clicks on the two labels and on right_image
 * each go through a debouncing listener to the activity's doubleClickFilter, where doClick tells
 * them apart by view id. unbind reverses this: it nulls the activity's fields and removes each
 * listener, then lets the base binding clear its own views. Calling unbind a second time throws.
 */
package com.renvenia.jjxsw.module.question;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

public class MyCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectActivity target;

  private View rtvKmView;

  private View rtvTypeView;

  private View rightImageView;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rc_jilu = Utils.findRequiredViewAsType(source, R.id.rc_jilu, "field 'rc_jilu'", RecyclerView.class);
    View view;
    // The description names both the field and the method, and appears in the failure message when
    // the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.rtv_km, "field 'rtv_km' and method 'doubleClickFilter'");
    // castView checks that the view found above is an RTextView before it is stored in the field.
    target.rtv_km = Utils.castView(view, R.id.rtv_km, "field 'rtv_km'", RTextView.class);
    rtvKmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_type, "field 'rtv_type' and method 'doubleClickFilter'");
    target.rtv_type = Utils.castView(view, R.id.rtv_type, "field 'rtv_type'", RTextView.class);
    rtvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.li_top = Utils.findRequiredViewAsType(source, R.id.li_top, "field 'li_top'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // right_image has no field in the activity; only its click is bound, so only a listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.right_image, "method 'doubleClickFilter'");
    rightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_jilu = null;
    target.rtv_km = null;
    target.rtv_type = null;
    target.li_top = null;
    target.refresh = null;

    // Each stored view loses its click listener before the reference is dropped, so none of them
    // can still call into the activity.
    rtvKmView.setOnClickListener(null);
    rtvKmView = null;
    rtvTypeView.setOnClickListener(null);
    rtvTypeView = null;
    rightImageView.setOnClickListener(null);
    rightImageView = null;

    super.unbind();
  }
}
