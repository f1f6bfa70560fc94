/*
 * Sends the current listening position, speed and current_tid of a course for a user to the server
 * through saveListen. It passes the BaseResponse to mView.saveListen and shows a short toast on
 * error.
 */
package com.renvenia.jjxsw.module.kecheng.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.module.kecheng.contract.SpeedPlayContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class SpeedPlayPresenter extends SpeedPlayContract.Presenter {

    @Override
    public void saveListen(String user_id, String course_id, String current_time, String speed, String current_tid) {
        // All five values go through as strings without checks. The subscriber is built with false
        // as its second argument, and its disposable is added to mRxManage.
        mRxManage.add(NetBiz.saveListen(user_id, course_id, current_time, speed, current_tid).subscribeWith(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.saveListen(baseResponse);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext, error.toString());
            }
        }).getDisposable());
    }
}
