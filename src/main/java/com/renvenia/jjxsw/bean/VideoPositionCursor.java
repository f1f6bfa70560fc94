/*
 * Maps a VideoPosition object to ObjectBox and returns the id the store gives it. put packs the
 * string, int and boolean fields into one native collect313311 call that both opens and completes
 * the write, then stores the returned id on the entity. Factory lets the store build this cursor
 * from the entity info in VideoPosition_.
 */
package com.renvenia.jjxsw.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VideoPositionCursor extends Cursor<VideoPosition> {
    private static final VideoPosition_.VideoPositionIdGetter ID_GETTER = VideoPosition_.__ID_GETTER;

    private static final int __ID_videoId = VideoPosition_.videoId.id;
    private static final int __ID_position = VideoPosition_.position.id;
    private static final int __ID_isPlayCompleted = VideoPosition_.isPlayCompleted.id;

    public VideoPositionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoPosition_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoPosition entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return Assigned entity ID (either new or existing)
     */
    @Override
    public final long put(VideoPosition entity) {
        String videoId = entity.videoId;
        // A property id of 0 marks a slot as unused, so a null videoId is left out rather than
        // written.
        int __id1 = videoId != null ? __ID_videoId : 0;

        // One call is enough here, so both flags go together. position and the boolean travel in
        // long slots, the boolean as 1 or 0. An entity.id of 0 asks for a new id.
        long __assignedId = collect313311(cursor, entity.id,
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, videoId, 0, null, 0, null, 0, null,
                __ID_position, entity.position,
                __ID_isPlayCompleted, entity.isPlayCompleted ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates it instead of inserting
        // a copy.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<VideoPosition> {
        @Override
        public Cursor<VideoPosition> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoPositionCursor(tx, cursor, boxStore);
        }
    }
}
