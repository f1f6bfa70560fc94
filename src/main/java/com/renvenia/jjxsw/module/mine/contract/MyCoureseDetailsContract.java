/*
 * Declares a single request that loads one package by package id and type and delivers the
 * OptimizePackageBean to the view's same-named callback.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.renvenia.jjxsw.bean.OptimizePackageBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface MyCoureseDetailsContract {

    interface View {
        void getOptimizePackage(OptimizePackageBean optimizePackageBean);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getOptimizePackage(String package_id,String type);

    }
}
