/*
 * Fetches the subject list for a column and the exam list for a chapter, type and subject. Both
 * requests go through NetBiz and keep their disposable in mRxManage. Each passes its reply
 * unchanged to mView and shows any error message as a short toast.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ExamBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.home.contract.jianJiangContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class JianJiangPresenter extends jianJiangContract.Presenter {
    @Override
    public void getSubjectList(String columnId) {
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
    public void exam(String chapterId, String type, String subjectId) {
        // The exam request passes true as RxSubscriber's second argument, while the subject-list
        // request above passes false.
        mRxManage.add(NetBiz.exam(chapterId, type, subjectId).subscribeWith(new RxSubscriber<List<ExamBean>>(mContext,true) {
            @Override
            protected void _onNext(List<ExamBean> s) {
                mView.exam(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }
}
