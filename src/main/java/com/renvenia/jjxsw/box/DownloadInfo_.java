/*
 * Describes the DownloadInfo entity to ObjectBox: its name, model id 2, its twenty-four
 * properties, an id getter that goes through getId() and the cursor factory. DownloadInfoCursor
 * looks up each property id here, and the store reaches the same statics through the EntityInfo
 * methods. Ordinals give a property's position in __ALL_PROPERTIES, while the separate property
 * ids are what values are stored under, so the two numbers differ for most fields.
 */
package com.renvenia.jjxsw.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DownloadInfo_ implements EntityInfo<DownloadInfo> {

    public static final String __DB_NAME = "DownloadInfo";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "DownloadInfo";

    // Must be initialized before the properties, which reference it
    public final static DownloadInfo_ __INSTANCE = new DownloadInfo_();

    /**
     * The arguments are ordinal, property id, Java type and name, and the true flag makes id the
     * primary key, at ordinal 0 and property id 1.
     */
    public static final Property<DownloadInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * userId sits at ordinal 1 but is stored as property 24. Changing 24 would make the cursor
     * write userId into whatever property carries that id.
     */
    public static final Property<DownloadInfo> userId = new Property<>(__INSTANCE, 1, 24, String.class, "userId");
    /**
     * Property ids across this list cover 1 to 24 with no repeats, so each field maps to its own
     * stored slot.
     */
    public static final Property<DownloadInfo> videoId = new Property<>(__INSTANCE, 2, 2, String.class, "videoId");
    public static final Property<DownloadInfo> duration = new Property<>(__INSTANCE, 3, 23, String.class, "duration");
    public static final Property<DownloadInfo> courseId = new Property<>(__INSTANCE, 4, 18, String.class, "courseId");
    public static final Property<DownloadInfo> courseName = new Property<>(__INSTANCE, 5, 19, String.class, "courseName");
    public static final Property<DownloadInfo> teacherId = new Property<>(__INSTANCE, 6, 20, String.class, "teacherId");
    public static final Property<DownloadInfo> zjName = new Property<>(__INSTANCE, 7, 21, String.class, "zjName");
    public static final Property<DownloadInfo> teacherName = new Property<>(__INSTANCE, 8, 22, String.class, "teacherName");
    public static final Property<DownloadInfo> title = new Property<>(__INSTANCE, 9, 3, String.class, "title");
    public static final Property<DownloadInfo> format = new Property<>(__INSTANCE, 10, 4, String.class, "format");
    public static final Property<DownloadInfo> downloadMode = new Property<>(__INSTANCE, 11, 5, int.class, "downloadMode");
    public static final Property<DownloadInfo> videoCover = new Property<>(__INSTANCE, 12, 6, String.class, "videoCover");
    public static final Property<DownloadInfo> start = new Property<>(__INSTANCE, 13, 7, long.class, "start");
    public static final Property<DownloadInfo> end = new Property<>(__INSTANCE, 14, 8, long.class, "end");
    public static final Property<DownloadInfo> status = new Property<>(__INSTANCE, 15, 9, int.class, "status");
    /**
     * Declared as Date, and the cursor turns it into milliseconds before writing.
     */
    public static final Property<DownloadInfo> createTime = new Property<>(__INSTANCE, 16, 10, Date.class, "createTime");
    public static final Property<DownloadInfo> definition = new Property<>(__INSTANCE, 17, 11, int.class, "definition");
    public static final Property<DownloadInfo> firstSubtitleStatus = new Property<>(__INSTANCE, 18, 12, int.class, "firstSubtitleStatus");
    public static final Property<DownloadInfo> secondSubtitleStatus = new Property<>(__INSTANCE, 19, 13, int.class, "secondSubtitleStatus");
    public static final Property<DownloadInfo> subtitleNum = new Property<>(__INSTANCE, 20, 14, int.class, "subtitleNum");
    public static final Property<DownloadInfo> logoPath = new Property<>(__INSTANCE, 21, 15, String.class, "logoPath");
    /**
     * subtitleModel is an int, like the three subtitle fields before it, and the cursor sends all
     * four in the final long-slot call.
     */
    public static final Property<DownloadInfo> subtitleModel = new Property<>(__INSTANCE, 22, 16, int.class, "subtitleModel");
    public static final Property<DownloadInfo> marqueeData = new Property<>(__INSTANCE, 23, 17, String.class, "marqueeData");

    /**
     * Listed in ordinal order, 0 to 23, which the first argument of each property assumes.
     */
    public static final Property<DownloadInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            videoId,
            duration,
            courseId,
            courseName,
            teacherId,
            zjName,
            teacherName,
            title,
            format,
            downloadMode,
            videoCover,
            start,
            end,
            status,
            createTime,
            definition,
            firstSubtitleStatus,
            secondSubtitleStatus,
            subtitleNum,
            logoPath,
            subtitleModel,
            marqueeData
    };
    public static final Property<DownloadInfo> __ID_PROPERTY = id;

    public static final Class<DownloadInfo> __ENTITY_CLASS = DownloadInfo.class;
    public static final CursorFactory<DownloadInfo> __CURSOR_FACTORY = new DownloadInfoCursor.Factory();
    static final DownloadInfoIdGetter __ID_GETTER = new DownloadInfoIdGetter();

    static final class DownloadInfoIdGetter implements IdGetter<DownloadInfo> {
        public long getId(DownloadInfo entity) {
            // Reads through the getter; the id is 0 until the cursor's put sets it with setId.
            return entity.getId();
        }
    }

    @Override
    public Class<DownloadInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // This literal repeats __ENTITY_NAME and getDbName repeats __DB_NAME, so a rename must
        // change both.
        return "DownloadInfo";
    }

    @Override
    public Property<DownloadInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DownloadInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DownloadInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownloadInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "DownloadInfo";
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID, which is 2.
        return 2;
    }
}
