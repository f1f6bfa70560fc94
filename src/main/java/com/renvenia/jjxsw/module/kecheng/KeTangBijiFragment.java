/*
 * Lists the class notes for one video of a course and lets the user add a note tied to the current
 * playback position. The course and video ids come from the arguments. initData asks the presenter
 * for the notes, and the presenter delivers them through getCourseNote. Tapping rtv_pj opens an
 * input dialog, and submitting calls setCourseNote, whose callback shows a toast and reloads the
 * list. The host must be a SpeedPlayActivity, because initView casts to it and the submit reads
 * its currentPosition.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseNoteBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.kecheng.adapter.KtlxAdapter;
import com.renvenia.jjxsw.module.kecheng.contract.KeTangBijiContract;
import com.renvenia.jjxsw.module.kecheng.presenter.KeTangBijiPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.TimeUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class KeTangBijiFragment extends BaseFragment<KeTangBijiPresenter> implements KeTangBijiContract.View {
    @BindView(R.id.rc_team)
    RecyclerView rc_team;
    @BindView(R.id.rtv_pj)
    RTextView rtv_pj;

    private KtlxAdapter ktlxAdapter;
    private List<CourseNoteBean> mlists = new ArrayList<>();
    private String course_id;
    private String video_id;
    /**
     * The host activity, read at submit time for the player's current position.
     */
    private SpeedPlayActivity activity;


    @Override
    public void initPresenter() {
        course_id = getArguments().getString("course_id");
        video_id = getArguments().getString("video_id");
        // Registers this fragment with the presenter so the results of getCourseNote and
        // setCourseNote come back to the methods below.
        mPresenter.setVM(this);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_team1;
    }


    @Override
    protected void initView() {
        rtv_pj.setText("记笔记");
        View inflate = View.inflate(getActivity(), R.layout.activity_empty_layout2, null);
        RTextView rtv_empty = inflate.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无笔记~");
        // Throws ClassCastException if the fragment is placed in any other activity.
        activity = (SpeedPlayActivity) getActivity();
        ktlxAdapter = new KtlxAdapter();
        rc_team.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_team.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.color_EC), DensityUtil.dp2px(getContext(), 0.5f)));
        ktlxAdapter.bindToRecyclerView(rc_team);
        ktlxAdapter.setEmptyView(inflate);
    }


    /**
     * The click on rtv_pj is bound here and handed to the base class's handler; doClick below does
     * the actual work based on the view id.
     */
    @OnClick({R.id.rtv_pj})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }


    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_pj:
                dialog = DialogUtil.createTipDialog(getActivity(), true, "课堂笔记", "请输入课堂笔记的内容", "提交", new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... str) {
                        // str[0] is the text the user entered. The position is divided by 1000
                        // before being sent; for example, 125000 becomes "125".
                        mPresenter.setCourseNote(course_id, video_id, (activity.currentPosition / 1000) + "", str[0]);
                    }
                });
                // Logs the same position, formatted by TimeUtil.secondToTime, when the dialog
                // opens.
                Log.e("当前播放位置", "run: =======当前播放位置==" + TimeUtil.secondToTime((activity.currentPosition / 1000), 1));
                break;

        }
    }


    @Override
    protected void initData() {
        mPresenter.getCourseNote(course_id, video_id);
    }


    @Override
    public void getCourseNote(List<CourseNoteBean> mlists) {
        this.mlists = mlists;
        ktlxAdapter.setNewData(mlists);
    }

    @Override
    public void setCourseNote(BaseResponse stringBaseResponse) {
        ToastUtil.showShort(getActivity(), "评价成功");
        // After a successful submit the notes are fetched again so the new note shows up in the
        // list.
        mPresenter.getCourseNote(course_id, video_id);
    }
}
