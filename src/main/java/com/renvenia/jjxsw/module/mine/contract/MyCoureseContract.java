/*
 * Declares a two-level course listing: the presenter fetches columns, and separately fetches the
 * courses for a given column id. Each list returns through the same-named view callback.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.renvenia.jjxsw.bean.OptimizeColumnBean;
import com.renvenia.jjxsw.bean.OptimizeCourseBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface MyCoureseContract {

    interface View {
        void getOptimizeColumn(List<OptimizeColumnBean> list);
        void getOptimizeCourse(List<OptimizeCourseBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getOptimizeColumn();

        public abstract void getOptimizeCourse(String column_id);

    }
}
