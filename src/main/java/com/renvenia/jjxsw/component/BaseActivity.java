/*
 * Base for the app's screens. onCreate sets the theme and inflates the subclass layout, wrapped
 * under a shared header bar unless that is turned off. It then binds views with ButterKnife,
 * creates the presenter, and calls initPresenter, initView and initData in that order. The header,
 * status-bar and right-menu setters null-check their bound views, so they do nothing on layouts
 * that lack them. A token-error event on the RxManager clears stored account data, closes tracked
 * activities and opens the password login screen. onDestroy releases the dialogs, subscriptions,
 * bindings and status-bar state set up here.
 */
package com.renvenia.jjxsw.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.common.base.rx.RxManager;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.DoubleClickUtils;
import com.common.base.utils.LoadingDialog;
import com.common.base.utils.SPUtil;
import com.common.base.utils.TUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.login.PasswordLoginActivity;
import com.renvenia.jjxsw.util.ActivityCollector;
import com.renvenia.jjxsw.util.DialogUtil;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    /**
     * Filled from TUtil.getT with index 0 in onCreate; it may stay null, and both uses in this
     * class check for that.
     */
    public T mPresenter;
    public static final String TAG = "示例课堂";

    /**
     * Created for each activity in onCreate before the token subscription, and cleared in
     * onDestroy so subscriptions end with the screen.
     */
    public RxManager mRxManager;
    private Dialog progressDialog;
    private Unbinder mUnBinder;
    private View contentView;
    @BindView(R.id.tv_title_header)
    TextView tvTitle;
    @BindView(R.id.tv_right_header)
    TextView tvRight;
    @BindView(R.id.btn_back_header)
    TextView ivBack;
    @BindView(R.id.btn_close_header)
    ImageView ivClose;
    @BindView(R.id.root_header)
    public View rootHead;

    @BindView(R.id.rl_right)
    RelativeLayout rl_right;

    public Dialog dialog;
    //是否显示统一的标题栏
    private boolean showHeader = true;
    //状态栏是否嵌入
    private boolean fitSystemWindow;

    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.right_image)
    ImageView right_image;
    @BindView(R.id.right_delete)
    ImageView right_delete;
    @BindView(R.id.right_gwc)
    ImageView right_gwc;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Runs before any view exists, so subclasses can read saved state, or call
        // setHeaderVisibility(false), before the layout is built.
        restoreInstanceState(state);
        mRxManager = new RxManager();
        // Must come before setContentView, because setStatusBarColor sets fitSystemWindow, which
        // setContentView applies to the new root view.
        setThemeStyle();
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // Binding needs the content view in place; the generated binder throws if the required
        // right-menu views are missing from it.
        mUnBinder = ButterKnife.bind(this);
        mPresenter = (T) TUtil.getT(this, 0);
        ActivityCollector.addActivity(this);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // Every live BaseActivity subscribes to the same event name, so one token error runs this
        // handler once for each open screen.
        this.mRxManager.on("EVENT_ERROR_TOKEN", o -> {
            if (isFinishing()) return; // already closed by an earlier token event: one login screen
            SPUtil.clearAccount(this);
            SPUtil.clearPreferences(this);
            // Account data and preferences are wiped first and the first-install flag is written
            // afterwards, so the flag survives the clearing.
            SPUtil.putBoolean(this, "APP_IS_FIRST_INSTALL", true);
            ActivityCollector.finishAll();
            PasswordLoginActivity.startActNewTask(this);
        });
        // Runs after binding because it styles bound header views. It also replaces the white
        // status bar chosen in setThemeStyle with the orange one and light font.
        setOrangeTitle();
        // The subclass hooks run last, once the views, presenter and header style exist.
        initPresenter();
        initView();
        initData();
    }

    /**
     * 设置白色标题
     */
    public void setWhiteTitle() {
        setTitleBackgroudColor(R.color.white);
        setTitleTextColor(R.color.black);
        setStatusBarColor(R.color.white, true);
        setLeftCloseImage(R.mipmap.arrow_back_b);
    }

    /**
     * 设置橘色标题
     */
    public void setOrangeTitle() {
        setTitleBackgroudColor(R.color.color_F54F29);
        setTitleTextColor(R.color.white);
        setStatusBarColor(R.color.color_F54F29, false);
        setRightMenuTextColor(R.color.white);
        setLeftCloseImage(R.mipmap.arrow_back_w);
    }

    /**
     * 隐藏标题栏，默认是显示的
     */
    public void setHeaderVisibility(boolean visibility) {
        // Keeps the header out of the layout only when it is set before setContentView runs; after
        // that, it just shows or hides the existing header root.
        this.showHeader = visibility;
        if (rootHead != null) {
            this.rootHead.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public abstract void initPresenter();

    public abstract void initView();

    protected abstract void initData();

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's own root layout params do not apply until it
        // is added below.
        this.contentView = inflater.inflate(layoutResID, null);
        if (showHeader) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DensityUtil.getActionBarSize(this);
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(inflater.inflate(R.layout.header, null), layoutParams);
            // The header gets the action bar height, and the content gets height 0 with weight 1,
            // so the content fills whatever vertical space the header leaves.
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            contentParams.weight = 1;
            linearLayout.addView(this.contentView, contentParams);
            linearLayout.setClickable(true);
            this.contentView = linearLayout;
        }
        // A clickable root consumes any touch that reaches it, so taps on empty areas do not pass
        // through to the window behind.
        this.contentView.setClickable(true);
        this.contentView.setFitsSystemWindows(fitSystemWindow);
        super.setContentView(this.contentView);
        // When the header wrapper is used, the view checked here is the new LinearLayout, which
        // has no background and so gets the gray one.
        setContentViewBg(this.contentView);
        ImmersionBar.with(this);
    }

    public void setContentViewBg(View view) {
        // A background set in the layout is kept; gray is applied only when there is none.
        if (view.getBackground() == null) {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_bg));
        }
    }

    /**
     * color is a color resource id that ContextCompat resolves, not an ARGB value.
     */
    public void setContentViewColor(int color) {
        if (contentView != null) {
            contentView.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    public abstract int getLayoutId();

    protected void restoreInstanceState(Bundle state) {
    }

    /***
     * 设置主题样式：竖屏、白色状态栏，可重写。
     */
    public void setThemeStyle() {
        /** 竖屏**/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarColor(R.color.white, true);
    }

    @OnClick({R.id.btn_close_header, R.id.tv_right_header, R.id.tv_title_header})
    @Optional
    public void doubleClickFilter(View view) {
        // A second tap within the fast-click window is dropped before any dispatch.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        // The close icon goes to onHeadBack, which finishes by default. Title and right-menu taps
        // go to doClick, which does nothing unless overridden.
        if (view.getId() != R.id.btn_close_header) {
            doClick(view);
        } else {
            onHeadBack();
        }
    }

    public void hideBackButton() {
        if (ivBack != null) {
            ivBack.setVisibility(View.GONE);
        }
    }

    public void showBackButton() {
        if (ivBack != null) {
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按钮点击事件回调
     *
     * @param view
     */
    public void doClick(View view) {
    }

    @Override
    protected void onResume() {
        // isTopActivity is true from onResume until onPause, that is, while this screen is in the
        // foreground.
        isTopActivity = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isTopActivity = false;
        super.onPause();
    }

    public void showProgress(String str) {
        // Null or empty text falls back to the default processing message.
        final String msg = TextUtils.isEmpty(str) ? "处理中..." : str;
        // Dismissing first keeps at most one loading dialog showing through this field.
        dismissProgress();
        progressDialog = LoadingDialog.showDialogForLoading(this, msg, false, false);
    }

    public void dismissProgress() {
        // The reference is cleared only when the dialog was showing. A dialog already closed
        // elsewhere keeps its reference until the next showProgress replaces it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy. After it, the presenter, the
        // other dialog, Rx subscriptions, view bindings, status-bar state and the collector entry
        // are released.
        dismissProgress();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        DialogUtil.dismiss(dialog);
        mRxManager.clear();
        // unbind nulls the bound view fields, so header setters called after this see null and do
        // nothing.
        mUnBinder.unbind();
        ImmersionBar.with(this).destroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * 设置标题栏文字
     */
    public void setTitle(String str) {
        // An empty or null title is ignored and the previous text stays.
        if (this.tvTitle != null && !TextUtils.isEmpty(str)) {
            this.tvTitle.setText(str);
        }
    }

    /**
     * 设置标题右侧图片
     *
     * @param resId
     */
    public void setTitleRightDrawable(int resId) {
        if (this.tvTitle != null) {
            // The icon goes to the right of the title text with an 8 dp gap.
            this.tvTitle.setCompoundDrawablePadding(DensityUtil.dp2px(this, 8));
            this.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, resId), null);
        }
    }

    /**
     * 设置标题栏文字颜色
     *
     * @param textColor 颜色
     */
    public void setTitleTextColor(int textColor) {
        if (this.tvTitle != null) {
            this.tvTitle.setTextColor(ContextCompat.getColor(this, textColor));
        }
    }

    public void closeWebview() {
        finish();
    }

    public void onHeadBack() {
        finish();
    }

    /**
     * 设置右侧菜单文本
     *
     * @param title 文本
     */
    public void setRightMenuText(String title) {
        if (this.tvRight != null) {
            // Empty text also disables the view, so the blank area does not react to taps.
            if (TextUtils.isEmpty(title)) {
                this.tvRight.setText("");
                this.tvRight.setEnabled(false);
            } else {
                this.tvRight.setText(title);
                this.tvRight.setEnabled(true);
            }
        }
    }

    /**
     * 设置右侧菜单文本颜色
     *
     * @param textColor 颜色
     */
    public void setRightMenuTextColor(int textColor) {
        if (this.tvRight != null) {
            this.tvRight.setTextColor(ContextCompat.getColor(this, textColor));
        }
    }

    /**
     * 设置左边 text
     *
     * @param menuLeftText 文本
     */
    public void setLeftMenuText(String menuLeftText) {
        if (this.ivBack != null) {
            this.ivBack.setText(menuLeftText);
        }
    }

    /**
     * 设置右侧菜单图标
     *
     * @param resid 资源ID
     */
    public void setRightMenuImage(@DrawableRes int resid) {
        if (this.tvRight != null) {
            // resid is drawn on the left of the text; passing 0 removes it.
            this.tvRight.setCompoundDrawablesWithIntrinsicBounds(resid, 0, 0, 0);
        }
    }

    /**
     * 设置左侧菜单返回按钮图标
     *
     * @param left 资源ID
     */
    public void setLeftButtonImage(@DrawableRes int left) {
        if (this.ivBack != null) {
            // 0 clears all compound drawables and leaves text only.
            if (left == 0) {
                this.ivBack.setCompoundDrawables(null, null, null, null);
            } else {
                this.ivBack.setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0);
            }
        }
    }

    /**
     * 设置左侧菜单关闭按钮图标
     *
     * @param res 资源ID
     */
    public void setLeftCloseImage(int res) {
        if (this.ivClose != null) {
            this.ivClose.setImageResource(res);
            // Setting an image also makes the close icon visible, even if setLeftVisible(false)
            // hid it earlier.
            this.ivClose.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置右侧菜单按钮图标
     *
     * @param resid 资源ID
     */
    public void setRightMenuTopImage(@DrawableRes int resid, float size) {
        if (this.tvRight != null) {
            // Places the icon above the text; size goes to setTextSize and so is in scaled pixels.
            this.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, resid, 0, 0);
            this.tvRight.setTextSize(size);
        }
    }

    /**
     * 设置标题栏背景色
     */
    public void setTitleBackgroudColor(int resid) {
        if (this.rootHead != null) {
            this.rootHead.setBackgroundColor(ContextCompat.getColor(this, resid));
        }
    }

    protected void setStatusBarColor(int colorId, boolean isDarkFont) {
        // With a solid status bar color, the content is laid out below the bar. The flag is stored
        // so that a later setContentView also applies it.
        fitSystemWindow = true;
        ImmersionBar.with(this).statusBarColor(colorId).statusBarDarkFont(isDarkFont).init();
        if (contentView != null) {
            contentView.setFitsSystemWindows(fitSystemWindow);
        }
    }

    protected void setTransparentStatusBar(boolean isDarkFont) {
        // With a transparent status bar, the content extends underneath it.
        fitSystemWindow = false;
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(isDarkFont).init();
        if (contentView != null) {
            contentView.setFitsSystemWindows(fitSystemWindow);
        }
    }

    protected void setFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Combines the fullscreen window flag, no-limits layout and the fullscreen system UI flag,
        // so the status bar is hidden and the window may draw into its area.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    public void startAct(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public void startAct(Context context, Class<?> clazz, Bundle b) {
        Intent in = new Intent(context, clazz);
        // Every entry of b becomes an extra on the started activity's intent.
        in.putExtras(b);
        context.startActivity(in);
    }


    /**
     * Starts as true so the screen counts as foreground before its first onResume.
     */
    private boolean isTopActivity = true;

    public void setRightImageVisible(boolean b) {
        if (right_image != null) {
            if (b) {
                right_image.setVisibility(View.VISIBLE);
            } else {
                right_image.setVisibility(View.GONE);
            }
        }
    }
    public void setRightGwcVisible(boolean b) {
        if (right_gwc != null) {
            if (b) {
                right_gwc.setVisibility(View.VISIBLE);
            } else {
                right_gwc.setVisibility(View.GONE);
            }
        }
    }


    /**
     * w is in dp and used for both sides, so w = 24 gives a square 24 dp image. The cast requires
     * right_image to sit inside a FrameLayout.
     */
    public void setRightImageRes(int res,float w) {
        if (right_image != null) {
            right_image.setBackgroundResource(res);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) right_image.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(this, w);
            layoutParams.width = DensityUtil.dp2px(this, w);
            right_image.setLayoutParams(layoutParams);
        }
    }
    public void setRightRlVisible(boolean b) {
        if (rl_right != null) {
            if (b) {
                rl_right.setVisibility(View.VISIBLE);
            } else {
                rl_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles the close icon, which doubleClickFilter routes to onHeadBack.
     */
    public void setLeftVisible(boolean b) {
        if (ivClose != null) {
            if (b) {
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Toggles the left text button, the same view that hideBackButton and showBackButton change.
     */
    public void setLeftTvVisible(boolean b) {
        if (ivBack != null) {
            if (b) {
                ivBack.setVisibility(View.VISIBLE);
            } else {
                ivBack.setVisibility(View.GONE);
            }
        }
    }

    public void setRightDelVisible(boolean b){
        if (right_delete != null) {
            if (b) {
                right_delete.setVisibility(View.VISIBLE);
            } else {
                right_delete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets only the badge text; setRightCountVisible controls its visibility separately.
     */
    public void setRightCount(String str){
        if (tv_count != null) {
            tv_count.setText(str);
        }
    }

    public void setRightCountVisible(boolean b){
        if (tv_count != null) {
            if (b) {
                tv_count.setVisibility(View.VISIBLE);
            } else {
                tv_count.setVisibility(View.GONE);
            }
        }
    }
}
