/*
 * Holds a collection listing: a subject filter list and one paged ListBean of collected items,
 * each of which may hold a full question.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionBean implements Serializable{

    public List<SubjectBean> subject;
    public ListBean list;


    /**
     * This nested SubjectBean shadows the package-level SubjectBean inside this class. Code here
     * that names SubjectBean gets this one.
     */
    public static class SubjectBean implements Serializable {

        public String id;
        public String type;
        public String column_name;
        public String title;
        public String sort;
        public String status;
        public String created_at;
        public String updated_at;
        public String ntitle;

    }

    /**
     * The paging fields are ints here, while next_page_url and prev_page_url are strings.
     */
    public static class ListBean implements Serializable {

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public String next_page_url;
        public String prev_page_url;
        public int from;
        public int to;
        public String first_page_url;
        public String last_page_url;
        public String path;
        public List<DataBean> data;


        /**
         * One collected item that links an item, a paper, a column and a subject by id and name.
         */
        public static class DataBean implements Serializable {

            public String id;
            public String item_id;
            public String uid;
            public String type;
            public String paper_id;
            public String paper_name;
            public String column_id;
            public String column_name;
            public String subject_id;
            public String subject_name;
            public String created_at;
            public String updated_at;
            /**
             * The question shape repeats AnswerQuestionBean's ZBean field for field but is
             * declared again here.
             */
            public QuestionBean question;


            public static class QuestionBean implements Serializable {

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
                 * Unlike the ZBean version, this list has no starting value and is null until set.
                 */
                public List<SelectListBean> select_list;


                public static class SelectListBean implements Serializable {

                    public String key;
                    public String value;

                }
            }
        }
    }
}
