/*
 * Wraps the single paper whose details the server returns; every paper field, numbers included,
 * arrives as a string.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Details of one paper.
 */
public class PapersDetailsBean implements Serializable {

    public PaperBean paper;

    /**
     * type "1" is a past paper; attr is the full mark, stime the time limit in minutes.
     * do_chapter/do_exam: "0" not started, "1" finished, else in progress.
     */
    public static class PaperBean implements Serializable {

        public String title;
        public String type;
        public String column_name;
        public String subject_name;
        public String years;
        /**
         * attr and stime are numeric strings, so any arithmetic on them needs parsing first.
         */
        public String attr;
        public String stime;
        public String click;
        public String do_chapter;
        public String do_exam;

    }
}
