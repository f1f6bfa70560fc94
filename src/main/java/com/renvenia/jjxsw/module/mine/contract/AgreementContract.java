/*
 * Declares the agreement contract: the presenter fetches an agreement by its type string and gives
 * the resulting AgreementBean to the view.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.renvenia.jjxsw.bean.AgreementBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface AgreementContract {
    interface View{
        void getAgreement(AgreementBean agreementBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getAgreement(String agreementType);
    }
}
