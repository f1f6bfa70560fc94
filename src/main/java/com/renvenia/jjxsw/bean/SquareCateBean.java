/*
 * Serializable holder of one circle category; JingXuanActivity puts cate_nums and cate_view
 * straight into its header text.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Circle topic category with its discussion and viewer counts.
 */
public class SquareCateBean implements Serializable {

    public String id;
    public String title;
    public String cate_nums;
    public String cate_view;

}
