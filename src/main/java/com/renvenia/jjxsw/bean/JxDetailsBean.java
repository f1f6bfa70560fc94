/*
 * Serializable page of CircleReplyBean items with paging metadata; only per_page is an int, and
 * every other page number and count is a String.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class JxDetailsBean implements Serializable {

    public String current_page;
    public String first_page_url;
    public String from;
    public String last_page;
    public String last_page_url;
    public String next_page_url;
    public String path;
    public int per_page;
    public String prev_page_url;
    public String to;
    public String total;
    public List<CircleReplyBean> data;


}
