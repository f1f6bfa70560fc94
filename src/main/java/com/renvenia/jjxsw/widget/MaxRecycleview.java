/*
 * Reads android:maxHeight once from the layout and caps the height spec handed to RecyclerView's
 * own measuring. With no attribute the value is 0 and measuring is unchanged.
 */
package com.renvenia.jjxsw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView no taller than android:maxHeight (when the layout sets it). */
public class MaxRecycleview extends RecyclerView {
    private int maxHeight;

    public MaxRecycleview(Context context) {
        this(context, null);
    }

    public MaxRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightSpec);
            int mode = MeasureSpec.getMode(heightSpec);
            // UNSPECIFIED becomes AT_MOST maxHeight, and AT_MOST keeps its mode with the smaller
            // size. EXACTLY stays exact but is capped, so EXACTLY 800 with a maxHeight of 500
            // measures at exactly 500.
            heightSpec = MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? maxHeight
                    : Math.min(size, maxHeight), mode == MeasureSpec.EXACTLY ? mode : MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
