/*
 * Declares three order requests: listing orders by status, cancelling one order, and requesting
 * payment data for one order. Each has a same-named view callback that receives a MyOrderBean, a
 * BaseResponse or a PayBean respectively.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.MyOrderBean;
import com.renvenia.jjxsw.bean.PayBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface MyOrderContract {

    interface View {
        void myorder(MyOrderBean myOrderBean);

        void cancelOrder(BaseResponse baseResponse);

        void nowpays(PayBean payBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void myorder(String status);

        public abstract void cancelOrder(String orderID);

        public abstract void nowpays(String orderID);
    }
}
