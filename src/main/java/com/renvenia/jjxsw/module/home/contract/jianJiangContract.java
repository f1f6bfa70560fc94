/*
 * Declares two requests with same-named view callbacks: getSubjectList yields a list of
 * SubjectBean for a user_id, and exam yields a list of ExamBean for a user_id, yeartype and
 * subjectid.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.renvenia.jjxsw.bean.ExamBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface jianJiangContract {
    interface View {
        void getSubjectList(List<SubjectBean> bean);

        void exam(List<ExamBean> bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void exam(String user_id, String yeartype, String subjectid);

        public abstract void getSubjectList(String user_id);
    }
}
