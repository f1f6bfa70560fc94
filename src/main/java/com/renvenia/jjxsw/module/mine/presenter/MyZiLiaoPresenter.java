/*
 * Loads a subject list and a paged list of the user's material from NetBiz, and opens a PDF in
 * LookPdfActivity, downloading it first when no local copy is found. The two loaders each wrap a
 * network observable in a local RxSubscriber that passes the result to mView or shows the error
 * text as a toast, and register the disposable with mRxManage. lookPdf asks for the storage
 * permission group, then on a background thread picks a folder by SDK level and either starts the
 * viewer at once or shows a progress dialog while DownloadUtil fetches the file. The dialog,
 * progress bar and percentage label are kept in fields so the download callbacks can reach them.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.bean.MyZiLiaoBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.module.home.LookPdfActivity;
import com.renvenia.jjxsw.module.mine.contract.MyZiLiaoContract;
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

public class MyZiLiaoPresenter extends MyZiLiaoContract.Presenter {
    /**
     * Progress bar and percentage label inside the download dialog; both are looked up on the UI
     * thread when the dialog is built, and onDownloading writes to them.
     */
    private ProgressBar mProgress;
    private TextView tv_progress;
    /**
     * Current download dialog; it is replaced each time a download starts and dismissed on success
     * or failure.
     */
    Dialog dialog;

    @Override
    public void getSubjectList(String type) {
        class SubjectListSubscriber extends RxSubscriber<List<SubjectBean>> {
            SubjectListSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(List<SubjectBean> list) {
                mView.getSubjectList(list);
            }

            @Override
            protected void _onError(int code, String mag) {
                ToastUtil.showShort(mContext, mag.toString());
            }
        }

        // The subscription's disposable is registered with mRxManage, which holds it with the
        // presenter's other requests.
        mRxManage.add(NetBiz.getSubjectList(type)
                .subscribeWith(new SubjectListSubscriber(mContext, true)).getDisposable());
    }

    @Override
    public void mydownload(String subjectId, String type, int page) {
        class MyDownloadSubscriber extends RxSubscriber<MyZiLiaoBean> {
            MyDownloadSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(MyZiLiaoBean myZiLiaoBean) {
                mView.mydownload(myZiLiaoBean);
            }

            @Override
            protected void _onError(int code, String mag) {
                ToastUtil.showShort(mContext, mag.toString());
            }
        }

        mRxManage.add(NetBiz.mydownload(subjectId, type, page)
                .subscribeWith(new MyDownloadSubscriber(mContext, true)).getDisposable());
    }


    /**
     * The intent and its bundle are built before permission is asked, so both the existing-file
     * branch and the download-success callback start the viewer with the same intent and the same
     * bean object.
     */
    public void lookPdf(Activity activity, final DownloadBean bean, final RTextView tv) {
        Intent intent = new Intent(mContext, LookPdfActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pdfBean", bean);
        intent.putExtras(bundle);

        XXPermissions.with(mContext)
                .permission(Permission.Group.STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant does nothing: the folder check and download only run
                        // when every permission in the storage group was granted.
                        if (!all) {
                            return;
                        }
                        // The folder choice, the file check and the download start all run off the
                        // main thread; UI work is posted back through runOnUiThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //下载目录 .../xinsiweiwangxiaopdf/
                                String destFileDir;
                                //Android 10 及以上使用应用专属目录
                                if (Build.VERSION.SDK_INT >= 29) {
                                    destFileDir = mContext.getExternalFilesDir(null) + File.separator + "xinsiweiwangxiaopdf";
                                } else {
                                    // Below API 29 the same folder name is used at the root of
                                    // shared external storage instead of the app's own folder.
                                    destFileDir = Environment.getExternalStorageDirectory() + File.separator + "xinsiweiwangxiaopdf";
                                }

                                // A file already present under the bean's title is reused without
                                // downloading; bean.file is pointed at destFileDir/title so the
                                // viewer can open it.
                                if (ToolUtils.isExistxFile(activity, bean.title)) {
                                    bean.file = new File(destFileDir, bean.title);
                                    mContext.startActivity(intent);
                                } else {
                                    // The dialog has to be built on the UI thread; its progress
                                    // bar and label are cached in fields for the download
                                    // callbacks.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog = DialogUtil.createDownLoadZiliao(activity);
                                            mProgress = dialog.findViewById(R.id.progress);
                                            tv_progress = dialog.findViewById(R.id.tv_progress);
                                        }
                                    });

                                    // The file is saved under destFileDir with bean.title as its
                                    // name, the same name the existing-file branch uses for
                                    // bean.file.
                                    DownloadUtil.get().download(activity, bean.urls, destFileDir, bean.title, new DownloadUtil.OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            // On success the button is re-enabled, the bean gets
                                            // the downloaded file, and the dialog is closed before
                                            // the viewer starts.
                                            tv.setEnabled(true);
                                            bean.file = file;
                                            tv.setText("查看");
                                            dialog.dismiss();
                                            mContext.startActivity(intent);
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                            // progress is used as a percentage as it is, so a
                                            // value of 42 moves the bar to 42 and shows 42% in the
                                            // label.
                                            mProgress.setProgress(progress);
                                            tv_progress.setText(progress + "%");
                                            tv.setText("下载中");
                                            // tv stays disabled during the download and is enabled
                                            // again when the download succeeds or fails.
                                            tv.setEnabled(false);
                                        }

                                        @Override
                                        public void onDownloadFailed(Exception e) {
                                            // The dialog is closed, the user is told, and tv is
                                            // enabled again so the download can be retried.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialog.dismiss();
                                                    tv.setEnabled(true);
                                                    tv.setText("下载");
                                                    ToastUtil.showShort(mContext, "下载失败");
                                                }
                                            });

                                        }
                                    });

                                }

                            }
                        }).start();

                    }
                });


    }


}
