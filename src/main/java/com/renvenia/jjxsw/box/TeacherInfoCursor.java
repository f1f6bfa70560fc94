/*
 * Writes a TeacherInfo object into ObjectBox in two native calls. The first sends teacherId,
 * teacherName, courseId and courseName and starts the put. The second sends vodeoId and userId
 * with the entity id and completes it, and the returned id goes back onto the entity. Factory lets
 * the store create this cursor through TeacherInfo_.
 */
package com.renvenia.jjxsw.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TeacherInfoCursor extends Cursor<TeacherInfo> {
    private static final TeacherInfo_.TeacherInfoIdGetter ID_GETTER = TeacherInfo_.__ID_GETTER;

    private static final int __ID_teacherId = TeacherInfo_.teacherId.id;
    private static final int __ID_teacherName = TeacherInfo_.teacherName.id;
    private static final int __ID_courseId = TeacherInfo_.courseId.id;
    private static final int __ID_courseName = TeacherInfo_.courseName.id;
    private static final int __ID_vodeoId = TeacherInfo_.vodeoId.id;
    private static final int __ID_userId = TeacherInfo_.userId.id;

    public TeacherInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TeacherInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TeacherInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return Assigned entity ID (either new or existing)
     */
    @Override
    public final long put(TeacherInfo entity) {
        String teacherId = entity.teacherId;
        // A 0 id leaves the slot empty, so null strings are not stored.
        int __id1 = teacherId != null ? __ID_teacherId : 0;
        String teacherName = entity.teacherName;
        int __id2 = teacherName != null ? __ID_teacherName : 0;
        String courseId = entity.courseId;
        int __id3 = courseId != null ? __ID_courseId : 0;
        String courseName = entity.courseName;
        int __id4 = courseName != null ? __ID_courseName : 0;

        // Passes 0 as the object id, because only the completing call carries it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, teacherId, __id2, teacherName, __id3, courseId, __id4, courseName);

        String vodeoId = entity.vodeoId;
        int __id5 = vodeoId != null ? __ID_vodeoId : 0;
        String userId = entity.userId;
        int __id6 = userId != null ? __ID_userId : 0;

        // Uses the 313311 form for its two remaining strings. The third string, byte array, long,
        // int, float and double slots are all 0 because the entity has no such fields besides id.
        long __assignedId = collect313311(cursor, entity.id,
                PUT_FLAG_COMPLETE,
                __id5, vodeoId, __id6, userId,
                0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a second put of the same object updates it instead of
        // inserting.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TeacherInfo> {
        @Override
        public Cursor<TeacherInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TeacherInfoCursor(tx, cursor, boxStore);
        }
    }
}
