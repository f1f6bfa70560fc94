/*
 * Feedback screen where the user ticks one or more categories, writes the feedback and may attach
 * pictures. The picture entries in mPics are shown in a three-column grid. Tapping the add child
 * checks the count and asks for camera and storage permission, then opens the Matisse picker. A
 * picked image is inserted at the tapped position, compressed with Luban and uploaded through the
 * presenter, whose reply in ossupload stores the returned url on an entry. The field current ties
 * these steps together: it is set on each tap and read later by the insert and by the upload
 * reply.
 */
package com.renvenia.jjxsw.module.mine;

import android.Manifest;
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
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.bean.PicBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.circle.adapter.ChoosePicAdapter;
import com.renvenia.jjxsw.module.home.adapter.JiuCuoAdapter;
import com.renvenia.jjxsw.module.mine.contract.SuggestionContract;
import com.renvenia.jjxsw.module.mine.presenter.SuggesstionPresenter;
import com.renvenia.jjxsw.permission.PermissionInterceptor;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.SpaceDecoration;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//意见反馈
public class SuggestionActivity extends BaseActivity<SuggesstionPresenter> implements SuggestionContract.View {

    @BindView(R.id.rc_jiucuo)
    RecyclerView rc_jiucuo;
    @BindView(R.id.choose_pic)
    RecyclerView choose_pic;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_info)
    EditText et_info;
    private JiuCuoAdapter jiuCuoAdapter;
    /**
     * Picture entries in display order. The list starts with one entry built from two empty
     * strings, and each picked image is inserted at the tapped position.
     */
    private List<PicBean> mPics = new ArrayList<>();
    private ChoosePicAdapter choosePicAdapter;
    /**
     * Position of the last tapped picture entry. onActivityResult and ossupload both read it to
     * find the entry they work on.
     */
    private int current;
    private List<ItemBean> mlists = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("意见反馈");
        // Each ItemBean has a name and a flag, and doClick reads the flags to build the category
        // string.
        mlists = ItemBean.getFanKui();
        rc_jiucuo.setLayoutManager(new GridLayoutManager(this, 3));
        jiuCuoAdapter = new JiuCuoAdapter();
        rc_jiucuo.setAdapter(jiuCuoAdapter);
        jiuCuoAdapter.setNewData(mlists);
        mPics.add(new PicBean("", ""));
        choosePicAdapter = new ChoosePicAdapter();
        choose_pic.setLayoutManager(new GridLayoutManager(this, 3));
        choose_pic.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(SuggestionActivity.this, 8)));
        choose_pic.setAdapter(choosePicAdapter);
        choosePicAdapter.setNewData(mPics);
        choosePicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // current is recorded before the switch, so both the delete and the later insert
                // use the tapped position.
                current = position;
                switch (view.getId()) {
                    case R.id.iv_goods:
                        // The count includes every entry in mPics, the one added in initView among
                        // them.
                        if (mPics.size() > 3) {
                            ToastUtil.showShort(SuggestionActivity.this, "最多只能上传3张图片");
                            return;
                        }
                        XXPermissions.with(SuggestionActivity.this)
                                .permission(Manifest.permission.CAMERA)
                                .permission(Permission.Group.STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        // If any permission is refused, the method returns here
                                        // without opening the picker.
                                        if (!allGranted) {
                                            return;
                                        }
                                        choosePic();
                                    }
                                });
                        break;
                    case R.id.iv_delete:
                        // Removes the entry at the tapped position and redraws the whole grid.
                        mPics.remove(current);
                        choosePicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_tijiao})
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    public void doClick(View v) {
        if (v.getId() == R.id.tv_tijiao) {
            // Builds a comma-joined list of the ticked category names. For items A, B and C with A
            // and C ticked, the result is "A,C".
            String typeStr="";
            for (int i = 0; i < mlists.size(); i++) {
                if (mlists.get(i).flag) {
                    if (typeStr.isEmpty()) {
                        typeStr = mlists.get(i).name;
                    } else {
                        typeStr += "," + mlists.get(i).name;
                    }
                }
            }
            // With no category ticked the string stays empty, and the submit stops here.
            if (TextUtils.isEmpty(typeStr)){
                ToastUtil.showShort(this, "请选择类别");
                return;
            }

            // The content is trimmed first, so text made only of spaces counts as empty.
            if (TextUtils.isEmpty(et_content.getText().toString().trim())){
                ToastUtil.showShort(this, "请填写您的反馈意见");
                return;
            }
            ToastUtil.showShort(this, "您的反馈已提交,谢谢反馈！");
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggesstion_layout;
    }

    private void choosePic() {
        Matisse.from(SuggestionActivity.this)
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
        if (resultCode == RESULT_OK) {

            // Only the first picked path is used. It is inserted at current, which moves the
            // tapped entry one place later.
            mPics.add(current, new PicBean(Matisse.obtainPathResult(data).get(0)));

            // Luban compresses in the background. The original path is already in mPics, and the
            // url is filled in when the upload answers.
            Luban.with(this)
                    .load(Matisse.obtainPathResult(data).get(0))                                   //传入要压缩的图片
                    .ignoreBy(100)                                  //忽略不压缩图片的大小
                    .setTargetDir(ToolUtils.getPath())                                  //设置压缩后文件存储位置
                    .setCompressListener(new OnCompressListener() {                                    //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is uploaded, not the original.
                            mPresenter.ossupload(file);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();    //启动压缩
        }
    }

    @Override
    public void ossupload(BaseResponse response) {
        // The response message is stored as the url of the entry at current. That is the entry
        // inserted for this upload only while no other entry has been tapped in the meantime.
        mPics.get(current).url = response.getMsg();
        choosePicAdapter.notifyDataSetChanged();
    }
}
