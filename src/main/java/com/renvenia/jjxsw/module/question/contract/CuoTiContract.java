/*
 * Pairs a View that receives a subject list and a MyErrorBean with an abstract presenter, typed to
 * that View through BasePresenter, whose two requests CuoTiPresenter answers through the View
 * methods of the same name.
 */
package com.renvenia.jjxsw.module.question.contract;

import com.renvenia.jjxsw.bean.MyErrorBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

/**
 * @desc : 获取科目
 */

public interface CuoTiContract {

    interface View{
        void getSubjectList(List<SubjectBean> data);

        void getMyError(MyErrorBean data);

    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getSubjectList(String type);

        public abstract void getMyError(String subject_id);
    }

}
