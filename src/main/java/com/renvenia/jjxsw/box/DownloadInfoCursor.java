/*
 * Writes a DownloadInfo object into ObjectBox through a chain of native collect calls, each with a
 * fixed set of string, long and int slots. put reads every field through the entity's getters. It
 * sends the strings in three groups of four, then the last string with the long, date and int
 * fields, then the subtitle ints, and stores the returned id on the entity. Only the first call
 * carries PUT_FLAG_FIRST, and only the last carries PUT_FLAG_COMPLETE and the real id, so this
 * order must stay.
 */
package com.renvenia.jjxsw.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class DownloadInfoCursor extends Cursor<DownloadInfo> {
    private static final DownloadInfo_.DownloadInfoIdGetter ID_GETTER = DownloadInfo_.__ID_GETTER;

    /**
     * These ids come from DownloadInfo_ and are not the ordinals; for example, userId is written
     * as property 24.
     */
    private static final int __ID_userId = DownloadInfo_.userId.id;
    private static final int __ID_videoId = DownloadInfo_.videoId.id;
    private static final int __ID_duration = DownloadInfo_.duration.id;
    private static final int __ID_courseId = DownloadInfo_.courseId.id;
    private static final int __ID_courseName = DownloadInfo_.courseName.id;
    private static final int __ID_teacherId = DownloadInfo_.teacherId.id;
    private static final int __ID_zjName = DownloadInfo_.zjName.id;
    private static final int __ID_teacherName = DownloadInfo_.teacherName.id;
    private static final int __ID_title = DownloadInfo_.title.id;
    private static final int __ID_format = DownloadInfo_.format.id;
    private static final int __ID_downloadMode = DownloadInfo_.downloadMode.id;
    private static final int __ID_videoCover = DownloadInfo_.videoCover.id;
    private static final int __ID_start = DownloadInfo_.start.id;
    private static final int __ID_end = DownloadInfo_.end.id;
    private static final int __ID_status = DownloadInfo_.status.id;
    private static final int __ID_createTime = DownloadInfo_.createTime.id;
    private static final int __ID_definition = DownloadInfo_.definition.id;
    private static final int __ID_firstSubtitleStatus = DownloadInfo_.firstSubtitleStatus.id;
    private static final int __ID_secondSubtitleStatus = DownloadInfo_.secondSubtitleStatus.id;
    private static final int __ID_subtitleNum = DownloadInfo_.subtitleNum.id;
    private static final int __ID_logoPath = DownloadInfo_.logoPath.id;
    private static final int __ID_subtitleModel = DownloadInfo_.subtitleModel.id;
    private static final int __ID_marqueeData = DownloadInfo_.marqueeData.id;

    public DownloadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return Assigned entity ID (either new or existing)
     */
    @Override
    public final long put(DownloadInfo entity) {
        String userId = entity.getUserId();
        // A 0 id tells the collector to skip the slot, so null strings are not stored.
        int __id1 = userId != null ? __ID_userId : 0;
        String videoId = entity.getVideoId();
        int __id2 = videoId != null ? __ID_videoId : 0;
        String duration = entity.getDuration();
        int __id3 = duration != null ? __ID_duration : 0;
        String courseId = entity.getCourseId();
        int __id4 = courseId != null ? __ID_courseId : 0;

        // Opens the put. The object id is passed as 0 because only the completing call needs it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, userId, __id2, videoId, __id3, duration, __id4, courseId);

        String courseName = entity.getCourseName();
        int __id5 = courseName != null ? __ID_courseName : 0;
        String teacherId = entity.getTeacherId();
        int __id6 = teacherId != null ? __ID_teacherId : 0;
        String zjName = entity.getZjName();
        int __id7 = zjName != null ? __ID_zjName : 0;
        String teacherName = entity.getTeacherName();
        int __id8 = teacherName != null ? __ID_teacherName : 0;

        // A middle call with no flags, which adds to the same put.
        collect400000(cursor, 0, 0,
                __id5, courseName, __id6, teacherId, __id7, zjName, __id8, teacherName);

        String title = entity.getTitle();
        int __id9 = title != null ? __ID_title : 0;
        String format = entity.getFormat();
        int __id10 = format != null ? __ID_format : 0;
        String videoCover = entity.getVideoCover();
        int __id11 = videoCover != null ? __ID_videoCover : 0;
        String logoPath = entity.getLogoPath();
        int __id12 = logoPath != null ? __ID_logoPath : 0;
        collect400000(cursor, 0, 0,
                __id9, title, __id10, format, __id11, videoCover, __id12, logoPath);
        // marqueeData goes with the numeric fields because the three earlier calls already used
        // all four of their string slots.
        String marqueeData = entity.getMarqueeData();
        int __id13 = marqueeData != null ? __ID_marqueeData : 0;

        // Dates are stored as milliseconds from getTime. Because getTime is only called when
        // __id14 is nonzero, a null createTime is skipped instead of throwing.
        Date createTime = entity.getCreateTime();
        int __id14 = createTime != null ? __ID_createTime : 0;

        // The slot order is three strings, one byte array, three longs, three ints, one float and
        // one double. start, end and createTime fill the longs, downloadMode, status and
        // definition fill the ints, and every other slot stays 0.
        collect313311(cursor, 0, 0,
                __id13, marqueeData, 0, null, 0, null, 0, null,
                __ID_start, entity.getStart(), __ID_end, entity.getEnd(),
                __id14, __id14 != 0 ? createTime.getTime() : 0,
                __ID_downloadMode, entity.getDownloadMode(),
                __ID_status, entity.getStatus(),
                __ID_definition, entity.getDefinition(), 0, 0, 0, 0);



        // Finishes the put. The four int fields travel in long slots, and an entity.getId() of 0
        // asks for a new id. The result is either that new id or the existing one.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_firstSubtitleStatus, entity.getFirstSubtitleStatus(),
                __ID_secondSubtitleStatus, entity.getSecondSubtitleStatus(),
                __ID_subtitleNum, entity.getSubtitleNum(),
                __ID_subtitleModel, entity.getSubtitleModel()
        );
        // Writing the id back lets a later put of the same object update it instead of inserting
        // another row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DownloadInfo> {
        @Override
        public Cursor<DownloadInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadInfoCursor(tx, cursor, boxStore);
        }
    }
}
