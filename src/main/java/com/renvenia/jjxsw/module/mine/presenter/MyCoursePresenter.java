/*
 * Serves a two-step course listing: getOptimizeColumn loads the columns, and getOptimizeCourse
 * loads the courses of one column id. The two requests are independent, and neither calls the
 * other. Each forwards its list to the same-named view callback or toasts the error message, and
 * registers its disposable in mRxManage.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.OptimizeColumnBean;
import com.renvenia.jjxsw.bean.OptimizeCourseBean;
import com.renvenia.jjxsw.module.mine.contract.MyCoureseContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class MyCoursePresenter extends MyCoureseContract.Presenter {
    @Override
    public void getOptimizeColumn() {

        class OptimizeColumnSubscriber extends RxSubscriber<List<OptimizeColumnBean>> {
            OptimizeColumnSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(List<OptimizeColumnBean> list) {
                // The column list reaches the view unfiltered, including when it is empty.
                mView.getOptimizeColumn(list);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        mRxManage.add(NetBiz.getOptimizeColumn()
                .subscribeWith(new OptimizeColumnSubscriber(mContext, true)).getDisposable());

    }

    @Override
    public void getOptimizeCourse(String column_id) {

        class OptimizeCourseSubscriber extends RxSubscriber<List<OptimizeCourseBean>> {
            OptimizeCourseSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(List<OptimizeCourseBean> list) {
                mView.getOptimizeCourse(list);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        // The column_id is passed straight to NetBiz with no empty check, so the caller decides
        // which column to query.
        mRxManage.add(NetBiz.getOptimizeCourse(column_id)
                .subscribeWith(new OptimizeCourseSubscriber(mContext, true)).getDisposable());

    }
}
