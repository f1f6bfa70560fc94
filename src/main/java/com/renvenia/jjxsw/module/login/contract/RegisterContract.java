/*
 * Pairs a registration screen and its forget flow with a presenter. Each Presenter request reports
 * back through the View method of the same name: register, forget and getMobileCode deliver a
 * BaseResponse, and getImageCode delivers an ImageCodeBean. getMobileCode takes the typed image
 * code together with its imageCodeId.
 */
package com.renvenia.jjxsw.module.login.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.ImageCodeBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface RegisterContract {
    interface View {
        void register(BaseResponse baseResponse);
        void getImageCode(ImageCodeBean imageCodeData);

        void getMobileCode(BaseResponse baseResponse);
        void forget(BaseResponse baseResponse);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void register(String mobile, String smsCode, String password);
        public abstract void getImageCode();
        public abstract void getMobileCode(String type, String mobile, String imageCode,String imageCodeId);
        public abstract void forget(String mobile, String code, String password);
    }
}
