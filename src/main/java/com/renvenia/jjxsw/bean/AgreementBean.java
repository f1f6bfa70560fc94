/*
 * Holds one agreement entry with title, content, sort order and timestamps, all strings.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

public class AgreementBean implements Serializable{

    public String id;
    public String sort;
    public String title;
    public String content;
    public String created_at;
    public String updated_at;

}
