/*
 * Comment contract: getCourseComment loads ReplyBean entries for a course video, and courseComment
 * posts desc under that video with a pid argument. The view declares a callback of the same name
 * for each.
 */
package com.renvenia.jjxsw.module.kecheng.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.ReplyBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface WenDaContract {

    interface View {
        void getCourseComment(List<ReplyBean> fraction);

        void courseComment(BaseResponse fraction);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCourseComment(String course_id, String video_id);

        public abstract void courseComment(String course_id, String video_id, String desc, String pid);
    }
}
