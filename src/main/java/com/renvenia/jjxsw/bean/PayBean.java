/*
 * Holds the payment parameters as strings; Gson maps the reply's "package" key onto packageX, and
 * the timestamp stays a string as sent.
 */
package com.renvenia.jjxsw.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat pay parameters signed by the server; they go into a PayReq unchanged.
 */
public class PayBean implements Serializable {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so the JSON key is mapped to packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;

}
