/*
 * Declares two independent fetches: a course report for one course id, and the column list. Each
 * returns through the same-named view callback, as a CourseReportBean or as a list of
 * ColumnListBean.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.CourseReportBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface StudyReportContract {

    interface View{
        void getCourseReport(CourseReportBean courseReportBean);
        void getColumnList(List<ColumnListBean> list);
    }
    abstract class Presenter extends BasePresenter<View>{

        public abstract void getCourseReport(String courseId);
        public abstract void getColumnList();
    }
}
