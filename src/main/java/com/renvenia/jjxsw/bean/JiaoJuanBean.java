/*
 * Pairs a cid string with an untyped res payload, both set once by the constructor.
 */
package com.renvenia.jjxsw.bean;

public class JiaoJuanBean {

    public String cid;

    public Object res;

    public JiaoJuanBean( String cid,Object res) {
        this.cid = cid;
        this.res = res;
    }
}
