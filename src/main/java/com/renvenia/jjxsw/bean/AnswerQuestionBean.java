/*
 * Holds one page of question records. Top-level paging fields sit next to a data list, and each
 * DataBean holds one record with its question in z.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionBean implements Serializable{

    /**
     * The paging fields mix types: total, per_page, last_page and to are ints, current_page and
     * from are strings, and next_page_url is Object.
     */
    public int total;
    public int per_page;
    public String current_page;
    public int last_page;
    public Object next_page_url;
    public String prev_page_url;
    public String from;
    public int to;
    public String first_page_url;
    public String last_page_url;
    public String path;
    public List<DataBean> data;


    /**
     * One record of the page. Its ids, is_reply and is_ytk are all strings.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String chapter_id;
        public String subject_id;
        public String column_name;
        public String column_id;
        public String par_id;
        public String subject_name;
        public String uid;
        public String username;
        public String type;
        public String header;
        public String question_id;
        public String is_reply;
        public String reply;
        public String reply_time;
        public String desc;
        public String created_at;
        public String updated_at;
        public String is_ytk;
        public String chapter_name;
        /**
         * The question this record points to, nested one level down.
         */
        public ZBean z;


        /**
         * A question with its text, answers and per-user state, such as user_answer and is_coll,
         * all as strings.
         */
        public static class ZBean implements Serializable {

            public String id;
            public String sort;
            public String title;
            public String content;
            public String created_at;
            public String updated_at;
            public String par_id;
            public String p_id;
            public String type;
            public String desc;
            public String error;
            public String testing;
            public String selectd;
            public String urls;
            public String total;
            public String fen;
            public String user_answer;
            public String user_answer_right;
            public String ask_num;
            public String answer;
            public String is_coll;
            public List<?> question_list;
            /**
             * Starts as an empty list rather than null. question_list has no starting value, so it
             * stays null until something sets it.
             */
            public List<SelectListBean> select_list = new ArrayList<>();


            /**
             * One option of a question as a key and value pair.
             */
            public static class SelectListBean implements Serializable {

                public String key;
                public String value;

            }

        }
    }
}
