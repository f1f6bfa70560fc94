/*
 * Asks the server for version information of the given type and passes the VersionBean to the
 * view, or shows the error message as a short toast.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.VersionBean;
import com.renvenia.jjxsw.module.mine.contract.SettingContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class SettingPresenter extends SettingContract.Presenter {

    @Override
    public void getVersion(String type) {
        class VersionSubscriber extends RxSubscriber<VersionBean> {
            VersionSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(VersionBean versionBean) {
                mView.getVersion(versionBean);
            }

            @Override
            protected void _onError(int code, String mag) {
                ToastUtil.showShort(mContext, mag.toString());
            }
        }
        // The disposable is registered with mRxManage alongside the presenter's other requests.
        mRxManage.add(NetBiz.getVersion(type)
                .subscribeWith(new VersionSubscriber(mContext, false)).getDisposable());
    }

}
