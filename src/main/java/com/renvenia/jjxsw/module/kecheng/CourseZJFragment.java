/*
 * Lists a course's chapters, each with child entries, and lets the user start, continue or clear
 * and redo a child's questions, or open the video download screen. Chapters are requested on every
 * resume. getCourseChapter flattens the response into expandable chapter items, sets position
 * flags on each child, and re-expands the chapter last used. A child click stores its chapter
 * index and id in fields. The clear-and-redo path depends on the stored chapter_id when
 * clearDoexam's response arrives.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseChapterBean;
import com.renvenia.jjxsw.bean.CourseChildrenBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.home.CommonAnswerActivity;
import com.renvenia.jjxsw.module.home.adapter.CourseZjAdapter;
import com.renvenia.jjxsw.module.kecheng.contract.CourseZJContract;
import com.renvenia.jjxsw.module.kecheng.presenter.CourseZJPresenter;
import com.renvenia.jjxsw.module.mine.DownLoadVideoActivity;
import com.renvenia.jjxsw.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseZJFragment extends BaseFragment<CourseZJPresenter> implements CourseZJContract.View {
    @BindView(R.id.rc_course)
    RecyclerView rv_list;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    /**
     * course_id comes from the fragment arguments. chapter_id is set by the last child click and
     * read again after a clear request returns.
     */
    private String course_id, chapter_id;
    private List<MultiItemEntity> mlists = new ArrayList<>();
    private CourseZjAdapter adapter;
    /**
     * The chapter index of the last clicked child; because the adapter list holds only chapters,
     * it also serves as the adapter position to expand.
     */
    private int current = 0;// 当前选中章

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_zj;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // The arguments must carry "course_id" before the presenter is wired, because onResume
        // uses it for every load.
        course_id = getArguments().getString("course_id");
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        cl.setVisibility(View.GONE);
        setInitDataNow(true);
        setTitle("课程学习");
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CourseZjAdapter(mlists);
        rv_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseChildrenBean courseChildrenBean = (CourseChildrenBean) adapter.getData().get(position);
                // current and chapter_id are stored here so a later reload can expand this chapter
                // and clearDoexam can reopen it.
                current = courseChildrenBean.current;
                chapter_id = courseChildrenBean.id;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("chapter_id", chapter_id);
                switch (view.getId()) {
                    case R.id.tv_status1://继续做题 ；重新做题
                        // A doX of "0" opens the questions directly; any other value first asks
                        // whether to continue or to clear the record and redo.
                        if (courseChildrenBean.doX.equals("0")) {
                            startAct(getActivity(), CommonAnswerActivity.class, bundle);
                        } else {
                            DialogUtil.create2BtnInfoDialog1(getActivity(),true, "提示", "是否清除做题记录重做试题", "继续做题", "清除重做", new DialogUtil.OnComfirmListening() {
                                @Override
                                public void confirm() {
                                    startAct(getActivity(), CommonAnswerActivity.class, bundle);
                                }
                            }, new DialogUtil.OnComfirmListening() {
                                @Override
                                public void confirm() {
                                    // This path does not open the answer screen itself;
                                    // clearDoexam opens it once the presenter reports back.
                                    mPresenter.clearDoexam(chapter_id, "0");
                                }
                            });
                        }
                        break;
                    case R.id.tv_status2:
                        startAct(getActivity(), CommonAnswerActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes chapter state after returning from the answer screen.
        mPresenter.getCourseChapter(course_id);
    }

    @OnClick({R.id.tv_xiazai_course})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xiazai_course:
                Bundle bundle = new Bundle();
                bundle.putString("course_id", course_id);
                // "tid" is read from the arguments only at click time and passed through
                // unchanged.
                bundle.putString("tid", getArguments().getString("tid"));
                startAct(getActivity(), DownLoadVideoActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getCourseChapter(List<CourseChapterBean> courseChapterBeans) {
        // mlists is the adapter's list, so clearing it drops the old chapters before the rebuild.
        mlists.clear();
        for (int i = 0; i < courseChapterBeans.size(); i++) {
            CourseChapterBean courseChapterBean = courseChapterBeans.get(i);
            for (int j = 0; j < courseChapterBeans.get(i).childs.size(); j++) {
                CourseChildrenBean courseChildrenBean = courseChapterBeans.get(i).childs.get(j);
                // For a chapter with 3 children, j = 0, 1, 2 gives first = false, true, true and
                // second = true, true, false, marking the first and last rows.
                courseChildrenBean.first = j != 0;
                courseChildrenBean.current = i;
                courseChildrenBean.second = courseChapterBeans.get(i).childs.size() == j + 1 ? false : true;
                courseChapterBean.addSubItem(courseChildrenBean);
            }
            // Only chapter beans go into mlists, with their children as sub-items, so chapter i
            // sits at adapter position i until something is expanded.
            mlists.add(courseChapterBean);
        }
        adapter.setNewData(mlists);
        // When the response is empty, no chapter is expanded or scrolled to, because index current
        // would not exist.
        if (!mlists.isEmpty()) {
            adapter.expand(current);
            rv_list.scrollToPosition(current);
        }
    }

    @Override
    public void clearDoexam(BaseResponse baseResponse) {
        // Opens the same answer screen as the continue path, using the chapter_id stored by the
        // click that asked for the clear.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("chapter_id", chapter_id);
        startAct(getActivity(), CommonAnswerActivity.class, bundle);
    }

}
