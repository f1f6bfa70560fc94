/*
 * Drives the address list with three independent NetBiz requests: loading all addresses, marking
 * one as default, and deleting one. Each builds a local RxSubscriber that forwards its result to
 * the same-named view callback or toasts the error message, and each registers its disposable in
 * mRxManage. The presenter itself does not reload the list after a default change or a deletion.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.AddressBean;
import com.renvenia.jjxsw.module.mine.contract.MyAddressContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class MyAddressPresenter extends MyAddressContract.Presenter {
    @Override
    public void address() {
        // The list is handed to the view unchanged, so an empty list reaches the view as it is.
        class AddressListSubscriber extends RxSubscriber<List<AddressBean>> {
            AddressListSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(List<AddressBean> list) {
                mView.address(list);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        mRxManage.add(NetBiz.address()
                .subscribeWith(new AddressListSubscriber(mContext, true)).getDisposable());
    }

    @Override
    public void adrdefault(String addressId) {

        // The addressId is sent without an empty check, unlike the form fields checked in
        // AddAddressPresenter.
        class SetDefaultAddressSubscriber extends RxSubscriber<BaseResponse> {
            SetDefaultAddressSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(BaseResponse receiverBaseResponse) {
                mView.adrdefault(receiverBaseResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }
        mRxManage.add(NetBiz.adrdefault(addressId)
                .subscribeWith(new SetDefaultAddressSubscriber(mContext, true)).getDisposable());
    }

    @Override
    public void adrdel(String addressId) {

        // Deletion mirrors adrdefault step for step and differs only in the NetBiz endpoint and
        // the view callback it reaches.
        class DeleteAddressSubscriber extends RxSubscriber<BaseResponse> {
            DeleteAddressSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(BaseResponse receiverBaseResponse) {
                mView.adrdel(receiverBaseResponse);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }
        mRxManage.add(NetBiz.adrdel(addressId)
                .subscribeWith(new DeleteAddressSubscriber(mContext, true)).getDisposable());
    }
}
