/*
 * Handles SMS-code login for the phone-login screen. aMobileLogin and getMobileCode check the
 * mobile and code fields locally, call NetBiz, and pass each BaseResponse to the View method of
 * the same name. getImageCode supplies the image code that the SMS request needs. Invalid input or
 * a failed request ends in a short toast with no view callback, and each request's Disposable is
 * added to mRxManage.
 */
package com.renvenia.jjxsw.module.login.presenter;

import android.text.TextUtils;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ImageCodeBean;
import com.renvenia.jjxsw.module.login.contract.PhoneLoginContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class PhoneLoginPresenter extends PhoneLoginContract.Presenter {

    @Override
    public void aMobileLogin(String mobile, String smsCode, String openId) {
        // Only the length is tested. An 11-character mobile such as "13800000000" goes on, while
        // anything shorter, longer, empty or null shows the wrong-number toast.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.showShort(mContext, "请输入短信验证码");
                return;
            }
            // openId is forwarded to NetBiz without a check, so it reaches the request even when
            // it is null or empty.
            mRxManage.add(NetBiz.aMobileLogin(mobile, smsCode, openId)
                    .subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {

                        @Override
                        protected void _onNext(BaseResponse baseResponse) {
                            mView.aMobileLogin(baseResponse);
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
        // Built with false as the second RxSubscriber argument, unlike the other two requests
        // here, which pass true.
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
        // The mobile is checked before the image code, so an empty image code is reported only
        // once the number has 11 characters.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            if (TextUtils.isEmpty(imageCode)) {
                ToastUtil.showShort(mContext, "请输入图形验证码");
                return;
            }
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
}
