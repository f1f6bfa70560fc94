/*
 * Defines the contract for a column-list screen: the presenter's getColumnList fetches the columns
 * and hands the resulting list back through View.getColumnList.
 */
package com.renvenia.jjxsw.module.login.contract;

import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface ChooseColumnContract {
    interface View {
        void getColumnList(List<ColumnListBean> columnListData);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getColumnList();
    }
}
