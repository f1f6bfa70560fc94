/*
 * Holds one catalogue entry: string course, teacher, media and timing fields, int jump_time and
 * listen_nums, and boolean flags flag, isAllChoose and selectedDownload that start false.
 */
package com.renvenia.jjxsw.bean;

public class MuluBean {

    public String id;
    public String course_id;
    public String course_name;
    public String title;
    public String thumb;
    public String urls;
    public String logo;
    public String teacher_id;
    public String teacher_name;
    public String sort;
    public String duration;
    public String click;
    public int jump_time;
    public int listen_nums;
    public String status;
    public String created_at;
    public String updated_at;
    public boolean flag;
    public boolean isAllChoose;
    public boolean selectedDownload;

    /**
     * Starts at 500 rather than the int default of 0 on every new instance.
     */
    public int downStatus = 500;
    public int times;
}
