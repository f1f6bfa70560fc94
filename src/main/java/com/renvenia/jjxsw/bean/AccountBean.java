/*
 * Holds a user account record as public string fields. Numeric-looking values such as id, status
 * and group_id are strings too, and the class is Serializable.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

public class AccountBean implements Serializable{

    public String id;
    public String nickname;
    public String password;
    public String truename;
    public String mobile;
    public String birthday;
    public String sex;
    public String province;
    public String city;
    public String headImgUrl;
    public String country;
    public String unionid;
    public String openid;
    public String of_openid;
    public String paypwd;
    public String salesman;
    public String group_id;
    public String status;
    public String remember_token;
    public String created_at;
    public String updated_at;
    public String depart_id;
    public String com_id;

}
