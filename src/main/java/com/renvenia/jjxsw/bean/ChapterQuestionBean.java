/*
 * Holds one page or set of questions. It has per-type counts (radio, checkbox, textarea), stime
 * and etime as longs, and two question lists.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterQuestionBean implements Serializable{

    public String title;
    /**
     * Defaults to 20 until another value is assigned.
     */
    public int per_page = 20;
    public int radio;
    public int checkbox;
    public int textarea;
    public String nums;
    public long stime;
    public long etime;
    public int total;
    public int current_page;
    public int last_page;
    public int last_id;
    public String id;
    /**
     * Both lists start empty rather than null.
     */
    public List<QuestionChildBean> lists = new ArrayList<>();
    public List<QuestionChildBean> data = new ArrayList<>();
}
