/*
 * Summary of one owned package in a column's list; its progress stays a string and needs parsing
 * before any arithmetic.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Course package the user owns in a column; id is the package id, listen_rang the percent studied.
 */
public class OptimizeCourseBean implements Serializable {

    public String id;
    public String pack_title;
    public String pack_thumb;
    public String listen_rang;

}
