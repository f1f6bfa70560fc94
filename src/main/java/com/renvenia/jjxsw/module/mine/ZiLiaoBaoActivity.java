/*
 * Shows a paged list of study documents for one course column and subject, and lets the user open
 * or download each one. initPresenter restores the column and subject from SharedPreferences, and
 * initData asks the presenter for the subject list. getSubjectList then settles on a subject and
 * requests the current page, and each download callback fills or extends the adapter and advances
 * page. Pull-to-refresh and the subject picker both reset page to 1 before requesting again, while
 * load-more requests whatever page currently holds. Item taps go to the presenter only for free or
 * purchased documents, and a long press deletes the local copy after confirmation.
 */
package com.renvenia.jjxsw.module.mine;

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
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.bean.ZiLiaobean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.MyZiLiaoAdapter;
import com.renvenia.jjxsw.module.learn.contract.ZiLiaoContract;
import com.renvenia.jjxsw.module.learn.presenter.ZiLiaoPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料包
 */

public class ZiLiaoBaoActivity extends BaseActivity<ZiLiaoPresenter> implements ZiLiaoContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * These view fields are assigned by ZiLiaoBaoActivity_ViewBinding, which fails if any of the
     * ids is missing from the layout.
     */
    @BindView(R.id.rc_view)
    RecyclerView rc_view;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_change)
    TextView tv_change;

    private MyZiLiaoAdapter ziLiaoAdapter;
    private List<DownloadBean> mDatas = new ArrayList<>();
    private List<SubjectBean> subjectBeans = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 on refresh or subject change and incremented only
     * after a non-null page arrives, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    /**
     * Filters sent with every download request; initPresenter overwrites these defaults with the
     * saved values.
     */
    private String column_id = "";
    private String subject_id = "";
    private String subject_name;

    @Override
    public void initPresenter() {
        // These keys are the ones doClick writes when a subject is picked, so the last chosen
        // subject is restored on the next visit.
        column_id = SPUtil.getString(ZiLiaoBaoActivity.this, "COURSE_COLUMN_ID");
        subject_id = SPUtil.getString(ZiLiaoBaoActivity.this, "COURSE_SUBJECT_ID");
        subject_name = SPUtil.getString(ZiLiaoBaoActivity.this, "COURSE_SUBJECT_NAME");

        // Registers this activity as the view that receives the presenter's getSubjectList and
        // download callbacks.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setWhiteTitle();
        setTitle("资料包");


        // The adapter shows this view whenever its data list is empty.
        View emptyView = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtv_empty = emptyView.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无资料~");
        ziLiaoAdapter = new MyZiLiaoAdapter();
        rc_view.setLayoutManager(new LinearLayoutManager(this));
        rc_view.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.color_039966), DensityUtil.dp2px(this, 10)));

        ziLiaoAdapter.bindToRecyclerView(rc_view);
        ziLiaoAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts switched off, the same state onRefresh restores before reloading page
        // 1.
        ziLiaoAdapter.setEnableLoadMore(false);
        ziLiaoAdapter.setOnLoadMoreListener(this, rc_view);
        // Keeps load-more off while the rows do not fill the RecyclerView, so a short first page
        // cannot trigger a request by itself.
        ziLiaoAdapter.disableLoadMoreIfNotFullPage(rc_view);
        refresh.setColorSchemeResources(R.color.color_039966);
        refresh.setOnRefreshListener(this);
        ziLiaoAdapter.setEmptyView(emptyView);

        ziLiaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RTextView tv_download = view.findViewById(R.id.tv_xiazai);
                DownloadBean bean = (DownloadBean) adapter.getData().get(position);

                // An is_free of "0" opens the document directly. Otherwise an is_buy of "0" only
                // shows a not-purchased toast, and any other value opens it. Both opening paths
                // pass the download label so the presenter can update it.
                if (bean.is_free.equals("0")) {
                    //免费
                    mPresenter.lookPdf(ZiLiaoBaoActivity.this,bean, tv_download);
                } else {
                    //不免费

                    if (bean.is_buy.equals("0")) {
                        //未购买
                        ToastUtil.showShort(ZiLiaoBaoActivity.this, "无下载权限，您还未购买此课程！");
                    } else {
                        //已购买
                        mPresenter.lookPdf(ZiLiaoBaoActivity.this,bean ,tv_download);
                    }
                }
            }
        });

        ziLiaoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                RTextView tv_download = view.findViewById(R.id.tv_xiazai);
                DownloadBean bean = (DownloadBean) adapter.getData().get(position);
                // On confirm, the local file named by bean.title is deleted and the row's label
                // goes back to the download text, so the next tap downloads it again.
                DialogUtil.create2BtnInfoDialog(ZiLiaoBaoActivity.this, true, "提示", "您确定要重新下载吗？", "取消", "确定", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        ToolUtils.delete(ZiLiaoBaoActivity.this, bean.title);
                        tv_download.setText("下载");
                    }
                });
                // Returning true marks the long press as consumed.
                return true;
            }
        });

    }

    @Override
    protected void initData() {

        // Only the subjects are fetched here; the first document page is requested from
        // getSubjectList once they arrive.
        mPresenter.getSubjectList(column_id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ziliaobao_layout;
    }

    /**
     * The binding sends rl_change clicks here, and this hands them to the base class; doClick
     * below handles that id.
     */
    @OnClick({R.id.rl_change})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change:

                DialogUtil.createChooseSubjectDailog(ZiLiaoBaoActivity.this, subjectBeans, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... ss) {
                        // The picker yields ss[0] as the subject id and ss[1] as its name.
                        // Resetting page to 1 makes download replace the list with the new
                        // subject's first page instead of appending to it.
                        page = 1;
                        subject_id = ss[0];
                        subject_name = ss[1];
                        SPUtil.putString(ZiLiaoBaoActivity.this, "COURSE_SUBJECT_ID", subject_id);
                        SPUtil.putString(ZiLiaoBaoActivity.this, "COURSE_SUBJECT_NAME", subject_name);
                        tv_change.setText("当前科目:" + subject_name);

                        mPresenter.download(column_id, subject_id, page);

                    }
                });
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Rebinds every row each time the screen returns to the foreground, so any row state
        // changed while away is redrawn.
        ziLiaoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled while page 1 reloads so a pending load-more cannot add rows to the
        // list being replaced.
        page = 1;
        ziLiaoAdapter.setEnableLoadMore(false);
        mPresenter.download(column_id, subject_id, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // page was already advanced by the previous successful response, so this asks for the next
        // unseen page.
        mPresenter.download(column_id, subject_id, page);
    }

    @Override
    public void getSubjectList(List<SubjectBean> subjectBeans) {
        this.subjectBeans = subjectBeans;
        if (!subjectBeans.isEmpty()) {

            // With no saved subject, the first one becomes current and is marked chosen. Otherwise
            // isChoose is set on the item whose id equals the saved id and cleared on all others;
            // for a saved id "7" and ids 3 and 7, only the second is marked.
            if (TextUtils.isEmpty(subject_id)) {
                subject_id = this.subjectBeans.get(0).id;
                subject_name = this.subjectBeans.get(0).title;
                this.subjectBeans.get(0).isChoose = true;
            } else {
                for (int j = 0; j < this.subjectBeans.size(); j++) {
                    this.subjectBeans.get(j).isChoose = subject_id.equals(this.subjectBeans.get(j).id);
                }
            }
        }

        tv_change.setText("当前科目:" + subject_name);
        // The document request is sent even when the subject list comes back empty, using whatever
        // subject_id already holds.
        mPresenter.download(column_id, subject_id, page);
    }

    @Override
    public void download(ZiLiaobean liaobean) {

        mDatas = liaobean.data;
        // Null data is treated as a failure. Past page 1 the load-more footer shows failure; on
        // page 1 a toast appears only if the refresh spinner was running.
        if (mDatas == null) {
            if (page > 1) {
                ziLiaoAdapter.loadMoreFail();
            } else {

                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                    ToastUtil.showShort(ZiLiaoBaoActivity.this, "刷新失败，请重试！");
                }
            }
        } else {

            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
            // Page 1 replaces the adapter data and later pages append. With per_page 10, a full
            // page of 10 calls loadMoreComplete and moves page to 2, while a page of 4 calls
            // loadMoreEnd so no further requests are made.
            if (page == 1) {
                ziLiaoAdapter.setNewData(mDatas);
                ziLiaoAdapter.disableLoadMoreIfNotFullPage();
            } else {
                ziLiaoAdapter.addData(mDatas);
            }
            if (mDatas.size() < liaobean.per_page) {

                ziLiaoAdapter.loadMoreEnd();
            } else {
                ziLiaoAdapter.loadMoreComplete();
            }
            page++;
        }

    }
}
