/*
 * Pairs a View that receives an ExamResultBean with a presenter that fetches it from one result id
 * string.
 */
package com.renvenia.jjxsw.module.question.contract;

import com.renvenia.jjxsw.bean.ExamResultBean;
import com.renvenia.jjxsw.component.BasePresenter;

/**
 * @desc :查看答卷
 */

public interface TestResultContract {

    interface View{
        void viewResult(ExamResultBean data);

    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void viewResult(String resultId);
    }

}
