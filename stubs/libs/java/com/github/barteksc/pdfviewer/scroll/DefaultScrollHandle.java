/* Stand-in for android-pdf-viewer (see PDFView): when set, PDFView draws the current page number at its right edge. */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * No View base and an empty constructor, unlike the library's RelativeLayout scroll handle.
 */
public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
