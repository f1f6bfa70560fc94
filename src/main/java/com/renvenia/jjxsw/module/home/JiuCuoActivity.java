/*
 * Error-report screen that shows a fixed set of error categories in a three-column grid plus a
 * free-text box. On submit it sends the presenter the text, the flagged category names, and the
 * chapter id and type from the launching intent. A successful response, delivered through
 * setMistake, shows a toast and closes the screen.
 */
package com.renvenia.jjxsw.module.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.JiuCuoAdapter;
import com.renvenia.jjxsw.module.home.contract.JiuCuoContract;
import com.renvenia.jjxsw.module.home.presenter.JiuCuoPresenter;

import java.util.ArrayList;
import java.util.List;

public class JiuCuoActivity extends BaseActivity<JiuCuoPresenter> implements JiuCuoContract.View {
    @BindView(R.id.rc_jiucuo)
    RecyclerView rc_jiucuo;
    @BindView(R.id.et_content)
    EditText et_content;
    private String jctkid, jstype;
    private JiuCuoAdapter jiuCuoAdapter;
    private List<ItemBean> mlists = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Both values come from the intent extras; getExtras() must not be null or this line
        // throws.
        jctkid = getIntent().getExtras().getString("chapter_id");
        jstype = getIntent().getExtras().getString("jstype");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("纠错");
        // This same list is scanned for flagged items when the user submits.
        mlists = ItemBean.getJiuCuo();
        rc_jiucuo.setLayoutManager(new GridLayoutManager(this, 3));
        jiuCuoAdapter = new JiuCuoAdapter();
        rc_jiucuo.setAdapter(jiuCuoAdapter);
        jiuCuoAdapter.setNewData(mlists);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiucuo_layout;
    }

    @Override
    @OnClick({R.id.tv_tijiao})
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tijiao:
                // Joins flagged names with commas: flagged A and C give "A,C", and with none
                // flagged an empty string is sent.
                String str = "";
                for (int i = 0; i < mlists.size(); i++) {
                    if (mlists.get(i).flag) {
                        str = str.isEmpty() ? mlists.get(i).name : str + "," + mlists.get(i).name;
                    }
                }
                mPresenter.setMistake(et_content.getText().toString().trim(), str, jctkid, jstype);
                break;
        }
    }

    @Override
    public void setMistake(BaseResponse bean) {
        ToastUtil.showShort(this, "提交成功");
        finish();
    }
}
