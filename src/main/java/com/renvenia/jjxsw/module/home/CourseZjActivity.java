/*
 * Shows the chapter-practice list for one subject, with expandable chapter rows and section rows
 * beneath them. initPresenter reads the saved column and subject ids, and initData asks the
 * presenter for the subject list. getSubjectList then settles on a subject and requests its
 * chapters, which chapter() flattens into chapter beans carrying their sections. Tapping a
 * section's button opens an answer screen, or first offers to clear earlier answers through
 * clearDoexam. Choosing another subject saves it and reloads the chapters, and so does every
 * resume after the first.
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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ChapterBean;
import com.renvenia.jjxsw.bean.CourseChapterBean;
import com.renvenia.jjxsw.bean.CourseChildrenBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.CourseZjAdapter;
import com.renvenia.jjxsw.module.home.contract.CourseZJ1Contract;
import com.renvenia.jjxsw.module.home.presenter.CourseZJ1Presenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习activity
 */

public class CourseZjActivity extends BaseActivity<CourseZJ1Presenter> implements CourseZJ1Contract.View {

    /**
     * Read from SPUtil in initPresenter; subject_id may be empty, and getSubjectList then takes
     * the first subject.
     */
    private String column_id;
    private String subject_id;
    private String subject_name;

    @BindView(R.id.tv_change)
    TextView tv_change;

    @BindView(R.id.rc_course)
    RecyclerView rv_list;
    private CourseZjAdapter adapter;

    /**
     * One CourseChapterBean per chapter, with that chapter's sections attached as sub-items by
     * chapter().
     */
    private List<MultiItemEntity> mlists = new ArrayList<>();

    /**
     * Replaced by the presenter's list in getSubjectList and handed to the subject chooser dialog;
     * empty until then.
     */
    private List<SubjectBean> subjectBeans = new ArrayList<>();

    @Override
    public void initPresenter() {
        // doClick writes the subject keys back, so a subject chosen here is the one loaded on the
        // next launch.
        column_id = SPUtil.getString(this, "COURSE_COLUMN_ID");
        subject_id = SPUtil.getString(this, "COURSE_SUBJECT_ID");
        subject_name = SPUtil.getString(this, "COURSE_SUBJECT_NAME");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setStatusBarColor(R.color.color_F54F29, false);
        setTitle("章节练习");
        setOrangeTitle();
        // Shown by the adapter as its empty view when no chapters are loaded.
        View view = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rTextView = view.findViewById(R.id.rtv_empty);
        rTextView.setText("暂无题库");

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // 子项的间隔
        rv_list.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.f7), DensityUtil.dp2px(this, 0.5f)));
        adapter = new CourseZjAdapter(mlists);
        rv_list.setAdapter(adapter);

        adapter.setEmptyView(view);

        adapter.setOnItemChildClickListener((adapter, v, position) -> {
            // The cast assumes child views are only clicked on child rows; position is an adapter
            // position, which also counts any expanded rows above it.
            CourseChildrenBean section = (CourseChildrenBean) adapter.getData().get(position);
            // Remembers the tapped section's chapter index, which chapter() expands after a
            // reload, and its id, which clearDoexam needs later.
            current = section.current;
            chapter_id = section.id;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putString("chapter_id", chapter_id);
            switch (v.getId()) {
                case R.id.tv_status1:
                    // When doX equals "0" the list answer screen opens directly; otherwise a
                    // dialog offers to continue or to clear and redo.
                    if (section.doX.equals("0")) {
                        startAct(this, CommonListAnswerActivity.class, bundle);
                    } else {
                        DialogUtil.create2BtnInfoDialog1(this, true, "提示", "是否清除做题记录重做试题", "继续做题", "清除重做", new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                startAct(CourseZjActivity.this, CommonListAnswerActivity.class, bundle);
                            }
                        }, new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                // The answer screen opens only after the presenter reports back,
                                // in clearDoexam, using the chapter_id saved above.
                                mPresenter.clearDoexam(chapter_id, "0");
                            }
                        });
                    }
                    break;
                case R.id.tv_status2:
                    startAct(this, CommonListAnswerActivity.class, bundle);
                    break;
            }
        });

    }

    @Override
    protected void initData() {
        mPresenter.getSubjectList(column_id);
    }

    /**
     * Index in mlists of the chapter last tapped; at 0, the first chapter is expanded after
     * loading.
     */
    private int current = 0;
    private String chapter_id;

    /**
     * Stays false through the first onResume, because initData already starts the first chapter
     * load through getSubjectList.
     */
    private boolean isflag = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isflag) {
            // Every later resume, such as a return from an answer screen, reloads the chapters for
            // the current subject.
            mPresenter.chapter(column_id, subject_id);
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
                        // The dialog passes the subject id first and its title second.
                        subject_id = objs[0];
                        subject_name = objs[1];
                        SPUtil.putString(CourseZjActivity.this, "COURSE_SUBJECT_ID", subject_id);
                        SPUtil.putString(CourseZjActivity.this, "COURSE_SUBJECT_NAME", subject_name);
                        tv_change.setText(subject_name);
                        mPresenter.chapter(column_id, subject_id);
                    }
                });
                break;
        }
    }


    @Override
    public void chapter(ChapterBean bean) {
        // Each response rebuilds the whole list from scratch.
        mlists.clear();
        for (int i = 0; i < bean.chapter.size(); i++) {
            CourseChapterBean chapter = bean.chapter.get(i);
            for (int m = 0; m < bean.chapter.get(i).childs.size(); m++) {
                CourseChildrenBean section = bean.chapter.get(i).childs.get(m);
                // first is false only for a chapter's first section, and second is false only for
                // its last. With three sections, first runs false, true, true and second runs
                // true, true, false; a lone section gets false for both.
                section.first = (m == 0) ? false : true;
                section.current = i;
                section.second = (bean.chapter.get(i).childs.size() == (m + 1)) ? false : true;
                chapter.addSubItem(section);
            }
            mlists.add(chapter);
        }

        adapter.setNewData(mlists);

        // The guard skips expansion when there are no chapters, leaving the empty view in place.
        if (!mlists.isEmpty()) {
            adapter.expand(current);
            rv_list.scrollToPosition(current);
        }

    }

    @Override
    public void getSubjectList(List<SubjectBean> subjectListBeans) {
        subjectBeans = subjectListBeans;
        if (!subjectBeans.isEmpty()) {
            // With no stored subject, the first one is chosen and marked. Otherwise only the
            // subject whose id matches is marked. If the list is empty, the stored name and id are
            // used unchanged.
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
        tv_change.setText(subject_name);
        mPresenter.chapter(column_id, subject_id);
    }

    @Override
    public void clearDoexam(BaseResponse baseResponse) {
        // Carries the same extras as the item click, but opens CommonAnswerActivity instead of the
        // list answer screen.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("chapter_id", chapter_id);
        startAct(this, CommonAnswerActivity.class, bundle);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_layout;
    }

}
