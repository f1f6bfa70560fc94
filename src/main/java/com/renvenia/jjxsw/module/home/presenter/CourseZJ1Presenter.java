/*
 * Serves the chapter screen with three independent requests: the chapter data for a subject and
 * class, the subject list for a column, and the clearDoexam request for a chapter and last type.
 * Each request goes through NetBiz and keeps its disposable in mRxManage. Each forwards its reply
 * unchanged to the mView method of the same name and shows errors as a toast.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ChapterBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.home.contract.CourseZJ1Contract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class CourseZJ1Presenter extends CourseZJ1Contract.Presenter {

    @Override
    public void chapter(String subjectId, String classId) {

        mRxManage.add(NetBiz.chapter(subjectId, classId).subscribeWith(new RxSubscriber<ChapterBean>(mContext,true) {
            @Override
            protected void _onNext(ChapterBean s) {
                mView.chapter(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void getSubjectList(String columnId) {
        // The subject-list request passes false as RxSubscriber's second argument, unlike chapter,
        // which passes true. clearDoexam here also passes false, while CommonListAnswerPresenter
        // passes true for the same call.
        mRxManage.add(NetBiz.getSubjectList(columnId).subscribeWith(new RxSubscriber<List<SubjectBean>>(mContext,false) {
            @Override
            protected void _onNext(List<SubjectBean> s) {
                mView.getSubjectList(s);

            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }
    @Override
    public void clearDoexam(String chapterId, String lastType) {
        mRxManage.add(NetBiz.clearDoexam(chapterId, lastType).subscribeWith(new RxSubscriber<BaseResponse>(mContext,false) {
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
}
