/*
 * A top-level chapter row for an expandable list from the adapter library. Its child rows are
 * CourseChildrenBean, and getLevel() and getItemType() set this row's level and item type.
 */
package com.renvenia.jjxsw.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseChapterBean extends AbstractExpandableItem<CourseChildrenBean> implements MultiItemEntity {

    public String id;
    public String title;
    public String nums;
    /**
     * Level 0 marks this as a top-level row above its children.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Type 0 here and type 1 in CourseChildrenBean let a multi-type adapter tell chapters from
     * children.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String par_id;
    public String subject_id;
    public String column_id;
    public String correct;
    public String sort;
    public String updated_at;
    /**
     * "do" is a Java keyword, so the field is doX and Gson maps it from that key.
     */
    @SerializedName("do")
    public String doX;
    public String total;
    public String last_id;

    /**
     * A plain field, apart from the sub-item list kept by the expandable base class. This class
     * does not copy one into the other.
     */
    public List<CourseChildrenBean> childs;

    public boolean first;
    public boolean second;

    public String subject_name;
    public String province_id;
    public String is_free;

    public String created_at;
}
