/*
 * Shows the outcome of one finished test. The record id and filters come from the launching
 * intent, initData asks the presenter for the result, and viewResult fills the score, counts,
 * timing and accuracy views. status and errorCount are set only in viewResult and decide how the
 * review buttons build their bundles, so those buttons depend on a result having arrived. Records
 * of type 1 or 3 use the second summary block instead of the first.
 */
package com.renvenia.jjxsw.module.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ExamResultBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.CommonAnswerActivity;
import com.renvenia.jjxsw.module.home.CommonAnswerActivity2;
import com.renvenia.jjxsw.module.question.contract.TestResultContract;
import com.renvenia.jjxsw.module.question.presenter.TestResultPresenter;
import com.renvenia.jjxsw.util.FontUtils;
import com.renvenia.jjxsw.util.TimeUtil;
import com.renvenia.jjxsw.widget.CircularProgressView;
import com.renvenia.jjxsw.widget.RTextView;

public class TestResultActivity extends BaseActivity<TestResultPresenter> implements TestResultContract.View {

    @BindView(R.id.li_one)
    LinearLayout li_one;
    @BindView(R.id.li_two)
    LinearLayout li_two;
    @BindView(R.id.progress_left)
    CircularProgressView progress_left;
    /**
     * chapter_id is filled only from the result response, never from the intent.
     */
    private String id,chapter_id, column_id,subject_id,date;
    private int type = 0, errorCount = 0;
    @BindView(R.id.tv_wds)
    TextView tv_wds;
    @BindView(R.id.tv_zds)
    TextView tv_zds;
    @BindView(R.id.tv_cts)
    TextView tv_cts;
    @BindView(R.id.tv_zts)
    TextView tv_zts;
    @BindView(R.id.rtv_fs)
    RTextView rtv_fs;
    @BindView(R.id.rtv_all_desc)
    RTextView rtv_all_desc;
    @BindView(R.id.tv_one_desc)
    TextView tv_one_desc;
    @BindView(R.id.tv_one_jd)
    TextView tv_one_jd;
    @BindView(R.id.tv_one_title)
    TextView tv_one_title;
    @BindView(R.id.rv_two_desc)
    TextView rv_two_desc;
    @BindView(R.id.rv_two_time)
    TextView rv_two_time;
    @BindView(R.id.tv_two_name)
    TextView tv_two_name;
    private int status = 0;


    @Override
    public void initPresenter() {
        // Requires extras: getExtras() returns null when the intent carries none, and each getter
        // would then fail.
        type = getIntent().getExtras().getInt("type");
        id = getIntent().getExtras().getString("id");
        column_id = getIntent().getExtras().getString("column_id");
        subject_id = getIntent().getExtras().getString("subject_id");
        date = getIntent().getExtras().getString("date");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setStatusBarColor(R.color.color_F54F29,false);
        setOrangeTitle();
        setTitle("测试结果");
        // viewResult later replaces this value with the result's percent.
        progress_left.setProgress(50);
        // Types 1 and 3 hide the first summary block and show the second; other types keep the
        // layout's default visibility.
        if (type == 1 || type == 3) {
            li_one.setVisibility(View.GONE);
            li_two.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        mPresenter.viewResult(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_layout;
    }

    @OnClick({R.id.rv_fhlb, R.id.tv_qbjx, R.id.tv_ckct, 2131231389})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rv_fhlb:
                finish();
                break;
            case R.id.tv_ckct:
                // errorCount stays 0 until viewResult runs, so before the result loads this shows
                // the no-wrong-answers toast.
                if(errorCount!=0){
                    // Wrong-answer review uses type 10 and passes the result id as chapter_id,
                    // then closes this screen.
                    bundle.putInt("type", 10);
                    bundle.putString("chapter_id", id);
                    bundle.putBoolean("isJiexi", true);
                    startAct(this, CommonAnswerActivity2.class,bundle);
                    finish();
                }else
                    ToastUtil.showShort(this,"暂无错题");
                break;
            case R.id.tv_qbjx:
                // Types 0, 1, 3 and 4 open the full review on CommonAnswerActivity, with jType "3"
                // when the result status is 0 and "4" otherwise.
                if(type == 1 ||type == 3 || type == 0||type == 4){
                    bundle.putInt("type", type);
                    bundle.putString("jType", status == 0 ? "3" : "4");
                    bundle.putString("chapter_id",id);
                    bundle.putBoolean("isJiexi", true);
                    startAct(this, CommonAnswerActivity.class,bundle);
                    finish();
                }else if(type == 5){
                    bundle.putString("column_id",column_id);
                    bundle.putString("subject_id",subject_id);
                    bundle.putInt("type",5);
                    bundle.putBoolean("isJiexi",true);
                    bundle.putString("date",date);
                    finish();
                }
                break;
        }
    }

    @Override
    public void viewResult(ExamResultBean data) {
        // When the response has no result, nothing is updated and the initial views stay as they
        // are.
        if (data.result != null) {
            status = data.result.status;
            errorCount = data.result.error;
            chapter_id = data.result.chapter_id;
            tv_two_name.setText(data.result.title);
            rv_two_desc.setText(data.result.column_name+"->"+data.result.subject_name);
            rv_two_time.setText("交卷时间:"+data.result.updated_at);
            if (data.paper != null) {
                // Elapsed time is result.times in seconds, formatted by TimeUtil (or a zero text
                // when empty), followed by the paper's stime in minutes; this line is set only
                // when paper is present.
                rtv_all_desc.setText("答题时长/总时长: " + " " +(TextUtils.isEmpty(data.result.times)?"0分0秒":TimeUtil.secondToTime(Long.parseLong(data.result.times),3))+"/"+data.paper.stime+"分钟");
            }
            tv_zts.setText(data.result.total + "");
            // Correct equals answered minus wrong, and unanswered equals total minus answered:
            // total 20, doX 15 and error 3 give 12 correct and 5 unanswered.
            tv_zds.setText(data.result.doX-data.result.error + "");
            tv_cts.setText(data.result.error + "");
            // Only the score characters, from 0 to score.length(), are resized to 28dp, leaving
            // the label after the newline at its normal size.
            rtv_fs.setText(FontUtils.setTextSize(data.result.score + "\n得分", DensityUtil.dp2px(this, 28), 0, data.result.score.length()));
            // percent is parsed as a decimal and truncated, so "87.5" sets the ring to 87; a
            // non-numeric percent throws NumberFormatException.
            progress_left.setProgress((int) Double.parseDouble(data.result.percent));
            tv_one_title.setText("练习类型:"+data.result.column_name+"->"+data.result.subject_name);
            tv_one_jd.setText(data.result.percent+"%");
            tv_one_desc.setText("您目前的正确率"+data.result.percent+"%");
            tv_wds.setText(data.result.total-data.result.doX + "");
        }
    }
}
