/*
 * Base class for the app's fragments. It inflates the layout once and caches it in rootView, binds
 * the shared header views, and creates the presenter. Data loads lazily: initData runs once, the
 * first time the fragment is seen, and updateData runs on each later showing. A fragment is seen
 * when the view is ready and a visible hint was received, when initDataNow is set, or when it is
 * shown after a hide. Header buttons go through doubleClickFilter. onDestroyView releases the
 * bindings, presenter and Rx subscriptions, and onDetach dismisses the progress dialog.
 */
package com.renvenia.jjxsw.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.common.base.rx.RxManager;
import com.common.base.utils.DoubleClickUtils;
import com.common.base.utils.TUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.util.DialogUtil;
import com.gyf.barlibrary.ImmersionBar;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment{
    public static final String TAG = "示例课堂";
    public View rootView;//缓存Fragment view
    private boolean isVisibleToUser; //Fragment是否处于可见状态 界面UI初始化后调用
    private boolean initDataNow; //立即调用initData()方法 不需要等到 UI初始化
    private boolean isDataInited; //避免多次重新加载Fragment数据
    @BindView(R.id.tv_title_header)
    TextView tvTitle;
    @BindView(R.id.btn_close_header)
    ImageView ivCloseWeb;
    @BindView(R.id.btn_back_header)
    TextView ivBack;
    @BindView(R.id.tv_right_header)
    TextView tvRight;

    public T mPresenter; //MVP
    public RxManager mRxManager;//RxJava
    private long lastClickTime;//连续点击时间
    @BindView(R.id.root_header)
    public View headView;
    public Dialog dialog;//请求数据的dialog

    @Override
    public void onCreate(Bundle savedInstanceState) { // 创建Fragment
        super.onCreate(savedInstanceState);
        // Callers can ask for loading without waiting for visibility by putting "initDataNow" in
        // the arguments; when the key is missing, getBoolean yields false.
        Bundle bundle = getArguments();
        if(bundle != null){
            initDataNow = bundle.getBoolean("initDataNow");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { // 创建Fragment视图
        // The cached view is reused, so inflation, binding, presenter creation and initView run
        // only on the first call; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
            mRxManager = new RxManager();
            // Binding must come before initView, because subclasses set up the header through
            // fields that ButterKnife fills here.
            mUnBinder = ButterKnife.bind(this,rootView);
            // TUtil.getT is asked for an instance of the presenter type T; when it returns one,
            // the presenter gets the host activity as its context before initPresenter runs.
            mPresenter = TUtil.getT(this,0);
            if(mPresenter != null) {
                mPresenter.mContext = this.getActivity();
            }
            initPresenter();
            initView();
        }
        return rootView;
    }

    protected abstract int getLayoutResource();
    public abstract void initPresenter();
    protected abstract void initView();

    protected abstract void initData();
    public void updateData() {

    }

    public void setInitDataNow(boolean initDataNow) {
        this.initDataNow = initDataNow;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //这个方法在Fragment在onCreateView()触发之后,确保初始化的数据已经创建完成
        Log.e("fragment1","===============onViewCreated:" + getClass().getName());
        // Covers a visible hint that arrived before the view existed. For example,
        // setUserVisibleHint(true) with no view only stores the flag, and here initData and
        // updateData then run once and isDataInited is set.
        if(!isDataInited && (isVisibleToUser || initDataNow)) {
            initData();
            updateData();
            isDataInited = true;
        }
    }

    public void setWhiteTitle() {//通用返回按钮样式
        setTitleTextColor(R.color.black);
        setTitleBackgroudColor(R.color.white);
        setLeftButtonImage(R.mipmap.arrow_back_b);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On each show, initData runs only the first time, but updateData runs every time.
        if(!hidden) { //用hide/show来实现切换时,Fragment.setUserVisibleHint()是不工作的
            if (!isDataInited) {
                initData();
                isDataInited = true;
            }
            updateData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hidden page loads nothing now; its data loads when the user switches to it.
        if(!isVisibleToUser) { //不可见不进行加载数据，在用户切换后调用initData,避免切换卡顿
            return;
        }
        // With no view yet, only the flag is saved, and onViewCreated does the load later.
        if(getView() == null) {
            this.isVisibleToUser = isVisibleToUser;
        } else {
            if(!isDataInited) {
                initData();
                isDataInited = true;
            }
            updateData();
        }
    }

    @OnClick({R.id.btn_back_header,R.id.btn_close_header,R.id.tv_right_header})
    @Optional
    public void doubleClickFilter(View view){
        // A second tap within DoubleClickUtils' interval is dropped, so back or close cannot fire
        // twice.
        if (DoubleClickUtils.isFastDoubleClick()){
           return;
        }else {
            switch (view.getId()){
                case R.id.btn_back_header://点击返回
                    onHeadBack();
                    break;
                case R.id.btn_close_header:
                    closeWebview();
                    break;
                // Only the right header button reaches this branch; subclasses handle it by
                // overriding doClick.
                default:
                    doClick(view);
            }
        }
    }
    public void onHeadBack() {
        getActivity().finish();
    }
    public void doClick(View view){

    }
    /**
     * Kept so onDestroyView can release the bindings; it is set to null because unbinding a second
     * time throws IllegalStateException.
     */
    private Unbinder mUnBinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        // The presenter and RxManager are released when the view goes, so callbacks stop reaching
        // views that were unbound above.
        if (mPresenter != null) mPresenter.onDestroy();/*释放资源*/
        this.mRxManager.clear();
    }
    public void showWebviewCloseButton() {
        ivCloseWeb.setVisibility(View.VISIBLE);
    }
    //设置标题
    public void setTitle(String title){
        if(tvTitle == null || TextUtils.isEmpty(title)){
            return;
        }
        tvTitle.setText(title);
    }
    //设置标题颜色
    public void setTitleTextColor(int textColor){
        // A value of 0 means no colour was given and is ignored; otherwise it is read as a colour
        // resource id.
        if(textColor == 0 || tvTitle == null){
            return;
        }
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),textColor));
    }
    public void finishActivity() {
        getActivity().finish();
    }

    public void closeWebview() {
        getActivity().finish();
    }

    public void hideBackButton() {
        if(ivBack != null) {
            ivBack.setVisibility(View.GONE);
        }
    }

    //设置右边按钮文字
    public void setRightMenuText(String text){
        if(tvRight != null){
            tvRight.setText(text);
        }
    }
    //设置右边按钮文字颜色
    public void setRightMenuTextColor(int textColor){
        if(tvRight != null){
            tvRight.setTextColor(ContextCompat.getColor(getContext(),textColor));
        }
    }
    //设置左边按钮文字
    public void setLeftMenuText(String text){
        if(ivBack != null){
            ivBack.setText(text);
        }
    }
    //右边设置图片
    public void setRightMenuImage(int imageId){
        if(tvRight != null){
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size; the image goes on the left of the text.
            Drawable drawable = getResources().getDrawable(imageId);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvRight.setCompoundDrawables(drawable,null,null,null);
        }
    }

    public void setLeftButtonImage(int imageId){
        if(ivBack != null){
            Drawable drawable = getResources().getDrawable(imageId) ;
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            ivBack.setCompoundDrawables(drawable,null,null,null);
        }
    }
    // 设置背景色
    public void setTitleBackgroudColor(int viewId){
        // The argument is a colour resource id, resolved through ContextCompat, and it paints the
        // whole header view.
        headView.setBackgroundColor(ContextCompat.getColor(getContext(), viewId));
    }
    /**
     * 设置状态栏颜色
     *
     * @param statusBarColor
     */
    protected void setStatusBarColor(int statusBarColor, boolean statusBarDarkFont) {
        ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(statusBarDarkFont)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 设置透明状态栏，这个方法设置透明状态栏不会改变布局
     * 适用于图片作为背景的界面,此时需要图片填充到状态栏
     *
     * @param statusBarDarkFont 状态栏字体深色模式
     */
    protected void setTransparentStatusBar(boolean statusBarDarkFont) {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(statusBarDarkFont)
                .init();
    }
    @Override
    public void onDetach() { // 进入无状态(退出时侯)
        super.onDetach();
        // Dismissing here keeps a loading dialog from outliving the fragment once it leaves its
        // activity.
        DialogUtil.dismiss(dialog);//关闭进度dialog
    }

    /**
     * 起始
     */
    public static void startAct(Context act, Class<?> t) {
        Intent intent = new Intent(act, t);
        act.startActivity(intent);
    }

    /**
     * 传参起始
     */
    public static void startAct(Context act, Class<?> t,Bundle bundle) {
        Intent intent = new Intent(act, t);
        // The bundle's entries are copied into the intent extras, which the started activity reads
        // back.
        intent.putExtras(bundle);
        act.startActivity(intent);
    }
}
