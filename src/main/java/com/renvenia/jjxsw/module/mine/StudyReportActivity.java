/*
 * Study report screen for one course column, with a two-column grid of summary items, a circular
 * ring with a percentage, and a list below. The chosen column's id and name are kept in shared
 * preferences, so the screen reopens on the last choice. initData requests both the column list
 * and the report for the saved column, and the presenter answers through getColumnList and
 * getCourseReport. Tapping the change row opens a picker over the loaded columns. Picking one
 * saves it and requests that column's report.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.CourseReportBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.adapter.StudyReportAdapter1;
import com.renvenia.jjxsw.module.mine.adapter.StudyReportAdapter2;
import com.renvenia.jjxsw.module.mine.contract.StudyReportContract;
import com.renvenia.jjxsw.module.mine.presenter.StudyReportPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.ProgressBarView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

//学习报告
public class StudyReportActivity extends BaseActivity<StudyReportPresenter> implements StudyReportContract.View {
    @BindView(R.id.progress_circle)
    ProgressBarView progress_circle;
    @BindView(R.id.rc_top)
    RecyclerView rc_top;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_change)
    TextView tv_change;
    private PopupWindow popupWindow;
    private StudyReportAdapter1 adapter1;
    private StudyReportAdapter2 adapter2;
    private List<ColumnListBean> mCourseChoose = new ArrayList<>();
    private String column_id;

    @Override
    public void initPresenter() {
        // column_id must be set here, before initData passes it to getCourseReport.
        column_id = SPUtil.getString(this, "COURSE_COLUMN_ID");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tv_change.setText(SPUtil.getString(this, "COURSE_COLUMN_NAME"));
        setTitle("学习报告");
        rc_top.setLayoutManager(new GridLayoutManager(this, 2));
        rc_top.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(this, 12)));
        adapter1 = new StudyReportAdapter1();
        rc_top.setAdapter(adapter1);
        // A fixed 80 is shown until getCourseReport replaces it with the real rate.
        progress_circle.setProgress(80);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(this, 10)));
        adapter2 = new StudyReportAdapter2();
        rc_list.setAdapter(adapter2);
    }

    @Override
    protected void initData() {
        mPresenter.getColumnList();
        mPresenter.getCourseReport(column_id);
    }

    @OnClick({R.id.rl_change})
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    public void doClick(View v) {
        if (v.getId() == R.id.rl_change) {
            // The picker gets the list held at tap time. If getColumnList has not answered yet,
            // that is the empty list set at construction.
            DialogUtil.createChooseCoureseTypeDailog(this, tv_change, mCourseChoose, new DialogUtil.OnComfirmListening3() {
                @Override
                public void confirm(String... values) {
                    // values[0] is the column name and values[1] its id. Both are saved so the
                    // next launch starts on this column.
                    tv_change.setText(values[0]);
                    column_id = values[1];
                    SPUtil.putString(StudyReportActivity.this, "COURSE_COLUMN_NAME", values[0]);
                    SPUtil.putString(StudyReportActivity.this, "COURSE_COLUMN_ID", values[1]);
                    mPresenter.getCourseReport(column_id);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_report_layout;
    }

    @Override
    public void getCourseReport(CourseReportBean data) {
        adapter1.setNewData(mPresenter.getData(data));
        // A max of 10000 lets the ring show the rate to two decimals. For example, a rate of 37.5
        // becomes 3750 of 10000, and 12.345 is cut to 1234.
        progress_circle.setMax(10000);
        progress_circle.setProgress((int) (data.rate * 100));
        // The text shows the raw rate, so 37.5 reads "37.5%".
        tv_progress.setText(data.rate + "%");
        adapter2.setNewData(mPresenter.getData1(data));
    }

    @Override
    public void getColumnList(List<ColumnListBean> list) {
        // The field's reference is replaced, not refilled, so a picker opened earlier keeps its
        // old list.
        this.mCourseChoose = list;
    }
}
