/*
 * Serializable holder of a user id and two count strings, all kept as text.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * The user's own circle counts: topics posted (total) and how many got a reply.
 */
public class UserInfoBean implements Serializable {

    public String userId;
    public String total;
    public String reply;

}
