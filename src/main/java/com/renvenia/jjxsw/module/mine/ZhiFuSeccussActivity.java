/*
 * Shows a result screen titled 支付结果 whose only action, tapping tv_success, opens MyOrderActivity
 * with type "2", posts a refresh event and then closes itself.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity;

public class ZhiFuSeccussActivity extends BaseActivity {

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_success_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("支付结果");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_success)
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_success:
                Bundle b = new Bundle();
                b.putString("type", "2");
                startAct(this, MyOrderActivity.class,b);
                // Subscribers to the "REFRESH_DINGDAN" tag receive "FINISH" after the order screen
                // has been started and before this screen finishes.
                mRxManager.post("REFRESH_DINGDAN", "FINISH");
                finish();
                break;
        }
    }
}
