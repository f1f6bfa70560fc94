/*
 * Lists the current user's downloaded courses and deletes them. onResume reloads the list from
 * DataSet by user id, and both delete paths call onResume afterwards to refresh it. Tapping a row
 * opens CacheActivity1 for that course. A confirmed long press removes that course's download
 * records, their files and its TeacherInfo. A confirmed tap on the top-right image does the same
 * for all of the user's downloads and listed courses.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.box.TeacherInfo;
import com.renvenia.jjxsw.box.data.DataSet;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.mine.adapter.Cachedapter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.RTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheActivity extends BaseActivity {
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.rc_video)
    RecyclerView rc_huancun;
    private Cachedapter cachedapter;

    /**
     * Replaced on every onResume; adapter positions index into it, so they only match while the
     * adapter shows this same list.
     */
    private List<TeacherInfo> mlist = new ArrayList<>();
    /**
     * Scratch list, overwritten by each delete.
     */
    private List<DownloadInfo> downloadInfos = new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("我的缓存");
        setRightImageVisible(true);
        setRightImageRes(R.mipmap.img_delete_bs, 22);
        // The layout's confirm button has no role on this screen, so it is hidden.
        tv_confirm.setVisibility(View.GONE);
        // Shown by the adapter whenever the list is empty; it is attached at the end of initView.
        View empty = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView tv_empty = empty.findViewById(R.id.rtv_empty);
        tv_empty.setText("暂无缓存~");

        cachedapter = new Cachedapter();
        rc_huancun.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is bound to the RecyclerView before its listeners and empty view are set.
        cachedapter.bindToRecyclerView(rc_huancun);
        cachedapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // CacheActivity1 receives the teacher id, course id and course name of the tapped
                // row.
                bundle.putString("teacherId", mlist.get(position).teacherId);
                bundle.putString("courseId", mlist.get(position).courseId);
                bundle.putString("courseName", mlist.get(position).courseName);
                startAct(CacheActivity.this, CacheActivity1.class, bundle);
            }
        });

        cachedapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                DialogUtil.create2BtnInfoDialog(CacheActivity.this, true, "提示", "您确定删除吗", "取消", "确定", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        // Fetches only this course and teacher's records that belong to the
                        // current user.
                        downloadInfos = DataSet.getDownloadInfosByCourseAndTeacher(mlist.get(position).courseId, mlist.get(position).teacherId, AccountManager.getInstance().getAccount(CacheActivity.this).id);
                        for (int i = 0; i < downloadInfos.size(); i++) {
                            DataSet.removeDownloadInfo(downloadInfos.get(i));
                            File file;
                            // The base folder is the app's own external files dir on Android 10
                            // and later, and the shared external storage root below that.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                //适配android 10
                                file = getExternalFilesDir(null);
                            } else {
                                file = Environment.getExternalStorageDirectory();
                            }
                            // Title and format are joined with nothing between them, so format
                            // must carry any dot, e.g. "a" + ".mp4" gives xinsiweiwangxiao/a.mp4.
                            File cacheFile = new File(file + "/xinsiweiwangxiao", downloadInfos.get(i).getTitle() + downloadInfos.get(i).getFormat());
                            // A missing file is skipped, so its record is still removed above.
                            if (cacheFile.exists()) {
                                cacheFile.delete();
                            }
                        }
                        // The course row is removed only after all of its records and files.
                        DataSet.removeTeacherInfo(mlist.get(position));
                        // Calling onResume directly reloads mlist from the store and refreshes the
                        // adapter.
                        onResume();
                    }
                });

                // Returning true consumes the long press so the item click does not also fire.
                return true;
            }
        });

        cachedapter.setEmptyView(empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询缓存

        mlist = DataSet.getTeacherInfosByUserId(AccountManager.getInstance().getAccount(CacheActivity.this).id);
        cachedapter.setNewData(mlist);


    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.right_image})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        // The only click routed here is the top-right delete image.
        if (v.getId() == R.id.right_image) {
            DialogUtil.create2BtnInfoDialog(CacheActivity.this, true, "提示", "您确定删除吗", "取消", "确定", new DialogUtil.OnComfirmListening() {
                @Override
                public void confirm() {
                    // Takes every record the user has, not only those under the listed courses.
                    downloadInfos = DataSet.getDownloadInfosByUserId(AccountManager.getInstance().getAccount(CacheActivity.this).id);
                    for (int i = 0; i < downloadInfos.size(); i++) {
                        File file;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //适配android 10
                            file = getExternalFilesDir(null);
                        } else {
                            file = Environment.getExternalStorageDirectory();
                        }

                        // Builds the same path as the single delete: base folder, then
                        // /xinsiweiwangxiao, then title plus format.
                        File cacheFile = new File(file + "/xinsiweiwangxiao", downloadInfos.get(i).getTitle() + downloadInfos.get(i).getFormat());
                        if (cacheFile.exists()) {
                            cacheFile.delete();
                        }

                    }
                    // Records are removed in one batch after the file loop, while the single
                    // delete removes each one inside its loop.
                    DataSet.removeDownloadAllByUserId(downloadInfos);
                    // Removes the TeacherInfo rows currently held in mlist.
                    DataSet.removeTeacherAllByUserId(mlist);


                    onResume();

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_video_layout;
    }


}
