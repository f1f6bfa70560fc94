/*
 * Pairs three presenter requests with same-named view callbacks. getUserCollectList, which also
 * takes an int yzj, yields a CollectQuestionBean, while saveQuestionAsk and mockColl yield a
 * BaseResponse.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.CollectQuestionBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface CommonCollectAnswerContract {
    interface View {
        void getUserCollectList(CollectQuestionBean bean);

        void saveQuestionAsk(BaseResponse bean);

        void mockColl(BaseResponse bean);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserCollectList(String user_id, String module_id, String type, int yzj);

        public abstract void saveQuestionAsk(String question_id, String user_answer, String user_parsing_relation);

        public abstract void mockColl(String id, String type);
    }
}
