/*
 * Shows a paged list of answered questions for one exam and type, loaded through the presenter,
 * with pull-to-refresh and load-more on scroll. initData, onRefresh and onLoadMoreRequested each
 * ask the presenter for the current page, and the presenter reports back through questionAsk. They
 * share the page counter: refresh resets it to 1, and questionAsk advances it only after a
 * non-null result, so the next load-more asks for the following page. Whether more pages exist is
 * decided by comparing the received count with the server's per_page.
 */
package com.renvenia.jjxsw.module.question;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AnswerQuestionBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.question.adapter.QuestionAskAdapter;
import com.renvenia.jjxsw.module.question.contract.QuestionAskContract;
import com.renvenia.jjxsw.module.question.presenter.QuestionAskPresenter;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionAskActivity extends BaseActivity<QuestionAskPresenter> implements
        QuestionAskContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Next page to request, starting at 1; reset by onRefresh and incremented by questionAsk after
     * each non-null result.
     */
    private int page = 1;
    private QuestionAskAdapter adapter;
    @BindView(R.id.rc_ask)
    RecyclerView rc_ask;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private String examid;
    private String type = "-1";
    private List<AnswerQuestionBean.DataBean> mlists = new ArrayList<>();

    @Override
    public void initPresenter() {
        // The starting intent must carry extras, or getExtras() is null; both "examid" and "type"
        // are read from them, replacing the "-1" default of type.
        examid = getIntent().getExtras().getString("examid");
        type = getIntent().getExtras().getString("type");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("网友答疑");
        View view = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtv_empty = view.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无答疑~");
        rc_ask.setLayoutManager(new LinearLayoutManager(this));
        rc_ask.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.f7), DensityUtil.dp2px(this, 1)));
        adapter = new QuestionAskAdapter();
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rc_ask);
        // When the first items do not fill the list, load-more is turned off so it is not
        // triggered straight away.
        adapter.disableLoadMoreIfNotFullPage(rc_ask);
        rc_ask.setAdapter(adapter);
        adapter.setEmptyView(view);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        refresh.setColorSchemeResources(R.color.color_F54F29);
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.questionAsk(examid, type, page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is switched off while refreshing so a load-more request cannot run alongside
        // the page-1 request on the same page value.
        adapter.setEnableLoadMore(false);
        mPresenter.questionAsk(examid, type, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points past the last loaded page, because questionAsk incremented it after
        // the previous result.
        mPresenter.questionAsk(examid, type, page);
    }

    @Override
    public void questionAsk(AnswerQuestionBean bean) {
        mlists = bean.data;
        // A null data list is treated as a failed request; page is not advanced, so a retry asks
        // for the same page.
        if (mlists == null) {
            // page above 1 means a load-more failed, and the adapter shows its failure state; a
            // failed first page only gets feedback if a refresh is running.
            if (page > 1) {
                adapter.loadMoreFail();
            } else {
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                    ToastUtil.showShort(this, "刷新失败，请重试！");
                }
            }
            return;
        }
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Page 1 (first load or refresh) replaces the list, and an empty result shows the empty
        // view; later pages are appended.
        if (page == 1) {
            adapter.setNewData(mlists);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            adapter.addData(mlists);
        }
        // Fewer items than per_page marks the last page: with per_page 10, 7 items ends loading,
        // while exactly 10 keeps load-more available.
        if (mlists.size() < bean.per_page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_layout;
    }
}
