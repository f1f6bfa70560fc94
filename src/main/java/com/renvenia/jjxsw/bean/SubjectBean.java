/*
 * Serializable subject holder; the three-argument constructor builds a local entry with its
 * selection already set and leaves ntitle null.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Subject of a column. isChoose is local selection state, not sent by the server.
 */
public class SubjectBean implements Serializable {

    public String id;
    public String title;
    public String ntitle;
    public boolean isChoose;

    public SubjectBean() {
    }

    public SubjectBean(String id, String title, boolean isChoose) {
        this.id = id;
        this.title = title;
        this.isChoose = isChoose;
    }
}
