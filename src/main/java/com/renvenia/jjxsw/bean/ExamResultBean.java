/*
 * Holds an exam result in two parts: the user's ResultBean and the PaperBean it belongs to. Unlike
 * ExamBean, most values here are ints, so Gson must find numbers or numeric strings in those
 * fields; other text in an int field makes the parse fail.
 */
package com.renvenia.jjxsw.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamResultBean implements Serializable {
    public ResultBean result;
    public PaperBean paper;


    public static class ResultBean implements Serializable {
        public int column_id;
        public int subject_id;
        public String created_at;
        public int id;
        /**
         * Maps the JSON key "do", a Java keyword. PaperBean repeats the same mapping for its own
         * doX.
         */
        @SerializedName("do")
        public int doX;
        public int total;
        public int ending;// 0已经交卷；1没有
        public int error;
        public String times;
        public String updated_at;
        public String title;// 套卷名字
        public String subject_name;
        public String percent;// 正确率
        public int uid;
        public int type;
        public int is_more;
        public String type_name;
        public String column_name;
        public int status;// 0未进行 1已经完成
        public String score;//当前模考成绩
        public int is_reset;// 0:无法重考，1: 可重考
        public String chapter_id;//章节id
    }

    public static class PaperBean implements Serializable {
        public int stop;
        public int star;
        public int do_exam;
        public int id;
        public int nums;
        public String created_at;
        public int years;
        /**
         * desc, urls and urls_time are Object, so Gson fills them with whatever JSON type arrives,
         * such as a String, a Double, a map or null. Readers must check the type before casting.
         */
        public Object desc;
        public int type;
        public Object urls;
        public Object urls_time;
        public int is_free;
        public int click;
        public String title;
        public int column_id;
        public int subject_id;
        public int do_chapter;
        public int etime;
        public int sort;
        public String updated_at;
        public String times;
        public String column_name;
        public int invite;
        public String price;
        public String subject_name;
        public int attr;
        public int isdiff;
        @SerializedName("do")
        public int doX;
        public int province_id;
        public int group_id;
        public int status;
        public int is_exam;
        /**
         * The 0 initializer matches the default an int gets anyway.
         */
        public int stime = 0;
        public int is_estimate;
        public int do_type;
    }
}
