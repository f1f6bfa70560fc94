/*
 * Shows a vertical list of remark rows inside the fragment_question layout, with the explanation
 * label and the bottom bar hidden. initView wires up the adapter, loads ItemBean.getDatas2() as
 * its data and attaches an empty-state view, while initPresenter and initData do nothing.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.kecheng.adapter.RemarkAdapter;
import com.renvenia.jjxsw.widget.RTextView;

public class RemarkFragment extends BaseFragment {
    @BindView(R.id.rc_fuwu)
    RecyclerView rc_team;
    @BindView(R.id.rtv_jiexi)
    RTextView rtv_pj;
    @BindView(R.id.layout_bottom)
    LinearLayout li_bottom;

    private RemarkAdapter remarkAdapter;

    @Override
    protected void initView() {
        // The empty view is inflated with no parent so the adapter can host it, and its label gets
        // a fixed placeholder message.
        View emptyView = View.inflate(getActivity(), R.layout.activity_empty_layout, null);
        RTextView rTextView = emptyView.findViewById(R.id.rtv_empty);
        rTextView.setText("暂无数据~");
        rtv_pj.setVisibility(View.GONE);
        li_bottom.setVisibility(View.GONE);
        remarkAdapter = new RemarkAdapter();
        rc_team.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The layout manager is set before the adapter is bound to rc_team, and the data and empty
        // view are supplied only after binding.
        remarkAdapter.bindToRecyclerView(rc_team);
        remarkAdapter.setNewData(ItemBean.getDatas2());
        remarkAdapter.setEmptyView(emptyView);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_question;
    }
}
