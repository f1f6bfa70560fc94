/*
 * The presenter requests one page of courses, chosen by cate_id, type and field, and the view
 * receives the result as a single CoursePackageBean.
 */
package com.renvenia.jjxsw.module.kecheng.contract;

import com.renvenia.jjxsw.bean.CoursePackageBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface DanCourseContract {

    interface View {
        void courseLists(CoursePackageBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void courseLists(String cate_id, String type, String field, int page);
    }
}
