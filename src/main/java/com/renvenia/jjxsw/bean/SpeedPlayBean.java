/*
 * Built in a single constructor call with all seven values; the fields stay public and can be
 * changed afterwards. jump_time, index and type are ints, while duration stays a string.
 */
package com.renvenia.jjxsw.bean;

/**
 * Play request posted to the player: video urls and id, title, duration, start time, index in
 * the chapter list and a type code.
 */
public class SpeedPlayBean {

    public String urls;
    public String id;
    public String title;
    public String duration;
    public int jump_time;
    public int index;
    public int type;

    public SpeedPlayBean(String urls, String id, String title, String duration, int jump_time, int index, int type) {
        this.urls = urls;
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.jump_time = jump_time;
        this.index = index;
        this.type = type;
    }
}
