/*
 * Declares three presenter requests answered through same-named view callbacks: getSubjectList
 * with a list of SubjectBean, chapter with a ChapterBean and clearDoexam with a BaseResponse. All
 * three take a user_id, and chapter and clearDoexam also take a subjectid.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.ChapterBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface CourseZJ1Contract {
    interface View {
        void getSubjectList(List<SubjectBean> bean);

        void chapter(ChapterBean bean);

        void clearDoexam(BaseResponse bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void chapter(String user_id, String subjectid);

        public abstract void getSubjectList(String user_id);
        public abstract void clearDoexam(String user_id,String subjectid);
    }
}
