/*
 * Shows a list of downloadable documents passed in through the fragment arguments and opens a
 * chosen one in LookPdfActivity, downloading it first when no local copy exists. initPresenter
 * reads the list, and initView builds the RecyclerView with an empty view, a tap handler and a
 * long-press handler. A tap checks the item's free and bought flags and then calls lookPdf.
 * lookPdf asks for the storage permission group, checks for the file on a background thread, and
 * either opens it at once or downloads it with a progress dialog first. A long press deletes the
 * local copy so the next tap downloads it again.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.home.LookPdfActivity;
import com.renvenia.jjxsw.module.home.adapter.ZiLiaoAdapter;
import com.renvenia.jjxsw.permission.PermissionInterceptor;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.DownloadUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KeJianFragment extends BaseFragment {

    @BindView(R.id.rc_course)
    RecyclerView rc_course;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    private ZiLiaoAdapter ziLiaoAdapter;
    /**
     * Replaced in initPresenter by the list from the arguments; the tap handler reads the item's
     * flags from this list by adapter position.
     */
    private List<DownloadBean> download = new ArrayList<>();

    private ProgressBar mProgress;
    private TextView tv_progress;


    @Override
    public void initPresenter() {
        // Unchecked cast: the "download" argument must hold a serializable List of DownloadBean,
        // and getArguments() must not be null or this throws.
        download = (List<DownloadBean>) getArguments().getSerializable("download");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        // The cl container is hidden because this screen shows only the list.
        cl.setVisibility(View.GONE);
        // Inflated without a parent because the adapter shows it as its empty view when the list
        // has no items.
        View inflate = View.inflate(getActivity(), R.layout.activity_empty_layout, null);
        RTextView rtv_empty = inflate.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无数据~");
        ziLiaoAdapter = new ZiLiaoAdapter();
        rc_course.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_course.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.color_EC), DensityUtil.dp2px(getContext(), 0.5f)));
        ziLiaoAdapter.bindToRecyclerView(rc_course);
        ziLiaoAdapter.setEmptyView(inflate);
        ziLiaoAdapter.setNewData(download);

        ziLiaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                final RTextView rtv_xiazai = view.findViewById(R.id.tv_xiazai);
                DownloadBean data = (DownloadBean) adapter.getData().get(i);
                // Access is allowed when is_free equals "0" or is_buy is anything other than "0".
                // For example, is_free "1" with is_buy "0" shows the not-purchased toast, while
                // is_free "1" with is_buy "1" opens the document.
                if (download.get(i).is_free.equals("0") || !download.get(i).is_buy.equals("0")) {
                    lookPdf(data, rtv_xiazai);
                } else {
                    ToastUtil.showShort(getActivity(), "无下载权限，您还未购买此课程！");
                }
            }
        });

        //删除本地文件
        ziLiaoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                final RTextView rtv_xiazai = view.findViewById(R.id.tv_xiazai);
                final DownloadBean data = (DownloadBean) adapter.getData().get(i);
                // On confirm, the local file named by the item's title is deleted and the label
                // goes back to "下载", so the next tap finds no file and downloads again.
                DialogUtil.create2BtnInfoDialog(getActivity(), true, "提示", "您确定要重新下载吗？", "取消", "确定", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        ToolUtils.delete(getActivity(), data.title);
                        rtv_xiazai.setText("下载");
                    }
                });
                // Returning true consumes the long press, so it does not also count as a normal
                // tap.
                return true;
            }
        });


    }


    /**
     * Builds the viewer intent with the bean under "pdfBean" before asking for permission; the
     * bean's file field is filled in later, once the file has been found or downloaded.
     */
    public void lookPdf(final DownloadBean downloadBean, final RTextView rtv_xiazai) {
        final Intent intent = new Intent(getActivity(), LookPdfActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pdfBean", downloadBean);
        intent.putExtras(bundle);
        XXPermissions.with(KeJianFragment.this)
                .permission(Permission.Group.STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // If only part of the storage group is granted, nothing is opened and no
                        // download starts.
                        if (!all) {
                            return;
                        }
                        // The file check and the download setup run off the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // On Android 10 (Q) and later the folder is inside the app's
                                // external files directory; on older versions it is in shared
                                // external storage. Both use the same subfolder name.
                                String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getActivity().getExternalFilesDir(null) + File.separator + "xinsiweiwangxiaopdf" :
                                        Environment.getExternalStorageDirectory() + File.separator + "xinsiweiwangxiaopdf";
                                // An existing local copy is opened directly, with the bean
                                // pointing at the file inside the chosen folder.
                                if (ToolUtils.isExistxFile(getActivity(), downloadBean.title)) {
                                    downloadBean.file = new File(path, downloadBean.title);
                                    startActivity(intent);
                                } else {
                                    // The progress dialog and its views are created on the UI
                                    // thread. The download below is started without waiting for
                                    // this to finish.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Stored in the shared dialog field so the success and
                                            // failure callbacks can dismiss it.
                                            dialog = DialogUtil.createDownLoadZiliao(getActivity());
                                            mProgress = dialog.findViewById(R.id.progress);
                                            tv_progress = dialog.findViewById(R.id.tv_progress);
                                        }
                                    });

                                    // The file is saved under the item's title in the folder
                                    // chosen above, which is the same name the existence check and
                                    // the delete use.
                                    DownloadUtil.get().download(getActivity(), downloadBean.urls, path, downloadBean.title, new DownloadUtil.OnDownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            // Re-enables the button that onDownloading disabled
                                            // and changes the label to "查看" so the item reads as
                                            // downloaded.
                                            rtv_xiazai.setEnabled(true);
                                            downloadBean.file = file;
                                            rtv_xiazai.setText("查看");
                                            dialog.dismiss();
                                            getActivity().startActivity(intent);
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                            // progress is a percentage value; for example, 42 sets
                                            // the bar to 42 and the text to "42%".
                                            mProgress.setProgress(progress);
                                            tv_progress.setText(progress + "%");
                                            rtv_xiazai.setText("下载中");
                                            // The button stays disabled while downloading and is
                                            // re-enabled on success or failure.
                                            rtv_xiazai.setEnabled(false);
                                        }

                                        @Override
                                        public void onDownloadFailed(Exception e) {
                                            // The failure path moves its UI work to the main
                                            // thread: it dismisses the dialog, re-enables and
                                            // relabels the button, and shows a toast.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialog.dismiss();
                                                    rtv_xiazai.setEnabled(true);
                                                    rtv_xiazai.setText("下载");
                                                    ToastUtil.showShort(getActivity(), "下载失败");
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
