/*
 * Checks the registration and forget forms locally and sends them through NetBiz, forwarding each
 * reply to the View method of the same name. getImageCode and getMobileCode produce the image and
 * SMS codes that register and forget then take. Checks run on the mobile first, then the SMS code,
 * then the password, and the first failure shows its toast and stops. A failed getMobileCode
 * reloads the image code, while other failures only show a toast. Every Disposable goes to
 * mRxManage.
 */
package com.renvenia.jjxsw.module.login.presenter;

import android.text.TextUtils;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ImageCodeBean;
import com.renvenia.jjxsw.module.login.contract.RegisterContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class RegisterPresenter extends RegisterContract.Presenter {


    @Override
    public void getImageCode() {
        // Passes false as the RxSubscriber's second argument, where every other request in this
        // class passes true.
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
        // A mobile that is null, empty or not exactly 11 characters, for example "1380000000" with
        // 10, gets the wrong-number toast and no request is sent.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            if (TextUtils.isEmpty(imageCode)) {
                ToastUtil.showShort(mContext, "请输入图形验证码");
                return;
            }
            mRxManage.add(NetBiz.getMobileCode(type, mobile, imageCode, imageCodeId)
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
    public void register(String mobile, String smsCode, String password) {
        // register and forget share the same order of checks. With mobile "13800000000", an empty
        // smsCode and an empty password, only the SMS-code toast appears.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.showShort(mContext, "请输入短信验证码");
                return;
            }
            // The password is tested only for emptiness; no length or strength rule is applied
            // here.
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showShort(mContext, "请输入密码");
                return;
            }
            mRxManage.add(NetBiz.register(mobile, smsCode, password)
                    .subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {

                        @Override
                        protected void _onNext(BaseResponse baseResponse) {
                            mView.register(baseResponse);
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
    public void forget(String mobile, String code, String password) {
        // forget repeats register's checks exactly, with the same SMS-code and password toasts. It
        // differs only in calling NetBiz.forget and View.forget.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(mContext, "请输入短信验证码");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showShort(mContext, "请输入密码");
                return;
            }
            mRxManage.add(NetBiz.forget(mobile, code, password)
                    .subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {

                        @Override
                        protected void _onNext(BaseResponse baseResponse) {
                            mView.forget(baseResponse);
                        }

                        // Inside this callback the parameter code shadows the method's own code
                        // argument, so the SMS code is not visible here.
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
