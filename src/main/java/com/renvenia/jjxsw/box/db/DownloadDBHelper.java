/*
 * Wraps the ObjectBox box for DownloadInfo. Reads either load the whole box or build a query on
 * the generated DownloadInfo_ properties. Writes run inside a lock on the box, so writes made
 * through the same helper do not interleave.
 */
package com.renvenia.jjxsw.box.db;

import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.box.DownloadInfo_;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class DownloadDBHelper {

    /**
     * Serves as the lock object for every write method below; reads run without taking it.
     */
    Box<DownloadInfo> box;

    public DownloadDBHelper(BoxStore boxStore) {
        this.box = boxStore.boxFor(DownloadInfo.class);
    }

    public List<DownloadInfo> getDownloadInfos() {
        return box.getAll();
    }

    public List<DownloadInfo> getDownloadInfosByUserId(String userId) {
        return box.query().equal(DownloadInfo_.userId, userId).build()
                .find();
    }
    public List<DownloadInfo> getDownloadInfosByCourseAndId(String catalogid
    , String teacherId,String userId) {
        // The three equal conditions are combined with AND, so a record must match course, teacher
        // and user together.
        return box.query().equal(DownloadInfo_.courseId, catalogid)
                .equal(DownloadInfo_.teacherId, teacherId)
                .equal(DownloadInfo_.userId, userId)
                .build()
                .find();
    }


    public boolean hasDownloadInfo(String title) {
        return findDownloadInfo(title) != null;
    }

    public DownloadInfo getDownloadInfo(String title) {
        return findDownloadInfo(title);
    }

    private DownloadInfo findDownloadInfo(String title) {
        // findFirst yields null when no record has this title; when several do, only one of them
        // is returned.
        return box.query().equal(DownloadInfo_.title, title).build()
                .findFirst();
    }

    /**
     * put inserts when the entity's id is 0 and assigns it a new id; otherwise it replaces the
     * stored row with that id.
     */
    public void addDownloadInfo(DownloadInfo downloadInfo) {
        synchronized (box) {
            box.put(downloadInfo);
        }
    }

    public void removeDownloadInfo(DownloadInfo downloadInfo) {
        synchronized (box) {
            box.remove(downloadInfo);
        }
    }

    public void removeDownloadAll() {
        synchronized (box) {
            box.removeAll();
        }
    }

    public void removeDownloadAllByUserId(List<DownloadInfo> downloadInfos) {
        synchronized (box) {
            box.remove(downloadInfos);
        }
    }

    public void updateDownloadInfo(DownloadInfo downloadInfo) {
        synchronized (box) {
            box.put(downloadInfo);
        }
    }

}
