/*
 * Shows a list of exam papers for one subject, with a header that lets the user switch subjects.
 * Saved column and subject ids come from SPUtil at start-up. initData asks the presenter for the
 * column's subjects, and the getSubjectList callback picks or confirms the current subject and
 * requests its exams. Those exams arrive in exam and replace the adapter data. Picking a subject
 * in the dialog saves it back to SPUtil and reloads the exams, and every resume after the first
 * reloads them too; an empty or absent type extra selects one title and detail mode, any other
 * value the other.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ExamBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.JianJiangAdapter;
import com.renvenia.jjxsw.module.home.contract.jianJiangContract;
import com.renvenia.jjxsw.module.home.presenter.JianJiangPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class JianJiangActivity extends BaseActivity<JianJiangPresenter> implements jianJiangContract.View {
    @BindView(R.id.rc_course)
    RecyclerView rv_list;
    @BindView(R.id.tv_change)
    TextView tv_change;
    private JianJiangAdapter adapter;
    /**
     * Subjects offered in the chooser dialog; getSubjectList replaces the whole list, and each
     * item's isChoose flag marks the current subject.
     */
    private List<SubjectBean> subjectBeans = new ArrayList<>();
    /**
     * Exams shown by the adapter; item click positions index into this list, so it must be the
     * same list last passed to setNewData.
     */
    private List<ExamBean> mlists = new ArrayList<>();
    private String column_id, subject_id, subject_name, type;
    /**
     * False only until the first onResume, so the first resume does not fetch exams on top of the
     * request made from getSubjectList.
     */
    private boolean isflag = false;

    @Override
    public void initPresenter() {
        column_id = SPUtil.getString(this, "COURSE_COLUMN_ID");
        subject_id = SPUtil.getString(this, "COURSE_SUBJECT_ID");
        subject_name = SPUtil.getString(this, "COURSE_SUBJECT_NAME");
        // Null or empty means the default mode; otherwise it is forwarded to the presenter and
        // switches the title and the detail type.
        type = getIntent().getStringExtra("type");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setStatusBarColor(R.color.color_F54F29, false);
        setTitle(TextUtils.isEmpty(type) ? "历年真题" : "建匠密卷");
        setOrangeTitle();
        View view = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtv_empty = view.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无题库");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.color_E5), DensityUtil.dp2px(this, 0.5f)));
        adapter = new JianJiangAdapter();
        rv_list.setAdapter(adapter);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mlists.get(position).id);
                // Detail screen type is 1 when no type extra was given and 3 otherwise.
                bundle.putInt("type", TextUtils.isEmpty(type) ? 1 : 3);
                startAct(JianJiangActivity.this, TestDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getSubjectList(column_id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isflag) {
            // Reloads the current subject's exams, for example after returning from the detail
            // screen; an empty type is sent as null.
            mPresenter.exam(column_id, subject_id, TextUtils.isEmpty(type) ? null : type);
        }
        isflag = true;
    }

    @Override
    @OnClick({R.id.rl_change})
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rl_change:
                DialogUtil.createChooseSubjectDailog(this, subjectBeans, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... id) {
                        // The dialog reports the chosen subject id first and its name second.
                        subject_id = id[0];
                        subject_name = id[1];
                        // Saved under the keys read in initPresenter, so the choice is restored
                        // the next time the screen opens.
                        SPUtil.putString(JianJiangActivity.this, "COURSE_SUBJECT_ID", subject_id);
                        SPUtil.putString(JianJiangActivity.this, "COURSE_SUBJECT_NAME", subject_name);
                        tv_change.setText(subject_name);
                        mPresenter.exam(column_id, subject_id, TextUtils.isEmpty(type) ? null : type);
                    }
                });
                break;
        }
    }

    @Override
    public void getSubjectList(List<SubjectBean> subjectBeans) {
        this.subjectBeans = subjectBeans;
        if (!subjectBeans.isEmpty()) {
            // With no saved subject, the first one becomes the default; only the first item's
            // isChoose is set here, and the others keep the values they arrived with.
            if (TextUtils.isEmpty(subject_id)) {
                subject_id = this.subjectBeans.get(0).id;
                subject_name = this.subjectBeans.get(0).title;
                this.subjectBeans.get(0).isChoose = true;
            } else {
                // With a saved subject, only the matching id is marked: saved id 5 with ids 3, 5,
                // 8 marks just the second item, and if nothing matches, nothing is marked.
                for (int k = 0; k < this.subjectBeans.size(); k++) {
                    if (subject_id.equals(this.subjectBeans.get(k).id)) {
                        this.subjectBeans.get(k).isChoose = true;
                    } else {
                        this.subjectBeans.get(k).isChoose = false;
                    }
                }
            }
        }
        // Runs even for an empty list, showing the saved name and requesting exams with the saved
        // id.
        tv_change.setText(subject_name);
        mPresenter.exam(column_id, subject_id, TextUtils.isEmpty(type) ? null : type);
    }

    @Override
    public void exam(List<ExamBean> mlist) {
        this.mlists = mlist;
        adapter.setNewData(mlists);
    }

}
