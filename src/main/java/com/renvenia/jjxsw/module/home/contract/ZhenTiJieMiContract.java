/*
 * Declares three requests with same-named view callbacks: getSubjectList yields a list of
 * SubjectBean, practice yields a ChapterBean and clearDoexam yields a BaseResponse. Both practice
 * and clearDoexam take a user_id and subjectid.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.ChapterBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface ZhenTiJieMiContract {
    interface View {
        void practice(ChapterBean bean);

        void getSubjectList(List<SubjectBean> bean);

        void clearDoexam(BaseResponse bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSubjectList(String user_id);

        public abstract void practice(String user_id, String subjectid);
        public abstract void clearDoexam(String user_id,String subjectid);
    }
}
