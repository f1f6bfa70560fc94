/*
 * Builds and publishes a new circle post. Subjects for the stored column load first, and their
 * reply requests the chosen subject's categories, so the topic dialog opens with both lists
 * filled. Each picture picked in the gallery takes the place of the empty slot, is compressed with
 * Luban and uploaded through the presenter; the upload reply's url is written back onto that
 * picture through the uploading queue. Publishing hands column, subject, category, picture list
 * and trimmed text to the presenter. On success it posts REFRESH_CIRCLE_DATA so listening lists
 * reload, then closes.
 */
package com.renvenia.jjxsw.module.circle;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.PicBean;
import com.renvenia.jjxsw.bean.SquareCateBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.circle.adapter.ChoosePicAdapter;
import com.renvenia.jjxsw.module.circle.contract.ReportQuestionContract;
import com.renvenia.jjxsw.module.circle.presenter.ReportQuestionPresenter;
import com.renvenia.jjxsw.permission.PermissionInterceptor;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布话题: choose a topic (subject, then category), write the text, add pictures (each one
 * compressed and uploaded when picked), then publish. mPics always ends with the empty "add" slot,
 * which the presenter leaves out of the upload list.
 */
public class ReportQuestionActivity extends BaseActivity<ReportQuestionPresenter> implements ReportQuestionContract.View {
    @BindView(R.id.choose_pic)
    RecyclerView choose_pic;
    @BindView(R.id.rtv_cate)
    RTextView rtv_cate;
    @BindView(R.id.et_content)
    EditText et_content;
    private ChoosePicAdapter choosePicAdapter;
    private List<PicBean> mPics = new ArrayList<>();
    private List<SubjectBean> subjectBeans = new ArrayList<>();
    private List<SquareCateBean> cateBeans = new ArrayList<>();
    /** The topic dialog's category list, filled when a subject's categories arrive. */
    private BaseQuickAdapter cateAdapter;
    private Dialog huatiDialog;
    /**
     * subject_id may come from the intent; cate_id stays null until a category is confirmed in the
     * topic dialog.
     */
    private String column_id, subject_id, cate_id;
    /** Picture slot being filled. */
    private int current;
    /** Pictures sent for upload and still waiting for their url, in the order they were sent. */
    private List<PicBean> uploading = new ArrayList<>();

    @Override
    public void initPresenter() {
        // May be missing, in which case getSubjectList falls back to the first subject.
        subject_id = getIntent().getStringExtra("subject_id");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("发布话题");
        // The starting empty "add" slot; every picked picture is inserted in front of it.
        mPics.add(new PicBean("", ""));
        choosePicAdapter = new ChoosePicAdapter();
        choose_pic.setLayoutManager(new GridLayoutManager(this, 3));
        choose_pic.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(this, 8)));
        choose_pic.setAdapter(choosePicAdapter);
        choosePicAdapter.setNewData(mPics);
        choosePicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_goods:
                        // Only the empty slot picks a picture
                        if (!TextUtils.isEmpty(mPics.get(position).path)) {
                            return;
                        }
                        // mPics counts the empty slot, so 3 pictures make size 4 and block a
                        // fourth pick, while 2 pictures make size 3 and allow one more.
                        if (mPics.size() > 3) {
                            ToastUtil.showShort(ReportQuestionActivity.this, "最多只能上传3张图片");
                            return;
                        }
                        // Kept for onActivityResult, which inserts the picked picture at this
                        // index.
                        current = position;
                        XXPermissions.with(ReportQuestionActivity.this)
                                .permission(Manifest.permission.CAMERA)
                                .permission(Permission.Group.STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        // If the camera or any storage permission is refused,
                                        // nothing is picked.
                                        if (!allGranted) {
                                            return;
                                        }
                                        choosePic();
                                    }
                                });
                        break;
                    case R.id.iv_delete:
                        // Removes the picture from the list that is later handed to the presenter
                        // on publish.
                        mPics.remove(position);
                        choosePicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The column comes from the stored COURSE_COLUMN_ID and is sent again on publish.
        column_id = SPUtil.getString(this, "COURSE_COLUMN_ID");
        mPresenter.getSubjectList(column_id);
    }

    @OnClick({R.id.rl_hauti, R.id.rtv_fb})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rl_hauti:
                // The dialog is built anew on each tap from the current subject and category
                // lists.
                huatiDialog = DialogUtil.createChooseHuaTiDailog(this, subjectBeans, cateBeans,
                        new DialogUtil.OnComfirmListening4() {
                            @Override
                            public void confirm(String id, BaseQuickAdapter mRightAdapter) {
                                // Another subject: load its categories into the dialog
                                subject_id = id;
                                cateAdapter = mRightAdapter;
                                // The reply arrives in getSquareCate, which fills cateAdapter.
                                mPresenter.getSquareCate(subject_id);
                            }
                        }, new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... value) {
                                // value[0] is the category id and value[1] its name, which is
                                // shown between # marks.
                                cate_id = value[0];
                                rtv_cate.setText("#" + value[1] + "#");
                                DialogUtil.dismiss(huatiDialog);
                            }
                        });
                break;
            case R.id.rtv_fb:
                // The presenter refuses an empty text or a missing topic
                mPresenter.setSquare(column_id, subject_id, cate_id, mPics, et_content.getText().toString().trim());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_question_layout;
    }

    private void choosePic() {
        // Opens an image-only gallery that can also take a photo, saved through the app's file
        // provider; the result comes back in onActivityResult with request code 0.
        Matisse.from(ReportQuestionActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.renvenia.jjxsw.fileprovider"))
                .showSingleMediaType(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .forResult(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any successful result is read as a Matisse pick; a
        // cancel leaves mPics unchanged.
        if (resultCode == RESULT_OK) {
            // Only the first chosen path is used.
            String path = Matisse.obtainPathResult(data).get(0);
            final PicBean pic = new PicBean(path);
            // Inserting at current puts the picture where the empty slot was and moves the slot
            // one place right, so [slot] becomes [pic, slot].
            mPics.add(current, pic);
            choosePicAdapter.notifyDataSetChanged();
            Luban.with(this)
                    .load(path)
                    .ignoreBy(100)
                    .setTargetDir(ToolUtils.getPath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Queued before the upload starts so that the reply in ossupload can
                            // find it.
                            uploading.add(pic);
                            mPresenter.ossupload(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a failed compression the picture is dropped from the grid, so it
                            // is never uploaded or published.
                            mPics.remove(pic);
                            choosePicAdapter.notifyDataSetChanged();
                            ToastUtil.showShort(ReportQuestionActivity.this, "图片压缩失败");
                        }
                    }).launch();
        }
    }

    @Override
    public void getSquareCate(List<SquareCateBean> list) {
        // Kept for the next time the topic dialog is built.
        cateBeans = list;
        // Stays null until the user picks another subject inside the dialog; until then the reply
        // only updates cateBeans.
        if (cateAdapter != null) {
            cateAdapter.setNewData(cateBeans);
        }
    }

    @Override
    public void getSubjectList(List<SubjectBean> list) {
        subjectBeans = list;
        // The subject passed in is chosen; without one, the first
        if (!subjectBeans.isEmpty()) {
            if (TextUtils.isEmpty(subject_id)) {
                subject_id = subjectBeans.get(0).id;
            }
            for (SubjectBean bean : subjectBeans) {
                // Marks the chosen subject for the dialog; one bean matches when subject_id is
                // among the ids.
                bean.isChoose = subject_id.equals(bean.id);
            }
        }
        // Categories are requested right away so cateBeans is filled before the dialog opens; with
        // no subjects and no subject id nothing is requested.
        if (!TextUtils.isEmpty(subject_id)) {
            mPresenter.getSquareCate(subject_id);
        }
    }

    @Override
    public void setSquare(BaseResponse bean) {
        ToastUtil.showShort(this, "发布成功");
        // MyCircleActivity subscribes to this event and reloads its list.
        mRxManager.post("REFRESH_CIRCLE_DATA", "REFRESH_CIRCLE_DATA");
        finish();
    }

    @Override
    public void ossupload(BaseResponse response) {
        // Uploads answer in the order they were sent: the first picture still waiting gets the url
        if (!uploading.isEmpty()) {
            // Example: pictures A then B are sent; the first reply fills A's url and the second
            // fills B's. getMsg carries the url.
            uploading.remove(0).url = response.getMsg();
        }
        choosePicAdapter.notifyDataSetChanged();
    }
}
