/*
 * Holds a payload of carousel, activity and advert entries, downloads, packages with their
 * teachers, an untyped lives list and a days String. All nested classes implement Serializable,
 * but whether an instance serializes also depends on what the lists hold at runtime.
 */
package com.renvenia.jjxsw.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    public List<CarouselBean> carousel;
    public List<ActivityBean> activity;
    public List<AdvertBean> advert;
    /**
     * Reuses the top-level DownloadBean, so its fields, including size as a double and file, apply
     * to each entry here.
     */
    public List<DownloadBean> download;
    /**
     * package is a Java keyword, so Gson maps the JSON key "package" onto packageX.
     */
    @SerializedName("package")
    public List<PackageBean> packageX;
    /**
     * Elements are untyped: Gson fills them with maps, strings, numbers or lists, and readers must
     * check types before casting.
     */
    public List<?> lives;
    public String days;

    /**
     * CarouselBean and ActivityBean declare the same eighteen fields yet are separate classes, so
     * changing one does not change the other.
     */
    public static class CarouselBean implements Serializable {
        public String good_id;
        public String id;
        public String subject_title;
        public String sort;
        public String thumb;
        public String column_id;
        public String updated_at;
        public String subject_id;
        public String title;
        public String column_title;
        public String cat_title;
        public String created_at;
        public String app;
        public String urls_type;
        public String type;
        public String cat_id;
        public String status;
        public String urls;
    }

    public static class ActivityBean implements Serializable {
        public String good_id;
        public String id;
        public String subject_title;
        public String sort;
        public String thumb;
        public String column_id;
        public String updated_at;
        public String subject_id;
        public String title;
        public String column_title;
        public String cat_title;
        public String created_at;
        public String app;
        public String urls_type;
        public String type;
        public String cat_id;
        public String status;
        public String urls;
    }

    /**
     * Has the same fields as CarouselBean except good_id.
     */
    public static class AdvertBean implements Serializable {
        public String id;
        public String subject_title;
        public String sort;
        public String thumb;
        public String column_id;
        public String updated_at;
        public String subject_id;
        public String title;
        public String column_title;
        public String cat_title;
        public String created_at;
        public String app;
        public String urls_type;
        public String type;
        public String cat_id;
        public String status;
        public String urls;
    }

    public static class PackageBean implements Serializable {
        public String content;
        public String id;
        /**
         * PackageBean.TeachersBean is a separate class from CoursePackageBean's TeachersBean,
         * though both have the same thirteen fields, so lists of one cannot be assigned to the
         * other.
         */
        public List<TeachersBean> teachers;
        public String status;
        public String price;
        public String sort;
        public String click;
        public String subject_id;
        public String updated_at;
        public String pattern_id;
        public String thumb;
        public String title;
        public String course_nums;
        public String packs;
        public String column_id;
        public String created_at;
        public String money;
        public String isput;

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
    }
}
