/*
 * Plain holder of an item's titles, images, share text and counts, all as Strings, so teacher_nums
 * and cate_nums need parsing before arithmetic; not Serializable.
 */
package com.renvenia.jjxsw.bean;

public class InfoBean {
    public String cate_view;
    public String teacher_nums;
    public String created_at;
    public String sort;
    public String id;
    public String share_thumb;
    public String title;
    public String thumb;
    public String status;
    public String updated_at;
    public String share_title;
    public String share_desc;
    public String type;
    public String urls;
    public String par_id;
    public String cate_nums;
    public String times;
    public String ntitle;
}
