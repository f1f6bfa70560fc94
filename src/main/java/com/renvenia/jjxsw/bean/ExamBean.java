/*
 * Holds one exam paper's listing data. Every field is a String, including counts, prices and
 * flags, so numeric checks must parse first.
 */
package com.renvenia.jjxsw.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamBean implements Serializable {
    public String star;
    public String column_name;
    public String click;
    public String times;
    /**
     * do is a Java keyword, so this annotation makes Gson read and write the JSON key "do" through
     * doX; the field name itself does not affect the mapping.
     */
    @SerializedName("do")
    public String doX;
    public String column_id;
    public String created_at;
    public String id;
    public String nums;
    public String sort;
    public String title;
    public String subject_id;
    public String updated_at;
    public String urls_time;
    public String urls;
    public String desc;
    public String etime;
    public String is_free;
    public String price;
    /**
     * 是否估分 2不估分，1估分
     */
    public String is_estimate;
    public String stop;
    public String type;
    public String stime;
    public String years;
    public String is_exam;
    public String status;

    public String group_id;
    public String invite;
    public String attr;// 1:真题&模拟 2:历年真题 3:考点预测试卷
    public String isdiff;// 1:具有题目变化监控
    public String last_id;// 该类别下最新一套卷id
    public String is_ytk;// 1:上架到最上题库
    public String province_id;// 省份id

}
