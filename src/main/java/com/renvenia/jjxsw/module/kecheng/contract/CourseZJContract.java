/*
 * Chapter contract: getCourseChapter loads a CourseChapterBean list for a class id, and
 * clearDoexam, keyed by both course id and chapter id, yields a plain BaseResponse to the view.
 */
package com.renvenia.jjxsw.module.kecheng.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.CourseChapterBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface CourseZJContract {

    interface View {
        void getCourseChapter(List<CourseChapterBean> fraction);

        void clearDoexam(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCourseChapter(String classId);

        public abstract void clearDoexam(String courseId, String chapterId);
    }
}
