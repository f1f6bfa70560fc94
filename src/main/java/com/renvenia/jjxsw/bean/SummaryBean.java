/*
 * Serializable holder of two display strings, rate and total, both kept as text.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Question-bank summary of a column: accuracy rate (without "%") and questions done.
 */
public class SummaryBean implements Serializable {

    public String rate;
    public String total;

}
