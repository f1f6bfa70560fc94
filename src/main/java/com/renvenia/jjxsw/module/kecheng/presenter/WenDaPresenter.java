/*
 * Loads the question-and-answer comments of one course chapter and posts a new comment to it,
 * keyed by course_id and chapter_id. Each call adds its subscription to mRxManage and forwards its
 * result to the view method of the same name. Errors appear only as a short toast.
 */
package com.renvenia.jjxsw.module.kecheng.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ReplyBean;
import com.renvenia.jjxsw.module.kecheng.contract.WenDaContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class WenDaPresenter extends WenDaContract.Presenter {

    @Override
    public void getCourseComment(String course_id, String chapter_id) {
        // The ReplyBean list reaches mView.getCourseComment unchanged, with no ordering or empty
        // check here.
        mRxManage.add(NetBiz.getCourseComment(course_id, chapter_id).subscribeWith(new RxSubscriber<List<ReplyBean>>(mContext, true) {

            @Override
            protected void _onNext(List<ReplyBean> replyBeans) {
                mView.getCourseComment(replyBeans);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext, error.toString());
            }
        }).getDisposable());
    }

    @Override
    public void courseComment(String course_id, String chapter_id, String content, String duration) {
        // content and duration are sent as given. Posting does not reload the list, so the view
        // must request it again to show the new comment.
        mRxManage.add(NetBiz.courseComment(course_id, chapter_id, content, duration).subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.courseComment(baseResponse);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext, error.toString());
            }
        }).getDisposable());
    }
}
