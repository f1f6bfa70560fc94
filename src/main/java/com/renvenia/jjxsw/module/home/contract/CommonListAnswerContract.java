/*
 * Pairs six presenter requests with same-named view callbacks. getChapterQuestionDetails and
 * getChapterQuestionLists both yield a ChapterQuestionBean, and the list call also takes an int
 * cnt. saveQuestionAsk, mockColl, recordLearning and clearDoexam yield a BaseResponse.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.ChapterQuestionBean;
import com.renvenia.jjxsw.bean.QuestionChildBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface CommonListAnswerContract {
    interface View {
        void getChapterQuestionDetails(ChapterQuestionBean bean);

        void saveQuestionAsk(BaseResponse bean);

        void mockColl(BaseResponse bean);

        void getChapterQuestionLists(ChapterQuestionBean bean);

        void recordLearning(BaseResponse bean);

        void clearDoexam(BaseResponse bean);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getChapterQuestionDetails(String question_id);

        public abstract void saveQuestionAsk(String question_id, String user_answer, String user_parsing_relation);

        public abstract void mockColl(String id, String type);

        public abstract void getChapterQuestionLists(String question_id, int cnt);

        /**
         * Takes a single QuestionChildBean rather than a chapter bean plus an index, so the caller
         * picks the question before calling.
         */
        public abstract void recordLearning(QuestionChildBean childBean, String module_id, String user_id, String id);

        public abstract void clearDoexam(String module_id, String user_id);

    }
}
