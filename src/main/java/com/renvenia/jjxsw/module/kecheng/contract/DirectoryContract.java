/*
 * The presenter loads MuluBean directory entries for a course and chapter pair, and the view
 * receives them as a list through getVideoList.
 */
package com.renvenia.jjxsw.module.kecheng.contract;

import com.renvenia.jjxsw.bean.MuluBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface DirectoryContract {

    interface View {
        void getVideoList(List<MuluBean> beans);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVideoList(String course_id, String chapter_id);
    }
}
