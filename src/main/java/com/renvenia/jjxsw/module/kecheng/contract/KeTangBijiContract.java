/*
 * Note contract: the presenter reads CourseNoteBean entries for one course video and saves a
 * titled note for the same course and video pair. The view declares a callback of the same name
 * for each result.
 */
package com.renvenia.jjxsw.module.kecheng.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.CourseNoteBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface KeTangBijiContract {

    interface View {
        void getCourseNote(List<CourseNoteBean> fraction);

        void setCourseNote(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCourseNote(String course_id, String video_id);

        public abstract void setCourseNote(String course_id, String video_id, String title, String desc);
    }
}
