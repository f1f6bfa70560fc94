/*
 * Abstract RxJava observer that wraps one request with an optional loading dialog and turns
 * failures into a code and message for _onError. onSubscribe must come first: it stores the
 * Disposable that onComplete and onError later dispose, and it shows the dialog, whose
 * cancellation disposes the subscription. onNext hands each item to _onNext unchanged. onError
 * sorts the throwable by connectivity and exception type, and some branches end without calling
 * _onError.
 */
package com.renvenia.jjxsw.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.common.base.rx.RxBus;
import com.common.base.utils.LoadingDialog;
import com.common.base.utils.NetWorkUtils;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.account.AccountManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxSubscriber<T> implements Observer<T> {
    private Context mContext;
    private String msg;
    private Dialog dialog;
    private Disposable disposable;
    /**
     * Read both when the dialog would be shown and when it would be dismissed, so showDialog() and
     * hideDialog() affect the dialog only if called before subscribing.
     */
    private boolean showDialog = true;
    private boolean canTouchCancle = true;
    public void showDialog(){
        this.showDialog = true;
    }
    public void hideDialog(){
        this.showDialog = false;
    }
    public RxSubscriber(Context context) {
        // Defaults to the loading string resource and a visible dialog.
        this(context, context.getString(R.string.loading), true);
    }

    public RxSubscriber(Context context, boolean isShow) {
        this(context,context.getString(R.string.loading),isShow);
    }

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }



    @Override
    public void onComplete() {
        disposable.dispose();
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading(dialog);
        }
    }

    public Disposable getDisposable(){
        return disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        if (showDialog) {
            try{
                // mContext must be an Activity; otherwise the cast fails, the catch below absorbs
                // it, and no dialog appears.
                dialog = LoadingDialog.showDialogForLoading(((Activity) mContext), msg, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog1) {
                        d.dispose();
                    }
                });
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);

    }

    @Override
    public void onError(Throwable e) {
        disposable.dispose();
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading(dialog);
        }
        // Connectivity is checked first, so while offline every error, whatever its type, reaches
        // _onError as -1 with the no-network text.
        if (!NetWorkUtils.isNetConnected(mContext)) {
            _onError(-1,"没有网络连接，请连接后重试！");
        } else if (e instanceof ServerException) {
            String Error = e.getMessage();
            Log.e("RxSubscriber", "onError: ===="+Error );
            if (!TextUtils.isEmpty(Error)) {
                // Expects code:message; for example, "500:busy" gives 500 and busy. With more
                // colons, only the second piece is kept, and a non-numeric first piece makes
                // parseInt throw NumberFormatException.
                String[] exceptions = Error.split(":");
                if (exceptions.length > 1) {
                    _onError(Integer.parseInt(exceptions[0]), exceptions[1]);
                } else {
                    _onError(-1, Error);
                }
            } else {
                _onError(-1, "网络异常，请重新尝试");
            }
        } else if (e instanceof TokenException) {
            // Token expiry never calls _onError: the user is shown a toast, stored account data is
            // cleared and an event is posted on the bus.
            ToastUtil.showShort(mContext, "登录过期，请重新登录");
            AccountManager.getInstance().clear(mContext);
            RxBus.getInstance().post("EVENT_ERROR_TOKEN", 0);
        } else if (e instanceof RuntimeException) {
            Log.e("RxSubscriber", "onError: =11111==="+e.getMessage() );
            // getMessage() can be null here; it is then reported as a generic network error.
            if (e.getMessage() == null || e.getMessage().contains("Exception")) {
                _onError(-1, "网络异常，请稍后重试");
            } else if (e.getMessage().contains("429")) {
                // 429 不做提示
            } else {
                _onError(-1, e.getMessage());
            }
            e.printStackTrace();
        } else {
            // Anything that is not a RuntimeException, such as an IOException, gets this generic
            // message.
            _onError(-1,"网络异常，请重新尝试");
            e.printStackTrace();
        }
    }


    /**
     * 成功后的回调方法
     */
    protected abstract void _onNext(T t);

    /**
     * 失败后的回调方法
     */
    protected abstract void _onError(  int code,String msg);

}
