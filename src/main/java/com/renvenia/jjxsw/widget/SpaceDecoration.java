/*
 * Sets per-item offsets only and draws nothing: a grid shares the gap across spans, and a linear
 * list puts it before every item except the first.
 */
package com.renvenia.jjxsw.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap (px) between the items of a linear list or grid, none at the outer edges. */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceDecoration(int px) {
        space = px;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Offsets are cleared first, so any early return leaves the item with no gap.
        outRect.set(0, 0, 0, 0);
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int spans = ((GridLayoutManager) lm).getSpanCount();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int col = lp.getSpanIndex();
            int row = ((GridLayoutManager) lm).getSpanSizeLookup().getSpanGroupIndex(pos, spans);
            boolean vertical = ((GridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
            // Each column gives up part of the gap so all columns keep the same width. With 3
            // spans and a space of 30, column 0 gets 0 and 20, column 1 gets 10 and 10, and column
            // 2 gets 20 and 0, so adjacent columns always sum to 30.
            int start = col * space / spans;
            int end = space - (col + lp.getSpanSize()) * space / spans;
            // The first span group gets no gap before it, above in a vertical grid and to the left
            // in a horizontal one.
            int before = row > 0 ? space : 0;
            if (vertical) outRect.set(start, before, end, 0);
            else outRect.set(before, start, 0, end);
        } else if (pos > 0) {
            if (lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
                outRect.left = space;
            } else {
                outRect.top = space;
            }
        }
    }
}
