/*
 * Loads a user's collected questions and sends flag and question-ask updates, each through NetBiz,
 * with the disposable kept in mRxManage and errors shown as a toast. Only the collect-list reply
 * is changed before it reaches the view: each entry gets a fieldType and a running number.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CollectQuestionBean;
import com.renvenia.jjxsw.module.home.contract.CommonCollectAnswerContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class CommonCollectAnswerPresenter extends CommonCollectAnswerContract.Presenter {
    @Override
    public void saveQuestionAsk(String questionId, String mockColl, String askType) {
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
    public void getUserCollectList(String subjectId, String order, String keywords, int type) {
        mRxManage.add(NetBiz.getUserCollectList(subjectId, order, keywords, type).subscribeWith(new RxSubscriber<CollectQuestionBean>(mContext,true) {
            @Override
            protected void _onNext(CollectQuestionBean s) {
                // For every entry, type "3" on the nested question sets fieldType 1 and anything
                // else sets 0, matching the tagging the other answer presenters use.
                for (int i=0;i<s.data.size();i++){
                    if (s.data.get(i).question.type.equals("3")){
                        s.data.get(i).fieldType=1;
                    }else {
                        s.data.get(i).fieldType=0;
                    }

                    // Numbers are 1-based across pages, not within a page. With current_page 2 and
                    // per_page 10, the first entry (i 0) gets (2-1)*10+0+1 = 11, while on page 1
                    // the first entry gets 1.
                    s.data.get(i).number=(s.current_page-1)*s.per_page+i+ 1;
                }
                mView.getUserCollectList(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }
}
