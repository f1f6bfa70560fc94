/*
 * Fetches the question-bank tab's data: a column's summary and the list of all columns, each
 * through NetBiz with its subscription kept in mRxManage. Results go straight to the view methods
 * of the same name. Failures show the message as a toast and leave the view unchanged, so the two
 * calls are independent and may be made in any order.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.SummaryBean;
import com.renvenia.jjxsw.module.home.contract.QuestionContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

/**
 * Presenter for the question-bank tab: the column's summary (accuracy and total) and the column
 * list for the title picker.
 */
public class QustionPresenter extends QuestionContract.Presenter {
    @Override
    public void getSummary(String columnId) {
        mRxManage.add(NetBiz.getSummary(columnId).subscribeWith(new RxSubscriber<SummaryBean>(mContext, false) {
            @Override
            protected void _onNext(SummaryBean s) {
                mView.getSummary(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void getColumnList() {
        // No column id is sent, so this answer does not depend on the current column.
        mRxManage.add(NetBiz.getColumnList().subscribeWith(new RxSubscriber<List<ColumnListBean>>(mContext, false) {
            @Override
            protected void _onNext(List<ColumnListBean> s) {
                mView.getColumnList(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }
}
