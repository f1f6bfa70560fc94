/*
 * Handles orders: myorder lists orders by status, cancelOrder cancels one, and nowpays fetches
 * payment data for one order. Each goes through NetBiz with a local subscriber that forwards the
 * result to the view or toasts the error message. The pay method is separate: it builds a WeChat
 * PayReq from a PayBean and sends it through the Open SDK. nowpays does not call pay, so starting
 * a payment takes a separate call to pay with that PayBean.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.MyOrderBean;
import com.renvenia.jjxsw.bean.PayBean;
import com.renvenia.jjxsw.module.mine.contract.MyOrderContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyOrderPresenter extends MyOrderContract.Presenter {
    @Override
    public void myorder(String status) {

        class MyOrderSubscriber extends RxSubscriber<MyOrderBean> {
            MyOrderSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(MyOrderBean list) {
                mView.myorder(list);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        // The status is sent as given, and no value is checked here.
        mRxManage.add(NetBiz.myorder(status)
                .subscribeWith(new MyOrderSubscriber(mContext, true)).getDisposable());

    }

    @Override
    public void cancelOrder(String orderID) {

        class CancelOrderSubscriber extends RxSubscriber<BaseResponse> {
            CancelOrderSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(BaseResponse list) {
                mView.cancelOrder(list);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        // Cancelling does not refresh the order list here; only the BaseResponse reaches the view.
        mRxManage.add(NetBiz.cancelOrder(orderID)
                .subscribeWith(new CancelOrderSubscriber(mContext, true)).getDisposable());

    }

    @Override
    public void nowpays(String orderID) {

        class PaySubscriber extends RxSubscriber<PayBean> {
            PaySubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(PayBean list) {
                mView.nowpays(list);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        // This request only retrieves the pay parameters, so no payment has started when the view
        // receives the PayBean.
        mRxManage.add(NetBiz.nowpays(orderID)
                .subscribeWith(new PaySubscriber(mContext, true)).getDisposable());

    }

    /**
     * Sends the WeChat payment request built from the server's pay data.
     */
    public void pay(PayBean payBean) {
        // The API object is created without an app id and is then registered with payBean.appid
        // before the request is sent.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp(payBean.appid);
        PayReq payReq = new PayReq();
        // Each PayReq field is copied one-to-one from the PayBean, so the server's values,
        // including sign, are sent unchanged. The packageValue field comes from the bean's
        // packageX field.
        payReq.appId = payBean.appid;
        payReq.partnerId = payBean.partnerid;
        payReq.prepayId = payBean.prepayid;
        payReq.packageValue = payBean.packageX;
        payReq.nonceStr = payBean.noncestr;
        payReq.timeStamp = payBean.timestamp;
        payReq.sign = payBean.sign;
        // sendReq hands the request to the WeChat app. This method returns void, so the payment
        // outcome does not come back through it.
        msgApi.sendReq(payReq);
    }
}
