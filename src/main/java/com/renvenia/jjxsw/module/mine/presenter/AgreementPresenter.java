/*
 * Fetches an agreement by type through NetBiz.getAgreement and delivers the AgreementBean to the
 * view, or toasts the error message on failure. The disposable is registered in the inherited
 * mRxManage.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.AgreementBean;
import com.renvenia.jjxsw.module.mine.contract.AgreementContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class AgreementPresenter extends AgreementContract.Presenter{
    @Override
    public void getAgreement(String agreementType) {
        class AgreementSubscriber extends RxSubscriber<AgreementBean>{
            AgreementSubscriber(Context mContext,  boolean showDialog) {
                super(mContext,  showDialog);
            }

            @Override
            protected void _onNext(AgreementBean o) {
                mView.getAgreement(o);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }
        // Unlike the other requests in these presenters, this one passes false for showDialog. The
        // agreementType is sent without any empty check.
        mRxManage.add(NetBiz.getAgreement(agreementType)
                .subscribeWith(new AgreementSubscriber(mContext, false)).getDisposable());
    }
}
