/*
 * Shows one course's video list for one teacher and queues chosen videos in the SDK's
 * VodDownloadManager. onResume asks the presenter for the list, which comes back through
 * getVideoList into mlists; every handler then reads or sets each item's flag, and confirmDownload
 * queues the flagged items. Tapping an item's download button queues that item alone. Batch mode,
 * opened from the header, queues every flagged item at once. A long press removes stored records,
 * tasks and the local file before queuing again, and setCount totals this course's queued and
 * finished downloads into the header badge.
 */
package com.renvenia.jjxsw.module.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.download.DownloadConfig;
import com.bokecc.sdk.mobile.download.DownloadDataTool;
import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.bokecc.sdk.mobile.download.VodDownloadBean;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MuluBean;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.box.data.DataSet;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.ccvideo.download.DownloadService;
import com.renvenia.jjxsw.module.ccvideo.util.MultiUtils;
import com.renvenia.jjxsw.module.kecheng.contract.DirectoryContract;
import com.renvenia.jjxsw.module.kecheng.presenter.DirectoryPresenter;
import com.renvenia.jjxsw.module.mine.adapter.DownVideodapter;
import com.renvenia.jjxsw.permission.PermissionInterceptor;
import com.renvenia.jjxsw.util.DialogUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadVideoActivity extends BaseActivity<DirectoryPresenter> implements DirectoryContract.View {
    @BindView(R.id.rc_video)
    RecyclerView rc_video;
    /**
     * Both come from intent extras and key the presenter request, the download counts and the
     * cache screen.
     */
    private String course_id;
    private String tid;
    private DownVideodapter downVideodapter;
    /**
     * True while batch-selection mode is shown; the select-all header action also reuses it to
     * hold the flag value it applies.
     */
    private boolean isMoreChoose = false;
    private List<MuluBean> mlists = new ArrayList<>();
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Index of the last item that confirmDownload queued; when exactly one item is queued, that
     * row's downStatus is set through it.
     */
    private int currentIndex;
    /**
     * Scratch counter for doClick's selection counts; setCount declares its own local count.
     */
    private int count = 0;
    /**
     * setVisible overwrites item flags only while this is false.
     */
    private boolean isFirst = true;
    /**
     * Last download file name built by confirmDownload: eight '&'-joined fields, ending in the
     * account id.
     */
    private String strTitle = "";
    /**
     * Fields of the file name most recently split in setCount.
     */
    private String[] strArray = null;
    /**
     * Local finished-download records for this course, teacher and account, loaded in getVideoList
     * and searched on long press.
     */
    private  List<DownloadInfo> downloadInfos = new ArrayList<>();

    /**
     * setVM registers the activity as the view, so presenter results arrive in getVideoList.
     */
    @Override
    public void initPresenter() {
        course_id = getIntent().getStringExtra("course_id");
        tid = getIntent().getStringExtra("tid");
        mPresenter.setVM(this);
    }

    /**
     * Sets up the header, binds the adapter to the RecyclerView and installs the per-item tap and
     * long-press handlers.
     */
    @Override
    public void initView() {
        setTitle("视频列表");
        setRightImageVisible(true);
        setRightRlVisible(true);
        setRightCountVisible(false);
        setTitleBackgroudColor(R.color.white);
        setOrangeTitle();
        downVideodapter = new DownVideodapter();
        rc_video.setLayoutManager(new LinearLayoutManager(this));
        downVideodapter.bindToRecyclerView(rc_video);
        downVideodapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_xiazai:
                        // Removes every stored SDK record with status 400 whose video id equals
                        // the tapped item's urls before queuing.
                        DownloadDataTool downloadDataTool = DownloadDataTool.getInstance(DownLoadVideoActivity.this);
                        ArrayList<VodDownloadBean> beanList = downloadDataTool.getAllVodDownloadInfoList();
                        for (int i = 0; i < beanList.size(); i++) {
                            if (beanList.get(i).getStatus() == 400 && mlists.get(position).urls.equals(beanList.get(i).getVideoId())) {
                                //被删除数据的videoID
                                downloadDataTool.deleteVodDownloadInfo(beanList.get(i));
                            }
                        }
                        // The tapped item is flagged and downloaded alone; other picks are set
                        // aside while confirmDownload runs and restored afterwards.
                        boolean[] picked = new boolean[mlists.size()];
                        for (int i = 0; i < picked.length; i++) {
                            picked[i] = mlists.get(i).flag;
                            mlists.get(i).flag = false;
                        }
                        currentIndex = position;
                        mlists.get(position).flag = true;
                        confirmDownload();
                        // Checks both lengths because mlists may have been replaced by a new list.
                        // The tapped item is skipped, so it keeps the false flag confirmDownload
                        // left; e.g. picks [T,F,T] with item 1 tapped queue only item 1 and end as
                        // [T,F,T].
                        for (int i = 0; i < picked.length && i < mlists.size(); i++) {
                            if (i != position) {
                                mlists.get(i).flag = picked[i];
                            }
                        }
                        break;
                    // Toggles the pick without refreshing the adapter.
                    case R.id.cb_choose:
                        mlists.get(position).flag = !mlists.get(position).flag;
                        break;
                }
            }
        });
        // Long press asks for confirmation, then removes this video's SDK records, tasks and local
        // file before queuing it again.
        downVideodapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {

            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (mlists.isEmpty()) return true;
                // cur holds the pressed position for the confirm callback below.
                int cur = position;

                // The first listener does nothing; only the second one runs the re-download.
                DialogUtil.create2BtnInfoDialog1(DownLoadVideoActivity.this, true, "提示", "您需要重新下载吗", "取消", "确定", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {


                    }
                }, new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        DownloadDataTool downloadDataTool = DownloadDataTool.getInstance(DownLoadVideoActivity.this);
                        ArrayList<VodDownloadBean> beanList = downloadDataTool.getAllVodDownloadInfoList();
                        for (int i = 0; i < beanList.size(); i++) {
                            if (beanList.get(i).getStatus() == 400 && mlists.get(cur).urls.equals(beanList.get(i).getVideoId())) {
                                //被删除数据的videoID
                                downloadDataTool.deleteVodDownloadInfo(beanList.get(i));
                            }
                        }
                        // Deletes any SDK download task whose video id matches this item.
                        for (int i = 0; i < VodDownloadManager.getInstance().getDownloadOperators().size(); i++) {
                            if (VodDownloadManager.getInstance().getDownloadOperators().get(i).getVodDownloadBean().getVideoId().equals(mlists.get(cur).urls)) {

                                VodDownloadManager.getInstance().deleteDownloadInfo(VodDownloadManager.getInstance().getDownloadOperators().get(i));

                            }
                        }

                        // Matching local records are dropped from DataSet, and the file named
                        // title plus format is deleted from the xinsiweiwangxiao folder.
                        for (int i = 0; i < downloadInfos.size(); i++) {
                            if (downloadInfos.get(i).getVideoId().equals(mlists.get(cur).urls)) {  //本地去删除

                                DataSet.removeDownloadInfo(downloadInfos.get(i));
                                File file = null;
                                // From Android Q on, the base is the app-specific external files
                                // directory; earlier versions use the shared external storage
                                // root.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    file = getExternalFilesDir(null);
                                } else {
                                    file = Environment.getExternalStorageDirectory();
                                }
                                File deleteFile = new File(file + "/xinsiweiwangxiao", downloadInfos.get(i).getTitle() + downloadInfos.get(i).getFormat());
                                if (deleteFile.exists()) {
                                    deleteFile.delete();
                                }

                            }
                        }
                        // Flags the item so confirmDownload includes it; flags set earlier on
                        // other items stay as they are.
                        currentIndex = cur;
                        mlists.get(cur).flag = true;
                        // The re-download is queued whether or not a finished local copy was
                        // found.
                        confirmDownload();
                    }
                });
                // Returning true consumes the long press so the download button's click does not
                // also fire.
                return true;
            }
        });

    }

    /**
     * Starts DownloadService each time the activity runs initData.
     */
    @Override
    protected void initData() {
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
    }


    /**
     * The list and badge are reloaded on every resume, so download states changed elsewhere show
     * up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getVideoList(course_id, tid);
        setCount();

    }

    /**
     * Counts SDK tasks whose file name fields 0, 2 and 7 (course id, teacher id, account id, as
     * confirmDownload builds them) join to course_id+tid+account id. It then adds the DataSet
     * records for the same keys; e.g. "c1&Math&t9&...&u5" gives "c1t9u5".
     */
    private void setCount() {
        int count = 0;
        for (int i = 0; i < VodDownloadManager.getInstance().getDownloadOperators().size(); i++) {
            if (!VodDownloadManager.getInstance().getDownloadOperators().isEmpty()) {
                strArray = VodDownloadManager.getInstance().getDownloadOperators().get(i).getVodDownloadBean().getFileName().split("&");
                String strTitle = strArray[0] + strArray[2] + strArray[7];

                if (strTitle.equals(course_id + tid + AccountManager.getInstance().getAccount(this).id)) {
                    count++;
                }
            }
        }

        // The badge shows queued plus finished downloads and is hidden when the total is zero.
        count = count + DataSet.getDownloadInfosByCourseAndTeacher(course_id, tid, AccountManager.getInstance().getAccount(this).id).size();
        setRightCountVisible(count > 0);
        setRightCount(count + "");
    }

    /**
     * The binding class routes clicks on the six listed ids to this method.
     */
    @OnClick({R.id.btn_back_header, R.id.tv_right_header, R.id.tv_confirm, R.id.rl_right, R.id.right_image, R.id.right_image1})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            // Leaves batch mode; isFirst is set first so setVisible keeps the current flags.
            case R.id.btn_back_header:
                isFirst = true;
                isMoreChoose = false;
                setVisible();
                break;
            // Select-all toggle: if every item is flagged all are cleared, otherwise all are
            // flagged. With 3 items and 2 flagged, all become flagged; a second press clears them.
            case R.id.tv_right_header:
                count = 0;
                for (int i = 0; i < mlists.size(); i++) {
                    if (mlists.get(i).flag == true) {
                        count++;
                    }
                }

                if (mlists.size() == count) {
                    isMoreChoose = false;

                } else isMoreChoose = true;


                for (int i = 0; i < mlists.size(); i++) {
                    mlists.get(i).flag = isMoreChoose;

                }
                downVideodapter.notifyDataSetChanged();
                break;
            // Requires at least one flagged item.
            case R.id.tv_confirm:
                count = 0;
                for (int i = 0; i < mlists.size(); i++) {
                    if (mlists.get(i).flag) {
                        count++;
                    }
                }
                if (count == 0) {
                    ToastUtil.showShort(this, "至少选择一项！");
                    return;
                }
                DownloadDataTool downloadDataTool = DownloadDataTool.getInstance(DownLoadVideoActivity.this);
                ArrayList<VodDownloadBean> beanList = downloadDataTool.getAllVodDownloadInfoList();
                // Unlike the per-item paths, this removes every status-400 record regardless of
                // video id.
                for (VodDownloadBean bean : beanList) {
                    if (bean.getStatus() == 400) {
                        //被删除数据的videoID
                        downloadDataTool.deleteVodDownloadInfo(bean);
                    }
                }
                confirmDownload();
                // Closes batch mode after queuing; confirmDownload has already cleared the queued
                // flags.
                isFirst = true;
                isMoreChoose = false;
                setVisible();

                break;
            // Enters batch mode; setVisible runs before isFirst turns false, so existing flags
            // survive the switch.
            case R.id.right_image:

                isMoreChoose = true;
                setVisible();
                isFirst = false;

                break;
            case R.id.right_image1:


                // The cache screen opens only if every permission in the storage group is granted;
                // a partial grant returns without doing anything.
                XXPermissions.with(this)
                        // 申请存储卡权限
                        .permission(Permission.Group.STORAGE)
                        // 设置权限请求拦截器（局部设置）
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    return;
                                }
                                MultiUtils.createDownloadPath();
                                Bundle bundle = new Bundle();
                                bundle.putString("course_id", course_id);
                                bundle.putString("teacher_id", tid);
                                // code is course_id and tid joined with no separator.
                                bundle.putString("code", course_id + tid);
                                startAct(DownLoadVideoActivity.this, CacheVideoActivity.class, bundle);
                            }

                        });
                break;
        }
    }


    /**
     * Switches the header between normal and batch layouts, and sets every item's isAllChoose to
     * match isMoreChoose before refreshing the list.
     */
    public void setVisible() {
        if (isMoreChoose) {
            hideBackButton();
        } else showBackButton();
        setRightRlVisible(!isMoreChoose);
        setRightImageVisible(!isMoreChoose);

        tv_confirm.setVisibility(isMoreChoose ? View.VISIBLE : View.GONE);
        setRightMenuText(isMoreChoose ? "全选" : "");
        setLeftVisible(!isMoreChoose);
        setLeftTvVisible(isMoreChoose);
        for (int i = 0; i < mlists.size(); i++) {
            mlists.get(i).isAllChoose = isMoreChoose;
            if (!isFirst) {
                mlists.get(i).flag = isMoreChoose;
            }
        }

        Log.e("测试数据", "setVisible: " + isMoreChoose);
        downVideodapter.notifyDataSetChanged();

    }

    /**
     * Replaces mlists, so flags on the previous list are lost; downloadInfos is reloaded only for
     * a non-empty list and otherwise keeps its old contents.
     */
    @Override
    public void getVideoList(List<MuluBean> list) {
        mlists = list;
        downVideodapter.setNewData(mlists);
        if (!mlists.isEmpty()) {
            downloadInfos = DataSet.getDownloadInfosByCourseAndTeacher(course_id, tid, AccountManager.getInstance().getAccount(this).id);
        }
    }

    /**
     * Builds a file name for each flagged item and queues it only when neither the SDK queue nor
     * DataSet already holds that name. Every flagged item is cleared either way. repeat counts
     * queued items and curIndex counts flagged ones; e.g. 3 flagged with 1 already present gives
     * repeat 2, curIndex 3.
     */
    private void confirmDownload() {
        // 以下是创建多个下载任务
        ArrayList<DownloadConfig> configs = new ArrayList<>();
        int repeat = 0;
        int curIndex = 0;
        for (int i = 0; i < mlists.size(); i++) {
            if (mlists.get(i).flag) {
                MuluBean bean = mlists.get(i);
                // A duration such as "12:30" becomes "12-30".
                String time = bean.duration.replace(":", "-");
                strTitle = bean.course_id + "&" + bean.course_name + "&" + bean.teacher_id + "&" +
                        bean.teacher_name + "&" + bean.id + "&" + bean.title + "&" + time + "&"
                        + AccountManager.getInstance().getAccount(this).id;

                //重复添加判断

                if (!VodDownloadManager.getInstance().isExistDownloadInfo(strTitle) && !DataSet.hasDownloadInfo(strTitle)) {
                    // Only the video id (urls) and the composed name vary between items; the
                    // remaining arguments are fixed.
                    DownloadConfig config = new DownloadConfig(bean.urls, "", strTitle, 0, 0, "", 0, "", true);
                    configs.add(config);
                    repeat++;
                    currentIndex = i;
                }
                mlists.get(i).flag= false;
                curIndex++;
            }
        }

        // Called even when configs is empty.
        VodDownloadManager.getInstance().insertBatchDownload(configs);
        if (repeat > 0) {
            ToastUtil.showShort(this, "文件已加入下载队列");
            // With more than one item queued, the whole list is reloaded; with exactly one, only
            // that row's downStatus is set to 100.
            if(repeat>1){
                mPresenter.getVideoList(course_id, tid);
            }else{
                mlists.get(currentIndex).downStatus =100;
                downVideodapter.notifyDataSetChanged();
            }


        } else if (curIndex > 0) {
            ToastUtil.showShort(this, "文件已存在");
        }

        setCount();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_download_video_layout;
    }

}
