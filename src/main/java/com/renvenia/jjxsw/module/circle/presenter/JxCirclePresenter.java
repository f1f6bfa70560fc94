/*
 * Backs a paged listing by forwarding setClick and getCate to NetBiz and passing each successful
 * response to the matching view method. Failures only show the message as a toast, and
 * subscriptions are tracked through the inherited mRxManage.
 */
package com.renvenia.jjxsw.module.circle.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.JxSquareBean;
import com.renvenia.jjxsw.module.circle.contract.JxCircleContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class JxCirclePresenter extends JxCircleContract.Presenter {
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
    public void getCate(String id, int pageCode) {
        // pageCode is passed through as given, so paging state is kept by the caller. This request
        // passes true to RxSubscriber, unlike setClick.
        mRxManage.add(NetBiz.getCate(id, pageCode)
                .subscribeWith(new RxSubscriber<JxSquareBean>(mContext, true) {
                    @Override
                    protected void _onNext(JxSquareBean data) {
                        mView.getCate(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
}
