/*
 * Declares two requests with same-named view callbacks: getSubjectList yields a list of
 * SubjectBean for a user_id, and getDoReport yields a PingGuBean for a user_id and subjectid.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.renvenia.jjxsw.bean.PingGuBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface PingGuContract {
    interface View {
        void getSubjectList(List<SubjectBean> bean);

        void getDoReport(PingGuBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDoReport(String user_id, String subjectid);

        public abstract void getSubjectList(String user_id);
    }
}
