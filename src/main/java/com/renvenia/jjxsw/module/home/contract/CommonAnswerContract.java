/*
 * Pairs each abstract presenter request with the view method of the same name, which receives that
 * request's result. The four question-loading calls (getChapter, examquestion, praquestion and
 * viewParsing) deliver a ChapterQuestionBean. The other five calls deliver a plain BaseResponse.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.ChapterQuestionBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface CommonAnswerContract {
    interface View {
        void getChapter(ChapterQuestionBean bean);

        void saveQuestionAsk(BaseResponse bean);

        void mockColl(BaseResponse bean);

        void recordLearning(BaseResponse bean);

        void examquestion(ChapterQuestionBean bean);

        void examLearning(BaseResponse bean);

        void clearDoexam(BaseResponse bean);

        void praquestion(ChapterQuestionBean bean);

        void viewParsing(ChapterQuestionBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getChapter(String id);

        public abstract void saveQuestionAsk(String question_id, String user_answer, String user_parsing_relation);

        public abstract void mockColl(String id, String type);

        /**
         * Takes the whole chapter bean and an index, not single fields, so the implementation
         * reads the question out of chapterBean.lists itself; index must be a valid position in
         * that list.
         */
        public abstract void recordLearning(ChapterQuestionBean chapterBean, int index, String module_id, String id);

        public abstract void examquestion(String id, String user_id);

        public abstract void examLearning(String id, String user_id, String question_id, String type, String user_parsing_answer);

        public abstract void clearDoexam(String user_id, String subjectid);

        public abstract void praquestion(String id);

        public abstract void viewParsing(String id_s);
    }
}
