/*
 * Fetches record details for the given type with the loading dialog on and passes the
 * RecordDetailsBean to the view unchanged; on error the message is shown as a short toast.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.RecordDetailsBean;
import com.renvenia.jjxsw.module.mine.contract.TkjvContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class TkjvPresenter extends TkjvContract.Presenter {
    @Override
    public void recordDetails(String type) {
        class RecordDetailsSubscriber extends RxSubscriber<RecordDetailsBean> {
            RecordDetailsSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(RecordDetailsBean recordDetailsBean) {
                mView.recordDetails(recordDetailsBean);
            }

            @Override
            protected void _onError(int code, String mag) {
                ToastUtil.showShort(mContext, mag.toString());
            }
        }
        // The subscription's disposable joins the presenter's other requests in mRxManage.
        mRxManage.add(NetBiz.recordDetails(type)
                .subscribeWith(new RecordDetailsSubscriber(mContext, true)).getDisposable());
    }
}
