/*
 * Defines a contract in which the presenter fetches a page by id and page number, sends a click
 * action or deletes an entry by id. Each result goes to the view method with the matching name.
 */
package com.renvenia.jjxsw.module.circle.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.JxSquareBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface MyCircleContract {
    interface View {
        void getUserSquare(JxSquareBean bean);
        void delSquare(BaseResponse msg);
        void setClick(BaseResponse msg);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserSquare(String id, int pageCode);
        public abstract void setClick(String id);
        public abstract void delSquare(String id);
    }
}
