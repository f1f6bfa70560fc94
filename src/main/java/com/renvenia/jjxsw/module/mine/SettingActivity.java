/*
 * Settings screen that shows the signed-in phone number and the app version, and sends each row
 * tap to its action. Row clicks reach doubleClickFilter, which passes them to the base class, and
 * doClick does the work for each row. The version row asks the presenter for version info. The
 * presenter answers through getVersion, which either reports that the app is current or opens an
 * update dialog that downloads and installs the new package while showing progress. Logging out
 * wipes stored account data and restarts at the password login screen in a new task.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.update.UpdateApp;
import com.common.base.update.UpdateListener;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.VersionBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.login.PasswordLoginActivity;
import com.renvenia.jjxsw.module.mine.contract.SettingContract;
import com.renvenia.jjxsw.module.mine.presenter.SettingPresenter;
import com.renvenia.jjxsw.util.ActivityCollector;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.PackageUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.RTextView;

//设置
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.rtv_phone)
    RTextView rtv_phone;
    @BindView(R.id.rtv_version)
    RTextView rtv_version;

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {
        setStatusBarColor(R.color.color_F54F29,false);
        // The presenter needs this view reference before any request, since its replies such as
        // getVersion come back through it.
        mPresenter.setVM(this);
    }

    @Override
    public void setThemeStyle() {

    }

    @Override
    public void initView() {
        setOrangeTitle();
        setTitle("设置");
        // The phone number is read from the stored account when the view is set up and is not
        // refreshed while this screen stays open.
        rtv_phone.setText(AccountManager.getInstance().getAccount(this).mobile);
        rtv_version.setText("V" + PackageUtil.getAppVersion());
    }

    /**
     * Every clickable row is listed here. A new row needs its id here and a case in doClick, or
     * taps on it do nothing.
     */
    @OnClick({R.id.tv_logint_out, R.id.rl_info, R.id.rl_xieyi, R.id.rl_about, R.id.rl_yh_xieyi, R.id.rl_version, R.id.rl_yh_zhuxiao})
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    public void doClick(View v) {
        // One bundle is made per click, and only the agreement cases fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_logint_out:
                // The account and preferences are cleared before the first-install flag is
                // written, so those clears cannot remove the flag.
                SPUtil.clearAccount(this);
                SPUtil.clearPreferences(this);
                SPUtil.putBoolean(this, "APP_IS_FIRST_INSTALL", true);
                // Every tracked activity is finished before login is launched, so no screen from
                // the old session stays on the back stack.
                ActivityCollector.finishAll();
                PasswordLoginActivity.startActNewTask(this);
                break;
            case R.id.rl_info:
                startAct(this, MyInfoActivity.class);
                break;
            case R.id.rl_xieyi:
                // The three agreement rows open the same AgreementActivity and differ only in the
                // "id" string they pass.
                bundle.putString("id", "2");
                startAct(this, AgreementActivity.class, bundle);
                break;
            case R.id.rl_about:
                bundle.putString("id", "1");
                startAct(this, AgreementActivity.class, bundle);
                break;
            case R.id.rl_yh_xieyi:
                bundle.putString("id", "14");
                startAct(this, AgreementActivity.class, bundle);
                break;
            case R.id.rl_yh_zhuxiao:
                startAct(this, AccountCancelLationActivity.class);
                break;
            case R.id.rl_version:
                // Sends the installed version to the presenter, and the answer arrives in
                // getVersion.
                mPresenter.getVersion(PackageUtil.getAppVersion());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    public void getVersion(VersionBean bean) {
        // An answer whose url fails ToolUtils.isUrl is dropped silently, so neither the dialog nor
        // the up-to-date toast appears.
        if (!ToolUtils.isUrl(bean.url)) {
            return;
        }
        // Only update equal to 1 offers the upgrade. Any other value, such as 0, is treated as
        // already current.
        if (bean.update == 1) {
            dialog = DialogUtil.versionCheck(this, true, "发现新版本,请点击升级", bean.desc, new DialogUtil.OnComfirmListening() {
                @Override
                public void confirm() {
                    // These views are looked up on the dialog, not the activity, because the
                    // progress widgets belong to the dialog's layout.
                    LinearLayout layout = dialog.findViewById(R.id.li_progress);
                    ProgressBar mProgress = dialog.findViewById(R.id.progress);
                    TextView tv_progress = dialog.findViewById(R.id.tv_progress);
                    RTextView rtv_update = dialog.findViewById(R.id.rtv_update);
                    // On confirm the dialog swaps its update button for the progress row, so it
                    // shows download progress from then on.
                    rtv_update.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                    UpdateApp.getInstance()
                            .setAutoInatall(true)
                            .setUpdateListener(new UpdateListener() {
                                @Override
                                public void start() {

                                }

                                @Override
                                public void progress(int progress) {
                                    // The value is shown as given. For example, 42 sets the bar to
                                    // 42 and the text to "42%".
                                    mProgress.setProgress(progress);
                                    tv_progress.setText(progress + "%");
                                }

                                @Override
                                public void downFinish() {
                                    // The dialog closes when the download finishes, and installing
                                    // is left to setAutoInatall(true).
                                    dialog.dismiss();
                                }

                                @Override
                                public void downFail(Throwable e) {
                                    // On failure the dialog stays open with the progress row
                                    // showing, and the toast adds the exception message.
                                    ToastUtil.showShort(SettingActivity.this, "失败" + e.getMessage());
                                }
                            })
                            .downloadApp(SettingActivity.this, bean.url, R.mipmap.logo, R.mipmap.logo);
                }
            });
        } else {
            ToastUtil.showShort(this, "当前已是最新版本");
        }
    }
}
