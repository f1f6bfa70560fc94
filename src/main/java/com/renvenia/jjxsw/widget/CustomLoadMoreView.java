/*
 * Builds the list footer in code as one FrameLayout holding three full-size children stacked on
 * each other: a spinner row, a failure label and an end label. Each child gets an id generated for
 * this instance, and the three id getters hand those ids back. That lets the base LoadMoreView
 * find each child in the created view and show the one that matches the load state.
 */
package com.renvenia.jjxsw.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The app's load-more footer: a spinner with "加载中...", a tap-to-retry row after a failure, and an
 * end row when there are no more pages. Built in code, one 40dp row per footer.
 */
public class CustomLoadMoreView extends LoadMoreView {

    /**
     * generateViewId gives ids unique in the process that do not clash with resource ids, and each
     * footer instance has its own set of three.
     */
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout root = new FrameLayout(context);
        // The root becomes a list row, so it takes RecyclerView layout params; 40dp at density
        // 2.75 is 110 px.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 40)));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingId);
        loading.setGravity(Gravity.CENTER);
        ProgressBar bar = new ProgressBar(context);
        loading.addView(bar, new LinearLayout.LayoutParams(dp(context, 20), dp(context, 20)));
        TextView loadingText = label(context, "加载中...");
        loadingText.setPadding(dp(context, 8), 0, 0, 0);
        loading.addView(loadingText);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView fail = label(context, "加载失败，点击重试");
        fail.setId(failId);
        root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView end = label(context, "没有更多数据了");
        end.setId(endId);
        root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(0xFF999999);
        return view;
    }

    private static int dp(Context context, int value) {
        // Converts dp to px, rounded to the nearest pixel: 20dp at density 1.5 is 30 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
