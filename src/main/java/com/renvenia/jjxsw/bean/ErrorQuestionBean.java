/*
 * Holds one question row for a list, letting a multi-type adapter pick its layout through
 * getItemType, which returns fieldType.
 */
package com.renvenia.jjxsw.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ErrorQuestionBean implements Serializable, MultiItemEntity {

    public String par_id;
    public String column_id;
    public String paper_id;
    public String uid;
    public String chapter_id;
    public String answer;
    public String question_id;
    public String nums;
    /**
     * 代表是否正确 -1未答 1正确 0错误
     */
    public String user_answer_right = "-1";
    /**
     * Empty rather than null by default, so string operations on it need no null check until it is
     * reassigned.
     */
    public String user_answer = "";
    public String created_at;
    public String id;
    public String subject_id;
    public String updated_at;
    public String type;
    public int fieldType;
    public String urls;
    public int number;// 题目编号
    public QuestionChildBean question;

    /**
     * Starts question as a new QuestionChildBean, so instances built with new never begin with a
     * null question.
     */
    public ErrorQuestionBean() {
        question = new QuestionChildBean();
    }

    @Override
    public int getItemType() {
        return fieldType;
    }

}
