/*
 * Shows a paged two-column grid of courses that can be filtered by subject and by pattern, with
 * pull-to-refresh and load-more. Every fetch goes through the presenter's courseLists with the
 * stored COURSE_COLUMN_ID, subject_id, pattern_id and page. The courseLists callback rebuilds both
 * filter option lists from the response, then either replaces or appends the grid depending on
 * page, and advances page. Refresh and each filter confirm set page back to 1 before fetching, so
 * the next response replaces the grid instead of extending it.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.renvenia.jjxsw.module.home.adapter.DanCourseAdapter;
import com.renvenia.jjxsw.module.kecheng.contract.DanCourseContract;
import com.renvenia.jjxsw.module.kecheng.presenter.DanCoursePresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class DanCourseActivity extends BaseActivity<DanCoursePresenter> implements DanCourseContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_view)
    RecyclerView rc_view;
    @BindView(R.id.rtv_km)
    RTextView rtv_km;
    @BindView(R.id.rtv_bc)
    RTextView rtv_bc;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private DanCourseAdapter banJiAdapter;
    private PopupWindow popupWindow;

    /**
     * Filter options for the two popups, rebuilt on every response. Index 0 is always a locally
     * added entry with id "0".
     */
    private List<CommonBean> subject = new ArrayList<>();
    private List<CommonBean> pattern = new ArrayList<>();

    /**
     * Holds only the items of the latest response, not the whole grid.
     */
    private List<CoursePackageBean.CourseBean.DataBean> mlists = new ArrayList<>();
    /**
     * Next page to request: it starts at 1, goes up by one after each response that has data, and
     * is set back to 1 by refresh and filter changes.
     */
    private int page = 1;
    /**
     * "0" equals the id of the entry prepended to each option list, so that entry counts as
     * selected until the user picks another.
     */
    private String subject_id = "0";
    private String pattern_id = "0";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setOrangeTitle();
        setTitle("单课程");

        banJiAdapter = new DanCourseAdapter();
        rc_view.setLayoutManager(new GridLayoutManager(this, 2));
        rc_view.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(this, 10f)));
        banJiAdapter.bindToRecyclerView(rc_view);
        banJiAdapter.setLoadMoreView(new CustomLoadMoreView());
        banJiAdapter.setEnableLoadMore(false);
        banJiAdapter.setOnLoadMoreListener(this, rc_view);
        // Keeps load-more from firing when the first items do not fill the screen; it is called
        // again after each first-page load.
        banJiAdapter.disableLoadMoreIfNotFullPage(rc_view);
        banJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageBean.CourseBean.DataBean dataBean = (CoursePackageBean.CourseBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped course's id under the key "id".
                bundle.putString("id", dataBean.id);
                startAct(DanCourseActivity.this, CourseDeailsActivity.class, bundle);
            }
        });

        refresh.setColorSchemeResources(R.color.color_F54F29);
        refresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The first load uses page 1 and "0" for both filters.
        mPresenter.courseLists(SPUtil.getString(this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
    }

    /**
     * Taps on both filter buttons go through the inherited doubleClickFilter.
     */
    @OnClick({R.id.rtv_bc, R.id.rtv_km})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_bc:
                // Before the popup opens, only the option whose id equals the current pattern_id
                // gets falg true, so the popup can show the active choice.
                for (int i = 0; i < pattern.size(); i++) {
                    pattern.get(i).falg = pattern_id.equals(pattern.get(i).id);
                }
                // The button icon is swapped while the popup is open. The second callback puts
                // back the other icon.
                rtv_bc.setIconNormal(getResources().getDrawable(R.mipmap.img_ssj_hs));
                popupWindow = DialogUtil.createChooseCourseTypeDailog(this, rtv_bc, pattern, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... val) {
                        // val[0] is the shown label and val[1] the option id. Page goes back to 1
                        // so the result replaces the grid.
                        page = 1;
                        rtv_bc.setText(val[0]);
                        pattern_id = val[1];
                        popupWindow.dismiss();
                        mPresenter.courseLists(SPUtil.getString(DanCourseActivity.this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
                    }
                }, new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        rtv_bc.setIconNormal(getResources().getDrawable(R.mipmap.img_xsj_hs));
                    }
                });
                break;
            case R.id.rtv_km:
                rtv_km.setIconNormal(getResources().getDrawable(R.mipmap.img_ssj_hs));
                for (int i = 0; i < subject.size(); i++) {
                    subject.get(i).falg = subject_id.equals(subject.get(i).id);
                }
                popupWindow = DialogUtil.createChooseCourseTypeDailog(this, rtv_km, subject, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... val) {
                        page = 1;
                        rtv_km.setText(val[0]);
                        subject_id = val[1];
                        popupWindow.dismiss();
                        mPresenter.courseLists(SPUtil.getString(DanCourseActivity.this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
                    }
                }, new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        rtv_km.setIconNormal(getResources().getDrawable(R.mipmap.img_xsj_hs));
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Load-more is switched off while the first page reloads, so a load-more request cannot
        // run at the same time.
        banJiAdapter.setEnableLoadMore(false);
        mPresenter.courseLists(SPUtil.getString(this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses page as the last response already advanced it. For example, after page 1 loads,
        // page is 2 and this requests page 2.
        mPresenter.courseLists(SPUtil.getString(this, "COURSE_COLUMN_ID"), subject_id, pattern_id, page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_taocan_layout;
    }

    @Override
    public void courseLists(CoursePackageBean bean) {
        subject.clear();
        pattern.clear();
        subject.add(new CommonBean("0", "全部"));
        subject.addAll(bean.subject);
        pattern.add(new CommonBean("0", "全部"));
        pattern.addAll(bean.pattern);
        mlists = bean.course.data;
        // A null data list leaves page unchanged, so a retry asks for the same page. A failed
        // later page marks load-more as failed. A failed first page shows a toast only if the
        // refresh spinner was running.
        if (mlists == null) {
            if (page > 1) {
                banJiAdapter.loadMoreFail();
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

        // A first-page result replaces the grid. A later page is appended.
        if (page == 1) {
            banJiAdapter.setNewData(mlists);
            banJiAdapter.disableLoadMoreIfNotFullPage();
        } else {
            banJiAdapter.addData(mlists);
        }

        // A short page means there is nothing more to load. With per_page 10, 7 items ends
        // load-more, while 10 items lets it fire again.
        if (mlists.size() < bean.course.per_page) {
            banJiAdapter.loadMoreEnd();
        } else {
            banJiAdapter.loadMoreComplete();
        }
        page++;
    }
}
