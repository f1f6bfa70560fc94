/*
 * One page of the practice-record list. Example of the page rule: with per_page 10, a page holding
 * 7 rows is the last one. Every record field is a string.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of practice records. A page shorter than per_page is the last one.
 */
public class QuestionRecordBean implements Serializable {

    public int per_page;
    public List<DataBean> data;

    /**
     * type: "0" chapter, "1" past paper, "3" video-explained, "5" by date; ending "1" when handed
     * in. total and error are question counts.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String chapter_id;
        public String title;
        public String type;
        public String status;
        public String ending;
        public String date;
        public String created_at;
        public String total;
        public String error;

    }
}
