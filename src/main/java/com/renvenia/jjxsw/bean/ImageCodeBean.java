/*
 * Plain holder for a key, an img String and a sensitive flag.
 */
package com.renvenia.jjxsw.bean;

public class ImageCodeBean {
    public String key;
    public String img;
    public boolean sensitive;
}
