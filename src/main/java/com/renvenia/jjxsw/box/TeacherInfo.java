/*
 * Plain entity linking a teacher and course to a video and user. It is stored by
 * TeacherInfoCursor, which writes the id it receives from the store back into id.
 */
package com.renvenia.jjxsw.box;

public class TeacherInfo {
    public long id;

    public String teacherId;
    public String teacherName;
    public String courseId;
    public String courseName;

    public String vodeoId;
    public String userId;


    /**
     * Takes the id as well, and an id of 0 asks the store for a new one on put.
     */
    public TeacherInfo(long id, String teacherId, String teacherName, String courseId, String courseName, String vodeoId, String userId) {
        this.id = id;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.courseId = courseId;
        this.courseName = courseName;
        this.vodeoId = vodeoId;
        this.userId = userId;
    }
}
