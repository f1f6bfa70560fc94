/*
 * Adapter base on BaseQuickAdapter. After the first layout it checks whether the list fills the
 * screen and turns load-more on or ends it. It also adds a clear method and scrolls back to the
 * top whenever new data is set.
 */
package com.renvenia.jjxsw.component;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：自定义baseAdapter，封装提高复用
 */
public abstract class MyQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public MyQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public MyQuickAdapter(List<T> data) {
        super(data);
    }

    public MyQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /*如果数据不足一页禁用自动加载更多*/
    @Override
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        // The check needs finished positions, so it waits for a global layout. The listener then
        // removes itself, so each call checks only once.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Without a layout manager no positions exist, so load-more is left as it is.
                if(manager == null) {
                    return;
                }
                boolean isEnable;
                if (manager instanceof LinearLayoutManager) {
                    // Example: with 10 items and the last fully visible position 9, 9 + 1 equals
                    // 10, so the page is not full and loading ends. If the last fully visible
                    // position is 5, load-more is enabled.
                    isEnable = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() + 1 != getItemCount();
                    if(isEnable){
                        setEnableLoadMore(true);
                    }else{
                        loadMoreEnd(true);
                    }
                }else if (manager instanceof StaggeredGridLayoutManager) {
                    // Each span reports its own last fully visible item, so the largest of them
                    // stands for the whole grid.
                    int[] lastPositions = new int[((StaggeredGridLayoutManager) manager).getSpanCount()];
                    ((StaggeredGridLayoutManager) manager).findLastCompletelyVisibleItemPositions(lastPositions);
                    isEnable = getTheBiggestNumber(lastPositions) + 1 != getItemCount();
                    if(isEnable){
                        setEnableLoadMore(true);
                    }else{
                        loadMoreEnd(true);
                    }
                }
            }
        });
    }

    private int getTheBiggestNumber(int[] numbers) {
        // The result is -1 for a null or empty array, and -1 + 1 equals an item count of zero.
        int tmp = -1;
        if (numbers == null || numbers.length == 0) {
            return tmp;
        }
        for (int num : numbers) {
            if (num > tmp) {
                tmp = num;
            }
        }
        return tmp;
    }

    public void clear(){
        // The backing list is emptied in place, so the adapter keeps the same list object.
        getData().clear();
        notifyDataSetChanged();
    }

    /*设置新数据滚动到顶部*/
    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        if(getRecyclerView() != null) {
            // Without this, a view scrolled down would keep its old offset over the new items.
            getRecyclerView().scrollToPosition(0);
        }
    }
}
