/*
 * Lists the courses of one package. initData asks the presenter for them by pack_id, and
 * getOptimizePackage puts the result into the adapter. A child click on a row passes that row's
 * course id as "id" to TkjvActivity (tv_tkjl) or to CourseDeailsActivity (textView11). mlists must
 * always be the same list the adapter holds, because clicks look up the row by its position in it.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.OptimizePackageBean;
import com.renvenia.jjxsw.bean.PatternBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.mine.adapter.MyCourseAdapter1;
import com.renvenia.jjxsw.module.mine.contract.MyCoureseDetailsContract;
import com.renvenia.jjxsw.module.mine.presenter.MyCourseDetailsPresenter;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses of one of my packages ("pack_id", titled by "title"): each row leads to its listening
 * record or to the course.
 */
public class MyCourseDetailsActivity extends BaseActivity<MyCourseDetailsPresenter> implements MyCoureseDetailsContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private MyCourseAdapter1 courseAdapter;
    private List<PatternBean> mlists = new ArrayList<>();
    private String pack_id, title;

    @Override
    public void initPresenter() {
        pack_id = getIntent().getStringExtra("pack_id");
        title = getIntent().getStringExtra("title");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle(title);
        setTitleBackgroudColor(R.color.color_F54F29);
        setTitleTextColor(R.color.white);
        setLeftCloseImage(R.mipmap.arrow_back_w);
        setStatusBarColor(R.color.color_F54F29, false);

        // Empty view with the text "No courses yet", shown by the adapter when the list is empty.
        View empty = View.inflate(this, R.layout.activity_empty_layout, null);
        ((RTextView) empty.findViewById(R.id.rtv_empty)).setText("暂无课程~");
        courseAdapter = new MyCourseAdapter1();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // White 10 dp gaps between rows.
        rv_list.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.white), DensityUtil.dp2px(this, 10.0f)));
        courseAdapter.bindToRecyclerView(rv_list);
        courseAdapter.setEmptyView(empty);
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The id is read before the clicked view is checked, so both handled children pass
                // the same course id.
                bundle.putString("id", mlists.get(i).id);
                switch (view.getId()) {
                    case R.id.tv_tkjl:
                        startAct(MyCourseDetailsActivity.this, TkjvActivity.class, bundle);
                        break;
                    case R.id.textView11:
                        startAct(MyCourseDetailsActivity.this, CourseDeailsActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // No year is chosen here: a null years value leaves it out of the request.
        mPresenter.getOptimizePackage(pack_id, null);
    }

    @Override
    public void getOptimizePackage(OptimizePackageBean optimizePackageBean) {
        // mlists is the adapter's list: child clicks index it by position.
        mlists = optimizePackageBean.course == null ? new ArrayList<>() : optimizePackageBean.course;
        courseAdapter.setNewData(mlists);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_details_layout;
    }
}
