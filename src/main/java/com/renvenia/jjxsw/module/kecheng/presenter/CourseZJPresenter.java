/*
 * Loads the chapter list of a course and sends a clearDoexam request for one course_id and
 * chapter_id pair. Both calls add their subscription to mRxManage and build their RxSubscriber
 * with false as its second argument. Each forwards its result to the view method of the same name,
 * and a failure is only shown as a short toast.
 */
package com.renvenia.jjxsw.module.kecheng.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CourseChapterBean;
import com.renvenia.jjxsw.module.kecheng.contract.CourseZJContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class CourseZJPresenter extends CourseZJContract.Presenter {

    @Override
    public void getCourseChapter(String course_id) {
        mRxManage.add(NetBiz.getCourseChapter(course_id).subscribeWith(new RxSubscriber<List<CourseChapterBean>>(mContext,false) {
            @Override
            protected void _onNext(List<CourseChapterBean> courseChapterBean) {
                // The chapter list is passed on as received, with no filtering, sorting or
                // empty-list check here.
                mView.getCourseChapter(courseChapterBean);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext,error.toString());
            }
        }).getDisposable());
    }

    @Override
    public void clearDoexam(String course_id, String chapter_id) {
        // Both ids are required by NetBiz.clearDoexam; the server's BaseResponse goes to
        // mView.clearDoexam without being inspected here.
        mRxManage.add(NetBiz.clearDoexam(course_id,chapter_id).subscribeWith(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.clearDoexam(baseResponse);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext,error.toString());
            }
        }).getDisposable());
    }
}
