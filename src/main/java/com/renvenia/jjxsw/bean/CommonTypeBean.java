/*
 * An id and name option with a selected state.
 */
package com.renvenia.jjxsw.bean;

public class CommonTypeBean {

    public String id;
    public String name;
    public boolean isChoose;

    /**
     * Leaves isChoose at false.
     */
    public CommonTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CommonTypeBean(String id, String name, boolean isChoose) {
        this.id = id;
        this.name = name;
        this.isChoose = isChoose;
    }
}
