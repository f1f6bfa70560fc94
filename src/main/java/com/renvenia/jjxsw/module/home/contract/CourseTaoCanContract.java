/*
 * Declares one request, getPackage, taking yeartype, subjectid, type and an int yzj, whose result
 * reaches the view as a CoursePackageBean.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.renvenia.jjxsw.bean.CoursePackageBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface CourseTaoCanContract {
    interface View {
        void getPackage(CoursePackageBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPackage(String yeartype, String subjectid, String type, int yzj);
    }
}
