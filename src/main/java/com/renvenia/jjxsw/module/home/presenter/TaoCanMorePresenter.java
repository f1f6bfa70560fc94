/*
 * Loads one column's packages-and-classes data with course, and the list of all columns with
 * getColumnList. Both go through NetBiz with their subscriptions kept in mRxManage. Each answer is
 * passed as is to the view method of the same name, and errors show the server message as a toast.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.CourseBean;
import com.renvenia.jjxsw.module.home.contract.TaoCanMoreContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

/**
 * Presenter for the packages-and-classes screen of one column.
 */
public class TaoCanMorePresenter extends TaoCanMoreContract.Presenter {
    @Override
    public void course(String columnId) {
        // Sent with true, while the column list below is sent with false.
        mRxManage.add(NetBiz.course(columnId).subscribeWith(new RxSubscriber<CourseBean>(mContext, true) {
            @Override
            protected void _onNext(CourseBean s) {
                mView.course(s);
            }

            @Override
            protected void _onError(int code, String message) {
                // Only the message is shown; the error code is dropped and the view is not told.
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    /**
     * The server's column list takes no argument, so the column id is not sent.
     */
    @Override
    public void getColumnList(String columnId) {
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
