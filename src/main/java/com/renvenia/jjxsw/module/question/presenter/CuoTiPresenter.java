/*
 * Implements CuoTiContract by turning each request into a NetBiz call and passing the result to
 * the bound View. Every call subscribes an RxSubscriber built with mContext, sends a success to
 * the View method of the same name, and shows a failure's message as a short toast. getTypes
 * builds the category filter list separately.
 */
package com.renvenia.jjxsw.module.question.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.CommonTypeBean;
import com.renvenia.jjxsw.bean.MyErrorBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.question.contract.CuoTiContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CuoTiPresenter extends CuoTiContract.Presenter{

    @Override
    public void getSubjectList(String type) {
        // The disposable is added to mRxManage with the presenter's other calls. On failure only a
        // toast appears, and the View gets no callback.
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
    public void getMyError(String subject_id) {
        mRxManage.add(NetBiz.getMyError(subject_id).subscribeWith(new RxSubscriber<MyErrorBean>(mContext,true) {
            @Override
            protected void _onNext(MyErrorBean basicResponse) {
                mView.getMyError(basicResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext,message.toString());
            }
        }).getDisposable());
    }

    /**
     * Builds a new list on each call, so callers may change it freely. Ids are paired with labels
     * in display order, and only the first entry, id -1 labelled as all, gets the extra true
     * argument.
     */
    public List<CommonTypeBean> getTypes(){
        List<CommonTypeBean> typeBeans = new ArrayList<>();
        typeBeans.add(new CommonTypeBean("-1","全部",true));
        typeBeans.add(new CommonTypeBean("5","每日一练"));
        typeBeans.add(new CommonTypeBean("0","章节练习"));
        typeBeans.add(new CommonTypeBean("1","历年真题"));
        typeBeans.add(new CommonTypeBean("4","真题解密"));
        typeBeans.add(new CommonTypeBean("3","考前密卷"));
        return typeBeans;
    }

}
