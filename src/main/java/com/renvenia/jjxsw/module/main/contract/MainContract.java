/*
 * Pairs the main screen's view callbacks with the presenter's requests: userInfo() and
 * getVersion(String) fetch data, which the presenter passes back through View's matching methods.
 */
package com.renvenia.jjxsw.module.main.contract;

import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.bean.VersionBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface MainContract {
    interface View {
        void userInfo(AccountBean data);
        void getVersion(VersionBean versionBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void userInfo();
        public abstract void getVersion(String version);
    }
}
