/*
 * Shows the posts of the user whose id arrives as the "my_id" extra as a paged list with
 * pull-to-refresh and load-more, and opens a post's details on tap. Every page request goes
 * through the presenter, which answers in getUserSquare. page is the only cursor: onRefresh resets
 * it, and only a page that arrives advances it. Like and delete taps also go to the presenter,
 * whose replies land in setClick and delSquare. A delete reloads this list through the
 * REFRESH_CIRCLE_DATA event this activity listens to itself.
 */
package com.renvenia.jjxsw.module.circle;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.JxSquareBean;
import com.renvenia.jjxsw.bean.SquareBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.circle.adapter.MyCircleAdapter;
import com.renvenia.jjxsw.module.circle.contract.MyCircleContract;
import com.renvenia.jjxsw.module.circle.presenter.MyCirclePresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布: the user's own circle posts, paged; like or delete one (after a confirm dialog).
 */
public class MyCircleActivity extends BaseActivity<MyCirclePresenter> implements MyCircleContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rc_circle)
    RecyclerView rc_circle;
    private MyCircleAdapter adapter;
    private String my_id;
    private List<SquareBean.DataBean> mlists = new ArrayList<>();
    /** Next page to fetch. */
    private int page = 1;
    /** Row whose like button was tapped. */
    private int current;

    @Override
    public void initPresenter() {
        // Read before initData, which sends it with every page request.
        my_id = getIntent().getStringExtra("my_id");
        // A post published elsewhere (or deleted here) reloads the list
        mRxManager.on("REFRESH_CIRCLE_DATA", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                onRefresh();
            }
        });
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("我的发布");
        View view = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtv_empty = view.findViewById(R.id.rtv_empty);
        rtv_empty.setText("还没有发布过话题~");
        adapter = new MyCircleAdapter();
        rc_circle.setLayoutManager(new LinearLayoutManager(this));
        rc_circle.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.f7),
                DensityUtil.dp2px(this, 10)));
        // Load-more starts switched off, so only initData asks for the first page.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rc_circle);
        adapter.disableLoadMoreIfNotFullPage(rc_circle);
        rc_circle.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(view);
        refresh.setColorSchemeResources(R.color.color_F54F29);
        refresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The post id is taken from mlists at the tapped position and passed on as the
                // "id" extra.
                bundle.putString("id", mlists.get(position).id);
                startAct(MyCircleActivity.this, JXCircleDetailsActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_dz:
                        // Remembered because the presenter's reply in setClick does not say which
                        // row it was for.
                        current = position;
                        mPresenter.setClick(mlists.get(position).id);
                        break;
                    case R.id.item_tv_del:
                        // The id is read now, before the dialog opens, so confirm deletes the post
                        // that was tapped.
                        String id = mlists.get(position).id;
                        dialog = DialogUtil.create2BtnInfoDialog(MyCircleActivity.this, true, "提示", "您确定删除吗",
                                "取消", "确定", new DialogUtil.OnComfirmListening() {
                                    @Override
                                    public void confirm() {
                                        mPresenter.delSquare(id);
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getUserSquare(my_id, page);
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so getUserSquare replaces the list instead of appending.
        page = 1;
        // Turned off so a load-more cannot start while the refresh is running.
        adapter.setEnableLoadMore(false);
        mPresenter.getUserSquare(my_id, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points at the next page, because getUserSquare increments it after each
        // successful load.
        mPresenter.getUserSquare(my_id, page);
    }

    @Override
    public void getUserSquare(JxSquareBean bean) {
        SquareBean square = bean == null ? null : bean.square;
        // A null body or missing data counts as a failure. On a later page the footer shows its
        // retry state; on the first page only a running refresh is stopped, with a toast. page is
        // not advanced, so the same page is asked for again.
        if (square == null || square.data == null) {
            if (page > 1) {
                adapter.loadMoreFail();
            } else if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
                ToastUtil.showShort(this, "刷新失败，请重试！");
            }
            return;
        }
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Page 1 replaces the adapter's data and switches load-more off if the rows don't fill the
        // screen; later pages are appended.
        if (page == 1) {
            mlists = square.data;
            adapter.setNewData(mlists);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            adapter.addData(square.data);
        }
        // Fewer rows than per_page marks the last page. With per_page 10, a page of 7 ends
        // load-more, while a full page of 10 keeps it open.
        if (square.data.size() < square.per_page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // After page 1 succeeds, page becomes 2, which is the value the next load-more sends.
        page++;
    }

    @Override
    public void delSquare(BaseResponse msg) {
        ToastUtil.showShort(this, "删除成功");
        // The circle and this list both reload on this event
        mRxManager.post("REFRESH_CIRCLE_DATA", "REFRESH_CIRCLE_DATA");
    }

    @Override
    public void setClick(BaseResponse msg) {
        // Toggles the like locally, as the circle list does
        SquareBean.DataBean item = mlists.get(current);
        // Example: is_click "0" with likes "5" becomes "1" and "6"; tapping again gives "0" and
        // "5".
        item.is_click = "1".equals(item.is_click) ? "0" : "1";
        item.likes = Integer.parseInt(item.likes) + ("1".equals(item.is_click) ? 1 : -1) + "";
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_circle_layout;
    }
}
