/*
 * Pairs a presenter request that freezes the user account with the view callback that receives the
 * server's BaseResponse.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.component.BasePresenter;

public interface AccountCancalContract {
    interface View{
        void setUserFrozen(BaseResponse baseResponse);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void setUserFrozen();
    }
}
