/*
 * Declares two requests keyed by a subject tag. One fetches the subject list; the other fetches
 * downloads for a tag, a page and an int type, returned as a MyZiLiaoBean. The page is passed as a
 * String.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.renvenia.jjxsw.bean.MyZiLiaoBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface MyZiLiaoContract {

    interface View {
        void getSubjectList(List<SubjectBean> list);

        void mydownload(MyZiLiaoBean myZiLiaoBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSubjectList(String subject_tag);
        public abstract void mydownload(String subject_tag,String page,int type);

    }
}
