/* Stand-in for android-pdf-viewer's PDFView (com.github.mhiew:android-pdf-viewer; its pdfium is native Android code
 * that can't run under Robolectric): a plain renderer with only the members this app calls. It reads the file off the
 * main thread, counts its pages, calls the listeners and draws each page as a blank sheet of the page's shape, in a
 * column that scrolls vertically. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)");

    private final Paint paint = new Paint();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Configurator config;
    private int pageCount;
    private int currentPage;
    private float ratio = 1.414f;   // page height / width
    private float lastY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Reads the document: its page count (the /Page objects, else the page tree's /Count) and first page shape. */
    private static float[] read(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        }
        String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("not a PDF: " + file);
        int pages = 0;
        // Unlike pdfium in android-pdf-viewer, pages are counted from the raw text: each /Type
        // /Page match counts one. Only when nothing matches, as when the page objects sit inside
        // compressed streams, does the first /Count value, such as 12, give the total.
        for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
        for (Matcher m = COUNT.matcher(text); pages == 0 && m.find(); ) pages = Math.max(pages, Integer.parseInt(m.group(1)));
        if (pages == 0) throw new IOException("no pages: " + file);
        // One shape serves every page: the first /MediaBox found, so [0 0 612 792] gives a ratio
        // of 792 / 612 ≈ 1.29. android-pdf-viewer sizes each page on its own.
        float ratio = 1.414f;
        Matcher box = BOX.matcher(text);
        if (box.find()) {
            float w = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
            float h = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
            if (w > 0 && h > 0) ratio = h / w;
        }
        return new float[]{pages, ratio};
    }

    private void loaded(Configurator c, float[] doc) {
        if (c != config) return;   // a later load replaced this one
        pageCount = (int) doc[0];
        ratio = doc[1];
        if (c.onLoad != null) c.onLoad.loadComplete(pageCount);
        currentPage = -1;
        jumpTo(Math.max(0, Math.min(c.defaultPage, pageCount - 1)));
    }

    private void jumpTo(int page) {
        scrollTo(0, Math.min(maxScroll(), Math.round(page * step())));
        showPage(page);
    }

    private void showPage(int page) {
        if (page == currentPage) return;
        currentPage = page;
        invalidate();
        if (config.onPageChange != null) config.onPageChange.onPageChanged(page, pageCount);
    }

    /** Page width by the fit policy. */
    private float pageWidth() {
        FitPolicy fit = config == null ? FitPolicy.WIDTH : config.fitPolicy;
        if (fit == FitPolicy.HEIGHT) return getHeight() / ratio;
        return fit == FitPolicy.BOTH ? Math.min(getWidth(), getHeight() / ratio) : getWidth();
    }

    private float spacingPx() {
        return config == null ? 0 : config.spacing * getResources().getDisplayMetrics().density;
    }

    private float step() {
        return pageWidth() * ratio + spacingPx();
    }

    private int maxScroll() {
        return Math.max(0, Math.round(pageCount * step() - spacingPx()) - getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageCount > 0) scrollTo(0, Math.min(maxScroll(), Math.round(currentPage * step())));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pageCount == 0) return false;
        // Only a drag moves the view, by the finger's travel since the previous event; there is no
        // fling or pinch zoom as in android-pdf-viewer. lastY is set on every action so that the
        // first move measures from the down point.
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            scrollTo(0, Math.max(0, Math.min(maxScroll(), Math.round(getScrollY() + lastY - e.getY()))));
            showPage(Math.min(pageCount - 1, (int) ((getScrollY() + getHeight() / 2f) / step())));
        }
        lastY = e.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        if (pageCount == 0) return;
        paint.setAntiAlias(config.antialiasing);
        float w = pageWidth(), h = w * ratio, left = (getWidth() - w) / 2;
        paint.setTextSize(h / 8);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < pageCount; i++) {
            float top = i * step();
            if (top > getScrollY() + getHeight() || top + h < getScrollY()) continue;
            paint.setColor(Color.WHITE);
            canvas.drawRect(left, top, left + w, top + h, paint);
            paint.setColor(Color.GRAY);
            canvas.drawText(String.valueOf(i + 1), getWidth() / 2f, top + h / 2, paint);
        }
        if (config.scrollHandle != null) {   // the handle: the current page at the right edge
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(currentPage + 1), getWidth(), getScrollY() + getHeight() / 2f, paint);
        }
    }

    /** The options of one load, as the served library's builder takes them. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private int spacing;
        private boolean antialiasing = true;
        private FitPolicy fitPolicy = FitPolicy.WIDTH;
        private DefaultScrollHandle scrollHandle;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        /** No page content is drawn, so annotations neither. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        /** Space between pages in dp. */
        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        /** Blank sheets never fail to render, so this listener is never called. */
        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            fitPolicy = policy;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public void load() {
            config = this;
            pageCount = 0;
            currentPage = -1;
            invalidate();
            new Thread(() -> {
                try {
                    float[] doc = read(file);
                    main.post(() -> loaded(this, doc));
                } catch (IOException | RuntimeException e) {
                    // A failed read only logs. pageCount stays 0, so the view stays grey and
                    // ignores touches, and no listener is told of the failure.
                    Log.e("PDFView", "load pdf error", e);
                }
            }).start();
        }
    }
}
