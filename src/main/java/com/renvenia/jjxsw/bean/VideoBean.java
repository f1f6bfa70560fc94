/*
 * Serializable holder with one field, the lesson duration as text.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Video lesson of a course; duration is display text.
 */
public class VideoBean implements Serializable {

    public String duration;

}
