/*
 * Defines the view callbacks and presenter requests for a paged listing. getCate(id, pageCode)
 * delivers a JxSquareBean and setClick delivers a BaseResponse.
 */
package com.renvenia.jjxsw.module.circle.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.JxSquareBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface JxCircleContract {
    interface View {
        void setClick(BaseResponse msg);
        void getCate(JxSquareBean bean);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void setClick(String id);
        public abstract void getCate(String id, int pageCode);
    }
}
