/*
 * Drives one screen that either registers an account or, when the launch extra "type" is 0, takes
 * the forget path, both through RegisterPresenter. On start it asks the presenter for an image
 * code, and the key that comes back is kept. That key is sent with the phone number and the typed
 * image code when a mobile code is requested. The final submit sends phone, mobile code and
 * password, and both the code request and the submit stop early while the agreement box is
 * unchecked. Presenter replies arrive through the RegisterContract.View callbacks, which show the
 * image, start a countdown on the code button or close the screen.
 */
package com.renvenia.jjxsw.module.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.common.base.widget.CustomEditText;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ImageCodeBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.login.contract.RegisterContract;
import com.renvenia.jjxsw.module.login.presenter.RegisterPresenter;
import com.renvenia.jjxsw.module.mine.AgreementActivity;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.util.ToolUtils;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
   @BindView(R.id.tv)
   TextView tv;
   @BindView(R.id.tv_denglu)
   TextView tv_denglu;
   @BindView(R.id.iv_code)
   ImageView iv_code;
   @BindView(R.id.tv_code)
   TextView tv_code;
   @BindView(R.id.ct_phone)
   CustomEditText ct_phone;
   @BindView(R.id.ct_tuxing_code)
   CustomEditText ct_tuxing_code;
   @BindView(R.id.ct_code)
   CustomEditText ct_code;
   @BindView(R.id.ct_password)
   CustomEditText ct_password;
   @BindView(R.id.cb_box)
   CheckBox cb_box;
   private boolean isChoose;
   /**
    * Key paired with the image code currently shown. It is null until the first getImageCode
    * reply, replaced on each refresh, and sent with every mobile code request.
    */
   private String key;
   /**
    * 0 selects the forget path and swaps the title texts; any other value registers.
    */
   private int type;

   @Override
   public int getLayoutId() {
      return R.layout.activity_register_layout;
   }

   @Override
   public void initPresenter() {
      // Read before setVM so initView can branch on it. Bundle.getInt yields 0 when the key is
      // absent, which selects the forget path.
      type=getIntent().getExtras().getInt("type");
      mPresenter.setVM(this);
   }

   @Override
   public void initView() {
      setWhiteTitle();
      setRightMenuText("登录");
      setRightMenuTextColor(R.color.color_999);
      setLeftCloseImage(R.mipmap.img_guanbi);
      if(type==0){
         tv.setText("忘记密码");
         tv_denglu.setText("修改密码");
         setLeftCloseImage(R.mipmap.img_dhjt);
      }
   }

   @Override
   protected void initData() {
      mPresenter.getImageCode();
   }

   @Override
   @OnClick({R.id.tv_right_header, R.id.iv_code, R.id.tv_code, R.id.tv_denglu,R.id.tv_xieyi,R.id.tv_yinsi})
   public void doubleClickFilter(View v) {
      super.doubleClickFilter(v);
   }

   @Override
   public void doClick(View v) {
      // Only the two agreement cases fill this bundle. Its id is passed to AgreementActivity, and
      // the same two ids are used by the splash consent dialog.
      Bundle bundle=new Bundle();
      switch (v.getId()){
         case R.id.tv_right_header:
            finish();
            break;
         case R.id.iv_code:
            // Tapping the image fetches a new one, and that reply also replaces key.
            mPresenter.getImageCode();
            break;
         case R.id.tv_code:
            if(!cb_box.isChecked()){
               ToastUtil.showShort(this, "您还未同意协议");
               return;
            }
            // Inputs are trimmed, and type goes as text, e.g. 1 becomes "1".
            mPresenter.getMobileCode(key, ct_phone.getText().toString().trim(), ct_tuxing_code.getText().toString().trim(), type+"");
            break;
         case R.id.tv_denglu:
            if(!cb_box.isChecked()){
               ToastUtil.showShort(this, "您还未同意协议");
               return;
            }
            // The same three trimmed inputs go to forget or register depending on type; nothing
            // beyond the agreement box is checked here.
            if(type==0){
               mPresenter.forget(ct_phone.getText().toString().trim(),ct_code.getText().toString().trim(),ct_password.getText().toString().trim());
            }else{
               mPresenter.register(ct_phone.getText().toString().trim(),ct_code.getText().toString().trim(),ct_password.getText().toString().trim());
            }

            break;
         case R.id.tv_yinsi:
            bundle.putString("id","2");
            startAct(this, AgreementActivity.class,bundle);
            break;
         case R.id.tv_xieyi:
            bundle.putString("id","14");
            startAct(this, AgreementActivity.class,bundle);
            break;
      }
   }

   @Override
   public void getImageCode(ImageCodeBean data) {
      // Shows the new image and stores its key, so the next mobile code request is paired with
      // this image.
      ImageLoadUtil.loadImg(this, data.img, iv_code, 0);
      key=data.key;
   }

   @Override
   public void getMobileCode(BaseResponse data) {
      // The countdown starts only in this success callback, not when the button is tapped.
      ToolUtils.startCountDown(tv_code);
      ToastUtil.showShort(this, "获取验证码成功");
   }

   @Override
   public void register(BaseResponse data) {
      ToastUtil.showShort(this, "恭喜注册成功，快去登录吧");
      finish();
   }

   @Override
   public void forget(BaseResponse data) {
      ToastUtil.showShort(this, "恭喜修改成功，快去登录吧");
      finish();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // cancelCountDown takes no view, so the running countdown is held inside ToolUtils; it is
      // cancelled here when the screen is destroyed.
      ToolUtils.cancelCountDown();
   }
}
