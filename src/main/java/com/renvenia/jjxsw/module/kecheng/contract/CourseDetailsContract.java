/*
 * Course details contract: the presenter loads a CourseDetailsBean by course id, and addcars takes
 * a bean id and yields a raw BaseResponse. The view declares a matching callback for each.
 */
package com.renvenia.jjxsw.module.kecheng.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.CourseDetailsBean;
import com.renvenia.jjxsw.component.BasePresenter;

public interface CourseDetailsContract {

    interface View {
        void addcars(BaseResponse fraction);

        void courseDetails(CourseDetailsBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void addcars(String beanId);

        public abstract void courseDetails(String courseId);
    }
}
