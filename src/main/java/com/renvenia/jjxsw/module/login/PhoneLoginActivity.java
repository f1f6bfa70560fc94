/*
 * Phone-number sign-in with an SMS code, opened with an optional wx_info extra that is sent along
 * with the login. On start the activity fetches a captcha image and keeps its key. It uses that
 * key with the typed captcha when asking PhoneLoginPresenter for an SMS code. After the
 * aMobileLogin callback, the returned data is stored as APP_TOKEN and the user moves to
 * ChooseColumnActivity or MainActivity, following APP_IS_FIRST_CHOOSE.
 */
package com.renvenia.jjxsw.module.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.common.base.widget.CustomEditText;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ImageCodeBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.login.contract.PhoneLoginContract;
import com.renvenia.jjxsw.module.login.presenter.PhoneLoginPresenter;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.module.mine.AgreementActivity;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.util.ToolUtils;

public class PhoneLoginActivity extends BaseActivity<PhoneLoginPresenter> implements PhoneLoginContract.View {
    @BindView(R.id.ct_phone)
    CustomEditText ct_phone;
    @BindView(R.id.ct_tuxing_code)
    CustomEditText ct_tuxing_code;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.ct_dongtai_code)
    CustomEditText ct_dongtai_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.cb_box)
    CheckBox cb_box;

    /**
     * Captcha key from the latest getImageCode response; null before the first one arrives.
     */
    private String key;
    /**
     * Stays empty when the intent has no extras. Bundle.getString returns null if extras exist but
     * lack this key.
     */
    private String wx_info = "";

    @Override
    public void initPresenter() {
        // The extras are read here, before any click can send wx_info.
        if (getIntent().getExtras() != null) {
            wx_info = getIntent().getExtras().getString("wx_info");
        }
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {

        setLeftCloseImage(R.mipmap.img_guanbi);
    }

    @Override
    protected void initData() {
        // The captcha is loaded at once, because an SMS code request needs its key.
        mPresenter.getImageCode();

    }

    @OnClick({R.id.tv_get_code, R.id.tv_denglu, R.id.tv_xieyi, R.id.tv_yinsi,R.id.iv_code})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.tv_denglu:
                // Sends the trimmed phone and code together with wx_info; this branch does not
                // check cb_box.
                mPresenter.aMobileLogin(ct_phone.getText().toString().trim(), ct_dongtai_code.getText().toString().trim( ),wx_info);
                break;
            case R.id.iv_code:
                mPresenter.getImageCode();
                break;
            case R.id.tv_xieyi:
                bundle.putString("id", "14");
                startAct(this, AgreementActivity.class, bundle);
                break;
            case R.id.tv_yinsi:
                bundle.putString("id", "2");
                startAct(this, AgreementActivity.class, bundle);
                break;

                case R.id.tv_get_code:
                // The SMS request waits for the agreement box; without it the toast shows and
                // nothing is sent.
                if (!cb_box.isChecked()) {
                    ToastUtil.showShort(this, "您还未同意协议！");
                    return;
                }
                mPresenter.getMobileCode(key, ct_phone.getText().toString().trim(), ct_tuxing_code.getText().toString().trim(), "0");

                break;
        }
    }

    @Override
    public void aMobileLogin(BaseResponse response) {
        // getData must be non-null, or toString throws before the token is saved.
        SPUtil.putString(this, "APP_TOKEN", response.getData().toString());

        // APP_IS_FIRST_CHOOSE defaults to true, so a device that never saved it goes to
        // ChooseColumnActivity with type 0.
        if(SPUtil.getBoolean(this,"APP_IS_FIRST_CHOOSE", true)){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            startAct(this, ChooseColumnActivity.class,bundle);
        }else {
            startAct(this, MainActivity.class);
        }
        finish();

    }

    @Override
    public void getImageCode(ImageCodeBean bean) {
        ImageLoadUtil.loadImg(this, bean.img, iv_code, 0);
        key = bean.key;
    }

    @Override
    public void getMobileCode(BaseResponse response) {
        // The countdown starts only after a successful code request.
        ToolUtils.startCountDown(tv_get_code);
        ToastUtil.showShort(this, "获取验证码成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown started in getMobileCode.
        ToolUtils.cancelCountDown();
    }
}
