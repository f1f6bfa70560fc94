/*
 * Pairs a View that receives an AnswerQuestionBean with a presenter that submits a question's
 * title, content and int file id.
 */
package com.renvenia.jjxsw.module.question.contract;

import com.renvenia.jjxsw.bean.AnswerQuestionBean;
import com.renvenia.jjxsw.component.BasePresenter;

/**
 * @desc :提问
 */

public interface QuestionAskContract {

    interface View {
        void questionAsk(AnswerQuestionBean data);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void questionAsk(String title, String content, int fileId);
    }

}
