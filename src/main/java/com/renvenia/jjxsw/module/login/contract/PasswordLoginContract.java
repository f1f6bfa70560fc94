/*
 * Pairs a password-login screen with its presenter. Each abstract Presenter request has a View
 * callback of the same name that receives the reply: login, mlogin and getMobileCode return a
 * BaseResponse, and getImageCode returns an ImageCodeBean.
 */
package com.renvenia.jjxsw.module.login.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.ImageCodeBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface PasswordLoginContract {
    interface View {
        void login(BaseResponse baseResponse);
        void getImageCode(ImageCodeBean imageCodeData);

        void getMobileCode(BaseResponse baseResponse);
        void mlogin(BaseResponse baseResponse);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void login(String account, String password);
        public abstract void getImageCode();
        public abstract void getMobileCode(String type, String mobile, String imageCode,String imageCodeId);
        public abstract void mlogin(String mobile, String code);
    }
}
