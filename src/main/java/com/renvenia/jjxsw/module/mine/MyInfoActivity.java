/*
 * Shows the stored account's avatar, nickname and phone and reads them again in onResume each time
 * the screen returns. Each of the two rows opens ModifyPasswordActivity with a "type" extra that
 * chooses which edit it makes. No presenter or network call is involved.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.util.ImageLoadUtil;

/**
 * My info, from the stored account: avatar, nickname and phone; leads to ModifyPasswordActivity to
 * edit the nickname ("type" "1") or change the password ("type" "2").
 */
public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.iv_info_head)
    ImageView iv_info_head;
    @BindView(R.id.tv_info_nick)
    TextView tv_info_nick;
    @BindView(R.id.tv_info_phone)
    TextView tv_info_phone;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Title: personal info.
        setTitle("个人信息");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so an edited nickname shows at once.
        AccountBean account = AccountManager.getInstance().getAccount(this);
        // The avatar is loaded as a circle, with R.mipmap.img_head passed to the loader along with
        // it.
        ImageLoadUtil.loadCircleImg(this, account.headImgUrl, iv_info_head, R.mipmap.img_head);
        tv_info_nick.setText(account.nickname);
        tv_info_phone.setText(account.mobile);
    }

    @OnClick({R.id.rl_info_nick, R.id.rl_info_pwd})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        // A new bundle for each click carries only the type.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_info_nick:
                bundle.putString("type", "1");
                startAct(this, ModifyPasswordActivity.class, bundle);
                break;
            case R.id.rl_info_pwd:
                bundle.putString("type", "2");
                startAct(this, ModifyPasswordActivity.class, bundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info_layout;
    }
}
