/*
 * Pair of image and name set once in the constructor; only name is exposed through a getter.
 */
package com.renvenia.jjxsw.bean;

/**
 * Video entry of a section list: cover image and name.
 */
public class Video {

    private String img;
    private String name;

    public Video(String img, String name) {
        this.img = img;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
