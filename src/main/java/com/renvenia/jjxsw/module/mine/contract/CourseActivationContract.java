/*
 * Links a presenter call that submits an activation code with the view callback that receives the
 * server's BaseResponse for that code.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.component.BasePresenter;

public interface CourseActivationContract {

    interface View {

        void activeCourse(BaseResponse baseResponse);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void activeCourse(String code);
    }
}
