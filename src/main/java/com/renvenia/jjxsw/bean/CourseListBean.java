/*
 * One course in a list, with ids, prices, counts and flags as strings, plus teacher objects and
 * string lists.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This top-level type has fields that the nested CourseBean.PackageBean.CourseListBean lacks:
 * thumb, apply_num, click, tags_ary and teacher_ary.
 */
public class CourseListBean implements Serializable {

    public String id;
    public String thumb;
    public String subject_name;
    public String column_name;
    public String code_nums;
    public String subject_id;
    public String column_id;
    public String teacher_id;
    public String teacher_name;
    public String title;
    public String tags;
    public String users;
    public String listen_rang;
    public String listen_total;
    public String listen_number;
    public String apply_num;
    public String service;
    public String is_free;
    public String next_course;
    /**
     * download, video and is_buy are strings here, not lists or booleans.
     */
    public String download;
    public String is_buy;
    public String video;
    public String next_teacher_id;
    public String click;
    /**
     * Teacher objects. teacher_ary holds the plain string form.
     */
    public List<TeacherTitleBean> teacher_title;
    public List<String> tags_ary;
    public List<String> teacher_ary;

    /**
     * The same teacher fields as the TeacherTitleBean types nested in CourseBean.
     */
    public static class TeacherTitleBean implements Serializable {

        public String id;
        public String truename;
        public String desc;
        public String speaker;
        public String thumb;
        public String status;
        public String created_at;
        public String updated_at;
        public String years;
        public String packs;
        public String sort;
        public String type;
        public String title;

    }
}
