/*
 * Implements MyCollectContract: each request becomes a NetBiz call subscribed with an RxSubscriber
 * on mContext, its disposable is added to mRxManage, a success goes to the View method of the same
 * name, and a failure only shows its message as a short toast. getTypes supplies the category
 * filter list for the collection screen.
 */
package com.renvenia.jjxsw.module.question.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CollectionBean;
import com.renvenia.jjxsw.bean.CommonTypeBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.question.contract.MyCollectContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MyCollectPresenter extends MyCollectContract.Presenter{

    @Override
    public void getSubjectList(String type) {
        mRxManage.add(NetBiz.getSubjectList(type).subscribeWith(new RxSubscriber<List<SubjectBean>>(mContext,true) {
            @Override
            protected void _onNext(List<SubjectBean> basicResponse) {
                mView.getSubjectList(basicResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void getUsersColl(String userId, String subjectId, int page, String title) {
        // All four arguments pass through unchanged, including page, so the caller chooses which
        // page to load and tracks the next page number.
        mRxManage.add(NetBiz.getUsersColl(userId, subjectId, page, title).subscribeWith(new RxSubscriber<CollectionBean>(mContext, true) {
            @Override
            protected void _onNext(CollectionBean basicResponse) {
                mView.getUsersColl(basicResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void delUsersColl(String userId, String collectId, String subjectId) {
        // A success hands the raw BaseResponse to the View. Nothing here reloads the collection,
        // so a list shown after deletion is updated only if the View asks again.
        mRxManage.add(NetBiz.delUsersColl(userId,collectId,subjectId).subscribeWith(new RxSubscriber<BaseResponse>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse basicResponse) {
                mView.delUsersColl(basicResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }

    /**
     * Five entries, one fewer than CuoTiPresenter's list, with no id 5. A new list is built each
     * call, and only the first entry, id -1, gets the extra true argument.
     */
    public List<CommonTypeBean> getTypes(){
        List<CommonTypeBean> typeBeans = new ArrayList<>();
        typeBeans.add(new CommonTypeBean("-1","全部类别",true));
        typeBeans.add(new CommonTypeBean("0","章节练习"));
        typeBeans.add(new CommonTypeBean("1","历年真题"));
        typeBeans.add(new CommonTypeBean("4","真题解密"));
        typeBeans.add(new CommonTypeBean("3","考前密卷"));
        return typeBeans;
    }

}
