/*
 * Groups a SubjectBean list with a list of CourseChapterBean rows.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class ChapterBean implements Serializable {

    public List<SubjectBean> subject;
    public List<CourseChapterBean> chapter;

}
