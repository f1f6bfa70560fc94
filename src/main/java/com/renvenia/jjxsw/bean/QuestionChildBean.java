/*
 * One question that serves both as server data and as an adapter item. The server fields describe
 * the question, its options and users' questions about it. isKaoShi and fieldType are set on the
 * device, and fieldType chooses the row layout through getItemType.
 */
package com.renvenia.jjxsw.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question. type: "0" true/false, "1" single, "2" multiple, "3" material analysis, "4"
 * indefinite (type_id gives its mode; par_id "0" marks the parent entry). The last fields are
 * local screen state, not server data.
 */
public class QuestionChildBean implements Serializable, MultiItemEntity {

    public String id;
    public int number;// 题目编号
    // Defaults keep an unfilled slot (CommonCollectAnswerActivity's pre-sized list) readable and bindable.
    public String title = "";
    public String type = "";
    public String type_id;
    public String par_id;
    public String material = "";
    public String answer;
    /**
     * -1 unanswered, 1 right, 0 wrong.
     */
    public String user_answer_right = "-1";
    public String user_answer = "";
    public String user_parsing_answer;
    public String user_parsing_answer_right;
    public String is_coll = "0";
    public String urls;
    public String desc;
    public String content;
    public String testing;
    public String reads;
    public String total = "0";
    public String error;
    /**
     * Both lists start empty, so an entry built on the device can be looped over without a null
     * check.
     */
    public List<SelectBean> select_list = new ArrayList<>();
    public List<QuestionListBean> question_list = new ArrayList<>();

    public boolean isKaoShi;
    /**
     * Defaults to 0, so every item whose fieldType is never set shares the adapter's type-0
     * layout.
     */
    public int fieldType;

    @Override
    public int getItemType() {
        return fieldType;
    }

    /**
     * An option: key ("A") and value (text or an img tag). The other fields are set on the device
     * before drawing.
     */
    public static class SelectBean implements Serializable {

        public String key;
        public String value;
        public String type;
        public String status;
        /**
         * These three flags start false for every option and change only when the device sets
         * them.
         */
        public boolean isChoose;
        public boolean isKaoShi;
        public boolean isRight;

    }

    /**
     * A user's question about this question, with its reply.
     */
    public static class QuestionListBean implements Serializable {

        public String header;
        public String username;
        public String created_at;
        public String desc;
        public String reply;

    }
}
