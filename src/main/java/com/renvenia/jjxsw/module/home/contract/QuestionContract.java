/*
 * Declares two requests with same-named view callbacks: getSummary takes a yzj string and yields a
 * SummaryBean, and getColumnList takes no arguments and yields a list of ColumnListBean.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.SummaryBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface QuestionContract {
    interface View {
        void getSummary(SummaryBean bean);

        void getColumnList(List<ColumnListBean> bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSummary(String yzj);

        public abstract void getColumnList();
    }
}
