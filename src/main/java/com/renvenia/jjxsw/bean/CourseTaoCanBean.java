/*
 * Holds one course package as flat public fields, close to CoursePackageBean's DataBean but
 * without its is_free or apply_num, and with course_list typed as CourseListBean. It is
 * Serializable, and every field stays null until assigned.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class CourseTaoCanBean implements Serializable {
    public String column_id;
    public List<CourseListBean> course_list;
    public String is_buy;
    public String content;
    public String id;
    public String title;
    public String sort;
    public String price;
    public String users;
    public String isput;
    public String created_at;
    public List<TeachersBean> teachers;
    public String course;
    public String thumb;
    public String subject_id;
    public String updated_at;
    public String column_name;
    public String pattern_id;
    public String click;
    public String status;
    public List<String> packs_ary;// 课程包详情才有此字段
    public String money; // 课程包详情没有此字段
    public String packs;// 课程包详情才有此字段
    public String subject_name;
    public String code_nums;
}
