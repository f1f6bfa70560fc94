/*
 * Implements the single AnswerQuestionContract request by starting NetBiz.myQuestionAsk,
 * subscribing with an RxSubscriber and adding the resulting disposable to the inherited mRxManage.
 * On success the bean goes to the view unchanged.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.AnswerQuestionBean;
import com.renvenia.jjxsw.module.home.contract.AnswerQuestionContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class AnswerQuestionPresenter extends AnswerQuestionContract.Presenter {
    @Override
    public void myQuestionAsk(String yeartype, int subjectid) {
        mRxManage.add(NetBiz.myQuestionAsk(yeartype, subjectid)
                .subscribeWith(new RxSubscriber<AnswerQuestionBean>
                        (mContext, true) {
                    @Override
                    protected void _onNext(AnswerQuestionBean bean) {
                        AnswerQuestionPresenter.this.mView.myQuestionAsk(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // The error code is ignored, and only the message reaches the user as a
                        // short toast; the view gets no callback when the request fails.
                        ToastUtil.showShort(AnswerQuestionPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }
}
