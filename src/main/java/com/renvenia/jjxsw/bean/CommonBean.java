/*
 * A light id and title entry with optional column fields and a boolean falg.
 */
package com.renvenia.jjxsw.bean;

public class CommonBean {

    public String id;
    public String title;
    public String column_name;
    public String column_id;
    public boolean falg;

    /**
     * Sets only id and title. column_name and column_id stay null, and falg stays false.
     */
    public CommonBean(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
