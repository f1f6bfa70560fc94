/*
 * Implements the confirm-order presenter. Each request method calls a NetBiz endpoint and
 * subscribes with an RxSubscriber, then passes a successful bean to the View callback of the same
 * name or shows the error message as a short toast. Every subscription's disposable goes into
 * mRxManage, which comes from BasePresenter along with mContext and mView, so these must be set
 * before any call. The two course-payment requests stop locally when no address is chosen. pay
 * takes a PayBean of the kind those requests return and hands it to the WeChat SDK.
 */
package com.renvenia.jjxsw.module.shop.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.PayBean;
import com.renvenia.jjxsw.bean.PayPacktBean;
import com.renvenia.jjxsw.bean.PaymentBean;
import com.renvenia.jjxsw.module.shop.contract.ConfirmOrderContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {
    @Override
    public void payment(String product_id) {
        // Adding the disposable to mRxManage puts this request's lifetime in the presenter's
        // managed set instead of leaving the subscription unowned.
        mRxManage.add(NetBiz.payment(product_id)
                .subscribeWith(new RxSubscriber<PaymentBean>(mContext, true) {
                    @Override
                    protected void _onNext(PaymentBean bean) {
                        mView.payment(bean);
                    }

                    @Override
                    protected void _onError(int status, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }
                })
                .getDisposable());
    }

    @Override
    public void delcars(String product_id) {
        mRxManage.add(NetBiz.delcars(product_id)
                .subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse bean) {
                        mView.delcars(bean);
                    }

                    @Override
                    protected void _onError(int status, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }
                })
                .getDisposable());
    }

    @Override
    public void paypack(String product_id) {
        mRxManage.add(NetBiz.paypack(product_id)
                .subscribeWith(new RxSubscriber<PayPacktBean>(mContext, true) {
                    @Override
                    protected void _onNext(PayPacktBean bean) {
                        mView.paypack(bean);
                    }

                    @Override
                    protected void _onError(int status, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }
                })
                .getDisposable());
    }


    @Override
    public void coursepay(String orderid, String address_id) {
        // A null or empty address id stops here with a toast asking for an address. No request is
        // sent and no View callback fires.
        if (TextUtils.isEmpty(address_id)) {
            ToastUtil.showShort(mContext, "请选择地址");
            return;
        }
        mRxManage.add(NetBiz.coursepay(orderid, address_id)
                .subscribeWith(new RxSubscriber<PayBean>(mContext, true) {
                    @Override
                    protected void _onNext(PayBean bean) {
                        mView.coursepay(bean);
                    }

                    @Override
                    protected void _onError(int status, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }
                })
                .getDisposable());
    }

    @Override
    public void coursepayBao(String orderid, String address_id, String ordersn) {
        if (TextUtils.isEmpty(address_id)) {
            ToastUtil.showShort(mContext, "请选择地址");
            return;
        }
        mRxManage.add(NetBiz.coursepayBao(orderid, address_id,ordersn)
                .subscribeWith(new RxSubscriber<PayBean>(mContext, true) {
                    @Override
                    protected void _onNext(PayBean bean) {
                        mView.coursepayBao(bean);
                    }

                    @Override
                    protected void _onError(int status, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }
                })
                .getDisposable());
    }

    public void pay(PayBean data) {
        // The API is created with no app id and then registered with the one in the bean, so the
        // app id comes from each PayBean, not from a constant.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // 将该app注册到微信
        msgApi.registerApp(data.appid);

        // Each PayReq field is copied unchanged from the bean, because the signature in sign is
        // made over these values and must still match them when WeChat checks the request.
        PayReq request = new PayReq();
        request.appId = data.appid;
        request.partnerId = data.partnerid;
        request.prepayId = data.prepayid;
        request.packageValue = data.packageX;
        request.nonceStr = data.noncestr;
        request.timeStamp = data.timestamp;
        request.sign = data.sign;

        // sendReq only hands the request to the WeChat client; the payment result comes back later
        // through WeChat's callback, not as a result of this method.
        msgApi.sendReq(request);

    }
}
