/*
 * Groups TypeBean options under a title and an int img value for one selectable test category.
 */
package com.renvenia.jjxsw.bean;

import java.util.List;

public class ChooseTestTypeBean {

    public String title;
    public int img;
    public List<TypeBean> mlists;

    /**
     * The parameter order (title, list, img) differs from the field order, so watch argument order
     * at call sites.
     */
    public ChooseTestTypeBean(String title, List<TypeBean> mlists, int img) {
        this.title = title;
        this.mlists = mlists;
        this.img = img;
    }


    /**
     * One option with an int id, a title and a selected flag.
     */
    public static class TypeBean{
        public int id;
        public String title;
        public boolean flag = false;

        public TypeBean(int id, String title, boolean flag) {
            this.id = id;
            this.title = title;
            this.flag = flag;
        }

        /**
         * Leaves flag at its default of false.
         */
        public TypeBean(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }
}
