/*
 * Requests a paper's details by exam id through NetBiz, keeping the subscription in mRxManage, and
 * passes only the nested paper of the answer to the view; a failure shows the server message as a
 * toast and the view gets nothing.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.PapersDetailsBean;
import com.renvenia.jjxsw.module.home.contract.TestDetailsContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

/**
 * Presenter for a paper's details; the view gets the nested paper.
 */
public class TestDetailsPresenter extends TestDetailsContract.Presenter {
    @Override
    public void examdetails(String examId) {
        mRxManage.add(NetBiz.examdetails(examId).subscribeWith(new RxSubscriber<PapersDetailsBean>(mContext, true) {
            @Override
            protected void _onNext(PapersDetailsBean s) {
                mView.examdetails(s.paper);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }
}
