/*
 * Implements TestResultContract by fetching one exam result through NetBiz.viewResult and passing
 * the ExamResultBean to the View, with a short toast on failure.
 */
package com.renvenia.jjxsw.module.question.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ExamResultBean;
import com.renvenia.jjxsw.module.question.contract.TestResultContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class TestResultPresenter extends TestResultContract.Presenter{
    @Override
    public void viewResult(String paperId) {
        // The id string is passed unchanged. The disposable joins mRxManage like every other
        // presenter call here.
        mRxManage.add(NetBiz.viewResult(paperId).subscribeWith(new RxSubscriber<ExamResultBean>(mContext,true) {
            @Override
            protected void _onNext(ExamResultBean baseResponse) {
                mView.viewResult(baseResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }
}
