/*
 * Runs the study-materials requests (subjects, material pages, download counting) and opens a
 * material as a PDF, downloading it first when needed. Each request wraps its result in a local
 * RxSubscriber subclass that forwards success to the view, shows failures as a toast, and adds its
 * disposable to mRxManage. lookPdf asks for storage permission, then on a background thread either
 * opens the saved file or shows a progress dialog, downloads the file, records the download and
 * opens the viewer. The dialog and its two progress views are fields shared between the UI-thread
 * setup and the download callbacks.
 */
package com.renvenia.jjxsw.module.learn.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.bean.ZiLiaobean;
import com.renvenia.jjxsw.module.home.LookPdfActivity;
import com.renvenia.jjxsw.module.learn.contract.ZiLiaoContract;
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

public class ZiLiaoPresenter extends ZiLiaoContract.Presenter {

    /**
     * mProgress and tv_progress are assigned in lookPdf's UI-thread runnable when the download
     * dialog is created, and read by onDownloading; each new download replaces them.
     */
    private ProgressBar mProgress;
    private TextView tv_progress;
    /**
     * Holds the most recent download dialog; the success and failure callbacks dismiss whichever
     * dialog this field holds at that moment.
     */
    Dialog dialog;

    /**
     * Requests the subject list for id and forwards it to View.getSubjectList; on error only a
     * toast is shown and the view receives no callback.
     */
    @Override
    public void getSubjectList(String id) {
        class SubjectListSubscriber extends RxSubscriber<List<SubjectBean>> {
            public SubjectListSubscriber(Context context, boolean showDialog) {
                super(context, showDialog);
            }
            @Override
            protected void _onNext(List<SubjectBean> liaobean) {
                mView.getSubjectList(liaobean);
            }
            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }

        mRxManage.add(NetBiz.getSubjectList(id).subscribeWith(new SubjectListSubscriber(mContext, true)).getDisposable());
    }


    /**
     * Reports one download of material id to the server. The response is ignored and only failures
     * show a toast. lookPdf calls this after each successful download, not when it opens a file
     * already on disk.
     */
    @Override
    public void recordDownload(String id) {
        class DownloadRecordSubscriber extends RxSubscriber<BaseResponse> {
            public DownloadRecordSubscriber(Context context, boolean showDialog) {
                super(context, showDialog);
            }
            @Override
            protected void _onNext(BaseResponse liaobean) {}
            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }

        mRxManage.add(NetBiz.recordDownload(id).subscribeWith(new DownloadRecordSubscriber(mContext, false)).getDisposable());

    }

    /**
     * Requests one page of materials for the subject and category and hands the response to
     * View.download; page is passed through to NetBiz.download as given.
     */
    @Override
    public void download(String subject_id, String cat_id,int page) {
        class ZiLiaoDownloadSubscriber extends RxSubscriber<ZiLiaobean> {
            public ZiLiaoDownloadSubscriber(Context context, boolean showDialog) {
                super(context, showDialog);
            }
            @Override
            protected void _onNext(ZiLiaobean liaobean) {
                mView.download(liaobean);
            }
            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }

        mRxManage.add(NetBiz.download(subject_id, cat_id,page).subscribeWith(new ZiLiaoDownloadSubscriber(mContext, false)).getDisposable());
    }


    /**
     * Opens the material in LookPdfActivity, downloading it first if ToolUtils reports no saved
     * file for downloadBean.title. rTextView is the row's action button, which is relabelled and
     * disabled or enabled to follow the download. Nothing happens unless every permission in the
     * storage group is granted.
     */
    public void lookPdf(final Activity activity ,DownloadBean downloadBean ,RTextView rTextView) {
        //跳转显示界面
        Intent intent = new Intent(mContext, LookPdfActivity.class);
        // The bean is put in the Bundle here but is only written out when startActivity sends the
        // intent, so the file set on the bean in either branch below still reaches
        // LookPdfActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("pdfBean",downloadBean);
        intent.putExtras(bundle);

        XXPermissions.with(mContext)
                .permission(Permission.Group.STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant, where all is false, ends here without any message.
                        if (!all)
                            return;

                        // Building the path, checking for the file and starting the download run
                        // off the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // On API 29 and later the file goes in the app-specific external
                                // files directory, on older versions under the root of shared
                                // external storage. Both use the same subfolder name, which is
                                // also the folder the download writes into.
                                final String path = Build.VERSION.SDK_INT >= 29 ? mContext.getExternalFilesDir(null) + File.separator + "xinsiweiwangxiaopdf" : Environment.getExternalStorageDirectory() + File.separator + "xinsiweiwangxiaopdf";

                                boolean isExist = ToolUtils.isExistxFile(activity,downloadBean.title);
                                if (isExist){
                                    // Rebuilding the File from path and title points at the same
                                    // place the download branch saves to.
                                    downloadBean.file = new File(path ,downloadBean.title);
                                    //已下载，直接开始
                                    mContext.startActivity(intent);
                                }else{
                                    // The dialog and its progress views are created on the UI
                                    // thread. This runnable fills the shared fields that the
                                    // download callbacks read.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog = DialogUtil.createDownLoadZiliao(activity);
                                            mProgress = dialog.findViewById(R.id.progress);
                                            tv_progress = dialog.findViewById(R.id.tv_progress);

                                        }
                                    });
                                    //开始请求下载
                                    DownloadUtil.get().download(activity, downloadBean.urls, path, downloadBean.title, new DownloadUtil.OnDownloadListener() {
                                        // The File reported here replaces whatever the bean held,
                                        // so the viewer opens exactly the saved file. Enabling the
                                        // button undoes the disabling done in onDownloading.
                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            //记录下载量
                                            recordDownload(downloadBean.id);

                                            rTextView.setEnabled(true);
                                            downloadBean.file = file;
                                            rTextView.setText("查看");

                                            dialog.dismiss();
                                            mContext.startActivity(intent);
                                        }

                                        // progress is shown on the bar and as text, for example 42
                                        // becomes "42%". The button is disabled on every update
                                        // and enabled again only on success or failure.
                                        @Override
                                        public void onDownloading(int progress) {
                                            // 下载进度在这里
                                            mProgress.setProgress(progress);
                                            tv_progress.setText(progress + "%");
                                            rTextView.setText("下载中");
                                            rTextView.setEnabled(false);
                                        }

                                        @Override
                                        public void onDownloadFailed(Exception e) {
                                            // Only the failure path posts its UI work to the UI
                                            // thread; the button is restored so the user can retry.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialog.dismiss();
                                                    rTextView.setText("下载");
                                                    rTextView.setEnabled(true);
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
