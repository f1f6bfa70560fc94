/*
 * Holds an error count and a two-level list for an expandable multi-type adapter. Each ListBean is
 * a level-0 expandable row of item type 0, and its sub-items are ChildsBean rows of item type 1.
 * Gson maps the JSON key "do", a Java keyword, to the doX fields through @SerializedName.
 */
package com.renvenia.jjxsw.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyErrorBean {

    public int errors;
    public List<ListBean> list;

    public static class ListBean extends AbstractExpandableItem<ListBean.ChildsBean> implements MultiItemEntity {

        public String id;
        public String subject_id;
        public String column_id;
        public String par_id;
        public String title;
        public String correct;
        public int nums;
        public String is_free;
        public int errors;
        @SerializedName("do")
        public int doX;
        public List<ChildsBean> childs;
        public boolean flag = false;

        /**
         * Item types 0 and 1 let a multi-type adapter choose different layouts for parent and
         * child rows.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public static class ChildsBean implements MultiItemEntity {

            public String id;
            public String subject_id;
            public String column_id;
            public String par_id;
            public String title;
            public String correct;
            public int nums;
            public String is_free;
            public int errors;
            @SerializedName("do")
            public int doX;
            public int current;

            @Override
            public int getItemType() {
                return 1;
            }
        }

        /**
         * Level 0 marks these as top-level rows; ChildsBean implements only MultiItemEntity, so it
         * has no level and cannot expand.
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }
}
