/*
 * Screen where the user types a course activation code and submits it. The activate button's click
 * enters through doubleClickFilter, which the generated binding wires to it, and the submit work
 * itself sits in doClick. The presenter does the request and reports success back through
 * activeCourse, which shows a toast and closes the screen.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.contract.CourseActivationContract;
import com.renvenia.jjxsw.module.mine.presenter.CourseActivationPresenter;

public class CourseActivationActivity extends BaseActivity<CourseActivationPresenter> implements CourseActivationContract.View {

    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // Registers this screen as the presenter's view so that its activeCourse callback can
        // reach it.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setOrangeTitle();
        setTitle("课程激活");
    }

    @Override
    @OnClick({R.id.rtv_jh})
    public void doubleClickFilter(View view2) {
        super.doubleClickFilter(view2);
    }

    @Override
    public void doClick(View view2) {
        // The code is trimmed, so surrounding spaces are not sent, and it is passed on even when
        // empty.
        mPresenter.activeCourse(et_code.getText().toString().trim());
    }

    @Override
    public void activeCourse(BaseResponse result) {
        ToastUtil.showShort(CourseActivationActivity.this,"激活成功");
        // Closing the screen after success stops the same code from being submitted again from
        // here.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_activation_layout;
    }
}
