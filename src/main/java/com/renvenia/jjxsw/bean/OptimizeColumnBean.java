/*
 * Holds a column's id and display name, both strings, for building one course tab.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Column in which the user owns courses; one tab of "my courses".
 */
public class OptimizeColumnBean implements Serializable {

    public String column_id;
    public String column_name;

}
