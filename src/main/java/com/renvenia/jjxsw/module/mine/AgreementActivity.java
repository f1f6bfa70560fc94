/*
 * Shows a server-supplied text page chosen by the "id" extra. The title is picked from that id,
 * and initData asks the presenter for the content. getAgreement then renders the returned HTML in
 * the web view and installs a client that keeps link taps from navigating.
 */
package com.renvenia.jjxsw.module.mine;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AgreementBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.contract.AgreementContract;
import com.renvenia.jjxsw.module.mine.presenter.AgreementPresenter;
import com.renvenia.jjxsw.util.FontUtils;

/**
 * 用户协议
 */

public class AgreementActivity extends BaseActivity<AgreementPresenter> implements AgreementContract.View {


    @BindView(R.id.web_content)
    WebView web_content;
    private String id;


    @Override
    public void initPresenter() {
        id = getIntent().getStringExtra("id");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // id must be present: "2" gives 我的协议, "1" gives 关于我们, and any other value gives 用户协议.
        setTitle(id.equals("2")?"我的协议":id.equals("1")?"关于我们":"用户协议");
    }


    @Override
    protected void initData() {
        mPresenter.getAgreement(id);
    }

    @Override
    public void getAgreement(AgreementBean bean) {
        // The content is wrapped by FontUtils at size 15 and loaded as UTF-8 HTML with no base
        // URL.
        web_content.loadDataWithBaseURL(null, FontUtils.getHtmlData(bean.content, 15), "text/html", "utf-8", null);
        web_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels every navigation, so links inside the content do nothing.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiexi_layout;
    }

}
