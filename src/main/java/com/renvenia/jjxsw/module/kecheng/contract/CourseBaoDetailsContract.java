/*
 * Pairs a view that receives a CourseTaoCanBean with a presenter, tied to that view through
 * BasePresenter, that fetches the bean by package id.
 */
package com.renvenia.jjxsw.module.kecheng.contract;

import com.renvenia.jjxsw.bean.CourseTaoCanBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface CourseBaoDetailsContract {

    interface View {
        void packageDetails(CourseTaoCanBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void packageDetails(String packageId);
    }
}
