/*
 * Builds and immediately shows a full-size loading dialog from the dialog_loading layout and
 * CustomProgressDialog style, with the message set on its text view. The three overloads differ
 * only in text, cancel and touch-outside handling. Each returns the shown Dialog, which the caller
 * keeps and later passes to cancelDialogForLoading to close it.
 */
package com.common.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;

public class LoadingDialog {

    /**
     * Takes any Context. Outside touches never dismiss this dialog, and the listener is attached
     * only when the dialog is cancelable and the listener is non-null.
     */
    public static Dialog showDialogForLoading(Context activity,String msg,boolean cancelable,final DialogInterface.OnCancelListener listener) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);

        TextView mTextView = view.findViewById(R.id.id_tv_loading_dialog_text);

        mTextView.setText(msg);

        final Dialog loadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        if(cancelable){
            if(listener != null){
                // Wraps the caller's listener so that both a back-press cancel and
                // cancelDialogForLoading reach it.
                loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                        listener.onCancel(dialogInterface);
                    }
                });
            }
        }

        loadingDialog.show();

        return loadingDialog;

    }


    /**
     * Leaves the cancel listener unset and lets the caller choose both back-press and
     * outside-touch behaviour.
     */
    public static Dialog showDialogForLoading(Activity activity,String msg,boolean cancelable,boolean outside) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);

        TextView mTextView = view.findViewById(R.id.id_tv_loading_dialog_text);

        mTextView.setText(msg);

        final Dialog loadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(outside);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();

        return loadingDialog;

    }

    /**
     * Uses fixed loading text, and can be cancelled by back press but not by touching outside.
     */
    public static Dialog showDialogForLoading(Activity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);

        TextView mTextView = view.findViewById(R.id.id_tv_loading_dialog_text);

        mTextView.setText("加载中...");

        final Dialog loadingDialog = new Dialog(activity, R.style.CustomProgressDialog);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();

        return loadingDialog;

    }


    /**
     * A null dialog is ignored. cancel() also runs any OnCancelListener set by the first overload.
     */
    public static void cancelDialogForLoading(Dialog dialog) {

        if (null != dialog) {
            dialog.cancel();
        }

    }

}
