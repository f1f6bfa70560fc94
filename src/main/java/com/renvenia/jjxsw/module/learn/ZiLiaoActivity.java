/*
 * Shows downloadable material for one subject, with pull-to-refresh and paged loading. Startup
 * runs in order: initPresenter reads the saved column and subject, initData asks for the subject
 * list, and getSubjectList settles on a subject before requesting the first page. The mydownload
 * callback fills or extends the list and advances page. Refresh, load-more and subject changes all
 * share page, and every one of them except load-more resets it to 1 first. A chosen subject is
 * written back to SPUtil so the next visit starts with it.
 */
package com.renvenia.jjxsw.module.learn;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MyZiLiaoBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.learn.adapter.ZlAdapter;
import com.renvenia.jjxsw.module.mine.contract.MyZiLiaoContract;
import com.renvenia.jjxsw.module.mine.presenter.MyZiLiaoPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class ZiLiaoActivity extends BaseActivity<MyZiLiaoPresenter> implements MyZiLiaoContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.rc_view)
    RecyclerView rc_view;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private ZlAdapter ziLiaoAdapter;
    /**
     * Holds only the most recent page from the server, not the whole list; item handlers read from
     * the adapter instead.
     */
    private List<MyZiLiaoBean.DataBean> mlists = new ArrayList<>();
    private List<SubjectBean> subjectBeans = new ArrayList<>();
    private String column_id,subject_id="",subject_name;
    /**
     * Next page to request; it starts at 1 and grows only after a non-null response.
     */
    private int page = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_ziliao_layout;
    }

    @Override
    public void initPresenter() {
        // Read before the presenter is wired so that initData and getSubjectList already see the
        // saved column and subject.
        column_id = SPUtil.getString(this, "COURSE_COLUMN_ID");
        subject_id = SPUtil.getString(this, "COURSE_SUBJECT_ID");
        subject_name = SPUtil.getString(this, "COURSE_SUBJECT_NAME");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("资料包下载");

        View emptyView = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtv_empty = emptyView.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无资料~");

        ziLiaoAdapter = new ZlAdapter();
        rc_view.setLayoutManager(new LinearLayoutManager(this));
        rc_view.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.f7), DensityUtil.dp2px(this, 10)));
        ziLiaoAdapter.bindToRecyclerView(rc_view);
        ziLiaoAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is configured off at first, and disableLoadMoreIfNotFullPage keeps it off
        // while the items do not fill the RecyclerView.
        ziLiaoAdapter.setEnableLoadMore(false);
        ziLiaoAdapter.setOnLoadMoreListener(this, rc_view);
        ziLiaoAdapter.disableLoadMoreIfNotFullPage(rc_view);
        refresh.setColorSchemeResources(R.color.color_F54F29);
        refresh.setOnRefreshListener(this);
        ziLiaoAdapter.setEmptyView(emptyView);
        ziLiaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // findViewById also matches the view itself, so this works whether the clicked
                // child is the download label or contains it.
                RTextView tv_xiazai = view.findViewById(R.id.tv_xiazai);
                // Uses the adapter's full data, because mlists holds only the last page and would
                // misindex positions after page 1.
                MyZiLiaoBean.DataBean bean = (MyZiLiaoBean.DataBean) baseQuickAdapter.getData().get(i);
                mPresenter.lookPdf(ZiLiaoActivity.this, bean.down,tv_xiazai);
            }
        });
        ziLiaoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                RTextView tv_xiazai = view.findViewById(R.id.tv_xiazai);

                 MyZiLiaoBean.DataBean bean = (MyZiLiaoBean.DataBean) baseQuickAdapter.getData().get(i);
                DialogUtil.create2BtnInfoDialog(ZiLiaoActivity.this, true, "提示", "您确定要重新下载吗？",
                        "取消","确定",
                        new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                // Delete the local copy so the file can be downloaded again
                                ToolUtils.delete(ZiLiaoActivity.this,bean.down.title);
                                tv_xiazai.setText("下载");
                            }
                        });
                // Returning true consumes the long press, so no ordinary click is delivered for
                // it.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // The material list is not requested here; it waits until a subject id is known in
        // getSubjectList.
        mPresenter.getSubjectList(column_id);
    }

    @Override
    @OnClick(R.id.rtv_change)
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_change:
                DialogUtil.createChooseSubjectDailog(this, subjectBeans, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... args) {
                        // Resetting page makes the next response replace the list rather than
                        // append to the previous subject's items.
                        page = 1;
                        // The dialog passes the subject id first and its title second.
                        subject_id = args[0];
                        subject_name = args[1];
                        SPUtil.putString(ZiLiaoActivity.this, "COURSE_SUBJECT_ID", subject_id);
                        SPUtil.putString(ZiLiaoActivity.this,"COURSE_SUBJECT_NAME",subject_name);
                        tv_change.setText("当前科目:"+subject_name);
                        mPresenter.mydownload(column_id, subject_id, page);
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is switched off during a refresh so a scroll cannot request a later page while
        // page 1 reloads.
        ziLiaoAdapter.setEnableLoadMore(false);
        mPresenter.mydownload(column_id, subject_id, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page was already advanced by the previous response, so this asks for the following page.
        mPresenter.mydownload(column_id, subject_id, page);
    }

    @Override
    public void getSubjectList(List<SubjectBean> list) {
        subjectBeans = list;
        // An empty subject list leaves the saved subject as it is and still requests its material.
        if (!subjectBeans.isEmpty()){
            // Fall back to the first subject when none was saved
            if (TextUtils.isEmpty(subject_id)){
                subject_id = subjectBeans.get(0).id;
                subject_name = subjectBeans.get(0).title;
                subjectBeans.get(0).isChoose = true;
            }else {
                // Marks only the saved subject as chosen; if its id is not in the list, no subject
                // is marked.
                for (int i = 0; i < subjectBeans.size(); i++) {
                    subjectBeans.get(i).isChoose =subject_id.equals(subjectBeans.get(i).id);
                }
            }
        }
        tv_change.setText("当前科目:"+subject_name);
        mPresenter.mydownload(column_id, subject_id, page);
    }

    @Override
    public void mydownload(MyZiLiaoBean ziLiaoBean) {
        // A null data list counts as a failure: on a later page the footer shows a load-more
        // failure, and on page 1 only an active refresh is stopped, with a toast. page is not
        // advanced, so a retry asks for the same page.
        mlists = ziLiaoBean.data;
        if (mlists == null) {
            if (page > 1) {
                ziLiaoAdapter.loadMoreFail();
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

        // Page 1 replaces the list, which covers startup, refresh and a subject change, while
        // later pages are appended.
        if (page == 1) {
            ziLiaoAdapter.setNewData(mlists);
            ziLiaoAdapter.disableLoadMoreIfNotFullPage();
        } else {
            ziLiaoAdapter.addData(mlists);
        }

        // A short page marks the end. With per_page 10, receiving 7 items ends loading, while
        // receiving 10 completes it and allows the next page to be requested.
        if (mlists.size() < ziLiaoBean.per_page) {
            ziLiaoAdapter.loadMoreEnd();
        } else {
            ziLiaoAdapter.loadMoreComplete();
        }

        page++;
    }
}
