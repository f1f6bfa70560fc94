/*
 * Serves a paged list: getUserSquare loads a page, setClick sends a click action and delSquare
 * removes an entry by id. Each goes through NetBiz, with the result handed to the same-named view
 * callback. Every disposable goes into the inherited mRxManage, and errors appear only as a toast
 * with the numeric code dropped.
 */
package com.renvenia.jjxsw.module.circle.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.JxSquareBean;
import com.renvenia.jjxsw.module.circle.contract.MyCircleContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class MyCirclePresenter extends MyCircleContract.Presenter {
    @Override
    public void getUserSquare(String id, int pageCode) {
        // The id and pageCode go to NetBiz unchanged. This is the only request here that passes
        // true to RxSubscriber.
        mRxManage.add(NetBiz.getUserSquare(id, pageCode)
                .subscribeWith(new RxSubscriber<JxSquareBean>(mContext, true) {
                    @Override
                    protected void _onNext(JxSquareBean data) {
                        mView.getUserSquare(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
    @Override
    public void setClick(String id) {
        mRxManage.add(NetBiz.setClick(id)
                .subscribeWith(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse data) {
                        mView.setClick(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
    @Override
    public void delSquare(String id) {
        // After a delete the view receives just the BaseResponse. Nothing here removes the entry
        // from a list or reloads the page, so the view has to do that on success.
        mRxManage.add(NetBiz.delSquare(id)
                .subscribeWith(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse data) {
                        mView.delSquare(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
}
