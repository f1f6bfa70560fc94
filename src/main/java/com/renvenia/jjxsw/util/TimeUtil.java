/*
 * Converts dates between number-part arrays, separated strings, epoch milliseconds, Calendars and
 * pattern-formatted text, compares date strings, and formats second counts as durations. The array
 * parsers strip leading zeros and the array formatters add them back. For example,
 * stringDate2Array("05.12") gives {"5","12"}, and arrayToDate turns that back into "05.12". Every
 * method builds its own SimpleDateFormat per call, so no formatter state is shared between calls.
 * The formatter uses the default locale and time zone.
 */
package com.renvenia.jjxsw.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * Returns null for a null or empty array, and null elements throw. After the first element,
     * one-character parts get a leading zero: {"12","3","45"} gives "12.03.45". The first element
     * is never padded.
     */
    public static String format2YMD(String[] strings) {
        if (strings == null || strings.length <= 0) {
            return null;
        }
        StringBuilder b = new StringBuilder(strings[0]);
        for (int i = 1; i < strings.length; ++i) {
            b.append(".");
            if (strings[i].length() == 1) {
                b.append("0");
            }
            b.append(strings[i]);
        }
        return b.toString();
    }

    /**
     * Same padding rule as the dot version, with the caller's separator placed between parts.
     */
    public static String format2YMD(String[] strings, String split) {
        if (strings == null || strings.length <= 0) {
            return null;
        }
        StringBuilder b = new StringBuilder(strings[0]);
        for (int i = 1; i < strings.length; ++i) {
            b.append(split);
            if (strings[i].length() == 1) {
                b.append("0");
            }
            b.append(strings[i]);
        }
        return b.toString();
    }

    /**
     * The separator depends on the index: "-" before parts 1 and 2, a space before part 3, ":"
     * before part 4, and nothing before part 5 onward. For example, {"12","3","4","5","6"} gives
     * "12-03-04 05:06".
     */
    public static String format2YMDHM(String[] strings) {
        if (strings == null || strings.length <= 0) {
            return null;
        }
        StringBuilder b = new StringBuilder(strings[0]);
        for (int i = 1; i < strings.length; ++i) {
            if (i < 3) {
                b.append("-");
            }
            else if (i == 3) {
                b.append(" ");
            }
            else if (i == 4) {
                b.append(":");
            }
            if (strings[i].length() == 1) {
                b.append("0");
            }
            b.append(strings[i]);
        }
        return b.toString();
    }

    /**
     * The time is in epoch milliseconds and is rendered in the default time zone.
     */
    public static String format2YMD(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(time));
    }

    public static String format2YMD(Calendar calendar) {
        // Only this Calendar overload checks for null; the other Calendar overloads call getTime
        // on their argument directly.
        if (calendar == null){
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String format2HM(Calendar calendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String format2YMDHM(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date(time));
    }

    public static String format2YMDHMS(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(time));
    }

    public static String format2YM(Calendar calendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String format2MD(Calendar calendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String timeStamp(){
        // Integer division truncates to whole seconds since the epoch.
        return String.valueOf(System.currentTimeMillis()/1000);
    }
    //1 yyyy
    //2 yyyy-MM-dd
    //3 yyyy-MM-dd HH:mm:ss
    //4 yyyy年MM月dd日
    public static String getCurTime(int type){
        // Types outside 1 to 4 leave the pattern empty, so the output contains no date fields.
        String dateStr = "";
        switch (type) {
            case 1:
                dateStr = "yyyy";
                break;
            case 2:
                dateStr = "yyyy-MM-dd";
                break;
            case 3:
                dateStr = "yyyy-MM-dd HH:mm:ss";
                break;
            case 4:
                dateStr = "yyyy年MM月dd日";
                break;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateStr);
        try {
            return dateFormat.format(new Date());
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static int compareData(String data1,String data2){
        // If either string fails to parse, the initial -1 is returned, the same value as when
        // data1 is earlier.
        int ret = -1;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try{
            Date date1 = formatter.parse(data1);
            Date date2 = formatter.parse(data2);
            // Date.compareTo returns -1, 0 or 1 for earlier, equal or later.
            ret = date1.compareTo(date2);
        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static int compareData2(String data1,String data2){
        int ret = -1;
        // Same as compareData, but only the day matters, so strings with different times on the
        // same day compare equal.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try{
            Date date1 = formatter.parse(data1);
            Date date2 = formatter.parse(data2);
            ret = date1.compareTo(date2);
        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static int compareData3(String data1,String data2){
        int ret = -1;
        // Expects dot-separated dates, the form produced by format2YMD and arrayToDate.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        try{
            Date date1 = formatter.parse(data1);
            Date date2 = formatter.parse(data2);
            ret = date1.compareTo(date2);
        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    public static String arrayToDate(String[] date){
        // Unlike format2YMD, empty input returns "" rather than null, and the first part is padded
        // too: {"5","12"} gives "05.12".
        if (date == null || date.length == 0){
            return "";
        }
        else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : date){
                if (s.length() == 1){
                    stringBuilder.append("0");
                }
                stringBuilder.append(s);
                stringBuilder.append(".");
            }
            // Removes the trailing dot; the array is non-empty here, so at least one dot was
            // appended.
            stringBuilder.setLength(stringBuilder.length() - 1);
            return stringBuilder.toString();
        }
    }

    public static String[] stringDate2Array(String date) {
        if (TextUtils.isEmpty(date)){
            return null;
        }
        try {
            // The dot is escaped because split takes a regex. Each part is trimmed and parsed as
            // an int, so "05" becomes "5". Any non-numeric part makes the whole call return null.
            String[] str = date.split("\\.");
            String[] dates = new String[str.length];
            for (int i = 0; i < str.length; i++) {
                dates[i] = "" + Integer.parseInt(str[i].trim());
            }
            return dates;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String[] stringDate2Array(String date,String split) {
        if (TextUtils.isEmpty(date)){
            return null;
        }
        try {
            // split is treated as a regex, so characters such as "." must be escaped by the
            // caller.
            String[] str = date.split(split);
            String[] dates = new String[str.length];
            for (int i = 0; i < str.length; i++) {
                dates[i] = "" + Integer.parseInt(str[i].trim());
            }
            return dates;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String secondToTime(long seconds,int type) {
        // Splits seconds into parts: 90061 gives 1 day, 1 hour, 1 minute and 1 second.
        long day = seconds / (24 * 60 * 60);
        long hours = (seconds % (24 * 60 * 60)) / (60 * 60);
        long minutes = (seconds % (60 * 60)) / 60;
        long second = seconds % 60;
        if (type == 1){
            StringBuilder stringBuilder = new StringBuilder();
            // Days fold into the hour count, so 90061 gives "25:01:01", and hours can exceed 23.
            long h = (day * 24 + hours);
            stringBuilder.append(h < 10 ? "0" + h:h);
            stringBuilder.append(":");
            stringBuilder.append(minutes < 10 ? "0" + minutes:minutes);
            stringBuilder.append(":");
            stringBuilder.append(second < 10 ? "0" + second:second);
            return stringBuilder.toString();
        }
        else if (type == 2){
            // The minute total uses only the hours within the day: 3725 gives "62'5'".
            return (hours * 60 + minutes) + "'" + second + "'";
        }
        else if (type == 3){
            return (hours * 60 + minutes) + "分" + second + "秒";
        }
        else {
            // The day segment appears only when at least one full day has passed.
            if (day > 0){
                return day + "天" + hours + "小时" + minutes + "分" + second + "秒";
            }else {
                return hours + "小时" + minutes + "分" + second + "秒";
            }
        }
    }
}
