/*
 * Declares one request, setMistake, which sends user_id, module_id, question_id and a reason
 * string and hands the view a BaseResponse.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.component.BasePresenter;

public interface JiuCuoContract {
    interface View {
        void setMistake(BaseResponse bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void setMistake(String user_id, String module_id, String question_id, String reason);
    }
}
