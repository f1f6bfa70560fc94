/*
 * Shows one exam paper's details (name, kind, column, subject, year, total score, time, how many
 * people took it) and lets the user start practice or exam mode. The paper id and a type come from
 * intent extras; each onResume reloads the details, so the two mode buttons show labels for the
 * current progress. Both buttons open the shared answer screen with the paper id and a mode code.
 */
package com.renvenia.jjxsw.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.PapersDetailsBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.contract.TestDetailsContract;
import com.renvenia.jjxsw.module.home.presenter.TestDetailsPresenter;
import com.renvenia.jjxsw.util.FontUtils;
import com.renvenia.jjxsw.widget.RTextView;

public class TestDetailsActivity extends BaseActivity<TestDetailsPresenter> implements TestDetailsContract.View {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rtv_kslx)
    RTextView rtv_kslx;
    @BindView(R.id.rtv_sjzy)
    RTextView rtv_sjzy;
    @BindView(R.id.rtv_sskm)
    RTextView rtv_sskm;
    @BindView(R.id.rtv_ksnf)
    RTextView rtv_ksnf;
    @BindView(R.id.rtv_sjzf)
    RTextView rtv_sjzf;
    @BindView(R.id.rtv_zdsj)
    RTextView rtv_zdsj;
    @BindView(R.id.rtv_lxms)
    RTextView rtv_lxms;
    @BindView(R.id.rtv_ksms)
    RTextView rtv_ksms;
    @BindView(R.id.tv_test_count)
    TextView tv_test_count;

    /**
     * Taken from the intent and passed unchanged to the answer screen.
     */
    private int type = 0;
    private String id;

    @Override
    public void initPresenter() {
        // Expects an extras bundle carrying "id"; a missing "type" reads as 0.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getInt("type");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("试卷详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so labels such as continue or redo follow the latest progress.
        mPresenter.examdetails(id);
    }

    @Override
    @OnClick({R.id.rtv_lxms, R.id.rtv_ksms})
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        // "type" is always sent; the mode code and paper id are added per button.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        switch (view.getId()) {
            case R.id.rtv_lxms:
                // Code "3" goes with the practice button and "4" with the exam button; chapter_id
                // carries the paper id in both.
                bundle.putString("jType", "3");
                bundle.putString("chapter_id", id);
                break;
            case R.id.rtv_ksms:
                bundle.putString("jType", "4");
                bundle.putString("chapter_id", id);
                break;
        }
        startAct(TestDetailsActivity.this, CommonAnswerActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_deatils_layout;
    }

    @Override
    public void examdetails(PapersDetailsBean.PaperBean paper) {
        if (paper != null) {
            tv_name.setText(paper.title);
            // Only type "1" gets the first label; any other value gets the second.
            rtv_kslx.setText(paper.type.equals("1") ? "历年真题" : "建匠密卷");
            rtv_sjzy.setText(paper.column_name);
            rtv_sskm.setText(paper.subject_name);
            rtv_ksnf.setText(paper.years + "年");
            rtv_sjzf.setText(paper.attr + "分");
            rtv_zdsj.setText(paper.stime + "分");
            // Colours only the leading count: click "12" gives "12人做过" with its first 2 characters
            // in the accent colour.
            tv_test_count.setText(FontUtils.setTextColor(paper.click + "人做过", getResources().getColor(R.color.color_F54F29), 0, paper.click.length()));

            // "0" shows the start label, "1" the redo label, and any other value the continue
            // label; the exam button uses the same rule with do_exam.
            rtv_lxms.setText(paper.do_chapter.equals("0") ? "练习模式" : paper.do_chapter.equals("1") ? "重新练习" : "继续练习");
            rtv_ksms.setText(paper.do_exam.equals("0") ? "考试模式" : paper.do_exam.equals("1") ? "重新考试" : "继续考试");
        }
    }
}
