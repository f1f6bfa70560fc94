/*
 * Fetches course packages for a subject, filtered by order, keywords and type, and passes the
 * reply to the view unchanged. The subscription's disposable is kept in mRxManage, and any error
 * message is shown as a short toast.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CoursePackageBean;
import com.renvenia.jjxsw.module.home.contract.CourseTaoCanContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class CourseTaoCanPresenter extends CourseTaoCanContract.Presenter {
    @Override
    public void getPackage(String subjectId, String order, String keywords, int type) {
        mRxManage.add(NetBiz.getPackage(subjectId, order, keywords, type).subscribeWith(new RxSubscriber<CoursePackageBean>(mContext,true) {
            @Override
            protected void _onNext(CoursePackageBean s) {
                mView.getPackage(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }
}
