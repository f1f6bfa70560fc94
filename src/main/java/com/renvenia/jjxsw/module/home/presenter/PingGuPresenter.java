/*
 * Loads the assessment report screen's data in two requests, both going through NetBiz and
 * mRxManage: the subjects of a column, then the report for one column and subject. Each success is
 * passed unchanged to the view method of the same name. Each failure only shows the server message
 * as a toast, so the view is not told about errors.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.PingGuBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.home.contract.PingGuContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

/**
 * Presenter for the assessment report: the column's subjects, then the report of one subject.
 */
public class PingGuPresenter extends PingGuContract.Presenter {
    @Override
    public void getDoReport(String columnId, String subjectId) {
        mRxManage.add(NetBiz.getDoReport(columnId, subjectId).subscribeWith(new RxSubscriber<PingGuBean>(mContext, true) {
            @Override
            protected void _onNext(PingGuBean s) {
                mView.getDoReport(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void getSubjectList(String columnId) {
        // Passes false to RxSubscriber where getDoReport passes true; the subscriber decides what
        // that flag changes.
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
}
