/*
 * Holds one reply with its child replies one level down. Ids, click counts and is_click are all
 * strings.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class does not implement Serializable; only its nested ChildsBean does.
 */
public class CircleReplyBean {

    public String id;
    public String desc;
    public String par_id;
    public String uid;
    public String sid;
    public String type;
    public String created_at;
    public String updated_at;
    public String is_click;
    public String click;
    public String nickname;
    public String header;
    public String pics;
    /**
     * Child replies have no childs field of their own, so the nesting stops at one level.
     */
    public List<ChildsBean> childs;


    public static class ChildsBean implements Serializable {

        public String id;
        public String uid;
        public String sid;
        public String type;
        public String pics;
        public String par_id;
        public String desc;
        public String click;
        public String created_at;
        public String updated_at;
        public String is_click;
        public String nickname;
        public String header;
    }
}
