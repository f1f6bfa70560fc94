/*
 * Uploads a file through NetBiz.ossupload and hands the server's BaseResponse to the view; a
 * failure shows the error message as a toast instead. No loading dialog is shown during the
 * upload.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.module.mine.contract.SuggestionContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.io.File;

public class SuggesstionPresenter extends SuggestionContract.Presenter {
    @Override
    public void ossupload(File file) {
        class OssUploadSubscriber extends RxSubscriber<BaseResponse> {
            OssUploadSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.ossupload(baseResponse);
            }

            @Override
            protected void _onError(int code, String mag) {
                ToastUtil.showShort(mContext, mag.toString());
            }
        }
        mRxManage.add(NetBiz.ossupload(file)
                .subscribeWith(new OssUploadSubscriber(mContext, false)).getDisposable());
    }
}
