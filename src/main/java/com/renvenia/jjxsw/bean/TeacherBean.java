/*
 * Serializable holder whose only field, thumb, is the avatar image reference.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Teacher shown as an avatar on the circle page.
 */
public class TeacherBean implements Serializable {

    public String thumb;

}
