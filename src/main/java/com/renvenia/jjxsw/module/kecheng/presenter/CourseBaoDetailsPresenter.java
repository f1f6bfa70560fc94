/*
 * Fetches the details of one package by package_id and passes the resulting CourseTaoCanBean to
 * mView.packageDetails. The request's disposable is added to mRxManage. On failure the error text
 * only appears as a short toast, and the view gets no callback.
 */
package com.renvenia.jjxsw.module.kecheng.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CourseTaoCanBean;
import com.renvenia.jjxsw.module.kecheng.contract.CourseBaoDetailsContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class CourseBaoDetailsPresenter extends CourseBaoDetailsContract.Presenter {

    @Override
    public void packageDetails(String package_id) {
        mRxManage.add(NetBiz.packageDetails(package_id).subscribeWith(new RxSubscriber<CourseTaoCanBean>(mContext, true) {
            @Override
            protected void _onNext(CourseTaoCanBean courseTaoCanBean) {
                mView.packageDetails(courseTaoCanBean);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext, error.toString());
            }
        }).getDisposable());
    }
}
