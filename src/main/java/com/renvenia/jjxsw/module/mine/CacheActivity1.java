/*
 * Shows the downloaded videos stored in DataSet for one course, teacher and signed-in account,
 * opens a tapped video in LiXianPlayActivity, and deletes one entry on long press or every entry
 * from the right header image. initPresenter reads the course id, teacher id and course name
 * extras; initView uses the name as the title, and initData uses the ids as the query key.
 * initView sets up the adapter, and initData reloads mlists and hands it to the adapter. Both
 * delete paths call initData again after removing records and files, so mlists and the adapter's
 * positions stay in step.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.box.data.DataSet;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.ccvideo.util.MultiUtils;
import com.renvenia.jjxsw.module.kecheng.LiXianPlayActivity;
import com.renvenia.jjxsw.module.mine.adapter.Cachedapter1;
import com.renvenia.jjxsw.util.DialogUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheActivity1 extends BaseActivity {
    @BindView(R.id.rc_video)
    RecyclerView rc_huancun;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private Cachedapter1 cachedapter;

    private String courseId;
    private String teacherId;
    private String courseName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_video_layout;
    }

    /**
     * Holds the list last handed to the adapter, so an adapter position indexes straight into it;
     * initData replaces it on each reload.
     */
    private List<DownloadInfo> mlists = new ArrayList<>();

    @Override
    public void initPresenter() {

        courseId = getIntent().getStringExtra("courseId");
        teacherId = getIntent().getStringExtra("teacherId");
        courseName = getIntent().getStringExtra("courseName");

    }

    @Override
    public void initView() {
        setTitle(courseName);

        setRightImageVisible(true);
        setRightImageRes(R.mipmap.img_delete_bs,22f);

        tv_confirm.setVisibility(View.GONE);
        cachedapter = new Cachedapter1();
        rc_huancun.setLayoutManager(new LinearLayoutManager(this));
        cachedapter.bindToRecyclerView(rc_huancun);

        cachedapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Title and format are passed separately; the same pair, title followed by format,
                // names the file on disk.
                bundle.putString("videoTitle", mlists.get(i).getTitle());
                bundle.putString("format", mlists.get(i).getFormat());
                startAct(CacheActivity1.this, LiXianPlayActivity.class, bundle);
            }
        });
        cachedapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true from the long-click handler does not wait for the dialog; the
                // deletion runs later in confirm().
                DialogUtil.create2BtnInfoDialog(CacheActivity1.this, true, "提示", "您确定删除吗", "取消", "确定", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        // The record is removed first, then the file named title plus format in
                        // the download directory if it exists; initData then reloads, which drops
                        // the entry and may also remove the teacher record.
                        DataSet.removeDownloadInfo(mlists.get(position));
                        File file = new File(MultiUtils.createDownloadPath(), mlists.get(position).getTitle() + mlists.get(position).getFormat());
                        if (file.exists()){
                            file.delete();
                        }
                        initData();
                    }
                });
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        List<DownloadInfo> downloadInfos = DataSet.getDownloadInfosByCourseAndTeacher(courseId, teacherId,
                AccountManager.getInstance().getAccount(CacheActivity1.this).id);
        mlists = downloadInfos;
        // With no downloads left for this course and teacher, the teacher record is removed too.
        // Its id is built by string concatenation and then parsed: courseId "12", teacherId "7"
        // and account id 3 give "1273", so 1273L; a part that is not digits, or a result too long
        // for a long, throws NumberFormatException.
        if (downloadInfos == null || downloadInfos.isEmpty()) {
            DataSet.removeTeacherInfoById(Long.parseLong(courseId + teacherId +
                    AccountManager.getInstance().getAccount(CacheActivity1.this).id));
        }
        cachedapter.setNewData(mlists);
        // Logs the whole list as JSON at error level on every reload.
        Log.e("sampleacademy", "initData: =======" + new Gson().toJson(mlists));
    }

    @OnClick(R.id.right_image)
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.right_image:
                DialogUtil.create2BtnInfoDialog(CacheActivity1.this, true, "提示", "您确定删除全部吗", "取消", "确定", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        // Deletes every record and its file in list order; the teacher record is
                        // then removed unconditionally, using the same concatenated id as
                        // initData.
                        for (int i = 0; i < mlists.size(); i++) {
                            DataSet.removeDownloadInfo(mlists.get(i));
                            File file = new File(MultiUtils.createDownloadPath(), mlists.get(i).getTitle() + mlists.get(i).getFormat());
                            if (file.exists()){
                                file.delete();
                            }
                        }
                        DataSet.removeTeacherInfoById(Long.parseLong(courseId + teacherId +
                                AccountManager.getInstance().getAccount(CacheActivity1.this).id));
                        initData();
                    }
                });
                break;
            default:
                break;
        }
    }

}
