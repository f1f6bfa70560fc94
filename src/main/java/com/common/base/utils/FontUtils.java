package com.common.base.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

public class FontUtils {

    /**
     * 设置文本颜色
     *
     * @param text 文本
     * @param color 颜色code
     */
    public static String setTextColor(String text, String color){
        // Builds an HTML font tag; the result still needs parsing as HTML before the color shows,
        // and text is inserted unescaped.
        String string = "<font color=\"" + color + "\">" + text + "</font>";
        return string;
    }

    /**
     * 设置文字大小
     * @param fontName  文字
     * @param size  文字大小
     * @param start  开始
     * @param end   结束
     */
    public static SpannableString setTextSize(String fontName, int size, int start, int end) {
        // start and end must lie within fontName, or setSpan throws.
        SpannableString spannableString = new SpannableString(fontName);
        //设置文字大小
        spannableString.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

}
