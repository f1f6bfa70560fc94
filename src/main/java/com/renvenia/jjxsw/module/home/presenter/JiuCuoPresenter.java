/*
 * Sends an error report for one question through NetBiz.setMistake, after refusing an empty report
 * with a toast. The subscription is kept in mRxManage and the server's reply is passed to the
 * view, while a failure only shows the message.
 */
package com.renvenia.jjxsw.module.home.presenter;

import android.text.TextUtils;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.module.home.contract.JiuCuoContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

/**
 * Presenter for the error-report screen: sends the note, the ticked categories, the question id
 * and its kind (m/setMistake).
 */
public class JiuCuoPresenter extends JiuCuoContract.Presenter {
    @Override
    public void setMistake(String desc, String names, String id, String jstype) {
        // A report with neither a ticked category nor a note is not sent.
        if (TextUtils.isEmpty(names) && TextUtils.isEmpty(desc)) {
            ToastUtil.showShort(mContext, "请选择或填写纠错内容");
            return;
        }
        // The disposable is registered in mRxManage alongside the presenter's other requests.
        mRxManage.add(NetBiz.setMistake(desc, names, id, jstype).subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse s) {
                mView.setMistake(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }
}
