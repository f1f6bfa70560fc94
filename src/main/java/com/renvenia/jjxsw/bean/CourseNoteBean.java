/*
 * Holds one note on a course video: the note text, its ids and the video title.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

public class CourseNoteBean implements Serializable{

    public String id;
    public String uid;
    public String course_id;
    public String video_id;
    public String desc;
    public String created_at;
    public String updated_at;
    /**
     * The only numeric field. It is held as a long, while the ids are strings.
     */
    public long jump_time;
    public String video_title;
}
