/*
 * Declares two requests with same-named view callbacks: getOptimizeIndex takes a yzj string and
 * yields a HomeBean, while getColumnList takes no arguments and yields a list of ColumnListBean.
 */
package com.renvenia.jjxsw.module.home.contract;

import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.HomeBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface HomeContract {
    interface View {
        void getOptimizeIndex(HomeBean bean);

        void getColumnList(List<ColumnListBean> bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOptimizeIndex(String yzj);

        public abstract void getColumnList();
    }
}
