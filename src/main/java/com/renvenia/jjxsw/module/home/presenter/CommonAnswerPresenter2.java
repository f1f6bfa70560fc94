/*
 * Sends answer-screen requests through NetBiz and routes each reply to the view. Every method
 * subscribes an RxSubscriber and registers its disposable with the inherited mRxManage. A
 * successful result goes to the mView method of the same name, and a failure shows its message as
 * a short toast. The wrong-question loader and the paper-error loader set fieldType on every
 * question before the view sees it, so the view can tell type "3" questions apart from the rest.
 * The methods need no call order, because each request stands alone.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ErrorQuestionBean;
import com.renvenia.jjxsw.bean.ViewPaperErrorsBean;
import com.renvenia.jjxsw.module.home.contract.CommonAnswerContract2;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class CommonAnswerPresenter2 extends CommonAnswerContract2.Presenter {
    @Override
    public void saveQuestionAsk(String questionId, String mockColl, String askType) {
        // The disposable is added to mRxManage so this request is held with the presenter's other
        // subscriptions rather than left untracked.
        mRxManage.add(NetBiz.saveQuestionAsk(questionId, mockColl, askType).subscribeWith(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse s) {
                mView.saveQuestionAsk(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());

    }

    @Override
    public void mockColl(String questionId, String mockColl) {
        mRxManage.add(NetBiz.mockColl(questionId, mockColl).subscribeWith(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse s) {
                mView.mockColl(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void getErrorQuestion(String subjectId) {
        mRxManage.add(NetBiz.getErrorQuestion(subjectId).subscribeWith(new RxSubscriber<List<ErrorQuestionBean>>(mContext,true) {
            @Override
            protected void _onNext(List<ErrorQuestionBean> s) {
                // Marks each question by its nested question.type: "3" gives fieldType 1, and any
                // other value such as "1" gives 0. This runs before mView.getErrorQuestion, so the
                // list reaches the view already tagged.
                for (int i=0;i<s.size();i++){
                    if (s.get(i).question.type.equals("3")){
                        s.get(i).fieldType=1;
                    }else {
                        s.get(i).fieldType=0;
                    }
                }
                mView.getErrorQuestion(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());

    }

    @Override
    public void setErrorsQuestion(String questionId, String deleteStr, String createStr) {
        // Sends the question id with both the delete and create strings in one request; the view
        // receives only the raw BaseResponse.
        mRxManage.add(NetBiz.setErrorsQuestion(questionId, deleteStr, createStr).subscribeWith(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse s) {
                mView.setErrorsQuestion(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void viewPaperErrors(String papersId) {
        mRxManage.add(NetBiz.viewPaperErrors(papersId).subscribeWith(new RxSubscriber<ViewPaperErrorsBean>(mContext,true) {
            @Override
            protected void _onNext(ViewPaperErrorsBean s) {

                // Same tagging as getErrorQuestion, but here the questions sit in the wrapper's
                // lists field, so the bean passed to the view is the one changed in place.
                for (int i=0;i<s.lists.size();i++){
                    if (s.lists.get(i).question.type.equals("3")){
                        s.lists.get(i).fieldType=1;
                    }else {
                        s.lists.get(i).fieldType=0;
                    }
                }

                mView.viewPaperErrors(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void getUserCollectList(String subjectId, String order, String keywords) {

    }
}
