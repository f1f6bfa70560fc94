/* Stand-in for android-pdf-viewer (see PDFView): called when another page (from 0) becomes the current one. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
