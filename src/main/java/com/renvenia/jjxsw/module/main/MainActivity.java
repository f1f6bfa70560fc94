/*
 * Runs the app's main screen: a four-tab bottom bar that loads one fragment per tab into
 * mainContainer, plus loading the account and checking for a new version at startup. The presenter
 * fetches data and calls back userInfo or getVersion, and getVersion opens an upgrade dialog that
 * downloads and installs the new package. Tabs change on taps, on "APP_HOME" messages from
 * mRxManager, and go back to the first tab in onNewIntent. Each tab change posts a refresh message
 * for the page being shown. A back press exits only if it comes within 1.5 seconds of the previous
 * one.
 */
package com.renvenia.jjxsw.module.main;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.common.base.update.UpdateApp;
import com.common.base.update.UpdateListener;
import com.common.base.utils.ToastUtil;
import com.common.base.widget.MyFragmentTabHost;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.bean.VersionBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.MyApp;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.home.HomeFragment;
import com.renvenia.jjxsw.module.learn.LearnFragment;
import com.renvenia.jjxsw.module.main.contract.MainContract;
import com.renvenia.jjxsw.module.main.presenter.MainPresenter;
import com.renvenia.jjxsw.module.mine.MineFragment;
import com.renvenia.jjxsw.module.question.QuestionFragment;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.PackageUtil;

import io.reactivex.functions.Consumer;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.tabhost)
    MyFragmentTabHost fragmentTabHost;  //底部bar

    /**
     * Filled in initView. Each label is also used as its tab's tag, so onTabChanged receives these
     * same strings as tab ids.
     */
    public static final String texts[] = new String[4];  //底部tab

    /**
     * Parallel to texts and imageButton by index: tab i shows texts[i] and imageButton[i] and
     * hosts fragmentArray[i]. The three arrays must stay the same length, because the loop in
     * initView runs up to texts.length.
     */
    private Class fragmentArray[] = {HomeFragment.class, QuestionFragment.class, LearnFragment.class, MineFragment.class};

    private int imageButton[] = {R.drawable.selector_hometab_home, R.drawable.selector_hometab_tiku,
            R.drawable.selector_hometab_xuexi, R.drawable.selector_hometab_my};
    private String selectTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        mRxManager.on("APP_HOME", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Switch to the requested tab; other messages are ignored
                switch (s) {
                    // Index 2 is the LearnFragment tab and index 1 is the QuestionFragment tab,
                    // following the order in fragmentArray.
                    case "APP_MY_COURSE":
                        MainActivity.this.fragmentTabHost.setCurrentTab(2);
                        break;
                    case "APP_MY_TIKU":
                        MainActivity.this.fragmentTabHost.setCurrentTab(1);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        setStatusBarColor(R.color.white, true);
        texts[0] = "首页";
        texts[1] = "题库";
        texts[2] = "学习";
        texts[3] = "我的";
        selectTab = texts[0];
        setHeaderVisibility(false);
        // setup must run before any addTab call, and the tab fragments are placed into the
        // mainContainer view.
        fragmentTabHost.setup(this, getSupportFragmentManager(), R.id.mainContainer);
        for (int i = 0; i < texts.length; i++) {
            final TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(texts[i]).setIndicator(getView(i));
            fragmentTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        fragmentTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                selectTab = tabId;
                if (selectTab.equals("我的")) {
                    mRxManager.post("APP_MY", "刷新我的模块");
                    setStatusBarColor(R.color.color_F66629, false);
                } else if (selectTab.equals("答疑")) {
                    mRxManager.post("REFRESH_CIRCLE_DATA", "刷新考友圈");
                    setStatusBarColor(R.color.color_FE6542, false);
                } else if (selectTab.equals("题库")) {
                    setStatusBarColor(R.color.white, true);
                    mRxManager.post("REFRESH_TIKU_DATA", "刷新题库数据");
                } else if (selectTab.equals("首页")) {
                    setStatusBarColor(R.color.white, true);
                    mRxManager.post("REFRESH_HOME_DATA", "刷新首页数据");
                } else {
                    setStatusBarColor(R.color.white, true);
                }
            }
        });
    }

    /**
     * Inflates one bottom-bar cell. It reads texts[i], so it works only after initView has filled
     * in the labels.
     */
    private View getView(int i) {
        final View view = getLayoutInflater().inflate(R.layout.item_tab_home, null);
        TextView textView = view.findViewById(R.id.tv_tab_home);
        textView.setText(texts[i]);
        ImageView imageView = view.findViewById(R.id.iv_tab_home);
        imageView.setImageResource(imageButton[i]);
        return view;
    }

    @Override
    protected void initData() {
        if (!MyApp.isInit) {
            MyApp.init();
        }
        mPresenter.userInfo();
        // Sends the installed app version, which the presenter uses to ask the server for update
        // information.
        mPresenter.getVersion(PackageUtil.getAppVersion());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {  //重启程序初始化数据
        super.onNewIntent(intent);
        // When the activity receives a new intent, it returns to the home tab and tells that tab
        // to reload.
        fragmentTabHost.setCurrentTab(0);
        mRxManager.post("REFRESH_HOME_DATA", "REFRESH_HOME_DATA");
    }


    @Override
    public void userInfo(AccountBean data) {
        AccountManager.getInstance().saveAccount(this, data);
    }


    @Override
    public void getVersion(VersionBean data) {
        // Closes any dialog still showing before the field is replaced, so repeated checks leave
        // only one dialog open.
        if (dialog != null)
            dialog.dismiss();
        dialog = DialogUtil.versionCheck(this, false, "发现新版本,请点击升级", data.desc, new DialogUtil.OnComfirmListening() {
            @Override
            public void confirm() {
                // Tapping confirm turns the dialog into a progress view: the bottom buttons are
                // hidden and the progress row is shown.
                LinearLayout layout = dialog.findViewById(R.id.li_progress);
                ProgressBar mProgress = dialog.findViewById(R.id.progress);
                TextView tv_progress = dialog.findViewById(R.id.tv_progress);
                dialog.findViewById(R.id.li_bottom).setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                // Auto-install is switched on. Each progress value is shown as a percent; for
                // example, 42 is displayed as "42%".
                UpdateApp.getInstance().setAutoInatall(true).setUpdateListener(new UpdateListener() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void progress(int progress) {
                        mProgress.setProgress(progress);
                        tv_progress.setText(progress + "%");
                    }

                    @Override
                    public void downFinish() {
                        // The dialog closes only when the download succeeds. On failure it stays
                        // in progress mode and a toast shows the error message.
                        dialog.dismiss();
                    }

                    @Override
                    public void downFail(Throwable e) {
                        ToastUtil.showShort(MainActivity.this, "失败" + e.getMessage());
                    }
                }).downloadApp(MainActivity.this, data.url, R.mipmap.logo, R.mipmap.logo);
            }
        });
    }


    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls outside the window.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a first press at 10000 ms shows the toast, consumes the key and records
            // 10000. A second press at 10800 ms is 800 ms later, within the 1500 ms window, so the
            // key goes to the default handling. A press at 12000 ms instead would show the toast
            // again.
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                View v = View.inflate(this, R.layout.activity_toast_layout, null);
                Toast toast = new Toast(this);
                toast.setView(v);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                exitTime = System.currentTimeMillis();
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
