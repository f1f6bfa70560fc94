/*
 * Keeps the full content and a fold state, and render rebuilds the shown text from them each time.
 * It measures the content with StaticLayout at the current width and, if the content needs more
 * lines than the fold allows, appends a clickable toggle. The toggle flips the state and calls
 * render again, and a width change re-renders after layout, so the cut always fits the present
 * width.
 */
package com.renvenia.jjxsw.widget.expandabletextview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows its content cut to a few lines (android:maxLines, else 3) ending in
 * "...展开"; a tap on that toggle shows all of it, ending in "收起", which folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String EXPAND = "展开", CONTRACT = "收起", ELLIPSIS = "...";
    private final int collapsedLines;
    private String content = "";
    private StatusType status = StatusType.STATUS_CONTRACT;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lines = getMaxLines();
        // maxLines from the layout becomes the fold limit, and a missing or unlimited value gives
        // 3.
        collapsedLines = lines > 0 && lines < Integer.MAX_VALUE ? lines : 3;
        // The view itself then shows any number of lines, since render does the folding.
        setMaxLines(Integer.MAX_VALUE);
        // Needed so the ClickableSpan toggles receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shows new content, folded. */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        status = StatusType.STATUS_CONTRACT;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted rather than called here, so the text is replaced outside the current layout pass.
        if (w != oldw) post(this::render);
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout there is no width to measure against, so the plain content shows
        // until onSizeChanged triggers a new render.
        if (width <= 0) {
            setText(content);
            return;
        }
        StaticLayout full = layout(content, width);
        // Content that fits within the fold shows with no toggle, whatever the state.
        if (full.getLineCount() <= collapsedLines) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (status == StatusType.STATUS_EXPAND) {
            text.append(content).append(' ');
            appendToggle(text, CONTRACT, StatusType.STATUS_CONTRACT);
        } else {
            // Cut the text before the last shown line ends until the ellipsis and toggle fit.
            int end = full.getLineEnd(collapsedLines - 1);
            String tail = ELLIPSIS + EXPAND;
            // Each pass lays out the trimmed prefix plus the tail again, and trim drops whitespace
            // so a cut at a space leaves no gap before the ellipsis. If nothing fits, end reaches
            // 0 and only the ellipsis and toggle show.
            while (end > 0 && layout(content.substring(0, end).trim() + tail, width).getLineCount() > collapsedLines) {
                end--;
            }
            text.append(content.substring(0, end).trim()).append(ELLIPSIS);
            appendToggle(text, EXPAND, StatusType.STATUS_EXPAND);
        }
        setText(text);
    }

    private StaticLayout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void appendToggle(SpannableStringBuilder text, String label, final StatusType next) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The span sets the state its label leads to and renders again; in the expanded
                // state the full content shows, followed by a space and the collapse label.
                status = next;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF5579FD);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
