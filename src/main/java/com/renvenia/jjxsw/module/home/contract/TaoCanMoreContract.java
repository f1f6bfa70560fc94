/*
 * Declares two requests with same-named view callbacks: course yields a CourseBean for a type_id,
 * and getColumnList yields a list of ColumnListBean for a given column_id.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.CourseBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface TaoCanMoreContract {
    interface View {
        void course(CourseBean bean);

        void getColumnList(List<ColumnListBean> bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void course(String type_id);

        public abstract void getColumnList(String column_id);
    }
}
