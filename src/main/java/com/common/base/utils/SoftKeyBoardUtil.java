/*
 * Detects the soft keyboard opening and closing by watching the visible height of an activity's
 * window on each global layout pass. The first pass stores a baseline height. Later passes compare
 * against it, call the listener with the height change when it exceeds 200 px, and then move the
 * baseline. showOrHideKeyboard separately asks the input method service to show or hide the
 * keyboard.
 */
package com.common.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBoardUtil {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private View rootView;

    /**
     * Last accepted visible height. 0 means no baseline has been recorded yet.
     */
    int rootViewVisibleHeight;

    public SoftKeyBoardUtil(final Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        //获取当前根视图在屏幕上显示的大小
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        int visibleHeight = r.height();
                        System.out.println("" + visibleHeight);
                        // The first pass only records the baseline, so no callback fires for the
                        // initial layout.
                        if (rootViewVisibleHeight == 0) {
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度没有变化，可以不用处理
                        if (rootViewVisibleHeight == visibleHeight) {
                            return;
                        }

                        //根视图显示高度变小超过200，可视为键盘弹出
                        if (rootViewVisibleHeight - visibleHeight > 200) {
                            if (onSoftKeyBoardChangeListener != null) {
                                onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                            }
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                        //根视图显示高度变大超过200，可视为键盘收起
                        if (visibleHeight - rootViewVisibleHeight > 200) {
                            if (onSoftKeyBoardChangeListener != null) {
                                onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                            }
                            rootViewVisibleHeight = visibleHeight;
                            return;
                        }

                    }
                });


    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.onSoftKeyBoardChangeListener = listener;
    }


    /**
     * Creates a new instance on every call, so each call adds another layout listener to the same
     * window.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardUtil softKeyBoardUtil = new SoftKeyBoardUtil(activity);
        softKeyBoardUtil.setOnSoftKeyBoardChangeListener(listener);
    }

    /**
     * 显示或隐藏软键盘
     *
     * @param edit 任意获取焦点的控件
     * @param show true显示，false隐藏
     */
    public static void showOrHideKeyboard(View edit, boolean show) {
        // A null view is ignored. Showing passes flag 0, and hiding goes through the view's window
        // token.
        if (null != edit) {
            InputMethodManager imm = (InputMethodManager) edit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (show) {
                //显示输入法
                imm.showSoftInput(edit, 0);
            } else {
                //隐藏输入法
                imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
            }
        }

    }
}
