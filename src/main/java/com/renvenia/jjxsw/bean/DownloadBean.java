/*
 * Holds one downloadable file's data as public fields: size is a double, file is a java.io.File,
 * which is Serializable, and the rest are Strings. HomeBean reuses this type for its download
 * list.
 */
package com.renvenia.jjxsw.bean;

import java.io.File;
import java.io.Serializable;

public class DownloadBean implements Serializable {
    public double size;
    public String course_id; // 课程id
    public String is_down;
    public String is_buy;
    public String is_free; // 1免费.2不免费
    public String id;
    public String urls;
    public String title;
    public String description;
    public String suffix; // 后缀
    public String type;
    public String column_id;
    public String column_title;
    public String subject_id;
    public String subject_title;
    public String sort;
    public String created_at;
    public String updated_at;
    public String price;
    public String click;
    public File file;

}
