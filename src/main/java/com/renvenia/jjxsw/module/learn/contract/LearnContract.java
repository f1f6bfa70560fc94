/*
 * Pairs a view that receives the recent-course list with a presenter that fetches it and hands the
 * list to View.getNearCourse.
 */
package com.renvenia.jjxsw.module.learn.contract;

import com.renvenia.jjxsw.bean.NearCourseBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface LearnContract {

    public interface View {
        void getNearCourse(List<NearCourseBean> list);
    }

    public abstract class Presenter extends BasePresenter<View> {

        public abstract void getNearCourse();

    }

}
