/*
 * Shows a full-screen splash with no header and gates ad startup on a stored consent flag. Each
 * resume reads the APP_IS_FIRST_INSTALL preference. While it is false, the consent dialog is
 * shown. Once it is true, TTAdManagerHolder is initialized and started directly.
 */
package com.renvenia.jjxsw.module.login;

import android.os.Bundle;

import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.MyApp;
import com.renvenia.jjxsw.module.advert.utils.TTAdManagerHolder;
import com.renvenia.jjxsw.module.mine.AgreementActivity;
import com.renvenia.jjxsw.util.DialogUtil;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * CancelAdapt is the AutoSize marker that excludes this activity from its screen-size adaptation.
 */
public class SplashActivity extends BaseActivity implements CancelAdapt {

   @Override
   public int getLayoutId() {
      return R.layout.activity_splash_layout;
   }

   @Override
   public void initPresenter() {
   }

   @Override
   public void initView() {
      setHeaderVisibility(false);
      setTransparentStatusBar(true);

   }

   @Override
   protected void initData() {

   }

   @Override
   protected void onResume() {
      super.onResume();
      // This runs on every resume. The dialog is kept, so a resume while it shows adds no second
      // one; an agreement link closes it, and it shows again on the way back. Until consent is
      // stored, the dialog shows on every launch.
      if(!SPUtil.getBoolean(this,"APP_IS_FIRST_INSTALL")&&(dialog==null||!dialog.isShowing())){
         dialog=DialogUtil.createYinSiDialog(this,  getResources().getString(R.string.app_yinsi1_title),getResources().getString(R.string.app_yinsi1), getResources().getString(R.string.app_yinsi2), "拒绝", "同意", new DialogUtil.OnComfirmListening() {
            @Override
            public void confirm() {
               // The first listener finishes the splash without storing the flag.
               finish();
            }
         }, new DialogUtil.OnComfirmListening() {
            @Override
            public void confirm() {
               Bundle bundle=new Bundle();
               bundle.putString("id","14");
               // Opens agreement id 14, the same id RegisterActivity uses for tv_xieyi.
               startAct(SplashActivity.this, AgreementActivity.class,bundle);
            }
         }, new DialogUtil.OnComfirmListening() {
            @Override
            public void confirm() {
               Bundle bundle=new Bundle();
               bundle.putString("id","2");
               // Id 2 matches RegisterActivity's tv_yinsi link.
               startAct(SplashActivity.this, AgreementActivity.class,bundle);
            }
         }, new DialogUtil.OnComfirmListening() {
            @Override
            public void confirm() {
               // Storing the flag sends later resumes to the branch below instead of the dialog;
               // the ads are started here at once rather than waiting for a resume.
               SPUtil.putBoolean(SplashActivity.this,"APP_IS_FIRST_INSTALL",true);
               TTAdManagerHolder.init(MyApp.getInstance());
               TTAdManagerHolder.start(SplashActivity.this);
            }
         });
      }else if(SPUtil.getBoolean(this,"APP_IS_FIRST_INSTALL")){
         TTAdManagerHolder.init(MyApp.getInstance());
         TTAdManagerHolder.start(SplashActivity.this);
      }
   }
}
