/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager. It also makes a
 * rough check of whether input is active in an Activity.
 */
package com.renvenia.jjxsw.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/*
 * 打开键盘
 * */
public class KeybordUtil {

    public static void openKeybord(EditText mEditText, Context mContext)
    {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the keyboard to show for this field, then calls toggleSoftInput with SHOW_FORCED as
        // the show flag and HIDE_IMPLICIT_ONLY as the hide flag.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeybord(EditText mEditText, Context mContext)
    {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the field's window token, so the field must be attached to a window.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }


    public static boolean isSoftInputShow(Activity activity) {
        // 判断view是否为空
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            @SuppressLint("WrongConstant") InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService("input_method");
            // Returns true only when the decor view exists, the input method manager reports
            // itself active and the window has a focused view. It does not measure the keyboard
            // itself.
            if (inputmanger.isActive()&& activity.getWindow().getCurrentFocus() != null) {
                return true;
            }
        }
        return false;
    }
}
