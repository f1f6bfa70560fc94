/*
 * Serializable pair of a SquareBean and a nested ReBean record of string fields. ReBean implements
 * Serializable too, which Java serialization of the outer object requires whenever re is set.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

public class JxSquareBean implements Serializable {

    public SquareBean square;
    public ReBean re;

    public static class ReBean implements Serializable{

        public String id;
        public String headImgUrl;
        public String nickname;
        public String created_at;
        public String updated_at;
        public String column_id;
        public String title;
        public String subject_id;
        public String cate_view;
        public String nums;
        public String cate_nums;
        public String sort;
    }
}
