/*
 * Lists the user's collected questions page by page, filtered by subject and question type, with
 * pull-to-refresh, load-more and a clear-all action. initData takes the type list straight from
 * the presenter and requests the subject list. getSubjectList then adds an all-subjects entry and
 * asks for the first page, and the presenter calls getUsersColl with each page. page is shared by
 * refresh, load-more and both pickers: it is reset to 1 before a new query and advanced after each
 * page that carries data. Tapping a row opens the collected-question answer screen at that row
 * with the same subject and type filters.
 */
package com.renvenia.jjxsw.module.question;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CollectionBean;
import com.renvenia.jjxsw.bean.CommonTypeBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.CommonCollectAnswerActivity;
import com.renvenia.jjxsw.module.question.adapter.MyCollectAdapter;
import com.renvenia.jjxsw.module.question.contract.MyCollectContract;
import com.renvenia.jjxsw.module.question.presenter.MyCollectPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity<MyCollectPresenter> implements MyCollectContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rtv_km)
    RTextView rtv_km;
    @BindView(R.id.rtv_type)
    RTextView rtv_type;
    @BindView(R.id.rc_jilu)
    RecyclerView rc_jilu;
    @BindView(R.id.li_top)
    LinearLayout li_top;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private MyCollectAdapter adapter;
    private PopupWindow popupWindow;

    private List<CollectionBean.ListBean.DataBean> mlists = new ArrayList<>();
    private List<SubjectBean> rightLists = new ArrayList<>();
    private List<CommonTypeBean> commonTypeBeans = new ArrayList<>();

    /**
     * Next page to request; starts at 1 and is incremented in getUsersColl after each page that
     * carries data.
     */
    private int page = 1;
    /**
     * "-1" is sent unchanged to the presenter to mean every category.
     */
    private String type = "-1"; //-1：全部分类
    private String column_id;
    /**
     * Set in getSubjectList to "0", the id of the all-subjects entry placed first in the picker.
     */
    private String subject_id;
    private String subject_name;


    @Override
    public void initPresenter() {

        column_id = SPUtil.getString(this, "COURSE_COLUMN_ID");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setRightImageRes(R.mipmap.img_delete_bs, 22.0F);
        setRightImageVisible(true);

        rtv_km.setText(subject_name);
        rtv_type.setText("全部分类");

        setTitle("我的收藏");
        View emptyView = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtvEmpty = emptyView.findViewById(R.id.rtv_empty);
        rtvEmpty.setText("暂无收藏~");
        rc_jilu.setLayoutManager(new LinearLayoutManager(this));
        rc_jilu.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.f7), DensityUtil.dp2px(this, 10.0F)));
        adapter = new MyCollectAdapter();
        // Load-more stays off until a page arrives; disableLoadMoreIfNotFullPage also keeps it off
        // when the first page does not fill the screen.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rc_jilu);
        adapter.disableLoadMoreIfNotFullPage(rc_jilu);
        rc_jilu.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refresh.setColorSchemeResources(R.color.color_F54F29);
        refresh.setOnRefreshListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", -1);
                bundle.putString("subject_id", subject_id);
                // The row position is passed as the starting index, and typeFl carries the type
                // filter, so the answer screen can walk the same filtered list.
                bundle.putInt("currentPageIndex", position);
                switch (view.getId()) {
                    case R.id.rtv_collect_zt:
                        bundle.putString("typeFl", type);
                        startAct(MyCollectActivity.this, CommonCollectAnswerActivity.class, bundle);
                        break;
                    case R.id.rtv_collect_jx:
                        bundle.putString("typeFl", type);
                        bundle.putBoolean("isJiexi", true);  //是否解析
                        startAct(MyCollectActivity.this, CommonCollectAnswerActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        commonTypeBeans = mPresenter.getTypes();
        mPresenter.getSubjectList(column_id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_record_layout;
    }

    @OnClick({R.id.rtv_km, R.id.rtv_type, R.id.right_image})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_type:
                // The arrow icon switches while a picker is open; the dismiss listener set after
                // the switch restores it.
                rtv_type.setIconNormal(getResources().getDrawable(R.mipmap.img_sanjiao_s));
                popupWindow = DialogUtil.createChooseCourseTypeDailog1(this, li_top, commonTypeBeans, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... name) {
                        type = name[0];
                        rtv_type.setText(name[1]);
                        popupWindow.dismiss();
                        // Page is reset so the response replaces the list instead of being
                        // appended to it.
                        page = 1;
                        mPresenter.getUsersColl(column_id, subject_id, page, type);
                    }
                });
                break;
            case R.id.rtv_km:
                rtv_km.setIconNormal(getResources().getDrawable(R.mipmap.img_sanjiao_s));
                popupWindow = DialogUtil.createChooseKeMuDailog(this, li_top, rightLists, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... name) {
                        subject_id = name[0];
                        subject_name = name[1];
                        rtv_km.setText(subject_name);
                        popupWindow.dismiss();
                        page = 1;
                        mPresenter.getUsersColl(column_id, subject_id, page, type);
                    }
                });
                break;
            case R.id.right_image:
                DialogUtil.create2BtnInfoDialog(this, true, "提示", "您确定取消全部收藏吗", "取消", "确定", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        // Clears the collections that match the current column, subject and type
                        // filters.
                        mPresenter.delUsersColl(column_id, subject_id, type);
                    }
                });
                break;
        }
        // The dismiss listener goes on whichever picker was created last and restores both arrow
        // icons, since the code does not track which label opened it.
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    rtv_km.setIconNormal(getResources().getDrawable(R.mipmap.img_sanjiao));
                    rtv_type.setIconNormal(getResources().getDrawable(R.mipmap.img_sanjiao));
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is switched off while page 1 reloads, so a scroll cannot request another page
        // at the same time.
        adapter.setEnableLoadMore(false);
        mPresenter.getUsersColl(column_id, subject_id, page, type);
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points at the next unloaded page, because getUsersColl advances it after
        // each page that carries data.
        mPresenter.getUsersColl(column_id, subject_id, page, type);
    }

    @Override
    public void getSubjectList(List<SubjectBean> mlists) {
        rightLists = mlists;
        // The all-subjects entry with id "0" is inserted at index 0 of the list returned by the
        // presenter and is always the initial selection.
        rightLists.add(0, new SubjectBean("0", "全部科目", true));

        subject_id = rightLists.get(0).id;
        subject_name = rightLists.get(0).title;
        // 获取收藏的试题
        mPresenter.getUsersColl(column_id, subject_id, page, type);
        rtv_km.setText(subject_name);
    }

    @Override
    public void getUsersColl(CollectionBean bean) {
        // Null data counts as a failure. For a later page, load-more is marked failed and page is
        // not advanced, so a retry requests the same page. For a refresh, the spinner stops and a
        // toast is shown.
        mlists = bean.list.data;
        if (mlists == null) {
            if (page > 1) {
                adapter.loadMoreFail();
            } else if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
                ToastUtil.showShort(this, "刷新失败，请重试！");
            }
            return;
        } else if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Page 1 replaces the adapter data; later pages are appended.
        if (page == 1) {
            adapter.setNewData(mlists);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            adapter.addData(mlists);
        }
        // A page shorter than per_page is the last one. With per_page 10, receiving 7 items ends
        // load-more, while receiving 10 allows another request.
        if (mlists.size() < bean.list.per_page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void delUsersColl(BaseResponse mlists) {
        // After the delete, the list is requested again with the same column, subject and type
        // filters.
        mPresenter.getUsersColl(column_id, subject_id, page, type);
        page = 1;
    }
}
