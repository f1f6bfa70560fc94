/*
 * Pairs a phone-login screen with its presenter. Each Presenter request is answered through the
 * View method of the same name: aMobileLogin and getMobileCode deliver a BaseResponse, and
 * getImageCode delivers an ImageCodeBean.
 */
package com.renvenia.jjxsw.module.login.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.ImageCodeBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface PhoneLoginContract {
    interface View {
        void aMobileLogin(BaseResponse baseResponse);
        void getImageCode(ImageCodeBean imageCodeData);

        void getMobileCode(BaseResponse baseResponse);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void aMobileLogin(String mobile, String smsCode, String openId);
        public abstract void getImageCode();
        public abstract void getMobileCode(String type, String mobile, String imageCode,String imageCodeId);
    }
}
