/*
 * Declares one request, examdetails, which takes an examid and hands the view the nested
 * PapersDetailsBean.PaperBean rather than the outer bean.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.renvenia.jjxsw.bean.PapersDetailsBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface TestDetailsContract {
    interface View {
        void examdetails(PapersDetailsBean.PaperBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void examdetails(String examid);
    }
}
