/*
 * One cart row: its id and a nested course summary whose price stays a string as sent.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Cart entry on the order page; course may be null.
 */
public class ShoppingBean implements Serializable {

    public String id;
    public CourseBean course;

    public static class CourseBean implements Serializable {

        public String title;
        public String column_name;
        public String price;
        public String thumb;

    }
}
