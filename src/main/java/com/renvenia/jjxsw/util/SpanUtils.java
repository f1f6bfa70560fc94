/*
 * Builds one styled string from two parts and puts it in a TextView, with a foreground color span
 * covering only the first part.
 */
package com.renvenia.jjxsw.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpanUtils {

    public static void setContent(String str1, String str2, TextView tv) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str1+str2);
        // The span covers str1 only, so str2 keeps the view's own text color; the inclusive start
        // means text inserted at index 0 also gets the span.
        ssb.setSpan(new ForegroundColorSpan(0), 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);
    }
}
