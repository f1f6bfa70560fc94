/*
 * Thin access layer over the VideoPosition box that looks up a saved record by videoId and writes
 * one back.
 */
package com.renvenia.jjxsw.bean;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public class VideoPositionDBHelper {
    Box<VideoPosition> box;


    public VideoPositionDBHelper(BoxStore store) {
        box = store.boxFor(VideoPosition.class);
    }


    public VideoPosition getVideoPosition(String videoId) {
        // Builds a fresh query on each call, and findFirst returns null when no record matches.
        return box.query().equal(VideoPosition_.videoId,videoId).build().findFirst();

    }

    public void updateVideoPosition(VideoPosition position) {
        // When the id is 0 this inserts, and the cursor writes the new id into the object.
        box.put(position);
    }


}
