/*
 * Shows a paged list of course packages that can be filtered by two pickers, and opens a package's
 * details screen when a row is tapped. Every load goes through the presenter's getPackage with the
 * stored column id, the two filter ids and the page counter. The presenter answers through
 * getPackage(CoursePackageBean). That callback refills both picker lists, then either replaces or
 * extends the adapter data and advances the page counter. Pull-to-refresh, load-more and
 * confirming a picker all share the page, subject_id and pattern_id fields, so each one resets or
 * reuses them before it calls the presenter.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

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
import com.renvenia.jjxsw.bean.CommonBean;
import com.renvenia.jjxsw.bean.CoursePackageBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.CourseTaoCanAdapter;
import com.renvenia.jjxsw.module.home.contract.CourseTaoCanContract;
import com.renvenia.jjxsw.module.home.presenter.CourseTaoCanPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class CourseTaoCanActivity extends BaseActivity<CourseTaoCanPresenter> implements CourseTaoCanContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_view)
    RecyclerView rc_view;
    @BindView(R.id.rtv_km)
    RTextView rtv_km;
    @BindView(R.id.rtv_bc)
    RTextView rtv_bc;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private CourseTaoCanAdapter taoCanAdapter;
    /**
     * Options for the two pickers, rebuilt from every response with a leading "0" entry; each
     * entry's falg marks which option is currently chosen.
     */
    private List<CommonBean> subject = new ArrayList<>();
    private List<CommonBean> pattern = new ArrayList<>();
    /**
     * Holds only the items from the latest response page, not the whole list shown by the adapter.
     */
    private List<CoursePackageBean.CourseBean.DataBean> mlists = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * The page to request next; it starts at 1, goes up only after a successful response, and is
     * reset to 1 by refresh and by either filter change.
     */
    private int page = 1;
    /**
     * "0" matches the id of the leading entry that getPackage inserts, so before any choice that
     * entry is flagged as selected.
     */
    private String subject_id = "0", pattern_id = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_taocan_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setOrangeTitle();
        setTitle("课程套餐");
        taoCanAdapter = new CourseTaoCanAdapter();
        rc_view.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration(ContextCompat.getColor(this, R.color.f7), DensityUtil.dp2px(this, 10));
        divider.setDrawLastItem(false);
        rc_view.addItemDecoration(divider);
        taoCanAdapter.bindToRecyclerView(rc_view);
        taoCanAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more stays off until a first page arrives and getPackage calls loadMoreComplete or
        // loadMoreEnd.
        taoCanAdapter.setEnableLoadMore(false);
        taoCanAdapter.setOnLoadMoreListener(this, rc_view);
        taoCanAdapter.disableLoadMoreIfNotFullPage(rc_view);
        taoCanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is cast straight from the adapter data, which holds only
                // package DataBean items, and its id is passed on to the details screen.
                CoursePackageBean.CourseBean.DataBean course = (CoursePackageBean.CourseBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", course.id);
                startAct(CourseTaoCanActivity.this, CourseBaoDeailsActivity.class, bundle);
            }
        });

        refresh.setColorSchemeResources(R.color.color_F54F29);
        refresh.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {
        // The first request uses page 1 and the default "0" ids for both filters.
        mPresenter.getPackage(SPUtil.getString(this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
    }

    @OnClick({R.id.rtv_bc, R.id.rtv_km})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_km:
                // Before the picker opens, the option whose id equals subject_id is flagged, so
                // the current choice shows as selected.
                for (int i = 0; i < subject.size(); i++) {
                    subject.get(i).falg = subject_id.equals(subject.get(i).id);
                }
                rtv_km.setIconNormal(getResources().getDrawable(R.mipmap.img_ssj_hs));
                popupWindow = DialogUtil.createChooseCourseTypeDailog(this, rtv_km, subject,

                        new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... values) {
                                // Going back to page 1 makes the response replace the list through
                                // setNewData rather than append to the old filter's results.
                                page=1;
                                rtv_km.setText(values[0]);
                                // values[0] is the label shown on the button and values[1] is the
                                // id sent with later requests.
                                subject_id = values[1];
                                popupWindow.dismiss();
                                mPresenter.getPackage(SPUtil.getString(CourseTaoCanActivity.this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
                            }
                        }, new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                // This second callback puts back the other arrow icon that was
                                // swapped in before the picker opened.
                                rtv_km.setIconNormal(getResources().getDrawable(R.mipmap.img_xsj_hs));
                            }
                        }
                );
                break;
            case R.id.rtv_bc:
                // Same selection marking as the subject picker, but driven by pattern_id.
                for (int i = 0; i < pattern.size(); i++) {
                    pattern.get(i).falg = pattern_id.equals(pattern.get(i).id);
                }
                rtv_bc.setIconNormal(getResources().getDrawable(R.mipmap.img_ssj_hs));
                popupWindow = DialogUtil.createChooseCourseTypeDailog(this, rtv_bc, pattern,
                        new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... values) {
                                page=1;
                                rtv_bc.setText(values[0]);
                                pattern_id = values[1];
                                popupWindow.dismiss();
                                mPresenter.getPackage(SPUtil.getString(CourseTaoCanActivity.this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
                            }
                        }, new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                rtv_bc.setIconNormal(getResources().getDrawable(R.mipmap.img_xsj_hs));
                            }
                        }
                );
                break;

        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is switched off while a refresh is running, so a scroll cannot request the
        // next page with the page counter that was just reset.
        taoCanAdapter.setEnableLoadMore(false);
        mPresenter.getPackage(SPUtil.getString(this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page the last successful response left in page, without changing the
        // filters.
        mPresenter.getPackage(SPUtil.getString(this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
    }


    @Override
    public void getPackage(CoursePackageBean coursePackageBean) {
        // The pickers are rebuilt even for load-more responses, so only the newest server list is
        // kept.
        subject.clear();
        pattern.clear();
        subject.add(new CommonBean("0", "全部"));
        subject.addAll(coursePackageBean.subject);
        pattern.add(new CommonBean("0", "全部"));
        pattern.addAll(coursePackageBean.pattern);
        mlists = coursePackageBean.course.data;
        // When the data is null the page counter is not advanced. A failed load-more can then
        // retry the same page, and a failed first page only ends a running refresh with a toast.
        if(mlists==null){
            if(page>1){
                taoCanAdapter.loadMoreFail();
            }else{
                if(refresh.isRefreshing()){
                    refresh.setRefreshing(false);
                    ToastUtil.showShort(this,"刷新失败，请重试！");
                }

            }
            return;
        }
        if(refresh.isRefreshing()){
            refresh.setRefreshing(false);
        }
        if (page == 1) {
            // On page 1 the data is replaced, and load-more is turned off if the rows do not fill
            // the screen.
            taoCanAdapter.setNewData(mlists);
            taoCanAdapter.disableLoadMoreIfNotFullPage();
        } else {
            taoCanAdapter.addData(mlists);
        }

        // For example, with per_page 10 a page of 7 items ends paging, while a page of exactly 10
        // allows another request.
        if (mlists.size() < coursePackageBean.course.per_page) {
            taoCanAdapter.loadMoreEnd();
        } else {
            taoCanAdapter.loadMoreComplete();
        }
        // The page is advanced after every non-null response, so the next load-more asks for the
        // following page.
        page++;
    }



}
