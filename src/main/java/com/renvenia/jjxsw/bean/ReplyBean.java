/*
 * Holds one question asked under a video, its reply, when it was asked, and who asked, all as
 * strings.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Question asked under a course video, with the teacher's reply (empty when none yet).
 */
public class ReplyBean implements Serializable {

    public String desc;
    public String reply;
    public String created_at;
    public UsersBean users;

    /**
     * The user who asked.
     */
    public static class UsersBean implements Serializable {

        public String headImgUrl;
        public String nickname;

    }
}
