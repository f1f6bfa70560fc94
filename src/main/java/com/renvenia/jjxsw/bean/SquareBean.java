/*
 * One page of posts; with per_page 20, a page holding 20 posts may still be followed by another,
 * while one with fewer is the end.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of circle posts. A page shorter than per_page is the last one.
 */
public class SquareBean implements Serializable {

    public int per_page;
    public List<DataBean> data;

    /**
     * One post. likes and click are numeric strings; is_click is "1" when the user liked it.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String header;
        public String nickname;
        public String created_at;
        public String desc;
        public String click;
        public String comment;
        public String likes;
        public String is_click;
        public List<CatsBean> cats;
        /**
         * Picture entries kept as plain strings, one per image of the post.
         */
        public List<String> images;

    }
}
