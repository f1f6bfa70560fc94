/*
 * Holds token response values, all as strings, expires_in included.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

public class AccessTokenBean implements Serializable{

    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;

}
