/*
 * Drives the list-style answer screen: it loads a chapter's questions page by page or one
 * question's details, records each answer, sends the clearDoexam request, and sends flag and
 * question-ask updates. Every request goes through NetBiz and keeps its disposable in mRxManage. A
 * success is handed to the matching mView method, and a failure is shown as a toast. Only the
 * chapter-list reply is reshaped before the view gets it.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ChapterQuestionBean;
import com.renvenia.jjxsw.bean.QuestionChildBean;
import com.renvenia.jjxsw.module.home.contract.CommonListAnswerContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class CommonListAnswerPresenter extends CommonListAnswerContract.Presenter {
    @Override
    public void saveQuestionAsk(String questionId, String content, String type) {
        // RxSubscriber gets false as its second argument here, as it does in mockColl,
        // recordLearning and getChapterQuestionDetails, while clearDoexam and
        // getChapterQuestionLists pass true.
        mRxManage.add(NetBiz.saveQuestionAsk(questionId, content, type).subscribeWith(new RxSubscriber<BaseResponse>(mContext,false) {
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
    public void mockColl(String questionId, String type) {
        mRxManage.add(NetBiz.mockColl(questionId, type).subscribeWith(new RxSubscriber<BaseResponse>(mContext,false) {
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
    public void recordLearning(final QuestionChildBean bean, String chapterId,String column_id,String time) {
        // All commas are removed from the stored answer before sending, so a multi-choice answer
        // "A,B,D" goes out as "ABD". The bean's id and user_answer_right travel with the chapter,
        // column and time values.
        mRxManage.add(NetBiz.recordLearning(bean.user_answer.replace(",", ""), bean.id,chapterId,column_id, bean.user_answer_right,time).subscribeWith(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse s) {
                mView.recordLearning(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void clearDoexam(String chapterId, String lastType) {
        mRxManage.add(NetBiz.clearDoexam(chapterId, lastType).subscribeWith(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse s) {
                mView.clearDoexam(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void getChapterQuestionLists(String chapterId,int  currentPage) {
        mRxManage.add(NetBiz.getChapterQuestionLists(chapterId,currentPage).subscribeWith(new RxSubscriber<ChapterQuestionBean>(mContext,true) {
            @Override
            protected void _onNext(ChapterQuestionBean s) {
                // The page's data list is copied into lists, and total is copied into nums as text
                // (a total of 25 becomes "25"). This must happen before the loop, which walks
                // lists, and the view reads the bean through those two fields.
                s.lists=s.data;
                s.nums=s.total+"";
                for (int i=0;i<s.lists.size();i++){

                    // Here type is read on the item itself, not on a nested question: "3" gives
                    // fieldType 1, and every other type gives 0.
                    if (s.lists.get(i).type.equals("3")){
                        s.lists.get(i).fieldType=1;
                    }else {
                        s.lists.get(i).fieldType=0;
                    }

                }
                mView.getChapterQuestionLists(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void getChapterQuestionDetails(String qid) {
        mRxManage.add(NetBiz.getChapterQuestionDetails(qid).subscribeWith(new RxSubscriber<ChapterQuestionBean>(mContext,false) {
            @Override
            protected void _onNext(ChapterQuestionBean s) {
                // Details are passed on unchanged, without the fieldType tagging the list reply
                // gets.
                mView.getChapterQuestionDetails(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }
}
