/*
 * Shows a downloaded file passed in the intent and lets the user share it to WeChat. initPresenter
 * reads the file's bean, and initView sets the title and creates the WeChat API handle. initData
 * then renders the file as a PDF, or shows the empty layout instead when the title ends in .zip.
 * When the PDF finishes loading a share dialog appears, page changes update the page counter, and
 * the share button sends the file as a WeChat file message.
 */
package com.renvenia.jjxsw.module.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.RTextView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class LookPdfActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.rtv_xiazai)
    RTextView rtv_xiazai;
    @BindView(R.id.rl_yati_top)
    RelativeLayout rl_yati_top;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    private DownloadBean pdfBean;
    /**
     * Zero-based page last reported by the viewer; it is used as the starting page when the file
     * is loaded.
     */
    private int pageNumber = 0;
    /**
     * Created in initView; doClick and checkVersionValid need it, so neither may run before
     * initView.
     */
    private IWXAPI api;

    @Override
    public void initPresenter() {
        // The extra is required, because initView and initData read this bean's title and file
        // directly.
        pdfBean = (DownloadBean) getIntent().getSerializableExtra("pdfBean");
        Log.e("pdfBean", "initPresenter: ======" + new Gson().toJson(pdfBean));
    }

    @Override
    public void initView() {
        setTitle(pdfBean.title);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    }

    @Override
    protected void initData() {
        // The check looks at the title, not the file, so a title ending in .zip skips rendering
        // whatever the file holds.
        if (pdfBean.title.endsWith(".zip")) {
            pdfView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            pdfView.fromFile(pdfBean.file).defaultPage(pageNumber).onPageChange(this).enableAnnotationRendering(true).onLoad(this).scrollHandle(new DefaultScrollHandle(this)).spacing(10)// in dp
                    .onPageError(this).pageFitPolicy(FitPolicy.BOTH).enableAnnotationRendering(false).enableAntialiasing(false)
                    .load();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yati_details_layout;
    }

    @Override
    @OnClick({R.id.rtv_xiazai})
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_xiazai:
                WXFileObject fileObject = new WXFileObject();
                WXMediaMessage msg = new WXMediaMessage();
                // A content URI is used only when both checks pass; otherwise WeChat receives the
                // plain file path.
                if (checkVersionValid() && checkAndroidNotBelowN()) {
                    // getFileUri returns null for a missing file, which leaves filePath null.
                    fileObject.filePath = getFileUri(new File(pdfBean.file.getPath()));   //通过路径获取文件uri
                    Log.e("分享", "doClick: ===========00000000000");
                } else {
                    fileObject.filePath = pdfBean.file.getPath();
                    Log.e("分享", "doClick: ===========1111111111111");
                }
                msg.mediaObject = fileObject;
                msg.description = pdfBean.title;
                msg.title = pdfBean.title;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                api.sendReq(req);
                break;
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        // Runs only after a successful load and passes the share button to the dialog.
        DialogUtil.createPdfShareDialog(this, rtv_xiazai);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // Displays one-based numbers: page 0 of 12 shows "1 / 12".
        tv_current.setText(String.format("%s / %s", page + 1, pageCount));
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("新思维网校", "Cannot load page " + page);
    }

    /**
     * 判断微信是否支持文件分享功能
     */
    public boolean checkVersionValid() {
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * AndroidN以上版本分享内部文件需要用Content URI需要读文件权限
     */
    public boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 获取文件Uri
     */
    public String getFileUri(File file) {
        if (file != null && file.exists()) {
            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "com.renvenia.jjxsw.fileprovider", file);
            // Gives the WeChat package read access to this URI so it can open the file.
            grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return null;
    }
}
