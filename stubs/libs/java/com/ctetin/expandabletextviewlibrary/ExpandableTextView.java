/* Stand-in for MZCretin's ExpandableTextView (not served on Maven Central): a TextView that shows setContent's text cut to a few lines with a tappable "展开"/"收起" toggle. */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private static final int LIMIT_LINES = 4;
    private static final String EXPAND = "展开", COLLAPSE = "收起", ELLIPSIS = "...";
    private String content = "";
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the text collapsed. */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        setMovementMethod(LinkMovementMethod.getInstance());
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) post(this::render);
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || lines(content, width) <= LIMIT_LINES) {
            setText(content); // not measured yet, or short enough
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(content).append(' ');
        } else {
            int end = new StaticLayout(content, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineEnd(LIMIT_LINES - 1);
            while (end > 0 && lines(content.substring(0, end) + ELLIPSIS + EXPAND, width) > LIMIT_LINES) end--;
            text.append(content.substring(0, end).replaceAll("\\s+$", "")).append(ELLIPSIS);
        }
        int start = text.length();
        text.append(expanded ? COLLAPSE : EXPAND);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                render();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }

    private int lines(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineCount();
    }
}
