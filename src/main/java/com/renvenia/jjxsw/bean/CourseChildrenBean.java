/*
 * A child row under CourseChapterBean, with item type 1. It repeats the chapter's fields and adds
 * an int current.
 */
package com.renvenia.jjxsw.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class CourseChildrenBean implements MultiItemEntity {

    /**
     * The only int here; every other value except the two booleans is a string.
     */
    public int current;
    public String id;
    public String title;
    public String nums;
    public String par_id;
    public String subject_id;
    public String column_id;
    public String correct;
    public String sort;
    public String updated_at;
    /**
     * Mapped from the "do" key, which can't be a Java field name.
     */
    @SerializedName("do")
    public String doX;
    public String total;
    public String last_id;

    public boolean first;
    public boolean second;

    public String subject_name;
    public String province_id;
    public String is_free;

    public String created_at;

    /**
     * Type 1 marks a child row, against 0 for CourseChapterBean.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
