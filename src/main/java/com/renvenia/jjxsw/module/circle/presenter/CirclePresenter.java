/*
 * Implements the circle presenter by turning each request into a NetBiz call and subscribing an
 * RxSubscriber that forwards the result to the same-named view method. It then registers the
 * subscription's disposable with mRxManage, inherited from BasePresenter. Failures never reach the
 * view: _onError only shows the message as a short toast and drops the numeric code. Each method
 * relies on mContext and mView already being set on the base presenter, since neither is checked
 * here.
 */
package com.renvenia.jjxsw.module.circle.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CircleBean;
import com.renvenia.jjxsw.bean.SquareBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.circle.contract.CircleContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class CirclePresenter extends CircleContract.Presenter {
    @Override
    public void getSquare(String id, String uid, String deId) {
        // getSquare is the only request in this class that passes true to RxSubscriber; the other
        // three pass false, so any behaviour tied to that flag applies to this request alone.
        mRxManage.add(NetBiz.getSquare(id, uid, deId)
                .subscribeWith(new RxSubscriber<CircleBean>(mContext, true) {
                    @Override
                    protected void _onNext(CircleBean data) {
                        mView.getSquare(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        // The error code is discarded and no view method is called, so a failed
                        // request leaves the view without any callback.
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
    @Override
    public void getSquareList(String deId, String capId, String sortId, String sortName, int pageCode) {
        mRxManage.add(NetBiz.getSquareList(deId, capId, sortId, sortName, pageCode)
                .subscribeWith(new RxSubscriber<SquareBean>(mContext, false) {
                    @Override
                    protected void _onNext(SquareBean data) {
                        mView.getSquareList(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
    @Override
    public void getSubjectList(String isFull) {
        // isFull is passed through unchanged, and the whole list arrives in a single _onNext call
        // rather than item by item.
        mRxManage.add(NetBiz.getSubjectList(isFull)
                .subscribeWith(new RxSubscriber<List<SubjectBean>>(mContext, false) {
                    @Override
                    protected void _onNext(List<SubjectBean> data) {
                        mView.getSubjectList(data);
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
}
