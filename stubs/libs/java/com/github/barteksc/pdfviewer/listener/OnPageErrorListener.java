/* Stand-in for android-pdf-viewer (see PDFView): the type of the page-error listener the app passes. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
