/*
 * Holds a course-listing response as a tree of plain public fields: subject and pattern lists of
 * CommonBean, plus a course page whose data list carries the items, each with its teachers and an
 * optional course_list. Every nested class here implements Serializable, so the tree can go
 * through Java serialization as long as CommonBean and the list implementations in use are
 * serializable too. Adding a field of a non-Serializable type would make that fail with
 * NotSerializableException. No field has an initializer, so any list or object not yet assigned is
 * null.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class CoursePackageBean implements Serializable {
    public List<CommonBean> subject;
    public List<CommonBean> pattern;
    public CourseBean course;

    public static class CourseBean implements Serializable {
        public String last_page_url;
        public String next_page_url;
        public String path;
        /**
         * last_page and per_page are ints while current_page, total, from and to are Strings, so
         * comparing them needs parsing first. For example, Integer.parseInt("2") < last_page when
         * last_page is 5.
         */
        public int last_page;
        public String total;
        public String from;
        public String to;
        public String first_page_url;
        public String prev_page_url;
        public String current_page;
        public int per_page;
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            public String column_id;
            public String is_buy;
            public String content;
            public String id;
            public String title;
            public String sort;
            public String price;
            public String users;
            public String isput;
            public String created_at;
            /**
             * TeachersBean and CourseListBeans.TeacherTitleBean declare the same thirteen fields
             * but are separate types, so one cannot be assigned where the other is expected
             * without copying field by field.
             */
            public List<TeachersBean> teachers;
            public String course;
            public String thumb;
            public String subject_id;
            public String updated_at;
            public String column_name;
            public String pattern_id;
            public String apply_num;
            public String click;
            public String status;
            public List<String> packs_ary;// 课程包详情才有此字段
            public String money; // 课程包详情没有此字段
            public String packs;// 课程包详情才有此字段
            public String subject_name;
            public String is_free;// 1免费. 2有效期内，3不在有效期内
            public String code_nums;

            /**
             * Null until assigned, like every field here without an initializer, so iterate it
             * only after a null check.
             */
            public List<CourseListBeans> course_list;

            public static class TeachersBean implements Serializable {
                public String id;
                public String packs;
                public String truename;
                public String thumb;
                public String title;
                public String sort;
                public String desc;
                public String type;
                public String years;
                public String status;
                public String created_at;
                public String updated_at;
                public String speaker;
            }

            // 针对课程详情
            public static class CourseListBeans implements Serializable {
                public String teacher_name;
                public String code_nums;
                public String is_buy;
                public String next_teacher_id;
                public String tags;
                public String title;
                public String id;
                public String is_free;// 1免费. 2有效期内，3不在有效期内
                public String next_course;
                public String column_name;
                public String users;
                public String subject_id;
                public String video;
                public String download;
                public String column_id;
                public String listen_rang;
                public String listen_number;
                public String teacher_id;
                public String subject_name;
                /**
                 * teacher_ary holds plain Strings while teacher_title holds full TeacherTitleBean
                 * objects; the two lists are separate and nothing here keeps them in step.
                 */
                public List<String> teacher_ary;
                public String listen_total;
                public String service;
                public List<TeacherTitleBean> teacher_title;

                public static class TeacherTitleBean implements Serializable {
                    public String id;
                    public String packs;
                    public String truename;
                    public String thumb;
                    public String title;
                    public String sort;
                    public String desc;
                    public String type;
                    public String years;
                    public String status;
                    public String created_at;
                    public String updated_at;
                    public String speaker;
                }
            }
        }
    }
}
