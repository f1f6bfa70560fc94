/*
 * Declares one request, myQuestionAsk, which takes a yeartype and an int subjectid and delivers an
 * AnswerQuestionBean to the view.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.renvenia.jjxsw.bean.AnswerQuestionBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface AnswerQuestionContract {
    interface View {
        void myQuestionAsk(AnswerQuestionBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void myQuestionAsk(String yeartype, int subjectid);
    }
}
