/*
 * Lists the current account's finished downloads for one course and teacher, and lets the user
 * play one offline or select several and delete them. initPresenter reads the two ids from the
 * arguments, initView builds the adapter, and initData loads the list from DataSet, drops entries
 * that have no video id and hands the result to the adapter. initData therefore needs both the ids
 * and the adapter to exist first. Each item's flag field holds its selection state, and deletion
 * removes the records and their files and then reloads through initData.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.box.data.DataSet;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.kecheng.LiXianPlayActivity;
import com.renvenia.jjxsw.module.mine.adapter.DownloadFinishAdapter;
import com.renvenia.jjxsw.widget.RTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownLoadFinishFragment extends BaseFragment {
    private DownloadFinishAdapter downVideodapter;


    @BindView(R.id.rc_video)
    RecyclerView rc_video;
    /**
     * Shared with the adapter after setNewData, so a list position in the click handlers matches a
     * row on screen. initData replaces this list on every load.
     */
    private List<DownloadInfo> downloadingInfos = new ArrayList<>();
    private String course_id;
    private String teacher_id;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private int count = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_download_video_layout;
    }

    @Override
    public void initPresenter() {
        // The fragment must be created with arguments, or these calls fail.
        course_id = getArguments().getString("course_id");
        teacher_id = getArguments().getString("teacher_id");
    }

    /**
     * isDel switches the adapter's selection mode. In delete mode every item's flag gets the same
     * value, so this selects all or clears all; outside it no item stays ticked.
     */
    public void setDel(boolean isDel, boolean flag) {
        downVideodapter.setDel(isDel);
        for (int i = 0; i < downloadingInfos.size(); i++) {
            downloadingInfos.get(i).flag = isDel && flag;
        }
        downVideodapter.notifyDataSetChanged();

    }

    @Override
    public void initView() {
        setTitle("视频列表");
        tv_confirm.setText("删除");
        tv_confirm.setVisibility(View.VISIBLE);

        // The adapter shows this view in place of rows whenever the list is empty.
        View emptyView = View.inflate(getActivity(), R.layout.activity_empty_layout, null);
        RTextView rtv_empty = emptyView.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无下载~");

        downVideodapter = new DownloadFinishAdapter();
        rc_video.setLayoutManager(new LinearLayoutManager(getActivity()));
        downVideodapter.bindToRecyclerView(rc_video);
        downVideodapter.setEmptyView(emptyView);

        downVideodapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the title and format are passed, and the delete path joins the same two
                // values to name the file.
                bundle.putString("videoTitle", downloadingInfos.get(position).getTitle());
                bundle.putString("format", downloadingInfos.get(position).getFormat());
                startAct(getActivity(), LiXianPlayActivity.class, bundle);
            }
        });

        downVideodapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the checkbox child toggles selection, and a tap on the row itself opens the
                // player instead.
                if (view.getId() == R.id.cb_choose) {
                    downloadingInfos.get(position).flag = !downloadingInfos.get(position).flag;
                    downVideodapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void initData() {
        List<DownloadInfo> donwloadInfos = DataSet.getDownloadInfosByCourseAndTeacher(course_id, teacher_id, AccountManager.getInstance().getAccount(getActivity()).id);
        downloadingInfos = donwloadInfos;
        if (downloadingInfos == null || downloadingInfos.isEmpty()) {
            // The three ids are joined as text and then parsed, so "12", "3" and "45" give 12345.
            // Any part that is not numeric, or a result beyond the range of a long, makes
            // parseLong throw.
            DataSet.removeTeacherInfoById(Long.parseLong(course_id + teacher_id + AccountManager.getInstance().getAccount(getActivity()).id));
        }
        // Drop entries without a video id
        Iterator<DownloadInfo> iterator = downloadingInfos.iterator();
        while (iterator.hasNext()) {
            // TextUtils.isEmpty treats both null and "" as missing.
            if (TextUtils.isEmpty(iterator.next().getVideoId())) {
                iterator.remove();
            }
        }
        downVideodapter.setNewData(downloadingInfos);
    }


    @Override
    @OnClick({R.id.tv_confirm})
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view2) {
        if (view2.getId() == R.id.tv_confirm) {
            // Reset on every press so the count reflects only the current selection.
            count = 0;
            for (int i = 0; i < downloadingInfos.size(); i++) {
                if (downloadingInfos.get(i).flag) {
                    count++;
                }
            }
            // With nothing selected, the user gets a toast and nothing is deleted.
            if (count == 0) {
                ToastUtil.showShort(getActivity(), "请至少选择一项");
            } else {
                for (int i = 0; i < downloadingInfos.size(); i++) {
                    if (downloadingInfos.get(i).flag) {
                        DataSet.removeDownloadInfo(downloadingInfos.get(i));

                        File sdPath;
                        // From Android Q on, the app-specific external directory is used; before
                        // that, the root of shared external storage.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            sdPath = getActivity().getExternalFilesDir(null);
                        } else {
                            sdPath = Environment.getExternalStorageDirectory();
                        }
                        // The file name is the title followed directly by the format, with nothing
                        // between them, inside the xinsiweiwangxiao folder.
                        File file = new File(sdPath + "/xinsiweiwangxiao", downloadingInfos.get(i).getTitle() + downloadingInfos.get(i).getFormat());

                        if (file.exists()) {
                            file.delete();
                        }
                        Log.e("新思维网校", "doClick: 删除===xinsiweiwangxiao===" + downloadingInfos.get(i).getTitle() + "===" + downloadingInfos.get(i).getFormat());
                    }
                }

                // Reloading from DataSet drops the deleted records from the list. When the last
                // one is gone, the empty-list branch in initData also removes the teacher entry.
                initData();
            }
        }
    }

}
