/*
 * Sends the main screen's two network requests and passes their results to the view. Each
 * subscription's disposable is registered with mRxManage, and errors from either request appear as
 * a short toast. The version result reaches the view only after three checks pass: the download
 * url is valid, an update is required, and storage permission is granted.
 */
package com.renvenia.jjxsw.module.main.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.bean.VersionBean;
import com.renvenia.jjxsw.module.main.contract.MainContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;
import com.renvenia.jjxsw.permission.PermissionInterceptor;
import com.renvenia.jjxsw.util.ToolUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void userInfo() {
        mRxManage.add(NetBiz.userInfo()
                .subscribeWith(new RxSubscriber<AccountBean>(mContext, false) {
                    @Override
                    protected void _onNext(AccountBean data) {
                        mView.userInfo(data);
                    }

                    @Override
                    protected void _onError(int code, String error) {
                        ToastUtil.showShort(mContext, error.toString());
                    }
                }).getDisposable());
    }

    @Override
    public void getVersion(String version) {
        mRxManage.add(NetBiz.getVersion(version)
                .subscribeWith(new RxSubscriber<VersionBean>(mContext, false) {
                    @Override
                    protected void _onNext(VersionBean bean) {
                        // A response without a valid download url is dropped here, so no dialog
                        // appears.
                        if (!ToolUtils.isUrl(bean.url)) {
                            return;
                        }
                        // Only update equal to 1 asks for an upgrade; any other value ends here.
                        if (bean.update == 1) {
                            XXPermissions.with(mContext)
                                    .permission(Permission.Group.STORAGE)
                                    .interceptor(new PermissionInterceptor())
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // A partial grant also ends here, so the dialog
                                            // appears only when every permission in the storage
                                            // group is granted.
                                            if (!all) {
                                                return;
                                            }
                                            mView.getVersion(bean);
                                        }
                                    });
                        }
                    }

                    @Override
                    protected void _onError(int code, String error) {
                        ToastUtil.showShort(mContext, error.toString());
                    }
                }).getDisposable());
    }

}
