/*
 * ObjectBox entity whose id is left at 0 on a new object so the store assigns one on put; the
 * position is an int.
 */
package com.renvenia.jjxsw.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity: where playback of a video stopped. Fields match VideoPosition_ and its cursor.
 */
@Entity
public class VideoPosition {

    @Id
    public long id;
    public String videoId;
    public int position;
    public boolean isPlayCompleted;

}
