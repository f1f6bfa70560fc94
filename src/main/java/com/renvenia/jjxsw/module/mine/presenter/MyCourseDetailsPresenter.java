/*
 * Loads one package by package id and type through NetBiz.getOptimizePackage. The
 * OptimizePackageBean is forwarded to the view, or the error message is toasted.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.OptimizePackageBean;
import com.renvenia.jjxsw.module.mine.contract.MyCoureseDetailsContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class MyCourseDetailsPresenter extends MyCoureseDetailsContract.Presenter {
    @Override
    public void getOptimizePackage(String package_id,String type) {

        class OptimizePackageSubscriber extends RxSubscriber<OptimizePackageBean> {
            OptimizePackageSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            /**
             * The parameter is named list, but it holds a single OptimizePackageBean.
             */
            @Override
            protected void _onNext(OptimizePackageBean list) {
                mView.getOptimizePackage(list);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        // Both arguments are sent as given, with no empty check, and true is passed for
        // showDialog. The disposable joins mRxManage.
        mRxManage.add(NetBiz.getOptimizePackage(package_id,type)
                .subscribeWith(new OptimizePackageSubscriber(mContext, true)).getDisposable());

    }
}
