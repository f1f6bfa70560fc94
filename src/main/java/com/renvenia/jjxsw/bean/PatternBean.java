/*
 * Flat course row: id, title, thumbnail, teacher name and progress, all kept as strings.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Course in a package with its teacher; listen_rang is the percent studied.
 */
public class PatternBean implements Serializable {

    public String id;
    public String title;
    public String thumb;
    public String teacher_name;
    public String listen_rang;

}
