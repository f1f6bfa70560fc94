/*
 * Serves one screen in two modes picked by the "type" extra: "1" edits the nickname and "2"
 * changes the password. The mode is read into type in initPresenter, and initView and doClick both
 * switch on it, so it must be set before either runs. A Save click reaches doClick, which sends
 * the trimmed field text to the presenter. The presenter answers through setUserEdit or
 * setChangePwd, and each of these shows a toast and closes the screen.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.common.base.widget.CustomEditText;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.mine.contract.ModifyPasswordContract;
import com.renvenia.jjxsw.module.mine.presenter.ModifyPasswordPresenter;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements ModifyPasswordContract.View {

    @BindView(R.id.li_mima)
    LinearLayout li_mima;
    @BindView(R.id.ct_old_mima)
    CustomEditText ct_old_mima;
    @BindView(R.id.ct_new_mima)
    CustomEditText ct_new_mima;
    @BindView(R.id.ct_new_mima1)
    CustomEditText ct_new_mima1;
    @BindView(R.id.li_nick)
    LinearLayout li_nick;
    @BindView(R.id.et_nick)
    EditText et_nick;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Holds "1" or "2". Any other value sets no title and makes Save do nothing.
     */
    private String type = "";

    @Override
    public void initPresenter() {
        type = getIntent().getExtras().getString("type");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Mode "1" shows the nickname row, hides the password row and fills the field with the
        // stored nickname. Mode "2" only sets the title, so the rows keep the visibility the
        // layout gives them.
        switch (type) {
            case "1":
                setTitle("修改昵称");
                li_nick.setVisibility(View.VISIBLE);
                li_mima.setVisibility(View.GONE);
                AccountBean account = AccountManager.getInstance().getAccount(this);
                et_nick.setText(account.nickname);
                break;
            case "2":
                setTitle("修改密码");
                break;
        }
    }

    /**
     * The binding's debounced listener on tv_save calls this method, which passes the click to the
     * base class. The save logic itself is in doClick.
     */
    @OnClick({R.id.tv_save})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                switch (type) {
                    case "1":
                        // Trimming drops leading and trailing spaces, so " Tom " is sent as "Tom".
                        mPresenter.setUserEdit(et_nick.getText().toString().trim());
                        break;
                    case "2":
                        // The arguments go in the order old password, new password, repeated new
                        // password. Nothing here checks that the two new values match.
                        mPresenter.setChangePwd(ct_old_mima.getText().toString().trim(),ct_new_mima.getText().toString().trim(),ct_new_mima1.getText().toString().trim());
                        break;
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setUserEdit(BaseResponse response) {
        // The stored account is updated with the field's text at reply time, not with anything in
        // the response. This keeps the saved nickname equal to what was submitted.
        AccountBean account = AccountManager.getInstance().getAccount(this);
        account.nickname = et_nick.getText().toString().trim();
        AccountManager.getInstance().saveAccount(this, account);
        ToastUtil.showShort(this, "修改成功");
        finish();

    }

    /**
     * A password change only shows a toast and closes the screen. It leaves the stored account
     * untouched.
     */
    @Override
    public void setChangePwd(BaseResponse response) {
        ToastUtil.showShort(this, "修改成功");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password_layout;
    }
}
