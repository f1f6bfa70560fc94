/*
 * Holds one course's full details: its string attributes plus teacher, pattern, video and download
 * data. teacher, teacher_title and pattern are objects, and the *_ary and tags_title fields are
 * string lists next to raw string forms such as tags and service.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class CourseDetailsBean implements Serializable{

    public String id;
    public String subject_id;
    public String column_id;
    public String province_id;
    public String thumb;
    public String title;
    public String content;
    public String tags;
    public String teacher_id;
    public String teacher_name;
    public String listen_number;
    public String listen_rang;
    public String listen_total;
    public String apply_num;
    public String class_num;
    public String sort;
    public String status;
    public String created_at;
    public String updated_at;
    public String users;
    public String type;
    public String years;
    public String next_teacher_id;
    public String next_course;
    public String service;
    public String is_free;
    public String is_put;
    public String is_buy;
    public String code_nums;
    public String price;
    public String column_name;
    public String subject_name;
    /**
     * Refers to the package-level TeachersBean, not CourseBean.PackageBean.TeachersBean, which
     * would need qualifying to use here.
     */
    public TeachersBean teacher;
    public String pattern_id;
    public String ntitle;
    public PatternBean pattern;
    public String total_video;
    /**
     * Held as a string, not a list, despite its name.
     */
    public String list;
    /**
     * A list of the same TeachersBean type as the single teacher field.
     */
    public List<TeachersBean> teacher_title;
    public List<String> teacher_ary;
    public List<String> service_ary;
    public List<String> tags_ary;
    public List<String> tags_title;
    public List<VideoBean> video;
    public List<DownloadBean> download;

}
