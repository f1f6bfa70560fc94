/*
 * ButterKnife binder for BaseActivity. The constructor looks up each header and right-menu view in
 * the given root and writes it into the activity's fields. For the title, the right-menu text and
 * the close icon, it also installs a debouncing click listener that forwards to doubleClickFilter.
 * unbind reverses this by nulling every field and removing the three listeners, and it may run
 * only once.
 */
package com.renvenia.jjxsw.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View view7f080406;

  private View view7f0803dc;

  private View view7f080066;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.tv_title_header);
    // castView accepts a null view, so a layout without this id leaves tvTitle null and no
    // listener is set.
    target.tvTitle = Utils.castView(view, R.id.tv_title_header, "field 'tvTitle'", TextView.class);
    if (view != null) {
      // The view holding the listener is kept so that unbind can detach it.
      view7f080406 = view;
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
    // Optional lookup, so the back text button may be absent and the field then stays null.
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.btn_back_header, "field 'ivBack'", TextView.class);
    view = source.findViewById(R.id.btn_close_header);
    target.ivClose = Utils.castView(view, R.id.btn_close_header, "field 'ivClose'", ImageView.class);
    if (view != null) {
      view7f080066 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.doubleClickFilter(clicked);
        }
      });
    }
    // Plain lookup with no type check; it returns null when the header is not in the layout.
    target.rootHead = source.findViewById(R.id.root_header);
    // Required lookups throw IllegalStateException when the id is missing, so every layout bound
    // here must contain these right-menu views.
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.right_image = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'right_image'", ImageView.class);
    target.right_delete = Utils.findRequiredViewAsType(source, R.id.right_delete, "field 'right_delete'", ImageView.class);
    target.right_gwc = Utils.findRequiredViewAsType(source, R.id.right_gwc, "field 'right_gwc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivBack = null;
    target.ivClose = null;
    target.rootHead = null;
    target.rl_right = null;
    target.tv_count = null;
    target.right_image = null;
    target.right_delete = null;
    target.right_gwc = null;

    // Detaching the listeners drops their references to the activity captured as target.
    if (view7f080406 != null) {
      view7f080406.setOnClickListener(null);
      view7f080406 = null;
    }
    if (view7f0803dc != null) {
      view7f0803dc.setOnClickListener(null);
      view7f0803dc = null;
    }
    if (view7f080066 != null) {
      view7f080066.setOnClickListener(null);
      view7f080066 = null;
    }
  }
}
