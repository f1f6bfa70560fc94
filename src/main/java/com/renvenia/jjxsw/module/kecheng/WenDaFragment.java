/*
 * Lists questions and replies for one course video and lets the user ask a new question.
 * initPresenter reads the course and video ids from the arguments and hands this view to the
 * presenter. initData asks the presenter for the comments, and the presenter answers through
 * getCourseComment. Tapping rtv_pj opens an input dialog whose text is submitted through
 * courseComment. The courseComment callback then reloads the list so the new question appears.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ReplyBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.kecheng.adapter.DaYidapter;
import com.renvenia.jjxsw.module.kecheng.contract.WenDaContract;
import com.renvenia.jjxsw.module.kecheng.presenter.WenDaPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答界面
 */
public class WenDaFragment extends BaseFragment<WenDaPresenter> implements WenDaContract.View{
    @BindView(R.id.rc_team)
    RecyclerView rc_team;

    private String course_id;//课程id
    private String video_id;//视频id
    private List<ReplyBean> mlists = new ArrayList<>();

    private DaYidapter daYidapter;
    public WenDaFragment() {
    }

    @Override
    public void initPresenter() {
        course_id = getArguments().getString("course_id");
        video_id = getArguments().getString("video_id");
        // This must happen before the presenter's first request so that its results can be
        // delivered back to this fragment.
        mPresenter.setVM(this);
    }


   @Override
    protected void initView() {
       setInitDataNow(true);
        View view = View.inflate(getActivity(), R.layout.activity_empty_layout2, null);
        RTextView rtv_empty = view.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无数据~");
        daYidapter = new DaYidapter();
        rc_team.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_team.addItemDecoration(new DividerDecoration(
                ContextCompat.getColor(getContext(), R.color.f7),
                DensityUtil.dp2px(getContext(), 10f)));
        daYidapter.bindToRecyclerView(rc_team);
        daYidapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        daYidapter.setEmptyView(view);
    }

    @Override
    protected void initData() {
       mPresenter.getCourseComment(course_id,video_id);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_wenda1;
    }
    /**
     * The generated binding wires rtv_pj to this method through a debounced listener. The click
     * itself is handled by id in doClick.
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
                // The dialog is kept in a field so that the confirm callback can dismiss it before
                // submitting. s[0] is sent as the question text.
                dialog = DialogUtil.createTipDialog(
                        getActivity(), true, "提问", "请输入您的问题", "提交", new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... s) {
                                dialog.dismiss();
                                mPresenter.courseComment(course_id,video_id,s[0],"0");
                            }
                        }
                );
                break;
        }
    }


    @Override
    public void getCourseComment(List<ReplyBean> list) {
        // The presenter's list replaces the current one wholesale, and setNewData redraws the
        // adapter from it.
        mlists = list;
        daYidapter.setNewData(mlists);
    }

    @Override
    public void courseComment(BaseResponse baseResponse) {
        // A submitted question is not added locally. The list is fetched again through the
        // presenter, so it shows what the request returns.
        mPresenter.getCourseComment(course_id,video_id);
    }

}
