/*
 * Drives the 真题解密 screen through three NetBiz requests whose subscriptions are kept in mRxManage.
 * They fetch the subjects of a column and the chapter list of one column and subject, and they
 * clear the answers of one chapter for a given type. Answers go unchanged to the view methods of
 * the same names, and failures only show the server message as a toast.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ChapterBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.home.contract.ZhenTiJieMiContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

/**
 * Presenter for 真题解密: the column's subjects, the chapters of one subject (m/practice) and
 * clearing a chapter's answers.
 */
public class ZhenTiJieMiPresenter extends ZhenTiJieMiContract.Presenter {
    @Override
    public void getSubjectList(String columnId) {
        // Sent with false, while practice and clearDoexam pass true to RxSubscriber.
        mRxManage.add(NetBiz.getSubjectList(columnId).subscribeWith(new RxSubscriber<List<SubjectBean>>(mContext, false) {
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
    public void practice(String columnId, String subjectId) {
        mRxManage.add(NetBiz.practice(columnId, subjectId).subscribeWith(new RxSubscriber<ChapterBean>(mContext, true) {
            @Override
            protected void _onNext(ChapterBean s) {
                mView.practice(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void clearDoexam(String chapterId, String type) {
        // The reply is passed on as is; this presenter does not request the chapters again after
        // clearing.
        mRxManage.add(NetBiz.clearDoexam(chapterId, type).subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {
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
