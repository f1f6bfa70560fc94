/*
 * Category screen opened with the category id in the "cat_id" extra. Each getCate reply carries
 * both the category header (re) and a page of posts (square), so refresh and load-more also update
 * the header. page names the next page to fetch; the first page replaces the list and a short page
 * ends loading. Tapping a row opens JXCircleDetailsActivity with the post id. Tapping a child view
 * likes the post, and setClick toggles it locally on success.
 */
package com.renvenia.jjxsw.module.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.renvenia.jjxsw.module.circle.adapter.JxCircleAdapter;
import com.renvenia.jjxsw.module.circle.contract.JxCircleContract;
import com.renvenia.jjxsw.module.circle.presenter.JxCirclePresenter;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One circle category: its header (title, counts) and its posts, paged; a post can be liked or
 * opened.
 */
public class JingXuanActivity extends BaseActivity<JxCirclePresenter> implements JxCircleContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_cate_title)
    TextView tv_cate_title;
    @BindView(R.id.tv_cate_desc)
    TextView tv_cate_desc;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rc_circle)
    RecyclerView rc_circle;
    private JxCircleAdapter adapter;
    /**
     * Category id sent with every page request.
     */
    private String cat_id;
    /**
     * Replaced by each first page and given to the adapter, so click positions index it directly.
     */
    private List<SquareBean.DataBean> mlists = new ArrayList<>();
    /** Next page to fetch. */
    private int page = 1;
    /** Row whose like button was tapped. */
    private int current;

    @Override
    public void initPresenter() {
        cat_id = getIntent().getStringExtra("cat_id");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("精选话题");
        View view = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtv_empty = view.findViewById(R.id.rtv_empty);
        rtv_empty.setText("还没有讨论呢，说说你的想法~");
        adapter = new JxCircleAdapter();
        rc_circle.setLayoutManager(new LinearLayoutManager(this));
        rc_circle.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.f7),
                DensityUtil.dp2px(this, 10)));
        // Load-more starts off and stays off while the first page does not fill the screen.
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
                // The details screen reads this value under the key "id".
                bundle.putString("id", mlists.get(position).id);
                startAct(JingXuanActivity.this, JXCircleDetailsActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that setClick toggles this row when the request succeeds. Any
                // child view of the row triggers a like, because the view id is not checked.
                current = position;
                mPresenter.setClick(mlists.get(position).id);
            }
        });
    }

    @Override
    protected void initData() {
        // Used for the first load only; refresh and load-more call the presenter themselves.
        mPresenter.getCate(cat_id, page);
    }

    @Override
    public void onRefresh() {
        // A refresh starts over at page 1 and turns load-more off while the first page is fetched.
        page = 1;
        adapter.setEnableLoadMore(false);
        mPresenter.getCate(cat_id, page);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getCate(cat_id, page);
    }

    @Override
    public void getCate(JxSquareBean bean) {
        // The header is updated from any reply that carries re, even when its page of posts is
        // missing.
        if (bean != null && bean.re != null) {
            setTitle(bean.re.title);
            tv_cate_title.setText("#" + bean.re.title + "#");
            // Counts are shown as the server sent them, joined to the fixed labels.
            tv_cate_desc.setText(bean.re.cate_nums + "条讨论·" + bean.re.cate_view + "人围观");
        }
        SquareBean square = bean == null ? null : bean.square;
        if (square == null || square.data == null) {
            // On failure, a load-more is marked failed and a pull-to-refresh is stopped with a
            // toast. A plain first load just returns.
            if (page > 1) {
                adapter.loadMoreFail();
            } else if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
                ToastUtil.showShort(this, "刷新失败，请重试！");
            }
            return;
        }
        // A successful refresh stops the spinner before the list is replaced.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        if (page == 1) {
            mlists = square.data;
            adapter.setNewData(mlists);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            adapter.addData(square.data);
        }
        // A short page ends paging. With per_page 20, a page of 20 posts keeps load-more, while a
        // page of 12 ends it.
        if (square.data.size() < square.per_page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Raised only on success, so a failed load-more retries the same page.
        page++;
    }

    @Override
    public void setClick(BaseResponse msg) {
        // Toggles the like locally, as the circle list does
        SquareBean.DataBean item = mlists.get(current);
        // Flips between "1" and "0"; any other value counts as not liked and becomes "1".
        item.is_click = "1".equals(item.is_click) ? "0" : "1";
        // likes follows the new state: "3" becomes "4" when liked and returns to "3" when unliked.
        item.likes = Integer.parseInt(item.likes) + ("1".equals(item.is_click) ? 1 : -1) + "";
        // Redraws every row so that the toggled count and icon show.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jingxuan_layout;
    }
}
