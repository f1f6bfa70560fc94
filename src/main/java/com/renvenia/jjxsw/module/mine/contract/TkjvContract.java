/*
 * Pairs a presenter request for the record details of one sim_exercise_id with the view callback
 * that receives the RecordDetailsBean.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.renvenia.jjxsw.bean.RecordDetailsBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface TkjvContract {

    interface View{

        void recordDetails(RecordDetailsBean recordDetailsBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void recordDetails(String sim_exercise_id);

    }
}
