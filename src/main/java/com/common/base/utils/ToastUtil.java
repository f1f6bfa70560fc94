/*
 * Shows bottom-centred toasts through the DToast library, raised by an offset from
 * DensityUtil.dp2px(context, 50f), with a static isShow switch that silences every show method.
 * Every overload except showShort(String) shares one static IToast. The first such call creates it
 * with its duration and gravity, and later calls only replace its text before showing it.
 * Exceptions from show() on the shared toast are caught and ignored.
 */
package com.common.base.utils;

import android.content.Context;
import android.view.Gravity;

import com.common.base.R;
import com.dovar.dtoast.DToast;
import com.dovar.dtoast.inner.IToast;

public class ToastUtil {

    /**
     * Constructing this class always throws UnsupportedOperationException.
     */
    @SuppressWarnings("unused")
    private ToastUtil() {
        throw new UnsupportedOperationException("不能被实例化");
    }

    /**
     * toast显示/隐藏控制
     */
    private static boolean isShow = true;

    /**
     * Created by the first shared-toast overload called and reused afterwards.
     */
    private static IToast mToast;

    /**
     * toast显示/隐藏控制
     */
    public static void controlShow(boolean isShow) {
        // Global switch: false turns every show method and cancelToast into a no-op until it is
        // set true again.
        ToastUtil.isShow = isShow;
    }

    /**
     * Affects only the shared toast. A toast from showShort(String) is never stored, so it cannot
     * be cancelled here.
     */
    public void cancelToast() {
        if (isShow && mToast != null) {
            mToast.cancel();
        }
    }



    /**
     * 底部的Toast提示 短显示
     *
     * @param context 上下文
     * @param text    显示的文本
     */
    public static void showShort(Context context, String text) {

        if (isShow) {

            // Makes a new toast on each call instead of reusing mToast, with no duration set and
            // no try around show().
            DToast.make(context).setText(R.id.tv_content_default, text).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(context,50f)).show();

        }

    }

    /**
     * 底部的Toast提示 短显示
     *
     * @param context    上下文
     * @param textResouceId 显示的文本id
     */
    public static void showShort(Context context, int textResouceId) {

        if (isShow) {

            // Duration and gravity are fixed on first creation. After showLong(ctx, "A") makes a
            // 3500 ms toast, show(ctx, "B", 1000) only swaps the text and still uses 3500 ms.
            if (mToast == null) {
                // Builds from the application context rather than the caller's context.
                mToast = DToast.make(context.getApplicationContext()).setDuration(2000).setText(R.id.tv_content_default, context.getResources().getString(textResouceId)).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(context,50f));
            } else {
                mToast.setText(R.id.tv_content_default, context.getResources().getString(textResouceId));
            }

            // Any exception from show() is swallowed, so a failed toast gives no sign.
            try {
                mToast.show();
            } catch (Exception e) {
            }

        }

    }



    /**
     * 底部的Toast提示 长显示
     *
     * @param context       上下文
     * @param text          显示的文本
     *
     */
    public static void showLong(Context context, String text) {

        if (isShow) {

            if (mToast == null) {
                mToast = DToast.make(context.getApplicationContext()).setText(R.id.tv_content_default, text).setDuration(3500).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(context,50f));

            } else {
                mToast.setText(R.id.tv_content_default, text);
            }

            try {
                mToast.show();
            } catch (Exception e) {
            }

        }

    }

    /**
     * 底部的Toast提示 长显示
     *
     * @param context       上下文
     * @param textResouceId 显示的文本id
     */
    public static void showLong(Context context, int textResouceId) {

        if (isShow) {

            if (mToast == null) {
                mToast = DToast.make(context.getApplicationContext()).setDuration(3500).setText(R.id.tv_content_default, context.getResources().getString(textResouceId)).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(context,50f));
            } else {
                mToast.setText(R.id.tv_content_default, context.getResources().getString(textResouceId));
            }

            try {
                mToast.show();
            } catch (Exception e) {
            }

        }

    }

    /**
     * 底部的Toast提示 指定时长显示
     * @param context 上下文
     * @param text 显示的文本
     * @param duration 时长
     */
    public static void show(Context context, String text ,int duration) {

        if (isShow) {
            // duration only takes effect when this call creates the shared toast. Otherwise it is
            // ignored.
            if (mToast == null) {
                mToast = DToast.make(context.getApplicationContext()).setDuration(duration).setText(R.id.tv_content_default, text).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(context,50f));
            } else {
                mToast.setText(R.id.tv_content_default, text);
            }

            try {
                mToast.show();
            } catch (Exception e) {
            }

        }

    }

    /**
     * 底部的Toast提示 指定时长显示
     * @param context 上下文
     * @param text 显示的文本id
     * @param duration 时长
     */
    public static void show(Context context, int text, int duration) {

        if (isShow) {

            // Here the int is a string resource id, resolved on every call through the caller's
            // resources.
            if (mToast == null) {
                mToast = DToast.make(context.getApplicationContext()).setDuration(duration).setText(R.id.tv_content_default, context.getResources().getString(text)).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(context,50f));
            } else {
                mToast.setText(R.id.tv_content_default, context.getResources().getString(text));
            }

            try {
                mToast.show();
            } catch (Exception e) {
            }

        }

    }


}
