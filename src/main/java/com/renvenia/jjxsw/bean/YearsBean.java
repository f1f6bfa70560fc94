/*
 * Pairs a year label with a boxed selection flag that starts as null.
 */
package com.renvenia.jjxsw.bean;

public class YearsBean {
    public String years;
    public Boolean isChoose;

}
