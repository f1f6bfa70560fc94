/*
 * Drives the details screen by issuing one NetBiz request per presenter method and handing each
 * successful result to the view callback of the same name. Every subscription's disposable is
 * added to the inherited mRxManage. Every failure is reduced to a short toast of the message with
 * the code ignored, so the view hears only about success. The requests are independent: nothing
 * here orders them or shares state between them beyond mView, mContext and mRxManage.
 */
package com.renvenia.jjxsw.module.circle.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.JxCatsBean;
import com.renvenia.jjxsw.bean.JxDetailsBean;
import com.renvenia.jjxsw.module.circle.contract.JxCircleDetailsContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class JxCircleDetailsPresenter extends JxCircleDetailsContract.Presenter {
    @Override
    public void getDetails(String id) {
        // Only the details fetch passes true to RxSubscriber; the click, comment-list and
        // comment-post requests all pass false.
        mRxManage.add(NetBiz.getDetails(id)
                .subscribeWith(new RxSubscriber<JxCatsBean>(mContext, true) {
                    @Override
                    protected void _onNext(JxCatsBean data) {
                        mView.getDetails(data);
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
        // setClick and commonClick differ only in which NetBiz call they make and which view
        // callback receives the BaseResponse.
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
    public void commonClick(String id) {
        mRxManage.add(NetBiz.commonClick(id)
                .subscribeWith(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse data) {
                        mView.commonClick(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
    @Override
    public void getSquareComment(String ars1, int ars2, String ars3) {
        // The three arguments are forwarded to NetBiz.getSquareComment in the same order, with the
        // int in the middle position.
        mRxManage.add(NetBiz.getSquareComment(ars1, ars2, ars3)
                .subscribeWith(new RxSubscriber<JxDetailsBean>(mContext, false) {
                    @Override
                    protected void _onNext(JxDetailsBean data) {
                        mView.getSquareComment(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
    @Override
    public void setComment(String ars1, String ars2, String ars3) {
        // Posting a comment yields only a BaseResponse, and this presenter does not refetch the
        // comment list afterwards, so any refresh has to be started from the view by calling
        // getSquareComment again.
        mRxManage.add(NetBiz.setComment(ars1, ars2, ars3)
                .subscribeWith(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse data) {
                        mView.setComment(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
}
