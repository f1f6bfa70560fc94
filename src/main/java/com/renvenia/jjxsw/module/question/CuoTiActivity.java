/*
 * Shows the wrong questions for one subject, grouped by chapter, and lets the user redo or review
 * a chapter in the answer screen. On start it reads the saved column, subject id and subject name
 * from SPUtil and asks the presenter for the subject list. When the presenter calls back
 * getSubjectList, the current subject is settled and its wrong questions are requested. getMyError
 * then rebuilds the expandable list. Choosing a subject in the picker saves the choice back to
 * SPUtil so later visits start on it, and isFrist stops onResume from reloading before the first
 * subject list has arrived.
 */
package com.renvenia.jjxsw.module.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MyErrorBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.CommonAnswerActivity2;
import com.renvenia.jjxsw.module.question.adapter.CuoTiAdapter;
import com.renvenia.jjxsw.module.question.contract.CuoTiContract;
import com.renvenia.jjxsw.module.question.presenter.CuoTiPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节错题
 */
public class CuoTiActivity extends BaseActivity<CuoTiPresenter> implements CuoTiContract.View {

    @BindView(R.id.rc_jilu)
    RecyclerView rc_jilu;
    @BindView(R.id.tv_change)
    TextView tv_change;

    private CuoTiAdapter adapter;
    /**
     * Flat list handed to the adapter; it holds only chapter groups, with their chapter children
     * attached as sub items so the adapter can expand them.
     */
    private List<MultiItemEntity> mlists = new ArrayList<>();
    /**
     * Subjects shown in the picker; isChoose marks the entry drawn as selected.
     */
    private List<SubjectBean> rightLists = new ArrayList<>();

    private String column_id;
    private String subject_id;
    private String subject_name;
    /**
     * Only read in getMyError to pick the group to expand; nothing in this class assigns it, so it
     * stays 0 and the first chapter is expanded.
     */
    private int current = 0; //展开的分类位置

    private PopupWindow popupWindow;
    /**
     * Stays true until the first getSubjectList callback, so onResume leaves loading to initData
     * until then.
     */
    private boolean isFrist = true;

    @Override
    public void initPresenter() {

        // These values can be empty on first use; getSubjectList falls back to the first subject
        // when subject_id is empty.
        column_id = SPUtil.getString(this, "COURSE_COLUMN_ID");
        subject_id = SPUtil.getString(this, "COURSE_SUBJECT_ID");
        subject_name = SPUtil.getString(this, "COURSE_SUBJECT_NAME");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("章节错题");

        View emptyView = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtvEmpty = emptyView.findViewById(R.id.rtv_empty);
        rtvEmpty.setText("暂无收藏~");

        rc_jilu.setLayoutManager(new LinearLayoutManager(this));
        rc_jilu.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.f7), DensityUtil.dp2px(this, 0.5F)));
        adapter = new CuoTiAdapter(mlists);
        adapter.setEnableLoadMore(false);
        rc_jilu.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is read as a chapter child, and its id is sent to the answer
                // screen as chapter_id with type 1.
                MyErrorBean.ListBean.ChildsBean bean = (MyErrorBean.ListBean.ChildsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("chapter_id", bean.id);
                switch (view.getId()) {
                    case R.id.tv_chongzuo:
                        startAct(CuoTiActivity.this, CommonAnswerActivity2.class, bundle);
                        break;
                    case R.id.tv_jiexi:
                        // Review mode uses the same bundle plus isJiexi set to true; redo sends it
                        // without that flag.
                        bundle.putBoolean("isJiexi", true);  //是否解析
                        startAct(CuoTiActivity.this, CommonAnswerActivity2.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getSubjectList(column_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because initData has already started the subject request;
        // later resumes, such as returning from the answer screen, reload the errors for the
        // current subject.
        if (!isFrist) { //刷新模块
            mPresenter.getMyError(subject_id);
        }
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
                popupWindow = DialogUtil.createChooseKeMuDailog(this, tv_change, rightLists, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... name) {
                        // The picker reports the subject id in name[0] and its title in name[1].
                        subject_id = name[0];
                        subject_name = name[1];
                        // Saved so the next opening of this screen, which reads these keys in
                        // initPresenter, starts on the chosen subject.
                        SPUtil.putString(CuoTiActivity.this, "COURSE_SUBJECT_ID", subject_id);
                        SPUtil.putString(CuoTiActivity.this, "COURSE_SUBJECT_NAME", subject_name);
                        tv_change.setText(subject_name);
                        popupWindow.dismiss();
                        // 获取错题
                        mPresenter.getMyError(subject_id);
                    }
                });
                break;
        }
    }

    @Override
    public void getSubjectList(List<SubjectBean> mlists) {
        rightLists = mlists;
        if (!rightLists.isEmpty()) {
            // With no saved subject, the first one becomes current and is marked chosen; otherwise
            // only the entry whose id matches is marked, and if none matches none is marked.
            if (TextUtils.isEmpty(subject_id)) {
                subject_id = rightLists.get(0).id;
                subject_name = rightLists.get(0).title;
                rightLists.get(0).isChoose = true;
            } else {
                for (int i = 0; i < rightLists.size(); i++) {
                    if (subject_id.equals(rightLists.get(i).id)) {
                        rightLists.get(i).isChoose = true;
                    } else {
                        rightLists.get(i).isChoose = false;
                    }
                }
            }
        }
        // Runs even when the list is empty, in which case the saved subject_id, possibly empty, is
        // still used for the request.
        tv_change.setText(subject_name);
        mPresenter.getMyError(subject_id);
        isFrist = false;
    }

    @Override
    public void getMyError(MyErrorBean bean) {
        // The list is rebuilt from scratch on every response rather than merged.
        mlists.clear();
        int current = 0;
        // Only chapters with errors > 0 are kept, and within them only children with errors > 0.
        // For example, chapters A(3), B(0), C(2) give group 0 for A and group 1 for C. Each kept
        // child's current is set to its group's index among the kept groups.
        for (int i = 0; i < bean.list.size(); i++) {
            if (bean.list.get(i).errors > 0) {
                MyErrorBean.ListBean listBean = bean.list.get(i);
                for (int j = 0; j < bean.list.get(i).childs.size(); j++) {
                    if (bean.list.get(i).childs.get(j).errors > 0) {
                        MyErrorBean.ListBean.ChildsBean childBean = bean.list.get(i).childs.get(j);
                        childBean.current = current;
                        listBean.addSubItem(childBean);
                    }
                }
                current++;
                mlists.add(listBean);
            }
        }

        adapter.setNewData(mlists);
        if (!mlists.isEmpty()) {
            // Expands and scrolls to the group at index this.current, which is the first chapter;
            // with an empty list the empty view shows instead.
            adapter.expand(this.current);
            rc_jilu.scrollToPosition(this.current);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cuo_ti_layout;
    }
}
