/*
 * Submits a course activation code through NetBiz.activeCourse once the code is non-empty. The
 * server's BaseResponse is passed to the view, or the error message is toasted.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.module.mine.contract.CourseActivationContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class CourseActivationPresenter extends CourseActivationContract.Presenter {
    @Override
    public void activeCourse(String code) {

        // A null or empty code shows a toast and returns before any request is made, so the view
        // callback is not reached in that case.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(mContext, "请输入激活码");
            return;
        }

        class CourseActivationSubscriber extends RxSubscriber<BaseResponse> {
            CourseActivationSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(BaseResponse o) {
                mView.activeCourse(o);
            }

            @Override
            protected void _onError(int errorCode, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        // The disposable is kept in mRxManage alongside the presenter's other subscriptions.
        mRxManage.add(NetBiz.activeCourse(code)
                .subscribeWith(new CourseActivationSubscriber(mContext, true)).getDisposable());

    }
}
