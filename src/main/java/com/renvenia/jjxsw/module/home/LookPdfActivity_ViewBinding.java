/*
 * Binds the PDF viewer, page counter, share button and two layouts to views found under a source
 * view, and forwards share-button clicks to doubleClickFilter through a debouncing listener;
 * unbind sets every bound field to null and detaches that listener.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;
import com.github.barteksc.pdfviewer.PDFView;

public class LookPdfActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LookPdfActivity target;

  private View rtvXiazaiView;

  public LookPdfActivity_ViewBinding(LookPdfActivity target) {
    // Uses the window's decor view as the default root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  public LookPdfActivity_ViewBinding(final LookPdfActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    View view;
    // The share button is looked up once as a plain View for the listener, then cast to RTextView
    // for the field; a different widget type at this id fails the cast check.
    view = Utils.findRequiredView(source, R.id.rtv_xiazai, "field 'rtv_xiazai' and method 'doubleClickFilter'");
    target.rtv_xiazai = Utils.castView(view, R.id.rtv_xiazai, "field 'rtv_xiazai'", RTextView.class);
    rtvXiazaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.rl_yati_top = Utils.findRequiredViewAsType(source, R.id.rl_yati_top, "field 'rl_yati_top'", RelativeLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LookPdfActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tv_current = null;
    target.rtv_xiazai = null;
    target.rl_yati_top = null;
    target.rl_empty = null;

    rtvXiazaiView.setOnClickListener(null);
    rtvXiazaiView = null;

    super.unbind();
  }
}
