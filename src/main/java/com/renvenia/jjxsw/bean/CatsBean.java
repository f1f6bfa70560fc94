/*
 * Holds a category entry as string fields, including its counts.
 */
package com.renvenia.jjxsw.bean;

public class CatsBean {

    public String id;
    public String title;
    public String nums;
    public String cate_view;
    public String subject_id;
    public String created_at;
    public String updated_at;
    public String sort;
    public String column_id;
    public String cate_nums;

    /**
     * This is the only constructor. It sets id and title and leaves the other fields null.
     */
    public CatsBean(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
