/*
 * Shows the user's recent study records in a list and offers shortcut buttons that open other
 * screens. initView builds the list, its empty state and the item-child click handling. initData
 * asks the presenter for recent courses, and the presenter answers through getNearCourse. That
 * callback replaces both the adapter data and mlists, so item clicks read their course fields from
 * the same list that is on screen. doClick maps each shortcut button's id to the screen it opens.
 */
package com.renvenia.jjxsw.module.learn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.NearCourseBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.circle.MyCircleActivity;
import com.renvenia.jjxsw.module.kecheng.SpeedPlayActivity;
import com.renvenia.jjxsw.module.learn.adapter.StudyAdapter;
import com.renvenia.jjxsw.module.learn.contract.LearnContract;
import com.renvenia.jjxsw.module.learn.presenter.LearnPresenter;
import com.renvenia.jjxsw.module.mine.CacheActivity;
import com.renvenia.jjxsw.module.mine.CourseActivationActivity;
import com.renvenia.jjxsw.module.mine.MyCourseActivity;
import com.renvenia.jjxsw.module.mine.TkjvActivity;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearnFragment extends BaseFragment<LearnPresenter> implements LearnContract.View{
    @BindView(R.id.rc_study)
    RecyclerView rc_study;
    @BindView(R.id.rt)
    RTextView rt;

    /**
     * Adapter created in initView; getNearCourse replaces its data on each presenter response.
     */
    private StudyAdapter studyAdapter;
    /**
     * Latest list received from the presenter; item click positions index into it, so it must
     * match what the adapter shows.
     */
    private List<NearCourseBean> mlists = new ArrayList<>();


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_learn;
    }
    @Override
    protected void initView() {
        setInitDataNow(true);

        Log.e("fragment", "initView: ==========学习" );

        // Inflated with no parent and handed to the adapter at the end of initView, so the "no
        // records" text appears while the list is empty.
        View emptyView = View.inflate(getActivity(), R.layout.activity_empty_layout, null);
        RTextView rtv_empty = emptyView.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无学习记录~");

        studyAdapter = new StudyAdapter();
        rc_study.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Gap of 10dp, converted to pixels for this screen's density, drawn in the f7 colour
        // between items.
        rc_study.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.f7), DensityUtil.dp2px(getContext(), 10)));
        studyAdapter.bindToRecyclerView(rc_study);
        studyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle =new Bundle();
                // Only two child ids are handled. textView11 opens the player with the course's
                // ids, flags and next video, and tv_tkjl opens TkjvActivity with just the course
                // id. Clicks on any other child fall through with the bundle unused.
                switch (view.getId()){
                    case R.id.textView11:
                        bundle.putString("course_id", mlists.get(i).course.id);
                        bundle.putString("course_name", mlists.get(i).course.title);
                        bundle.putString("is_free", mlists.get(i).course.is_free);
                        bundle.putString("is_buy", mlists.get(i).course.is_buy);
                        bundle.putString("tid", mlists.get(i).course.next_teacher_id);
                        bundle.putString("teacher_name", mlists.get(i).course.teacher_name);
                        bundle.putString("video_id", mlists.get(i).course.next_course);
                        bundle.putString("pattern_id", mlists.get(i).course.pattern_id);
                        // teacher_title is cast to Serializable, so its runtime type must
                        // implement Serializable or this line throws ClassCastException.
                        bundle.putSerializable("teacher", (Serializable) mlists.get(i).course.teacher_title);
                        startAct(getActivity(), SpeedPlayActivity.class,bundle);
                        break;
                    case  R.id.tv_tkjl:
                        bundle.putString("id", mlists.get(i).course.id);
                        startAct(getActivity(), TkjvActivity.class,bundle);
                        break;
                }

            }
        });
        studyAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        // Single request; the result arrives asynchronously in getNearCourse.
        mPresenter.getNearCourse();
    }

    @Override
    @OnClick({R.id.rtv_zl,R.id.rtv_lxkc,R.id.rtv_jh,R.id.rtv_dy, R.id.tv_click})
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()){
            case R.id.rtv_zl:
                startAct(getActivity(), ZiLiaoActivity.class);
                break;
            case R.id.rtv_dy:
                Bundle bundle =new Bundle();
                // Passes the current account's id as the circle owner, so an account must be
                // available from AccountManager when this button is pressed.
                bundle.putString("my_id", AccountManager.getInstance().getAccount(getActivity()).id);
                bundle.putString("subject_id", "");
                startAct(getActivity(), MyCircleActivity.class,bundle);
                break;
            case R.id.rtv_jh:
                startAct(getActivity(), CourseActivationActivity.class);
                break;
            case R.id.rtv_lxkc:
                // Unlike the other buttons, this one starts the activity directly, with no bundle.
                startActivity(new Intent(getActivity(), CacheActivity.class));
                break;
            case R.id.tv_click:
                startAct(getActivity(), MyCourseActivity.class);
                break;
        }
    }

    @Override
    public void getNearCourse(List<NearCourseBean> nearCourseBeans) {

        // Kept in step with the adapter so item clicks resolve positions against this same list.
        mlists = nearCourseBeans;

        studyAdapter.setNewData(nearCourseBeans);
        // The rt view is visible only when the response holds no courses, for example shown for 0
        // items and hidden for 3.
        rt.setVisibility(nearCourseBeans.isEmpty() ? View.VISIBLE : View.GONE);

    }

}
