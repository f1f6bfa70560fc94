/*
 * Wraps one recent course in a nested CourseBean whose values, including counts and percentages,
 * are all kept as strings.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A recently studied course. course may be null, and such rows are left blank.
 */
public class NearCourseBean implements Serializable {

    public CourseBean course;

    /**
     * next_teacher_id and next_course are the teacher and video to resume with; listen_rang is the
     * percent studied.
     */
    public static class CourseBean implements Serializable {

        public String id;
        public String title;
        public String thumb;
        public String is_free;
        public String is_buy;
        public String next_teacher_id;
        public String teacher_name;
        public String next_course;
        public String pattern_id;
        public String listen_rang;
        public String apply_num;
        /**
         * Holds full TeachersBean entries rather than plain strings.
         */
        public List<TeachersBean> teacher_title;

    }
}
