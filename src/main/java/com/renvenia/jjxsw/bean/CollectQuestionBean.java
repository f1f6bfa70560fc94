/*
 * Holds a page of ErrorQuestionBean entries with int paging fields.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectQuestionBean implements Serializable{

    public int total;
    /**
     * Defaults to 10, half the 20 used by ChapterQuestionBean.
     */
    public int per_page = 10;
    public int current_page;
    public int last_page;
    /**
     * Starts as an empty list rather than null.
     */
    public List<ErrorQuestionBean> data = new ArrayList<>();

}
