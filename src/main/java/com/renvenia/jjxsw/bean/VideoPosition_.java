/*
 * Describes the VideoPosition entity to ObjectBox: its name, model id 1, its four properties, how
 * to read an object's id and which cursor factory writes it. VideoPositionCursor reads the
 * property ids and the id getter from these statics. The store reaches the same fields through the
 * EntityInfo methods.
 */
package com.renvenia.jjxsw.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VideoPosition_ implements EntityInfo<VideoPosition> {

    public static final String __DB_NAME = "VideoPosition";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "VideoPosition";

    // Must be initialized before the properties, which reference it
    public final static VideoPosition_ __INSTANCE = new VideoPosition_();

    /**
     * The arguments are ordinal, property id, Java type and name, and the true flag marks id as
     * the primary key. The cursor writes by the second number, so changing it points the field at
     * a different stored property.
     */
    public static final Property<VideoPosition> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<VideoPosition> videoId = new Property<>(__INSTANCE, 1, 2, String.class, "videoId");
    public static final Property<VideoPosition> position = new Property<>(__INSTANCE, 2, 3, int.class, "position");
    public static final Property<VideoPosition> isPlayCompleted = new Property<>(__INSTANCE, 3, 4, boolean.class, "isPlayCompleted");

    /**
     * Listed in ordinal order, 0 to 3, matching the first argument of each property above.
     */
    public static final Property<VideoPosition>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            position,
            isPlayCompleted
    };
    /**
     * The id property is the one the store uses as the object's key, and it is read through
     * __ID_GETTER.
     */
    public static final Property<VideoPosition> __ID_PROPERTY = id;

    public static final Class<VideoPosition> __ENTITY_CLASS = VideoPosition.class;
    public static final CursorFactory<VideoPosition> __CURSOR_FACTORY = new VideoPositionCursor.Factory();
    static final VideoPositionIdGetter __ID_GETTER = new VideoPositionIdGetter();

    static final class VideoPositionIdGetter implements IdGetter<VideoPosition> {
        public long getId(VideoPosition entity) {
            return entity.id;
        }
    }

    @Override
    public Class<VideoPosition> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // This literal repeats __ENTITY_NAME and getDbName repeats __DB_NAME, so a rename must
        // change both places.
        return "VideoPosition";
    }

    @Override
    public Property<VideoPosition>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VideoPosition> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoPosition> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoPosition> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "VideoPosition";
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID, which is 1, since both report the same entity.
        return 1;
    }
}
