/*
 * Declares the confirm-order screen's MVP pair: each of the Presenter's five abstract requests has
 * a View callback of the same name. A concrete presenter calls that callback with the parsed
 * response bean once the request succeeds.
 */
package com.renvenia.jjxsw.module.shop.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.PayBean;
import com.renvenia.jjxsw.bean.PayPacktBean;
import com.renvenia.jjxsw.bean.PaymentBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface ConfirmOrderContract {
    interface View {
        void payment(PaymentBean bean);

        void delcars(BaseResponse bean);

        void paypack(PayPacktBean bean);

        void coursepay(PayBean bean);
        void coursepayBao(PayBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void payment(String product_id);

        public abstract void delcars(String product_id);

        public abstract void paypack(String id);

        /**
         * Both payment requests take the order id and a chosen address id; the Bao variant also
         * passes an order number.
         */
        public abstract void coursepay(String orderid,String address_id);

        public abstract void coursepayBao(String orderid,String address_id,String orderno);
    }


}
