/*
 * Handles composing and submitting a post: it uploads files, loads category and subject lists, and
 * sends the finished post. Each request goes through NetBiz, passes its result to the same-named
 * view callback and keeps its disposable in the inherited mRxManage. setSquare checks the text and
 * capId locally before any network call and builds the picture url string itself, while the other
 * methods forward their arguments unchanged. Failures only appear as a short toast.
 */
package com.renvenia.jjxsw.module.circle.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.PicBean;
import com.renvenia.jjxsw.bean.SquareCateBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.circle.contract.ReportQuestionContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.io.File;
import java.util.List;

public class ReportQuestionPresenter extends ReportQuestionContract.Presenter {

    @Override
    public void ossupload(File file) {
        // ossupload hands the BaseResponse to the view and stores nothing itself; setSquare later
        // reads urls only from the PicBean list it receives.
        mRxManage.add(NetBiz.ossupload(file)
                .subscribeWith(new RxSubscriber<BaseResponse>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse data) {
                        mView.ossupload(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }

    @Override
    public void getSquareCate(String typeId) {
        mRxManage.add(NetBiz.getSquareCate(typeId)
                .subscribeWith(new RxSubscriber<List<SquareCateBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<SquareCateBean> data) {
                        mView.getSquareCate(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
    @Override
    public void getSubjectList(String id) {
        // Unlike CirclePresenter.getSubjectList, this version passes true to RxSubscriber.
        mRxManage.add(NetBiz.getSubjectList(id)
                .subscribeWith(new RxSubscriber<List<SubjectBean>>(mContext, true) {
                    @Override
                    protected void _onNext(List<SubjectBean> data) {
                        mView.getSubjectList(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
    @Override
    public void setSquare(String typeId, String deId, String capId, List<PicBean> checkimg, String content) {
        // Both checks return before any request is made, so an empty content or capId only
        // produces a short toast. TextUtils.isEmpty treats null the same as an empty string.
        if (TextUtils.isEmpty(content)){
            ToastUtil.showShort(mContext, "您还没有输入内容");
            return;
        }
        if (TextUtils.isEmpty(capId)){
            ToastUtil.showShort(mContext, "您还没有选择话题");
            return;
        }
        // Comma-joins the urls of every picture entry except the last one
        String url = "";
        // Example: entries with urls a, b, c give i = 0 and 1, so url becomes "a,b". With one
        // entry or an empty list the loop never runs and url stays empty. A null list throws at
        // size().
        for (int i=0;i<checkimg.size()-1;i++){
           if (i==0){
               url = checkimg.get(i).url;
           }else {
               url= url+ "," + checkimg.get(i).url ;
           }
        }
        Log.e("图片上传", "setSquare: ==========="+url);
        mRxManage.add(NetBiz.setSquare(typeId, deId, capId, url, content)
                .subscribeWith(new RxSubscriber<BaseResponse>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse data) {
                        mView.setSquare(data);
                    }
                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(mContext, message.toString());
                    }

                })
                .getDisposable());
    }
}
