/*
 * An underline span that draws text in the paint's link color and turns the underline off.
 */
package com.renvenia.jjxsw.util;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(textPaint.linkColor);// 设置颜色跟其他的一样
        textPaint.setUnderlineText(false);// 去掉下划线
    }
}
