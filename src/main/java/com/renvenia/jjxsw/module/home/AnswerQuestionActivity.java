/*
 * Shows a paged list of question-and-answer entries for a column id read from shared preferences,
 * with pull-to-refresh and scroll-to-load-more. initData, onRefresh and onLoadMoreRequested all
 * ask the presenter for the current page. The presenter hands the result back through
 * myQuestionAsk, which replaces the list on page 1 and appends on later pages. The page field is
 * the shared state: refresh resets it to 1 and each non-null response advances it.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AnswerQuestionBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.AnswerQuestionAdapter;
import com.renvenia.jjxsw.module.home.contract.AnswerQuestionContract;
import com.renvenia.jjxsw.module.home.presenter.AnswerQuestionPresenter;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionActivity extends BaseActivity<AnswerQuestionPresenter> implements AnswerQuestionContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_answer)
    RecyclerView rc_answer;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private AnswerQuestionAdapter adapter;
    private  List<AnswerQuestionBean.DataBean> mlists=new ArrayList<>();
    /**
     * Next page to request; it only advances after a non-null response, so a failed load-more asks
     * for the same page again.
     */
    private int page = 1;
    private String column_id;

    @Override
    public void initPresenter() {
        // Read before the first request, since initData passes column_id to the presenter.
        column_id=SPUtil.getString(this,"COURSE_COLUMN_ID");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("题库答疑");
        View inflate = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtv_empty=inflate.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无错题收藏~");
        rc_answer.setLayoutManager(new LinearLayoutManager(this));
        rc_answer.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(this, 10)));
        adapter=new AnswerQuestionAdapter();
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rc_answer);
        adapter.disableLoadMoreIfNotFullPage(rc_answer);
        rc_answer.setAdapter(adapter);
        adapter.setEmptyView(inflate);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refresh.setColorSchemeResources(R.color.color_F54F29);
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.myQuestionAsk(column_id,page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is switched off while page is reset to 1, so a scroll can't send an appended
        // request during the refresh.
        adapter.setEnableLoadMore(false);
        mPresenter.myQuestionAsk(column_id,page);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.myQuestionAsk(column_id,page);
    }

    @Override
    public void myQuestionAsk(AnswerQuestionBean mlist) {
        mlists = mlist.data;
        // Null data counts as a failure: on later pages the footer shows a load failure, and on
        // page 1 a toast appears only if the refresh spinner was showing.
        if (mlists == null) {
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
        // With per_page 10, a first page of 10 items replaces the list, calls loadMoreComplete and
        // moves page to 2, while a page of 4 calls loadMoreEnd instead.
        if (page == 1 ) {
            adapter.setNewData(mlists);
            adapter.disableLoadMoreIfNotFullPage();
        }else {
            adapter.addData(mlists);
        }
        // A short page means there is nothing more to load
        if (mlists.size() < mlist.per_page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Runs after both replace and append, so the next load-more asks for the following page.
        page++;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_layout;
    }
}
