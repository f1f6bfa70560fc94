/*
 * Shows the user's courses grouped by column. initData asks the presenter for the columns.
 * getOptimizeColumn then builds one tab and one fragment per column and requests the first
 * column's courses. The ViewPager only chooses which column is active: each page selection
 * requests that column's courses. The courses go into the single RecyclerView below the tabs,
 * through getOptimizeCourse. Tapping a course opens MyCourseDetailsActivity.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.OptimizeColumnBean;
import com.renvenia.jjxsw.bean.OptimizeCourseBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.adapter.MyCourseAdapter;
import com.renvenia.jjxsw.module.mine.contract.MyCoureseContract;
import com.renvenia.jjxsw.module.mine.presenter.MyCoursePresenter;
import com.renvenia.jjxsw.widget.CustomSlidingTabLayout;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity<MyCoursePresenter> implements MyCoureseContract.View {

    @BindView(R.id.cus_tab)
    CustomSlidingTabLayout cus_tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * mTitles, mFragments and childsBeans are parallel: index i in each refers to the same column.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private MyCourseAdapter studyAdapter;
    /**
     * Shares the adapter's data, so a click position picks the course that was tapped.
     */
    private List<OptimizeCourseBean> mlists=new ArrayList<>();
    private List<OptimizeColumnBean> childsBeans=new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("我的课程");
        setTitleBackgroudColor(R.color.color_F54F29);
        setTitleTextColor(R.color.white);
        setLeftCloseImage(R.mipmap.arrow_back_w);
        setStatusBarColor(R.color.color_F54F29, false);

        View empty = View.inflate(this, R.layout.activity_empty_layout, null);
        ((RTextView) empty.findViewById(R.id.rtv_empty)).setText("暂无课程~");
        studyAdapter = new MyCourseAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.white), DensityUtil.dp2px(this, 10.0f)));
        studyAdapter.bindToRecyclerView(rv_list);
        studyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Each course's id is passed as "pack_id" and its pack_title as "title".
                Bundle bundle=new Bundle();
                bundle.putString("pack_id",mlists.get(i).id);
                bundle.putString("title",mlists.get(i).pack_title);
                startAct(MyCourseActivity.this,MyCourseDetailsActivity.class,bundle);
            }
        });
        studyAdapter.setEmptyView(empty);
    }

    @Override
    protected void initData() {
        // Columns load once here. Courses are requested only after the tabs exist.
        mPresenter.getOptimizeColumn();
    }

    @Override
    public void getOptimizeColumn(List<OptimizeColumnBean> data) {
        // With no columns the tab bar is hidden and no course request is made, so the list stays
        // empty.
        if (data.isEmpty()){
            rl_top.setVisibility(View.GONE);
            return;
        }
        childsBeans=data;
        mTitles=new String[data.size()];
        for (int i=0;i<data.size();i++){
            mTitles[i]=data.get(i).column_name;
        }
        // Each title gets its fragment from SimpleWuYongFragment.getInstance, in the same order as
        // the columns.
        for (String title : mTitles) {
            mFragments.add(SimpleWuYongFragment.getInstance(title));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // One column takes the full screen width, two take half each, and three or more take a
        // third each. For example, on a 1080px screen with five columns each tab is 360px. The
        // fully qualified DensityUtil avoids a clash with the imported class of the same name.
        cus_tab.setTabWidthPx(data.size() == 1 ? com.bokecc.common.utils.DensityUtil.getWidth(this) : data.size() == 2 ? com.bokecc.common.utils.DensityUtil.getWidth(this) / 2 : com.bokecc.common.utils.DensityUtil.getWidth(this) / 3);
        // Icons use the same width rule as tabs, so an icon spans its whole tab.
        cus_tab.setIconWidthPx(data.size() == 1 ? com.bokecc.common.utils.DensityUtil.getWidth(this) : data.size() == 2 ? com.bokecc.common.utils.DensityUtil.getWidth(this) / 2 : com.bokecc.common.utils.DensityUtil.getWidth(this) / 3);
        cus_tab.setViewPager(vp);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index maps straight to childsBeans, so page 2 loads the third column's
                // courses.
                mPresenter.getOptimizeCourse(childsBeans.get(i).column_id);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Selecting page 0 at setup does not fire onPageSelected, so the first column's courses
        // are requested here.
        mPresenter.getOptimizeCourse(data.size()>0?childsBeans.get(0).column_id:"");
    }

    @Override
    public void getOptimizeCourse(List<OptimizeCourseBean> data) {
        // Replacing mlists along with the adapter keeps item clicks pointing at the courses
        // currently shown.
        mlists=data;
        studyAdapter.setNewData(data);
    }

    /**
     * Serves the fragments built in getOptimizeColumn, with titles taken from mTitles for the tab
     * layout.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_layout;
    }

}
