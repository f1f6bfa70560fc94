/*
 * Lists the chapters of one course for the selected teacher, lets the user switch teacher or
 * download, and tells the player which chapter to play. initPresenter reads the arguments,
 * initView picks the teacher and builds the list, and initData requests the chapter list for
 * course_id and tid. The getVideoList callback marks the selected chapter and posts a
 * "CCVO_INIT_PLAY" event carrying a SpeedPlayBean, unless the chapter is locked. A chapter counts
 * as locked when is_free is not "0", is_buy is "0" and its status is not "0". Each teacher entry
 * remembers its last chapter in its video_id field, which setVideoId writes and getVideoList reads
 * back.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MuluBean;
import com.renvenia.jjxsw.bean.SpeedPlayBean;
import com.renvenia.jjxsw.bean.TeachersBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.kecheng.adapter.MuLuAdapter;
import com.renvenia.jjxsw.module.kecheng.contract.DirectoryContract;
import com.renvenia.jjxsw.module.kecheng.presenter.DirectoryPresenter;
import com.renvenia.jjxsw.permission.PermissionInterceptor;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DirectoryFragment extends BaseFragment<DirectoryPresenter> implements DirectoryContract.View {
    @BindView(R.id.rc_course)
    RecyclerView rc_course;
    @BindView(R.id.tv_mingshi)
    TextView tv_mingshi;
    @BindView(R.id.cl)
    ConstraintLayout cl;

    /**
     * Replaced outright by each non-empty chapter response.
     */
    public List<MuluBean> mlists = new ArrayList<>();
    private TeachersBean bean;
    private MuLuAdapter muLuAdapter;
    /**
     * Index of the chapter last clicked or selected by a response.
     */
    public int current;
    /**
     * The host player, set through setActivity. Its playIndex is read on in-place clicks and reset
     * to -1 by each response.
     */
    private SpeedPlayActivity activity;
    private String video_id;
    private String course_id;
    private String tid;
    private String is_free;
    private String is_buy;
    private String type;
    private String pattern_id;
    private List<TeachersBean> teacher = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course;
    }

    public void setActivity(SpeedPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initPresenter() {
        // Arguments must be present. "teacher" is expected to hold a serialized list of
        // TeachersBean.
        course_id = getArguments().getString("course_id");
        tid = getArguments().getString("tid");
        is_free = getArguments().getString("is_free");
        is_buy = getArguments().getString("is_buy");
        type = getArguments().getString("type");
        video_id = getArguments().getString("video_id");
        pattern_id = getArguments().getString("pattern_id");
        teacher = (List<TeachersBean>) getArguments().getSerializable("teacher");
        mPresenter.setVM(this);
    }

    /**
     * Flags only chapter p and scrolls to it. With an empty list nothing happens, not even the
     * scroll.
     */
    public void setPosition(int p) {
        for (int i = 0; i < mlists.size(); i++) {
            mlists.get(i).flag = i == p;
            muLuAdapter.notifyDataSetChanged();
            rc_course.scrollToPosition(p);
        }
    }

    @Override
    protected void initView() {
        Log.e("知行合一", "initView: ===========" + tid + "===========" + video_id + "=====" + AccountManager.getInstance().getAccount(getActivity()).id);
        // setData must run before bean.truename is read, because it is what assigns bean.
        // setVideoId then stores the initial video_id on the matching teacher.
        setData();
        setVideoId();
        View inflate = View.inflate(getActivity(), R.layout.activity_empty_layout, null);
        RTextView rtv_empty = inflate.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无数据~");
        tv_mingshi.setText(bean.truename);
        cl.setVisibility(View.VISIBLE);
        muLuAdapter = new MuLuAdapter(is_free, is_buy);
        rc_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_course.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.color_EC), DensityUtil.dp2px(getContext(), .5f)));
        muLuAdapter.bindToRecyclerView(rc_course);
        muLuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked chapter becomes the teacher's remembered chapter even if it turns
                // out to be locked.
                current = position;
                video_id = mlists.get(current).id;
                setVideoId();
                // Type "1" opens a new player screen for the clicked chapter with the same teacher
                // data. Any other type plays the chapter inside the current host.
                if (type.equals("1")) {
                    if (!is_free.equals("0") && is_buy.equals("0") && !mlists.get(position).status.equals("0")) {
                        ToastUtil.showShort(getActivity(), "需要购买才可以观看更多章节");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("course_id", course_id);
                        bundle.putString("course_name", mlists.get(position).course_name);
                        bundle.putString("is_free", is_free);
                        bundle.putString("is_buy", is_buy);
                        bundle.putString("tid", tid);
                        bundle.putString("teacher_name", mlists.get(position).teacher_name);
                        bundle.putString("video_id", mlists.get(position).id);
                        bundle.putString("pattern_id", pattern_id);
                        bundle.putSerializable("teacher", (Serializable) teacher);
                        startAct(getActivity(), SpeedPlayActivity.class, bundle);
                    }
                } else {
                    if (!is_free.equals("0") && is_buy.equals("0") && !mlists.get(position).status.equals("0")) {
                        ToastUtil.showShort(getActivity(), "需要购买才可以观看更多章节");
                    } else {
                        // Clicking the chapter that is already playing does nothing. setActivity
                        // must have been called before this path runs.
                        if (activity.playIndex == position) {
                            return;
                        }
                        for (int i = 0; i < mlists.size(); i++) {
                            mlists.get(i).flag = i == position;
                            if (mlists.get(i).flag) {
                                // The event carries the chapter's urls, id, title, duration and
                                // jump_time, its index in the list, and the constant 2.
                                SpeedPlayBean bean = new SpeedPlayBean(mlists.get(i).urls, mlists.get(i).id, mlists.get(i).title, mlists.get(i).duration, mlists.get(i).jump_time, i, 2);
                                mRxManager.post("CCVO_INIT_PLAY", bean);
                            }
                            muLuAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        muLuAdapter.setEmptyView(inflate);
    }

    @Override
    protected void initData() {
        mPresenter.getVideoList(course_id, tid);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_change, R.id.tv_xiazai_course})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change:
                DialogUtil.createChangeTeacherDailog(getActivity(), bean, teacher, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... val) {
                        Log.e("DemoSchool", "confirm: ===" + val[1]);
                        tid = val[0];
                        setData();
                        tv_mingshi.setText(val[1]);
                        mPresenter.getVideoList(course_id, tid);
                    }
                });
                break;
            case R.id.tv_xiazai_course:
                XXPermissions.with(this)
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The download starts only when every requested storage permission
                                // was granted.
                                if (!all) {
                                    return;
                                }
                                mPresenter.xiaZai(course_id, tid, is_free, is_buy);
                            }
                        });
                break;
        }
    }


    @Override
    public void getVideoList(List<MuluBean> answerLists) {
        // An empty response keeps the current list and selection unchanged.
        if (answerLists.isEmpty()) {
            return;
        }

        // Restores the chapter remembered for the current teacher. If no teacher id equals tid,
        // video_id keeps its current value.
        for (int i = 0; i < teacher.size(); i++) {
            if (teacher.get(i).id.equals(tid)) {
                video_id = teacher.get(i).video_id;
            }
        }

        if (activity != null)
            activity.playIndex = -1;
        mlists = answerLists;
        int index = -1;
        for (int i = 0; i < mlists.size(); i++) {
            // Only chapters whose id equals video_id are flagged. Each match posts a play event,
            // or shows a toast if locked, and becomes current.
            mlists.get(i).flag = mlists.get(i).id.equals(video_id);
            if (mlists.get(i).flag) {
                if (!is_free.equals("0") && is_buy.equals("0") && !mlists.get(i).status.equals("0")) {
                    ToastUtil.showShort(getActivity(), "需要购买才可以观看更多章节");
                } else {
                    SpeedPlayBean bean = new SpeedPlayBean(mlists.get(i).urls, mlists.get(i).id, mlists.get(i).title, mlists.get(i).duration, mlists.get(i).jump_time, i, 2);
                    mRxManager.post("CCVO_INIT_PLAY", bean);
                }
                index = i;
                current = i;
            }
        }
        // When no chapter id matches, the first chapter is selected and played. That chapter
        // exists because an empty list returned earlier. For example, a stale video_id falls back
        // to index 0.
        if (index == -1) {
            mlists.get(0).flag = true;
            if (mlists.get(0).flag) {
                if (!is_free.equals("0") && is_buy.equals("0") && !mlists.get(0).status.equals("0")) {
                    ToastUtil.showShort(getActivity(), "需要购买才可以观看更多章节");
                } else {
                    SpeedPlayBean bean = new SpeedPlayBean(mlists.get(0).urls, mlists.get(0).id, mlists.get(0).title, mlists.get(0).duration, mlists.get(0).jump_time, 0, 2);
                    mRxManager.post("CCVO_INIT_PLAY", bean);
                }
                index = 0;
                current = 0;
            }
        }
        muLuAdapter.setNewData(mlists);
        rc_course.scrollToPosition(index);
    }

    /**
     * With an empty tid, the first teacher is flagged and chosen, and other flags are left as they
     * were. Otherwise only teachers whose id equals tid are flagged, and bean is the last such
     * match. An empty teacher list leaves bean unchanged.
     */
    public void setData() {
        for (int i = 0; i < teacher.size(); i++) {
            if (TextUtils.isEmpty(tid)) {
                teacher.get(0).flag = true;
                bean = teacher.get(0);
            } else {
                teacher.get(i).flag = teacher.get(i).id.equals(tid);
                if (teacher.get(i).id.equals(tid)) {
                    bean = teacher.get(i);
                }
            }
        }
    }

    /**
     * Writes the current video_id onto each teacher whose id equals tid, so getVideoList can
     * restore that chapter later.
     */
    public void setVideoId() {
        for (int i = 0; i < teacher.size(); i++) {
            if (teacher.get(i).id.equals(tid)) {
                teacher.get(i).video_id = video_id;
            }
        }
    }
}
