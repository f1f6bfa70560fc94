/*
 * Holds tag labels and places them in rows that wrap at the available width. setFlowLayout
 * replaces all children with one TextView per tag. onMeasure runs the wrapping to size the group,
 * and onLayout runs the same wrapping again to place each child, so both must keep the same
 * row-break rule and the same gap between items and between rows.
 */
package com.renvenia.jjxsw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenia.jjxsw.bean.CatsBean;

import java.util.List;

/** A ViewGroup that lays its children out left to right, wrapping into rows; shows tags as text. */
public class FlowLayout extends ViewGroup {
    public interface OnItemClickListener {
        void onItemClick(String content);
    }

    /**
     * 6dp in px, used both between items in a row and between rows.
     */
    private final int gap;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(6 * getResources().getDisplayMetrics().density);
    }

    /** One text per tag title; a click hands the title to the listener (may be null). */
    public void setFlowLayout(List<CatsBean> list, OnItemClickListener listener) {
        // Old tags are dropped first, so a null list leaves the layout empty.
        removeAllViews();
        if (list == null) return;
        for (CatsBean cat : list) {
            TextView tv = new TextView(getContext());
            tv.setText(cat.title);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(0xFF5579FD);
            if (listener != null) {
                final String title = cat.title;
                tv.setOnClickListener(v -> listener.onItemClick(title));
            }
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width gives no limit to wrap against, so every item stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int limit = widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x > 0 keeps at least one item per row, so an item wider than the limit takes a row
            // of its own instead of leaving an empty row before it.
            if (x > 0 && bounded && x + w > limit) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
            // x - gap drops the trailing gap: items 100 and 50 px wide with a 6 px gap give x =
            // 162 and a row width of 156.
            maxWidth = Math.max(maxWidth, x - gap);
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right edge left for children, in the group's own coordinates. Here wrapping
        // always applies, because the final width is known.
        int limit = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > limit) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
