/*
 * Groups the pieces of one response: a CatsBean list, a teacher list, info, userInfo and square.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class CircleBean implements Serializable{

    public List<CatsBean> cats;
    public List<TeacherBean> teacher;
    public InfoBean info;
    public UserInfoBean userInfo;

    public SquareBean square;
}
