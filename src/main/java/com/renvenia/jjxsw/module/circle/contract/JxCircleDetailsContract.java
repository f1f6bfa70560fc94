/*
 * Couples a details view with its presenter so that every request answers through the view method
 * sharing its name. The details fetch and the comment-list fetch deliver beans, while both click
 * actions and the comment post deliver only a BaseResponse.
 */
package com.renvenia.jjxsw.module.circle.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.JxCatsBean;
import com.renvenia.jjxsw.bean.JxDetailsBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface JxCircleDetailsContract {
    interface View {
        void getDetails(JxCatsBean bean);
        void setClick(BaseResponse msg);
        void commonClick(BaseResponse msg);
        void getSquareComment(JxDetailsBean bean);
        void setComment(BaseResponse msg);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDetails(String id);
        public abstract void setClick(String id);
        public abstract void commonClick(String id);
        public abstract void getSquareComment(String ars1, int ars2, String ars3);
        public abstract void setComment(String ars1, String ars2, String ars3);
    }
}
