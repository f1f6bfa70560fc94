/*
 * Serializable holder of string fields for an entry's author, title, content, media, counters and
 * timestamps, plus a list of image strings and a list of CatsBean entries. Every counter, likes
 * and click included, is a String, so numeric use needs parsing.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class JxCatsBean implements Serializable {

    public String id;
    public String column_id;
    public String subject_id;
    public String uid;
    public String header;
    public String nickname;
    public String title;
    public String content;
    public String pics;
    public String video;
    public String cate_id;
    public String likes;
    public String click;
    public String comment;
    public String created_at;
    public String updated_at;
    public String subject_name;
    public String column_name;
    public String is_click;
    public String desc;
    public List<String> images;
    public List<CatsBean> cats;


}
