/*
 * Runs two separate network calls for the course screen: it loads a course's details by id and
 * sends the addcars request for a course_id. Each subscription is added to mRxManage. A result
 * goes straight to the view method of the same name, while an error only shows a short toast.
 */
package com.renvenia.jjxsw.module.kecheng.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CourseDetailsBean;
import com.renvenia.jjxsw.module.kecheng.contract.CourseDetailsContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class CourseDetailsPresenter extends CourseDetailsContract.Presenter {



    @Override
    public void courseDetails(String id) {
        mRxManage.add(NetBiz.courseDetails(id).subscribeWith(new RxSubscriber<CourseDetailsBean>(mContext,true) {
            @Override
            protected void _onNext(CourseDetailsBean courseDetailsBean) {
                // The parsed CourseDetailsBean is handed over as received; this presenter keeps no
                // copy, so a new call is needed to refresh it.
                mView.courseDetails(courseDetailsBean);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext, error.toString());
            }
        }).getDisposable());
    }

    @Override
    public void addcars(String course_id) {
        mRxManage.add(NetBiz.addcars(course_id).subscribeWith(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                // The BaseResponse is forwarded unchanged; any reading of its contents is left to
                // mView.addcars.
                mView.addcars(baseResponse);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext, error.toString());
            }
        }).getDisposable());
    }
}
