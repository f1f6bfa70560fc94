/*
 * Pairs a view interface with an abstract presenter for the circle screen. Each presenter request
 * has a view callback of the same name that receives that request's result: a response bean, a
 * list of subject beans or a bare BaseResponse.
 */
package com.renvenia.jjxsw.module.circle.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.CircleBean;
import com.renvenia.jjxsw.bean.SquareBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface CircleContract {
    interface View {
        void getSquare(CircleBean bean);
        void getSquareList(SquareBean bean);
        void getSubjectList(List<SubjectBean> list);
        void setClick(BaseResponse msg);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSquare(String id, String uid, String deId);
        public abstract void getSquareList(String deId, String capId, String sortId, String sortName, int pageCode);
        public abstract void getSubjectList(String isFull);
        public abstract void setClick(String id);
    }
}
