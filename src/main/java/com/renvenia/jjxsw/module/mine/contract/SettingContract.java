/*
 * Pairs a presenter request carrying a version string with the view callback that receives the
 * resulting VersionBean.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.renvenia.jjxsw.bean.VersionBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface SettingContract {
    interface View{

        void getVersion(VersionBean versionBean);
    }
    abstract class Presenter extends BasePresenter<View>{

        public abstract void getVersion(String version);
    }
}
