/*
 * Holds a column with its child columns one level down. Counts and view values are strings.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class ColumnListBean implements Serializable{

    public String id;
    public String title;
    public String thumb;
    public String par_id;
    public String cate_nums;
    public String teacher_nums;
    public String cate_view;
    public List<ChildsBean> childs;


    public static class ChildsBean implements Serializable {

        public String id;
        public String title;
        public String thumb;
        public String par_id;
        public String cate_nums;
        public String teacher_nums;
        public String cate_view;
        /**
         * Only the child entries carry flag, which starts false.
         */
        public boolean flag;
    }
}
