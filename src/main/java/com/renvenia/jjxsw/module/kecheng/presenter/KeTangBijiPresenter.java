/*
 * Reads and saves the classroom notes of one course chapter, keyed by course_id and chapter_id.
 * Both calls add their subscription to mRxManage and forward the result to the view method of the
 * same name. A failure only shows a short toast.
 */
package com.renvenia.jjxsw.module.kecheng.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CourseNoteBean;
import com.renvenia.jjxsw.module.kecheng.contract.KeTangBijiContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class KeTangBijiPresenter extends KeTangBijiContract.Presenter {

    @Override
    public void getCourseNote(String course_id, String chapter_id) {
        // The note list is handed to mView.getCourseNote as received; an empty list is passed on
        // like any other.
        mRxManage.add(NetBiz.getCourseNote(course_id, chapter_id).subscribeWith(new RxSubscriber<List<CourseNoteBean>>(mContext, true) {
            @Override
            protected void _onNext(List<CourseNoteBean> courseNoteBeans) {
                mView.getCourseNote(courseNoteBeans);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext,error.toString());
            }
        }).getDisposable());
    }

    @Override
    public void setCourseNote(String course_id, String chapter_id, String content, String duration) {
        // content and duration are sent as strings exactly as given, with no trimming or empty
        // check. After saving, the view has to call getCourseNote again to see the updated list.
        mRxManage.add(NetBiz.setCourseNote(course_id, chapter_id, content, duration).subscribeWith(new RxSubscriber<BaseResponse>(mContext,true) {

            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.setCourseNote(baseResponse);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext,error.toString());
            }
        }).getDisposable());
    }
}
