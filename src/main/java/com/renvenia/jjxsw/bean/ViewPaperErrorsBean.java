/*
 * Serializable holder for one paper's wrong-question details: title, type, count, start and end
 * times, and the question list.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 去的错题的参数详情
 */
public class ViewPaperErrorsBean implements Serializable {
    public String id;
    public String title;//标题
    public String type;
    public String nums;//题目的题量
    public long stime;//开始时间
    public long etime;//结束时间
    /**
     * Starts as an empty list, so callers can add to it without a null check.
     */
    public List<ErrorQuestionBean> lists = new ArrayList<>();//错题的数组
    public int last_id;
}
