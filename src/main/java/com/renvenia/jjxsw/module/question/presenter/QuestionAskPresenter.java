/*
 * Implements QuestionAskContract by sending a question to NetBiz.questionAsk. It passes the
 * AnswerQuestionBean to the View on success and shows a short toast on failure.
 */
package com.renvenia.jjxsw.module.question.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.AnswerQuestionBean;
import com.renvenia.jjxsw.module.question.contract.QuestionAskContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class QuestionAskPresenter extends QuestionAskContract.Presenter{
    @Override
    public void questionAsk(String title, String content, int fileId) {
        // title, content and fileId are sent unchanged. No value is checked here, and the
        // disposable joins mRxManage.
        mRxManage.add(NetBiz.questionAsk(title, content, fileId).subscribeWith(new RxSubscriber<AnswerQuestionBean>(mContext,true) {
            @Override
            protected void _onNext(AnswerQuestionBean basicResponse) {
                mView.questionAsk(basicResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }
}
