/*
 * Receives the WeChat SDK callback intent and turns a successful authorization into an app login.
 * onCreate and onNewIntent both pass the current intent to the IWXAPI, which calls onResp. An OK
 * result with no stored APP_TOKEN has its code exchanged for an access token, and wxLogin then
 * tries the app login by unionid. If that login fails, getWxInfo fetches the user's profile and
 * hands it to the phone login screen; cancel, denial and other results just close the activity.
 * The APP_TOKEN and APP_IS_FIRST_CHOOSE preferences decide where the flow ends.
 */
package com.renvenia.jjxsw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.common.base.rx.BaseResponse;
import com.common.base.rx.RxManager;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.AccessTokenBean;
import com.renvenia.jjxsw.module.login.ChooseColumnActivity;
import com.renvenia.jjxsw.module.login.PhoneLoginActivity;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent relies on it, since a new intent can only reach an instance
     * that was already created.
     */
    private IWXAPI wxapi;   //微信

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this intent rather than
        // the one that first started the activity.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXEntryActivity", ">>>errCode = " + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A saved token means the user is already logged in, so the auth result is dropped
                // and the activity closes with no network call.
                if (!TextUtils.isEmpty(SPUtil.getString(this, "APP_TOKEN"))) {
                    finish();
                    return;
                }
                // The cast expects the OK response to come from a SendAuth request; its code is
                // exchanged below for an access token using the authorization_code grant type.
                String code = ((SendAuth.Resp) resp).code;
                Log.e("WXEntryActivity", ">>>errCode = " + resp.errCode);
                // The activity stays open while this request runs and is finished later, inside
                // the login or profile callbacks.
                new RxManager().add(NetBiz.getAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
                        .subscribeWith(new RxSubscriber<BaseResponse>(this, true) {
                            @Override
                            protected void _onNext(BaseResponse baseResponse) {
                                // The response data is turned back into a string and parsed as
                                // JSON; its unionid, access_token and openid all go to wxLogin.
                                AccessTokenBean accessToken = new Gson().fromJson(baseResponse.getData().toString(), AccessTokenBean.class);
                                Log.e("WXEntryActivity", "_onNext:token ===========");
                                wxLogin(accessToken.unionid, accessToken.access_token, accessToken.openid);
                            }

                            @Override
                            protected void _onError(int code, String message) {
                                // On failure only a toast is shown; the activity is not finished
                                // here.
                                ToastUtil.showShort(WXEntryActivity.this, message.toString());

                            }
                        }).getDisposable());
                break;
            // Cancel, denial and any other error code all just close the activity without further
            // work.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                //发送被拒绝
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 微信登录
     */
    public void wxLogin(String unionid, String access_token, String openid) {
        // Logs in to the app by unionid; access_token and openid are not used by this request and
        // are carried only for the getWxInfo fallback on failure.
        new RxManager().add(NetBiz.appLogin(unionid)
                .subscribeWith(new RxSubscriber<BaseResponse>(this, true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // This saved token is what onResp checks on later auth results to skip
                        // logging in again.
                        SPUtil.putString(WXEntryActivity.this, "APP_TOKEN", baseResponse.getData().toString());
                        // The flag defaults to true, so a user who never had it written goes to
                        // ChooseColumnActivity with type 0; otherwise MainActivity opens.
                        if (SPUtil.getBoolean(WXEntryActivity.this, "APP_IS_FIRST_CHOOSE", true)) {
                            Intent intent2 = new Intent(WXEntryActivity.this, ChooseColumnActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            intent2.putExtras(bundle);
                            startActivity(intent2);
                        } else {
                            Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        // Finishing after startActivity takes this entry activity off the back
                        // stack, so Back does not return to it.
                        finish();
                        Log.e("WXEntryActivity", "_onNext: ===========" + "===" + baseResponse.getCode());
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // Any login error, whatever its code, leads to the profile lookup instead
                        // of an error message.
                        getWxInfo(access_token, openid);
                    }
                }).getDisposable());
    }

    /**
     * 获取微信用户个人信息
     */
    public void getWxInfo(String access_token, String openid) {
        new RxManager().add(NetBiz.getWxInfo(access_token, openid)
                .subscribeWith(new RxSubscriber<BaseResponse>(this, true) {
                    @Override
                    protected void _onNext(BaseResponse baseResponse) {
                        // Fetches the profile with the token and openid; the raw data string
                        // travels to PhoneLoginActivity under the key wx_info before this activity
                        // finishes.
                        Log.e("WXEntryActivity", "_onNext: ===微信个人信息=====" + baseResponse.getData().toString());
                        Intent intent = new Intent(WXEntryActivity.this, PhoneLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("wx_info", baseResponse.getData().toString());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // As in onResp, an error shows its message and leaves the activity open.
                        ToastUtil.showShort(WXEntryActivity.this, message.toString());
                    }
                }).getDisposable());
    }
}
