/*
 * Fetches the recent-course list over the network and hands it to the view unchanged. Errors
 * appear only as a short toast, and the view is not called.
 */
package com.renvenia.jjxsw.module.learn.presenter;

import android.content.Context;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.NearCourseBean;
import com.renvenia.jjxsw.module.learn.contract.LearnContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class LearnPresenter extends LearnContract.Presenter {

    @Override
    public void getNearCourse() {
        class NearCourseSubscriber extends RxSubscriber<List<NearCourseBean>> {
            public NearCourseSubscriber(Context context, boolean showDialog) {
                super(context, showDialog);
            }
            @Override
            protected void _onNext(List<NearCourseBean> o) {
                mView.getNearCourse(o);
            }
            @Override
            protected void _onError(int code, String message) {
                // Only the message is shown; the error code is not used.
                ToastUtil.showShort(mContext, message.toString());
            }
        }

        // The subscriber's disposable goes into mRxManage, the same holder every request in these
        // presenters is added to.
        mRxManage.add(NetBiz.getNearCourse().subscribeWith(new NearCourseSubscriber(mContext, true)).getDisposable());
    }
}
