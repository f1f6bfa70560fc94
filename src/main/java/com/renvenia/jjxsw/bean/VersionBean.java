/*
 * Serializable version reply in which update is an int, while url and desc stay strings.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Newest app version. update is 1 when an upgrade is offered; desc is the HTML change note.
 */
public class VersionBean implements Serializable {

    public String url;
    public int update;
    public String desc;

}
