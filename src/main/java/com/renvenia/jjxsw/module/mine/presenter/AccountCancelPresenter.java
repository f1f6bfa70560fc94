/*
 * Freezes the current account through NetBiz.setUserFrozen. A local RxSubscriber forwards the
 * response to the inherited mView, or toasts the error message on failure, and the subscription's
 * disposable is registered in the inherited mRxManage.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.module.mine.contract.AccountCancalContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class AccountCancelPresenter extends AccountCancalContract.Presenter {
    @Override
    public void setUserFrozen() {
        class UserFrozenSubscriber extends RxSubscriber<BaseResponse>{
            UserFrozenSubscriber(Context mContext,  boolean showDialog) {
                super(mContext,  showDialog);
            }

            @Override
            protected void _onNext(BaseResponse o) {
                mView.setUserFrozen(o);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }
        // The request needs no input and passes true for showDialog. Every call starts a new
        // request, so repeated calls send repeated requests.
        mRxManage.add(NetBiz.setUserFrozen()
                .subscribeWith(new UserFrozenSubscriber(mContext, true)).getDisposable());
    }
}
