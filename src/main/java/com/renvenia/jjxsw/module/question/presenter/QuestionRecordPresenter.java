/*
 * Implements QuestionRecordContract. Each request becomes a NetBiz call subscribed with an
 * RxSubscriber on mContext, its disposable is added to mRxManage, a success goes to the View
 * method of the same name, and a failure only shows a short toast, so the View never hears of
 * errors. getTypes supplies the record-type filter list.
 */
package com.renvenia.jjxsw.module.question.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CommonTypeBean;
import com.renvenia.jjxsw.bean.QuestionRecordBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.question.contract.QuestionRecordContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class QuestionRecordPresenter extends QuestionRecordContract.Presenter{

    @Override
    public void getSubjectList(String type) {
        mRxManage.add(NetBiz.getSubjectList(type).subscribeWith(new RxSubscriber<List<SubjectBean>>(mContext,true) {
            @Override
            protected void _onNext(List<SubjectBean> basicResponse) {
                mView.getSubjectList(basicResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void history(String userId, String subjectId, String title, int type) {
        // All four arguments go to NetBiz.history unchanged and in the same order; the int fourth
        // argument is passed as is, and nothing is checked or defaulted here.
        mRxManage.add(NetBiz.history(userId, subjectId, title, type).subscribeWith(new RxSubscriber<QuestionRecordBean>(mContext,true) {
            @Override
            protected void _onNext(QuestionRecordBean basicResponse) {
                mView.history(basicResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void clearDoexam(String userId, String subjectId) {
        // Clearing is keyed by userId and subjectId alone. The View gets the raw BaseResponse and
        // must reload the history itself if it shows one.
        mRxManage.add(NetBiz.clearDoexam(userId, subjectId).subscribeWith(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse basicResponse) {
                mView.clearDoexam(basicResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void clearAllPapers(String userId, String subjectId) {
        // Works the same way as clearDoexam but calls NetBiz.clearAllPapers, reporting through the
        // View's clearAllPapers.
        mRxManage.add(NetBiz.clearAllPapers(userId, subjectId).subscribeWith(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse basicResponse) {
                mView.clearAllPapers(basicResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }

    /**
     * Three entries built fresh on each call: id -1 labelled as all categories, which alone gets
     * the extra true argument, then ids 1 and 3. It is shorter than the lists in the other
     * presenters.
     */
    public List<CommonTypeBean> getTypes(){
        List<CommonTypeBean> typeBeans = new ArrayList<>();
        typeBeans.add(new CommonTypeBean("-1","全部类别",true));
        typeBeans.add(new CommonTypeBean("1","历年真题"));
        typeBeans.add(new CommonTypeBean("3","考前密卷"));
        return typeBeans;
    }

}
