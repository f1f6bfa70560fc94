/*
 * Lists the chapters of one subject with their progress and starts answering a chapter. Column id,
 * subject id and subject name come from stored preferences. initData loads the column's subjects,
 * and that reply settles the subject and then requests its chapters through practice. Picking a
 * subject in the change dialog writes it back under the same keys and reloads the chapters. Every
 * onResume after the first reloads them too, so progress changed by answering is shown on return.
 */
package com.renvenia.jjxsw.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ChapterBean;
import com.renvenia.jjxsw.bean.CourseChapterBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.ZhenTiJieMiAdapter;
import com.renvenia.jjxsw.module.home.contract.ZhenTiJieMiContract;
import com.renvenia.jjxsw.module.home.presenter.ZhenTiJieMiPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 真题解密: the chapters of one subject of the stored column, each answered in
 * CommonAnswerActivity type 4.
 */
public class ZhenTiJieMiActivity extends BaseActivity<ZhenTiJieMiPresenter> implements ZhenTiJieMiContract.View {

    @BindView(R.id.rc_course)
    RecyclerView rv_list;
    @BindView(R.id.tv_change)
    TextView tv_change;

    private ZhenTiJieMiAdapter adapter;
    private List<CourseChapterBean> mlists = new ArrayList<>();
    private List<SubjectBean> subjectBeans = new ArrayList<>();
    private String column_id, subject_id, subject_name, chapter_id;
    /**
     * False only until the first onResume, whose load the subject list reply already covers.
     */
    private boolean isflag = false;

    @Override
    public void initPresenter() {
        column_id = SPUtil.getString(this, "COURSE_COLUMN_ID");
        // May be empty, in which case getSubjectList picks the first subject.
        subject_id = SPUtil.getString(this, "COURSE_SUBJECT_ID");
        subject_name = SPUtil.getString(this, "COURSE_SUBJECT_NAME");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setStatusBarColor(R.color.color_F54F29, false);
        setTitle("真题解密");
        setOrangeTitle();
        View view = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rTextView = view.findViewById(R.id.rtv_empty);
        rTextView.setText("暂无题库");

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a half-dp line.
        rv_list.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.f7), DensityUtil.dp2px(this, 0.5f)));
        adapter = new ZhenTiJieMiAdapter();
        rv_list.setAdapter(adapter);
        adapter.setEmptyView(view);
        adapter.setOnItemChildClickListener((adapter, v, position) -> {
            // chapter_id is set before either branch, so startAnswer and the clear request both
            // use the tapped chapter.
            CourseChapterBean bean = mlists.get(position);
            chapter_id = bean.id;
            switch (v.getId()) {
                case R.id.tv_status1:
                    // A started chapter asks first: continue, or clear the answers and redo.
                    if (bean.doX.equals("0")) {
                        startAnswer();
                    } else {
                        // The first button continues with the saved answers; the second clears
                        // them, and answering starts only when clearDoexam replies.
                        dialog = DialogUtil.create2BtnInfoDialog1(this, true, "提示", "是否清除做题记录重做试题", "继续做题", "清除重做", new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                startAnswer();
                            }
                        }, new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                // "4" is the same type that startAnswer passes on.
                                mPresenter.clearDoexam(chapter_id, "4");
                            }
                        });
                    }
                    break;
                case R.id.tv_status2:
                    // Starts without asking.
                    startAnswer();
                    break;
            }
        });
    }

    private void startAnswer() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        bundle.putString("chapter_id", chapter_id);
        startAct(this, CommonAnswerActivity.class, bundle);
    }

    @Override
    protected void initData() {
        // The chapters follow from getSubjectList, not from this call.
        mPresenter.getSubjectList(column_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later returns reload the progress; the first load follows the subject list.
        if (isflag) {
            mPresenter.practice(column_id, subject_id);
        }
        isflag = true;
    }

    @OnClick(R.id.rl_change)
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change:
                DialogUtil.createChooseSubjectDailog(this, subjectBeans, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... objs) {
                        // objs[0] is the subject id and objs[1] its name.
                        subject_id = objs[0];
                        subject_name = objs[1];
                        // Stored so this screen opens on the same subject next time.
                        SPUtil.putString(ZhenTiJieMiActivity.this, "COURSE_SUBJECT_ID", subject_id);
                        SPUtil.putString(ZhenTiJieMiActivity.this, "COURSE_SUBJECT_NAME", subject_name);
                        tv_change.setText(subject_name);
                        mPresenter.practice(column_id, subject_id);
                    }
                });
                break;
        }
    }

    @Override
    public void getSubjectList(List<SubjectBean> subjectListBeans) {
        subjectBeans = subjectListBeans;
        if (!subjectBeans.isEmpty()) {
            // With no stored subject, the first one is chosen and marked; otherwise the bean whose
            // id equals the stored id is marked.
            if (TextUtils.isEmpty(subject_id)) {
                subject_id = subjectBeans.get(0).id;
                subject_name = subjectBeans.get(0).title;
                subjectBeans.get(0).isChoose = true;
            } else {
                for (int i = 0; i < subjectBeans.size(); i++) {
                    subjectBeans.get(i).isChoose = subject_id.equals(subjectBeans.get(i).id);
                }
            }
        }
        // Requested even when the subject list is empty, using whatever subject_id was stored.
        tv_change.setText(subject_name);
        mPresenter.practice(column_id, subject_id);
    }

    @Override
    public void practice(ChapterBean bean) {
        // A missing chapter list shows the empty view.
        mlists = bean.chapter == null ? new ArrayList<>() : bean.chapter;
        // The connector lines: none above the first row, none below the last.
        for (int i = 0; i < mlists.size(); i++) {
            // Example with three chapters: row 0 gets first false and second true, row 1 gets both
            // true, and row 2 gets first true and second false. A single chapter gets both false.
            mlists.get(i).first = i != 0;
            mlists.get(i).second = i != mlists.size() - 1;
        }
        adapter.setNewData(mlists);
    }

    @Override
    public void clearDoexam(BaseResponse bean) {
        // The answers are cleared, so answering starts afresh.
        startAnswer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhentijiemi_layout;
    }
}
