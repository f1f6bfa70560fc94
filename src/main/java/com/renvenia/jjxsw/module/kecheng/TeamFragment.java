/*
 * Shows a list of teachers, passed in through the fragment arguments, in a vertical RecyclerView
 * with thin dividers. initPresenter reads the list stored under the key "data". initView builds
 * the adapter, the divider and the empty view. initData hands the list to the adapter.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.TeachersBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.kecheng.adapter.TeamAdapter;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队界面
 */
public class TeamFragment extends BaseFragment {
    @BindView(R.id.rc_team)
    RecyclerView rc_team;


    /**
     * This empty default is what initData passes if initPresenter has not replaced it with the
     * argument list.
     */
    private List<TeachersBean> teachers = new ArrayList<>();

    private TeamAdapter teamAdapter;


    @Override
    public void initPresenter() {
        // Only the List type is checked by this cast. Element types are not, so a wrong element
        // type fails later, when the adapter reads an item.
        teachers = (List<TeachersBean>) getArguments().getSerializable("data");
    }


    @Override
    protected void initView() {
        Log.e("ExampleSchool", "initView: ===加载" );
        rc_team.setHasFixedSize(true);
        rc_team.setNestedScrollingEnabled(false);
        View view = View.inflate(getActivity(), R.layout.activity_empty_layout, null);
        RTextView rtv_empty = view.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无数据~");
        teamAdapter = new TeamAdapter();
        rc_team.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_team.addItemDecoration(new DividerDecoration(
                ContextCompat.getColor(getContext(), R.color.color_EC),
                DensityUtil.dp2px(getContext(), 0.5f)));
        // The adapter is attached to the RecyclerView before the empty view is set. The empty view
        // is shown while the list has no items.
        teamAdapter.bindToRecyclerView(rc_team);
        teamAdapter.setEmptyView(view);
    }

    @Override
    protected void initData() {
        teamAdapter.setNewData(teachers);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_team;
    }

}
