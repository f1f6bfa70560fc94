/*
 * Question-bank tab showing two fixed grids of entries, a header title naming the chosen course
 * column, and a summary of correct rate and total count for that column. The chosen column's name
 * and id are kept in SPUtil under "COURSE_COLUMN_NAME" and "COURSE_COLUMN_ID". onResume reads
 * them, shows the name, and asks the presenter for the column list and summary, which come back
 * through getColumnList and getSummary. Tapping the title opens a chooser over the last column
 * list received; confirming saves the new name and id and reloads the summary.
 */
package com.renvenia.jjxsw.module.question;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.bean.SummaryBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.home.contract.QuestionContract;
import com.renvenia.jjxsw.module.home.presenter.QustionPresenter;
import com.renvenia.jjxsw.module.question.adapter.OneAdapter;
import com.renvenia.jjxsw.module.question.adapter.TwoAdapter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.FontUtils;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseFragment<QustionPresenter> implements QuestionContract.View {
    @BindView(R.id.tv_zql)
    TextView tv_zql;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.rc_one)
    RecyclerView rc_one;
    @BindView(R.id.rc_two)
    RecyclerView rc_two;
    @BindView(R.id.rtv_header_home_title)
    RTextView rtv_header_home_title;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    private OneAdapter itemAdapter;
    private TwoAdapter twoAdapter;
    /**
     * Columns offered by the course chooser; stays empty until getColumnList delivers, so a
     * chooser opened earlier has nothing to list.
     */
    private List<ColumnListBean> mCourseChoose = new ArrayList<>();

    @Override
    public void initPresenter() {
        // A "REFRESH_TIKU_DATA" event reruns the whole onResume work, reloading title, column list
        // and summary.
        mRxManager.on("REFRESH_TIKU_DATA", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                onResume();
            }
        });
        mPresenter.setVM(this);
    }


    @Override
    protected void initView() {
        rl_header.setBackgroundColor(getResources().getColor(R.color.white));
        setInitDataNow(true);
        itemAdapter = new OneAdapter();
        // Five columns for the OneAdapter entries; both grids are filled from fixed ItemBean
        // lists, not from the presenter.
        rc_one.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        itemAdapter.bindToRecyclerView(rc_one);
        itemAdapter.setNewData(ItemBean.getBaoGao());
        twoAdapter = new TwoAdapter();
        rc_two.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rc_two.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(getActivity(), 8)));
        twoAdapter.bindToRecyclerView(rc_two);
        twoAdapter.setNewData(ItemBean.getTiKu());
    }

    /**
     * Left empty because all loading happens in onResume, so data is fetched again each time the
     * fragment resumes.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        rtv_header_home_title.setText(SPUtil.getString(getActivity(), "COURSE_COLUMN_NAME"));
        mPresenter.getColumnList();
        mPresenter.getSummary(SPUtil.getString(getActivity(), "COURSE_COLUMN_ID"));
    }

    /**
     * Both header views route clicks through doubleClickFilter into the base class, and doClick
     * then handles them by view id.
     */
    @OnClick({R.id.iv_header_home_kf, R.id.rtv_header_home_title})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header_home_kf:
                ToolUtils.callPhone(getActivity());
                break;
            case R.id.rtv_header_home_title:
                DialogUtil.createChooseCoureseTypeDailog(getActivity(), rtv_header_home_title, mCourseChoose, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... mCourseName) {
                        // mCourseName[0] is the display name and mCourseName[1] the column id;
                        // both are saved so the next onResume restores this choice.
                        rtv_header_home_title.setText(mCourseName[0]);//标题名称
                        SPUtil.putString(getActivity(), "COURSE_COLUMN_NAME", mCourseName[0]);
                        SPUtil.putString(getActivity(), "COURSE_COLUMN_ID", mCourseName[1]);
                        mPresenter.getSummary(mCourseName[1]);
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_question;
    }

    @Override
    public void getColumnList(List<ColumnListBean> data) {
        mCourseChoose = data;
    }

    @Override
    public void getSummary(SummaryBean data) {
        // Start is the rate's length and end the full text length, so rate "85" gives "85 %" with
        // range 2 to 4, covering only the " %" suffix; rate must not be null.
        tv_zql.setText(FontUtils.setTextSize(data.rate + " %", DensityUtil.sp2px(getActivity(), 18), data.rate.length(), (data.rate + " %").length()));
        tv_all_count.setText(data.total);
    }
}
