/*
 * Holds a course listing response with three lists: carousel entries, packages and courses. Each
 * package embeds its own teacher list and course list, and each course embeds teacher entries. The
 * nested types are declared here and not shared, so the same shape shows up under different names,
 * and changing one does not change the others.
 */
package com.renvenia.jjxsw.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseBean  implements Serializable {

    public List<CarouselBean> carousel;
    /**
     * "package" is a Java keyword, so the field is named packageX and Gson maps it from that JSON
     * key.
     */
    @SerializedName("package")
    public List<PackageBean> packageX;
    public List<CourseBeans> course;

    /**
     * One carousel entry. urls_type and urls hold a link type and target, and the subject, cat and
     * column titles come along with their ids.
     */
    public static class CarouselBean implements Serializable {

        public String id;
        public String title;
        public String thumb;
        public String subject_id;
        public String column_id;
        public String sort;
        public String status;
        public String created_at;
        public String updated_at;
        public String cat_id;
        public String app;
        public String type;
        public String urls_type;
        public String urls;
        public String subject_title;
        public String cat_title;
        public String column_title;

    }

    /**
     * One package. money, price, is_buy and isput are strings, and packs comes as a raw string and
     * also as the packs_ary list.
     */
    public static class PackageBean implements Serializable {

        public String id;
        public String users;
        public String money;
        public String course;
        public String subject_id;
        public String column_id;
        public String packs;
        public String pattern_id;
        public String code_nums;
        public String sort;
        public String status;
        public String created_at;
        public String updated_at;
        public String title;
        public String thumb;
        public String content;
        public String price;
        public String column_name;
        public String subject_name;
        public String isput;
        public String is_buy;
        public String click;
        public List<TeachersBean> teachers;
        public List<String> packs_ary;
        public List<CourseListBean> course_list;

        /**
         * A teacher entry. It has no truename field, while the TeacherTitleBean types in this file
         * do.
         */
        public static class TeachersBean implements Serializable {

            public String id;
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

        /**
         * Within PackageBean this nested type shadows the package-level CourseListBean. That one
         * has more fields, such as thumb and click.
         */
        public static class CourseListBean implements Serializable {

            public String id;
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
            public String service;
            public String is_free;
            public String next_course;
            public String download;
            public String is_buy;
            public String video;
            public String next_teacher_id;
            /**
             * Each course in a package holds its own teacher objects.
             */
            public List<TeacherTitleBean> teacher_title;


            /**
             * The same fields as CourseBeans.TeacherTitleBeanX. The two are declared apart, so the
             * X suffix is only there to keep the names distinct.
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
    }

    /**
     * One course from the course list. Prices, flags such as is_free and is_buy, and counts are
     * all strings.
     */
    public static class CourseBeans implements Serializable {

        public String id;
        public String price;
        public String thumb;
        public String subject_name;
        public String column_name;
        public String ntitle;
        public String code_nums;
        public String subject_id;
        public String column_id;
        public String province_id;
        public String teacher_id;
        public String teacher_name;
        public String title;
        public String content;
        public String tags;
        public String users;
        public String type;
        public String listen_rang;
        public String listen_total;
        public String listen_number;
        public String apply_num;
        public String class_num;
        public String service;
        public String is_free;
        public String is_put;
        public String is_buy;
        public String next_course;
        public String download;
        public String video;
        public String next_teacher_id;
        public String years;
        public String sort;
        public String status;
        public String created_at;
        public String updated_at;
        public String pattern_id;
        /**
         * Teacher objects in full. teacher_ary next to them is a plain string list.
         */
        public List<TeacherTitleBeanX> teacher_title;
        public List<String> teacher_ary;

        /**
         * Has the same fields as PackageBean.CourseListBean.TeacherTitleBean.
         */
        public static class TeacherTitleBeanX implements Serializable {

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
}
