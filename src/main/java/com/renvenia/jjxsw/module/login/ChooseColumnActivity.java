/*
 * Lets the user pick an exam subject from a two-level list, where each group row shows its title
 * above a three-column grid of its child subjects. initData asks the presenter for the groups,
 * which arrive through getColumnList. Picking a child saves its id, name and thumbnail in shared
 * preferences, clears the saved subject and marks first-time choosing as done. Depending on how
 * the screen was opened, it then posts a circle refresh event or opens MainActivity, and finishes
 * in both cases.
 */
package com.renvenia.jjxsw.module.login;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.ChooseTeacher1Adapter;
import com.renvenia.jjxsw.module.login.contract.ChooseColumnContract;
import com.renvenia.jjxsw.module.login.presenter.ChooseColumnPresenter;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.widget.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

//选择科目
public class ChooseColumnActivity extends BaseActivity<ChooseColumnPresenter> implements ChooseColumnContract.View {

    /**
     * Filled by ChooseColumnActivity_ViewBinding from R.id.rc_choose.
     */
    @BindView(R.id.rc_choose)
    RecyclerView rc_choose;

    private BaseQuickAdapter<ColumnListBean, BaseViewHolder> mAdapter;

    /**
     * Starts empty so the adapter has a list before any data arrives. getColumnList replaces this
     * reference and passes the new list to the adapter through setNewData.
     */
    private List<ColumnListBean> mlists = new ArrayList<>();

    //0  登陆时选择
    //1  首页 考试题库进入
    //2  考友圈选择
    private int type = 0;

    /**
     * A missing "type" extra gives 0, the login case, which hides the back button in initView.
     */
    @Override
    public void initPresenter() {
        type = getIntent().getIntExtra("type",0);
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("选择考试科目");
        setLeftVisible(type != 0);

        rc_choose.setLayoutManager(new LinearLayoutManager(this));
        // Each group row gets a new ChooseTeacher1Adapter bound to its inner grid every time the
        // row is bound, so a recycled row does not keep the previous group's children or click
        // listener.
        mAdapter = new BaseQuickAdapter<ColumnListBean, BaseViewHolder>(R.layout.dialog_choose_teacher_type_layout , mlists) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnListBean item) {

                helper.setText(R.id.tv_title , item.title);

                RecyclerView rc_teacher = helper.getView(R.id.rc_teacher);
                ChooseTeacher1Adapter chooseTeacherTypeAdapter = new ChooseTeacher1Adapter();
                rc_teacher.setLayoutManager(new GridLayoutManager(mContext , 3));
                // The spacing decoration is added only once per row view, so recycled rows keep
                // the same spacing.
                if (rc_teacher.getItemDecorationCount() == 0) {
                    rc_teacher.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(ChooseColumnActivity.this,10)));
                }
                chooseTeacherTypeAdapter.bindToRecyclerView(rc_teacher);
                chooseTeacherTypeAdapter.setNewData(item.childs);
                chooseTeacherTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapterz, View view, int position) {
                        // item is the group captured for this row and position indexes its childs
                        // list, so the saved id, name and thumbnail all belong to the tapped
                        // child.
                        SPUtil.putString(ChooseColumnActivity.this,"COURSE_COLUMN_ID",item.childs.get(position).id);
                        SPUtil.putString(ChooseColumnActivity.this,"COURSE_COLUMN_NAME",item.childs.get(position).title);
                        SPUtil.putString(ChooseColumnActivity.this,"COURSE_COLUMN_URL",item.childs.get(position).thumb);

                        //清除 默认科目
                        SPUtil.putString(ChooseColumnActivity.this,"COURSE_SUBJECT_ID","");
                        SPUtil.putString(ChooseColumnActivity.this,"COURSE_SUBJECT_NAME","");
                        // The flag is set to false on every pick, whichever type opened the
                        // screen.
                        SPUtil.putBoolean(ChooseColumnActivity.this,"APP_IS_FIRST_CHOOSE",false);

                        // From the circle screen (type 2), the choice posts a refresh event and
                        // closes; every other type opens MainActivity and closes.
                        if (ChooseColumnActivity.this.type == 2){
                            mRxManager.post("REFRESH_CIRCLE_DATA","刷新考友圈");
                            finish();
                        }else {
                            startAct(ChooseColumnActivity.this, MainActivity.class);
                            finish();
                        }
                    }
                });
            }
        };
        rc_choose.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_column_layout;
    }

    @Override
    protected void initData() {
        mPresenter.getColumnList();
    }



    /**
     * The parameter shadows the field, so this.mlists is needed to replace the stored list before
     * the adapter gets the same list.
     */
    @Override
    public void getColumnList(List<ColumnListBean> mlists) {
        this.mlists = mlists;
        mAdapter.setNewData(mlists);
    }
}
