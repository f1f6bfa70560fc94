/*
 * Declares two independent requests, a nickname edit and a password change. Each presenter method
 * is matched by a same-named view callback that receives the server's BaseResponse.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.component.BasePresenter;

public interface ModifyPasswordContract {

    interface View {
        void setUserEdit(BaseResponse baseResponse);

        void setChangePwd(BaseResponse baseResponse);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void setUserEdit(String nickName);

        public abstract void setChangePwd(String oldPassword,String password,String repassword);
    }
}
