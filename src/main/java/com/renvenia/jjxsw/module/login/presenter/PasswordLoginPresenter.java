/*
 * Checks password-login and SMS-login input on the client, then sends the requests through NetBiz
 * and routes each reply to the matching View callback. An input error or a request error is shown
 * as a short toast, and the view is not called. Each request's Disposable is added to mRxManage.
 * getMobileCode needs an image code from getImageCode, and a failed getMobileCode calls
 * getImageCode again so that the view receives a new image.
 */
package com.renvenia.jjxsw.module.login.presenter;

import android.text.TextUtils;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ImageCodeBean;
import com.renvenia.jjxsw.module.login.contract.PasswordLoginContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class PasswordLoginPresenter extends PasswordLoginContract.Presenter {

    @Override
    public void login(String account, String password) {
        // The account must be exactly 11 characters, and only the length is tested, not whether
        // they are digits. "12345678901" passes, while "1234567890" (10 characters), an empty
        // account or a null one goes to the wrong-number toast in the else branch.
        if (!TextUtils.isEmpty(account) && account.length() == 11) {
            // The password is checked only after the account passes, so when both fields are bad
            // the user sees only the phone-number message.
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showShort(mContext, "请输入密码");
                return;
            }
            mRxManage.add(NetBiz.login(account, password)
                    .subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {

                        @Override
                        protected void _onNext(BaseResponse baseResponse) {
                            mView.login(baseResponse);
                        }

                        @Override
                        protected void _onError(int code, String msg) {
                          ToastUtil.showShort(mContext, msg.toString());
                        }
                    }).getDisposable());
        } else {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
        }
    }
    @Override
    public void getImageCode() {
        // Unlike the other requests in this class, this subscriber is built with false as its
        // second argument. The ImageCodeBean is handed to the view as is.
        mRxManage.add(NetBiz.getImageCode()
                .subscribeWith(new RxSubscriber<ImageCodeBean>(mContext, false) {

                    @Override
                    protected void _onNext(ImageCodeBean imageCodeData) {
                        mView.getImageCode(imageCodeData);
                    }

                    @Override
                    protected void _onError(int code, String msg) {
                        ToastUtil.showShort(mContext, msg.toString());
                    }
                }).getDisposable());
    }
    @Override
    public void getMobileCode(String type, String mobile, String imageCode, String imageCodeId) {
        // Applies the same 11-character rule as login. An empty image code stops the request
        // before any network call.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            if (TextUtils.isEmpty(imageCode)) {
                ToastUtil.showShort(mContext, "请输入图形验证码");
                return;
            }
            // type and imageCodeId are forwarded to NetBiz without any check.
            mRxManage.add(NetBiz.getMobileCode(type, mobile, imageCode,imageCodeId)
                    .subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {

                        @Override
                        protected void _onNext(BaseResponse baseResponse) {
                            mView.getMobileCode(baseResponse);
                        }

                        @Override
                        protected void _onError(int code, String msg) {
                            // the image code is refreshed after a failed request
                            getImageCode();
                            ToastUtil.showShort(mContext, msg.toString());
                        }
                    }).getDisposable());
        } else {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
        }
    }
    @Override
    public void mlogin(String mobile, String code) {
        // SMS login uses the same 11-character mobile rule and rejects an empty code before
        // NetBiz.mlogin is called.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(mContext, "请输入验证码");
                return;
            }
            mRxManage.add(NetBiz.mlogin(mobile, code).
                    subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {
                        @Override
                        protected void _onNext(BaseResponse baseResponse) {
                            mView.mlogin(baseResponse);
                        }

                        @Override
                        protected void _onError(int code, String msg) {
                            ToastUtil.showShort(mContext, msg.toString());
                        }
                    }).getDisposable());
        } else {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
        }
    }
}
