/*
 * Pairs a name with an int img value, both set by the only constructor.
 */
package com.renvenia.jjxsw.bean;

public class BannerBean {

    public String name;
    public int img;

    public BannerBean(String name, int img) {
        this.name = name;
        this.img = img;
    }
}
