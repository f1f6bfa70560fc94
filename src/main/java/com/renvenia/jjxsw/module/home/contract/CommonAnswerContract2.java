/*
 * Pairs six abstract presenter requests with same-named view callbacks. saveQuestionAsk, mockColl
 * and setErrorsQuestion report a bare BaseResponse, and viewPaperErrors reports a
 * ViewPaperErrorsBean. getErrorQuestion and getUserCollectList both report lists of
 * ErrorQuestionBean.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.ErrorQuestionBean;
import com.renvenia.jjxsw.bean.ViewPaperErrorsBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface CommonAnswerContract2 {
    interface View {
        void saveQuestionAsk(BaseResponse bean);

        void mockColl(BaseResponse bean);

        void viewPaperErrors(ViewPaperErrorsBean bean);

        void setErrorsQuestion(BaseResponse bean);

        void getErrorQuestion(List<ErrorQuestionBean> bean);

        void getUserCollectList(List<ErrorQuestionBean> bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void saveQuestionAsk(String question_id, String user_answer, String user_parsing_relation);

        public abstract void mockColl(String id, String type);

        public abstract void viewPaperErrors(String user_id);

        public abstract void setErrorsQuestion(String user_id, String module_id, String question_id);

        public abstract void getErrorQuestion(String user_id);

        /**
         * Unlike the same-named method in CommonCollectAnswerContract, this one takes no yzj
         * argument, and its result is a list rather than a CollectQuestionBean.
         */
        public abstract void getUserCollectList(String user_id, String module_id, String type);
    }
}
