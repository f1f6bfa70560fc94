/*
 * Sign-in screen with two modes on one layout, account plus password or phone plus SMS code, and
 * it can also start a WeChat authorization request. The activity gathers input and hands every
 * network call to PasswordLoginPresenter. Results come back through the View callbacks login,
 * mlogin, getImageCode and getMobileCode. The captcha key from getImageCode is kept in key and
 * must arrive before an SMS code request can carry it. Both successful logins store the returned
 * data as APP_TOKEN and then leave for ChooseColumnActivity or MainActivity, chosen by the
 * APP_IS_FIRST_CHOOSE preference.
 */
package com.renvenia.jjxsw.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renvenia.jjxsw.module.login.contract.PasswordLoginContract;
import com.renvenia.jjxsw.module.login.presenter.PasswordLoginPresenter;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.module.mine.AgreementActivity;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PasswordLoginActivity extends BaseActivity<PasswordLoginPresenter> implements PasswordLoginContract.View {

    @BindView(R.id.ct_phone)
    CustomEditText ct_phone;
    @BindView(R.id.li_denglu)
    LinearLayout li_denglu;
    @BindView(R.id.li_phone)
    LinearLayout li_phone;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_kj)
    TextView tv_kj;
    @BindView(R.id.ct_account)
    CustomEditText ct_account;
    @BindView(R.id.ct_password)
    CustomEditText ct_password;
    @BindView(R.id.cb_box)
    CheckBox cb_box;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.ct_dongtai_code)
    CustomEditText ct_dongtai_code;
    @BindView(R.id.ct_tuxing_code)
    CustomEditText ct_tuxing_code;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Captcha key from the latest getImageCode response. It is null until the first response
     * arrives and is replaced each time the image is refreshed through iv_code.
     */
    private String key;
    /**
     * Starts in account mode. Only the tv_kj click flips it, and tv_denglu reads it to choose
     * between login and mlogin.
     */
    private boolean flag = true;//true为账号密码登陆  false为验证码登陆

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so its callbacks land in the methods
        // below.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setWhiteTitle();
        // Tapping this right header text opens RegisterActivity with type 1.
        setRightMenuText("注册");
        setRightMenuTextColor(R.color.color_999);
        setLeftCloseImage(R.mipmap.img_guanbi);
    }

    @Override
    protected void initData() {
        // A stored token means the user is already signed in, so this screen is skipped. If
        // APP_IS_FIRST_CHOOSE is unset (default true), ChooseColumnActivity opens with type 0;
        // otherwise MainActivity opens. finish then removes the login screen from the back stack.
        if (!TextUtils.isEmpty(SPUtil.getString(this, "APP_TOKEN"))) {
            if(SPUtil.getBoolean(this,"APP_IS_FIRST_CHOOSE", true)){
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startAct(this, ChooseColumnActivity.class, bundle);
            }else {
                startAct(this, MainActivity.class);
            }
            finish();
        } else {
            // Only a signed-out user needs the captcha image, so it is fetched just on this path.
            mPresenter.getImageCode();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity, where Android requires a new task.
     */
    public static void startActNewTask(Context context) {
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * All listed ids are routed to the base class's click filtering; the per-view actions live in
     * doClick.
     */
    @OnClick({R.id.iv_code, R.id.tv_right_header, R.id.tv_forget, R.id.tv_kj, R.id.tv_get_code, R.id.tv_denglu, R.id.iv_wx_login, R.id.tv_xieyi, R.id.tv_yinsi})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        // A fresh bundle is made for each click and filled only by the branches that pass extras.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.tv_right_header:
                // Register and forgot-password both open RegisterActivity; type 1 here and type 0
                // in the tv_forget branch tell them apart.
                bundle.putInt("type", 1);
                startAct(this, RegisterActivity.class, bundle);

                break;
            case R.id.tv_forget:
                bundle.putInt("type", 0);
                startAct(this, RegisterActivity.class, bundle);
                break;
            case R.id.tv_kj:
                // Trace from the default true: one tap makes flag false, shows li_phone, hides
                // li_denglu and tv_forget, sets tv to the SMS title and sets tv_kj to the label
                // for switching back. A second tap restores all five.
                flag = !flag;
                li_phone.setVisibility(flag ? View.GONE : View.VISIBLE);
                li_denglu.setVisibility(flag ? View.VISIBLE : View.GONE);
                tv_forget.setVisibility(flag ? View.VISIBLE : View.GONE);
                tv_kj.setText(flag ? "短信验证登录" : "账号密码登录");
                tv.setText(flag ? "账号密码登录" : "短信验证登录");
                break;
            case R.id.tv_get_code:
                // Requesting an SMS code, logging in and WeChat sign-in all stop here with a toast
                // until the agreement box is checked.
                if (!cb_box.isChecked()) {
                    ToastUtil.showShort(this, "您还未同意协议");
                    return;
                }
                // Sends the captcha key with the typed captcha so both can be checked together; if
                // getImageCode has not answered yet, key is still null.
                mPresenter.getMobileCode(key, ct_phone.getText().toString().trim(), ct_tuxing_code.getText().toString().trim(), "0");
                break;
            case R.id.tv_denglu:
                if (!cb_box.isChecked()) {
                    ToastUtil.showShort(this, "您还未同意协议！");
                    return;
                }
                if (flag) {
                    // Account and password are sent as typed, without trim, unlike the phone and
                    // code fields in SMS mode.
                    mPresenter.login(ct_account.getText().toString(), ct_password.getText().toString());
                } else {
                    mPresenter.mlogin(ct_phone.getText().toString().trim(), ct_dongtai_code.getText().toString().trim());
                }

                break;
            case R.id.iv_code:
                // Tapping the captcha image requests a new one, which also replaces key.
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
            case R.id.iv_wx_login:
                if (!cb_box.isChecked()) {
                    ToastUtil.showShort(this, "您还未同意协议");
                    return;
                }
                // Builds a WeChat API handle, registers the app id, then sends an authorization
                // request with scope snsapi_userinfo. This method only sends the request and does
                // not wait for a reply.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                iwxapi.sendReq(req);
                break;
        }
    }

    @Override
    public void login(BaseResponse response) {
        // The token is response.getData() as a string, so getData must not be null or toString
        // throws.
        SPUtil.putString(this, "APP_TOKEN", response.getData().toString());
        if(SPUtil.getBoolean(this,"APP_IS_FIRST_CHOOSE", true)){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            startAct(this, ChooseColumnActivity.class);
        }else {
            startAct(this, MainActivity.class);
        }
        finish();
    }

    @Override
    public void getImageCode(ImageCodeBean bean) {
        ImageLoadUtil.loadImg(this, bean.img, iv_code, 0);
        // key is saved along with the image shown, so a later code request refers to the captcha
        // the user actually sees.
        key = bean.key;
    }

    @Override
    public void getMobileCode(BaseResponse response) {
        // Starts the resend countdown on tv_get_code only after the presenter reports a successful
        // code request.
        ToolUtils.startCountDown(tv_get_code);
        ToastUtil.showShort(this, "获取验证码成功");
    }

    @Override
    public void mlogin(BaseResponse response) {
        SPUtil.putString(this, "APP_TOKEN", response.getData().toString());

        if(SPUtil.getBoolean(this,"APP_IS_FIRST_CHOOSE", true)){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            startAct(this, ChooseColumnActivity.class);
        }else {
            startAct(this, MainActivity.class);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown started in getMobileCode, which runs through ToolUtils and not
        // through this activity.
        ToolUtils.cancelCountDown();
    }
}
