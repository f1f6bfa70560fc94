/*
 * Shows a study-evaluation report for one subject, with two counts and two percentage rates, each
 * as text and as a ring. The column and last-chosen subject are read from SPUtil preferences. Each
 * onResume asks the presenter for the subject list, and getSubjectList then picks or re-marks a
 * subject before requesting the report, so the report request always follows the list. Picking
 * another subject in the dialog saves it back to preferences and requests a new report straight
 * away.
 */
package com.renvenia.jjxsw.module.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.PingGuBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.contract.PingGuContract;
import com.renvenia.jjxsw.module.home.presenter.PingGuPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.CircularProgressView;

import java.util.ArrayList;
import java.util.List;

public class PingGuActivity extends BaseActivity<PingGuPresenter> implements PingGuContract.View {

    /**
     * Seeded from preferences in initPresenter and overwritten when a subject is picked;
     * subject_id may stay empty until getSubjectList fills it.
     */
    private String subject_name;
    private String subject_id;
    private String column_id;

    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.progress_one)
    CircularProgressView progress_one;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.progress_two)
    CircularProgressView progress_two;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.progress_three)
    CircularProgressView progress_three;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.progress_four)
    CircularProgressView progress_four;

    /**
     * Replaced by the presenter's list on each load; the choose-subject dialog reads it and its
     * isChoose flags.
     */
    private List<SubjectBean> subjectBeans = new ArrayList<>();


    @Override
    public void initPresenter() {
        // An empty saved subject id is fine here, because getSubjectList then falls back to the
        // first subject.
        column_id = SPUtil.getString(PingGuActivity.this, "COURSE_COLUMN_ID");
        subject_id = SPUtil.getString(PingGuActivity.this, "COURSE_SUBJECT_ID");
        subject_name = SPUtil.getString(PingGuActivity.this, "COURSE_SUBJECT_NAME");

        // The presenter must get its view before onResume triggers the first request.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setStatusBarColor(R.color.color_F54F29,false);
        setTitle("我的评估报告");
        setOrangeTitle();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list and report are refreshed each time.
        mPresenter.getSubjectList(column_id);
    }

    @OnClick({R.id.rl_change})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        if (view.getId() == R.id.rl_change) {
            DialogUtil.createChooseSubjectDailog(this, subjectBeans, new DialogUtil.OnComfirmListening3() {
                @Override
                public void confirm(String... data) {
                    // data[0] is the subject id and data[1] its name; saving them makes the next
                    // opening start on this subject.
                    subject_id = data[0];
                    subject_name = data[1];
                    SPUtil.putString(PingGuActivity.this, "COURSE_SUBJECT_ID", subject_id);
                    SPUtil.putString(PingGuActivity.this, "COURSE_SUBJECT_NAME", subject_name);
                    tv_change.setText(subject_name);
                    mPresenter.getDoReport(column_id, subject_id);
                }
            });
        }
    }

    @Override
    public void getDoReport(PingGuBean pingGuBean) {
        tv0.setText(pingGuBean.total);
        tv1.setText(pingGuBean.week);
        // Rates arrive as plain numbers, so "45" is shown as "45%".
        tv3.setText(pingGuBean.total_rate + "%");
        tv_4.setText(pingGuBean.week_rate + "%");

        // The same strings shown as text are parsed as whole numbers to set each ring's progress.
        progress_one.setProgress(Integer.parseInt(pingGuBean.total));
        progress_two.setProgress(Integer.parseInt(pingGuBean.week));
        progress_three.setProgress(Integer.parseInt(pingGuBean.total_rate));
        progress_four.setProgress(Integer.parseInt(pingGuBean.week_rate));
    }

    @Override
    public void getSubjectList(List<SubjectBean> subjectBeans) {

        // Kept by reference, so the isChoose flags set below are what the dialog later sees.
        this.subjectBeans = subjectBeans;

        if (!subjectBeans.isEmpty()) {
            // With no saved subject, the first entry becomes the current one; e.g. list [A, B]
            // gives subject A, marked chosen.
            if (TextUtils.isEmpty(subject_id)) {
                subject_id = this.subjectBeans.get(0).id;
                subject_name = this.subjectBeans.get(0).title;
                this.subjectBeans.get(0).isChoose = true;
            } else {
                for (int i = 0; i < this.subjectBeans.size(); i++) {
                    // Marks only the entry whose id matches the saved one; if none match, no entry
                    // is marked.
                    this.subjectBeans.get(i).isChoose = subject_id.equals(this.subjectBeans.get(i).id) ? true : false;
                }
            }
        }

        // Runs even for an empty list, in which case the earlier subject id and name are used
        // unchanged.
        tv_change.setText(subject_name);
        mPresenter.getDoReport(column_id, subject_id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pingggu_layout;
    }

}
