/*
 * Holds a study report with summary values at the top level, then a list of CourseBean entries.
 * Each entry ties a pack to its pack_years items and to mycours groups, where every group has a
 * pattern_name and a list of PatternBean items. Every class implements Serializable, so the tree
 * can go through Java serialization; a new field of a non-Serializable type would break that.
 * Nothing is initialized, so every String, List and object field is null until assigned, and rate,
 * the only double, starts at 0.0.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class CourseReportBean implements Serializable {
    public String days;
    public String times;
    public double rate;
    public String stime;
    public String etime;
    public List<CourseBean> course;

    public static class CourseBean implements Serializable {
        public String pack_id;
        public String course_id;
        public String mobile;
        public String pack_thumb;
        public String subject_id;
        public String created_at;
        public String column_id;
        public String code_id;
        public String id;
        public String etime;
        public String uid;
        public String updated_at;
        public String pack_title;
        /**
         * pack_years and mycours hold different item types, PackYearsBean and PatternBean, whose
         * fields largely match but are not interchangeable, so code showing both lists needs
         * separate handling.
         */
        public List<PackYearsBean> pack_years;
        public List<MycoursBean> mycours;

        public static class PackYearsBean implements Serializable {
            public String title;
            public String created_at;
            public String download;
            public String teacher_id;
            public String column_id;
            public String class_num;
            public String column_name;
            public String is_buy;
            public String id;
            public String tags;
            public String thumb;
            public String next_teacher_id;
            public String subject_id;
            public String users;
            public String sort;
            public String content;
            public String price;
            public String total_video;
            public String is_free;//1免费. 2有效期内，3不在有效期内
            public String is_put;
            /**
             * listen_number and listen_total are Strings here but ints in PatternBean, so this
             * side needs Integer.parseInt before any arithmetic; for example, "12" becomes 12.
             */
            public String listen_number;
            public String subject_name;
            public String next_course;
            public String type;
            public String service;
            public List<String> tags_title;
            public String listen_rang;
            public String code_nums;
            public String pattern_id;
            public String updated_at;
            /**
             * A wildcard list: its elements can be read only as Object and must be type-checked
             * before use. PatternBean has no matching field.
             */
            public List<?> service_ary;
            public String ntitle;
            public String status;
            public String teacher_name;
            public String province_id;
            public List<String> teacher_ary;
            public String apply_num;
            public String listen_total;
            public String years;
            /**
             * TeacherTitleBeanX and PatternBean.TeacherTitleBean declare the same seven fields in
             * a different order yet are distinct classes, so values must be copied field by field
             * to move between them.
             */
            public List<TeacherTitleBeanX> teacher_title;
            public List<String> tags_ary;

            public static class TeacherTitleBeanX implements Serializable {
                public String id;
                public String desc;
                public String thumb;
                public String title;
                public String years;
                public String speaker;
                public String packs;
            }
        }

        public static class MycoursBean implements Serializable {
            public String pattern_name;
            public List<PatternBean> pattern;

            public static class PatternBean implements Serializable {
                public String title;
                public String created_at;
                public String download;
                public String teacher_id;
                public String column_id;
                public String class_num;
                public String column_name;
                public String is_buy;
                public String id;
                public String tags;
                public String thumb;
                public String next_teacher_id;
                public String subject_id;
                public String sort;
                public String content;
                public String price;
                public String is_free;//1免费. 2有效期内，3不在有效期内
                public String is_put;
                /**
                 * An int, unlike the String in PackYearsBean; left unset it reads 0 rather than
                 * null, so 0 cannot tell a missing value from a real zero.
                 */
                public int listen_number;
                public String subject_name;
                public String next_course;
                public String type;
                public String service;
                public List<String> tags_title;
                public String listen_rang;
                public String code_nums;
                public String pattern_id;
                public String updated_at;
                public String ntitle;
                public String status;
                public String teacher_name;
                public String province_id;
                public String users;
                public List<String> teacher_ary;
                public String apply_num;
                public int listen_total;
                public String years;
                public List<TeacherTitleBean> teacher_title;
                public List<String> tags_ary;
                public String total_video;

                public static class TeacherTitleBean implements Serializable {
                    public String id;
                    public String desc;
                    public String thumb;
                    public String title;
                    public String speaker;
                    public String years;
                    public String packs;
                }
            }
        }
    }
}
