/*
 * Not Serializable, unlike the server beans; url stays null when built with the path-only
 * constructor until it is assigned later.
 */
package com.renvenia.jjxsw.bean;

/**
 * Picture slot of an upload form: local file path and the url the server gave after upload.
 * An empty path is the "add picture" slot.
 */
public class PicBean {

    public String path;
    public String url;

    public PicBean(String path) {
        this.path = path;
    }

    public PicBean(String path, String url) {
        this.path = path;
        this.url = url;
    }
}
