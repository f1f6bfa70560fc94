/*
 * Requests one page of the course list, filtered by sort, category_id and push_position, and hands
 * the CoursePackageBean to mView.courseLists. Errors are shown as a short toast only.
 */
package com.renvenia.jjxsw.module.kecheng.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CoursePackageBean;
import com.renvenia.jjxsw.module.kecheng.contract.DanCourseContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class DanCoursePresenter extends DanCourseContract.Presenter {

    @Override
    public void courseLists(String sort, String category_id, String push_position, int page) {
        // The page number is sent exactly as given. The presenter holds no paging state, so the
        // caller decides which page to ask for next.
        mRxManage.add(NetBiz.courseLists(sort, category_id, push_position, page).subscribeWith(new RxSubscriber<CoursePackageBean>(mContext, true) {
            @Override
            protected void _onNext(CoursePackageBean coursePackageBean) {
                mView.courseLists(coursePackageBean);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext, error.toString());
            }

        }).getDisposable());
    }
}
