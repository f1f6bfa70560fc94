/*
 * Listening statistics of one course; unlike most beans here, its seconds counts are ints, while
 * listen_rang stays a string.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Listening record of one course: totals, per-video rows and the chart values.
 */
public class RecordDetailsBean implements Serializable {

    public CourseBean course;
    public List<ListBean> list;
    /**
     * Chart values held as Integer objects, so a null element fails only when it is unboxed.
     */
    public List<Integer> datas;

    /**
     * listen_total and listen_number are seconds; listen_rang is the percent studied.
     */
    public static class CourseBean implements Serializable {

        public String listen_rang;
        public int listen_total;
        public int listen_number;

    }

    /**
     * One video: seconds listened of its total.
     */
    public static class ListBean implements Serializable {

        public String video_title;
        public VideoBean video;
        /**
         * Example: a listen_time of 90 with a total_time of 300 means 30 percent of that video was
         * heard.
         */
        public int listen_time;
        public int total_time;

    }
}
