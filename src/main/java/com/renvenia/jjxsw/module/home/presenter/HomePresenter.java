/*
 * Backs the home screen: it loads the column list and marks which child column is selected, loads
 * a column's home data, and opens a PDF, downloading it first when needed. lookPdf runs in stages:
 * it requests storage permission, then a background thread picks the storage folder. That thread
 * either opens the existing file or shows a progress dialog and starts a download, whose callbacks
 * update the dialog and the caller's button. The dialog and its two views are shared fields,
 * written by one stage and read by the download callbacks.
 */
package com.renvenia.jjxsw.module.home.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.bean.HomeBean;
import com.renvenia.jjxsw.module.home.LookPdfActivity;
import com.renvenia.jjxsw.module.home.contract.HomeContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;
import com.renvenia.jjxsw.permission.PermissionInterceptor;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.DownloadUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.RTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

public class HomePresenter extends HomeContract.Presenter {


    /**
     * The progress label, dialog and bar are assigned only inside lookPdf's UI-thread block and
     * stay null until a download starts.
     */
    private TextView tv_progress;
    Dialog dialog;
    private ProgressBar mProgress;

    @Override
    public void getColumnList() {
        mRxManage.add(NetBiz.getColumnList().subscribeWith(new RxSubscriber<List<ColumnListBean>>(mContext,true) {
            @Override
            protected void _onNext(List<ColumnListBean> s) {
                if (!s.isEmpty()){
                    // With no saved COURSE_COLUMN_ID (null or empty), the first child of the first
                    // column is selected by default.
                    if (TextUtils.isEmpty(SPUtil.getString(mContext, "COURSE_COLUMN_ID"))){
                        s.get(0).childs.get(0).flag=true;
                    }else {
                        for(int i=0;i<s.size();i++){
                            for (int j=0;j<s.get(i).childs.size();j++){
                                // Otherwise each child's flag is reset to whether its id equals
                                // the saved id, so only matching children end up true and any
                                // earlier selection is cleared.
                                s.get(i).childs.get(j).flag=s.get(i).childs.get(j).id.equals(SPUtil.getString(mContext, "COURSE_COLUMN_ID"));
                            }

                        }
                    }

                }
                mView.getColumnList(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());
    }

    @Override
    public void getOptimizeIndex(String columnId) {
        mRxManage.add(NetBiz.getOptimizeIndex(columnId).subscribeWith(new RxSubscriber<HomeBean>(mContext,true) {
            @Override
            protected void _onNext(HomeBean s) {
                mView.getOptimizeIndex(s);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }).getDisposable());

    }

    public void lookPdf(Activity activity,DownloadBean bean, RTextView bt_status){

        // The intent and its serialized bean are prepared before the permission request, so the
        // existing-file path and the post-download path start the same intent.
        Intent intent = new Intent(mContext, LookPdfActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pdfBean", bean);
        intent.putExtras(bundle);



        XXPermissions.with(mContext).permission(Permission.Group.STORAGE).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Continues only when every requested storage permission was granted; a partial
                // grant returns without opening or downloading anything.
                if (!all) {

                    return;
                }


                new Thread(new Runnable() {//新开一个线程
                    @Override
                    public void run() {
                        String root="";
                        // On Android Q and later the folder lives under the app's own external
                        // files directory, while earlier versions use the shared external storage
                        // root. Both use the same fixed subfolder name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            root = mContext.getExternalFilesDir(null) + File.separator + "xinsiweiwangxiaopdf";
                        } else {
                            root = Environment.getExternalStorageDirectory() + File.separator + "xinsiweiwangxiaopdf";
                        }

                        // A file already present under the bean's title is opened at once, with
                        // bean.file pointing into the chosen folder, and no dialog or download.
                        if (ToolUtils.isExistxFile(mContext,bean.title)){
                            bean.file= new File(root,bean.title);
                            mContext.startActivity(intent);
                        }else {
                            //                显示进度条
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    dialog = DialogUtil.createDownLoadZiliao(activity);
                                    mProgress = dialog.findViewById(R.id.progress);
                                    tv_progress = dialog.findViewById(R.id.tv_progress);
                                }
                            });


                            // Downloads bean.urls into the chosen folder, using the title as the
                            // file name, which is the same title the existence check above looks
                            // up.
                            DownloadUtil.get().download(activity,bean.urls, root, bean.title, new DownloadUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(File file) {
                                    // On success the button is re-enabled with the view label, the
                                    // dialog is closed, and the viewer is started with the
                                    // downloaded file set on the bean.
                                    bt_status.setEnabled(true);
                                    bean.file=file;
                                    bt_status.setText("查看");
                                    dialog.dismiss();
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    mProgress.setProgress(progress);
                                    // Progress is shown as a whole percentage: 42 sets the bar to
                                    // 42 and the label to "42%". The button stays disabled until
                                    // success or failure re-enables it.
                                    tv_progress.setText(progress + "%");
                                    bt_status.setText("下载中");
                                    bt_status.setEnabled(false);
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {


                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            // The failure changes are posted to the UI thread,
                                            // where the dialog is dismissed and the button is
                                            // re-enabled with the download label.
                                            dialog.dismiss();
                                            bt_status.setEnabled(true);
                                            bt_status.setText("下载");
                                            ToastUtil.showShort(mContext, "下载失败");
                                        }
                                    });

                                    // The button is restored so the download can be retried.
                                    Log.e("下载失败", "onDownloading: =========下载失败===" + e.getMessage());
                                }
                            });
                        }
                    }
                }).start();

            }
        });
    }
}
