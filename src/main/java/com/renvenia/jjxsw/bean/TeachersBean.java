/*
 * Serializable teacher record in which server fields and the two local state fields sit together,
 * so serializing it also carries the selection.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

/**
 * Teacher of a course. flag marks the selected teacher and video_id the chapter last chosen
 * under this teacher; both are local state.
 */
public class TeachersBean implements Serializable {

    public String id;
    public String truename;
    public String speaker;
    public String thumb;
    public String desc;
    public boolean flag;
    public String video_id;

}
