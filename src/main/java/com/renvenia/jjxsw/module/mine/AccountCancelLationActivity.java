/*
 * Lets the signed-in user close their account. The screen shows the account's mobile number and
 * requires the check box to be ticked. It then asks for confirmation in a two-button dialog and
 * calls the presenter's setUserFrozen. When the presenter answers through
 * setUserFrozen(BaseResponse), the screen wipes stored account data and preferences, marks the app
 * as freshly installed, closes every tracked activity and opens the password login screen in a new
 * task.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.login.PasswordLoginActivity;
import com.renvenia.jjxsw.module.mine.contract.AccountCancalContract;
import com.renvenia.jjxsw.module.mine.presenter.AccountCancelPresenter;
import com.renvenia.jjxsw.util.ActivityCollector;
import com.renvenia.jjxsw.util.DialogUtil;

//账号注销
public class AccountCancelLationActivity extends BaseActivity<AccountCancelPresenter> implements AccountCancalContract.View {

    @BindView(R.id.cb_box)
    CheckBox cb_box;

    @BindView(R.id.tv_account)
    TextView tv_account;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        setTitle("注销账号");
        tv_account.setText(AccountManager.getInstance().getAccount(this).mobile);
    }


    @OnClick({R.id.rtv_zhuxiao})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        // Only the cancel button's id is handled, and an unticked box ends the flow with a toast
        // before any dialog appears.
        if (v.getId()==R.id.rtv_zhuxiao){
            if (!cb_box.isChecked()){
                ToastUtil.showShort(this,"您还没有同意确认注销");
                return;
            }
            DialogUtil.create2BtnInfoDialog(this, false, "提示", "注销账号后,信息将无法找回，您确定要注销账号吗？", "取消", "确定", new DialogUtil.OnComfirmListening() {
                @Override
                public void confirm() {
                    // Runs only from the dialog's confirm button, so pressing cancel sends no
                    // request.
                    mPresenter.setUserFrozen();
                }
            });
        }
    }

    @Override
    public void setUserFrozen(BaseResponse response) {
        ToastUtil.showShort(this, "注销成功！");
        //清空用户账号
        SPUtil.clearAccount(this);
        // Preferences are cleared before the first-install flag is written, so the flag set on the
        // next line survives the wipe.
        SPUtil.clearPreferences(this);
        SPUtil.putBoolean(this, "APP_IS_FIRST_INSTALL",true);
        // Every tracked screen is closed before login starts, so none of the old session's screens
        // stay on the back stack.
        ActivityCollector.finishAll();
        PasswordLoginActivity.startActNewTask(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancellation_layout;
    }
}
