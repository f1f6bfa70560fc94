/*
 * Describes the TeacherInfo entity to ObjectBox: its name, model id 3, its seven properties, an id
 * getter that reads the public id field, and the factory for TeacherInfoCursor. The cursor reads
 * property ids from these statics, and the store reaches them through the EntityInfo methods.
 * Ordinals run 0 to 6 and property ids 1 to 7, each one higher than its ordinal.
 */
package com.renvenia.jjxsw.box;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TeacherInfo_ implements EntityInfo<TeacherInfo> {

    public static final String __DB_NAME = "TeacherInfo";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "TeacherInfo";

    // Must be initialized before the properties, which reference it
    public final static TeacherInfo_ __INSTANCE = new TeacherInfo_();

    /**
     * The arguments are ordinal, property id, Java type and name, and true marks id as the primary
     * key. The cursor writes by the property id, so editing it would send a field to another
     * stored property.
     */
    public static final Property<TeacherInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<TeacherInfo> teacherId = new Property<>(__INSTANCE, 1, 2, String.class, "teacherId");
    public static final Property<TeacherInfo> teacherName = new Property<>(__INSTANCE, 2, 3, String.class, "teacherName");
    public static final Property<TeacherInfo> courseId = new Property<>(__INSTANCE, 3, 4, String.class, "courseId");
    public static final Property<TeacherInfo> courseName = new Property<>(__INSTANCE, 4, 5, String.class, "courseName");
    /**
     * The field is named vodeoId in both the entity and the cursor, and the stored name matches
     * that spelling.
     */
    public static final Property<TeacherInfo> vodeoId = new Property<>(__INSTANCE, 5, 6, String.class, "vodeoId");
    public static final Property<TeacherInfo> userId = new Property<>(__INSTANCE, 6, 7, String.class, "userId");

    /**
     * Listed in ordinal order, 0 to 6.
     */
    public static final Property<TeacherInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            teacherId,
            teacherName,
            courseId,
            courseName,
            vodeoId,
            userId
    };
    public static final Property<TeacherInfo> __ID_PROPERTY = id;

    public static final Class<TeacherInfo> __ENTITY_CLASS = TeacherInfo.class;
    public static final CursorFactory<TeacherInfo> __CURSOR_FACTORY = new TeacherInfoCursor.Factory();
    static final TeacherInfoIdGetter __ID_GETTER = new TeacherInfoIdGetter();

    static final class TeacherInfoIdGetter implements IdGetter<TeacherInfo> {
        public long getId(TeacherInfo entity) {
            return entity.id;
        }
    }

    @Override
    public Class<TeacherInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // This literal repeats __ENTITY_NAME and getDbName repeats __DB_NAME, so keep both the
        // same when renaming.
        return "TeacherInfo";
    }

    @Override
    public Property<TeacherInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TeacherInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TeacherInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TeacherInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "TeacherInfo";
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID, which is 3.
        return 3;
    }
}
