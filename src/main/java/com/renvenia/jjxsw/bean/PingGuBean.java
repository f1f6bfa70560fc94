/*
 * Holds the report's totals and rates exactly as strings; any conversion to numbers is left to the
 * reader.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Assessment report. All four values are integer strings; the screen parses them for its rings.
 */
public class PingGuBean implements Serializable {

    public String total;
    public String week;
    public String total_rate;
    public String week_rate;

}
