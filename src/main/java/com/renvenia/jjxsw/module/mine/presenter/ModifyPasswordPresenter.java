/*
 * Handles two account edits, a nickname change and a password change. Each validates its inputs,
 * then sends one NetBiz request whose result goes to the matching view callback. A failed check
 * shows a toast and returns without a request, and a server error toasts its message instead of
 * calling the view.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.module.mine.contract.ModifyPasswordContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class ModifyPasswordPresenter extends ModifyPasswordContract.Presenter {
    @Override
    public void setUserEdit(String nickName) {

        // Only emptiness is checked, so a nickname made only of spaces passes and is sent as it
        // is.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showShort(mContext, "请输入昵称");
            return;
        }

        class UserEditSubscriber extends RxSubscriber<BaseResponse> {
            UserEditSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(BaseResponse o) {
                mView.setUserEdit(o);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        mRxManage.add(NetBiz.setUserEdit(nickName)
                .subscribeWith(new UserEditSubscriber(mContext, true)).getDisposable());

    }

    @Override
    public void setChangePwd(String oldPassword, String password, String repassword) {

        // The checks run in the order old, new, repeat, then equality, and the first failure wins.
        // For example, old "x", new "abc" and repeat "abd" pass the three empty checks and stop at
        // the mismatch toast.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showShort(mContext, "请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(mContext, "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(repassword)) {
            ToastUtil.showShort(mContext, "请再次输入新密码");
            return;
        }
        // The password cannot be null here because the earlier check rejected null. String.equals
        // compares exactly, so "abc" and "abc " count as different.
        if (!password.equals(repassword)) {
            ToastUtil.showShort(mContext, "请确认两次输入的新密码是否一致");
            return;
        }

        class ChangePwdSubscriber extends RxSubscriber<BaseResponse> {
            ChangePwdSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(BaseResponse o) {
                mView.setChangePwd(o);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }


        // All three strings are sent, including repassword, even though it has already been
        // matched against password.
        mRxManage.add(NetBiz.setChangePwd(oldPassword,password,repassword)
                .subscribeWith(new ChangePwdSubscriber(mContext, true)).getDisposable());

    }
}
