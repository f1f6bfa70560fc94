/*
 * Builds styled text and HTML strings for display. Each span helper wraps the given text in a new
 * SpannableString and applies size, color, style or a rounded background over the given character
 * range. The HTML helpers wrap a body fragment in a page whose head sets a mobile viewport and CSS
 * for image width, margins, and font size or text color.
 */
package com.renvenia.jjxsw.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.common.base.utils.RoundBackgroundColorSpan;

public class FontUtils {
    /*
     * 设置szie
     */
    public static SpannableString setTextSize(String text, int size, int start, int end){
        // SPAN_INCLUSIVE_INCLUSIVE makes the span also cover text later inserted at either end of
        // the range. The range must lie within text.
        SpannableString ss = new SpannableString(text);
        AbsoluteSizeSpan ass4 = new AbsoluteSizeSpan(size);
        ss.setSpan(ass4, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    public static SpannableString setTextColor(String text, int color, int start, int end){
        SpannableString ss = new SpannableString(text);
        // An empty or reversed range such as start 3, end 3 returns the text with no color span at
        // all.
        if (start < end) {
            ForegroundColorSpan textColor = new ForegroundColorSpan(color);
            ss.setSpan(textColor, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//这只颜色
        }
        return ss;
    }

    public static SpannableString setTextColor(String text, int color, int start1, int end1
            , int start2, int end2){
        SpannableString ss = new SpannableString(text);
        // The same color is applied to two separate ranges, each with its own span object. This
        // version has no start < end check.
        ss.setSpan(new ForegroundColorSpan(color), start1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//这只颜色
        ss.setSpan(new ForegroundColorSpan(color), start2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//这只颜色
        return ss;
    }


    public static SpannableString setTextBackDrawable(Context context, String text,int rbgColor, int bgColor, int start, int end){
        SpannableString ss = new SpannableString(text);
        // bgColor and rbgColor are color resource IDs, resolved through the context's resources
        // before being passed to the span in that order.
        ss.setSpan(new RoundBackgroundColorSpan(context.getResources().getColor(bgColor),context.getResources().getColor(rbgColor)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    public static SpannableString setTextColorAndSize(String text, int color, int size, int start, int end){
        SpannableString ss = new SpannableString(text);
        AbsoluteSizeSpan ass4 = new AbsoluteSizeSpan(size);
        ss.setSpan(ass4, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan backgroundColorSpan = new ForegroundColorSpan(color);
        ss.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//这只颜色
        return ss;
    }


    public static SpannableString setTextColorAndSizeAndStyle(String text, int color, int size,int style, int start, int end){
        SpannableString ss = new SpannableString(text);
        AbsoluteSizeSpan ass4 = new AbsoluteSizeSpan(size);
        ss.setSpan(ass4, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan backgroundColorSpan = new ForegroundColorSpan(color);
        ss.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//这只颜色
        // style is a Typeface style constant such as Typeface.BOLD, applied over the same range as
        // the size and the color.
        StyleSpan boldSpan = new StyleSpan(style);
        ss.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    public static String getHtmlData(String bodyHTML,int fontSize) {
        // The CSS sets every element's margin to 0 and font size to fontSize pixels, and stretches
        // images to the full width. For example, fontSize 16 gives "font-size:16px". bodyHTML is
        // inserted as is.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;font-size:" + fontSize + "px;}</style></head>";

        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    public static String getHtmlDataAndColor(String bodyHTML,String color) {
        // color is inserted into the CSS as given, for example "#333333". The !important makes it
        // win over colors set in the body's own styles.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;padding: 10px 8px 8px 8px;color:"+color+" !important;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

}
