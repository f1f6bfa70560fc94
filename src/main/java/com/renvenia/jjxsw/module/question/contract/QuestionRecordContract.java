/*
 * Pairs a View that receives subjects, a QuestionRecordBean and two clear results with an abstract
 * presenter. The presenter lists subjects, pages a user's history by subject and type, and clears
 * records for one user and subject.
 */
package com.renvenia.jjxsw.module.question.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.QuestionRecordBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

/**
 * @desc : 答题记录
 */

public interface QuestionRecordContract {

    interface View{
        void getSubjectList(List<SubjectBean> data);

        void history(QuestionRecordBean data);

        /**
         * Both clear calls report only a BaseResponse, so neither one hands the View a refreshed
         * history.
         */
        void clearDoexam(BaseResponse data);

        void clearAllPapers(BaseResponse data);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getSubjectList(String type);

        public abstract void history(String userId, String subjectId, String type, int page);

        public abstract void clearDoexam(String userId, String subjectId);

        public abstract void clearAllPapers(String userId, String subjectId);
    }

}
