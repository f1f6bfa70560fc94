/*
 * Wraps the ObjectBox box for TeacherInfo. It loads all records or queries them by userId, and
 * every write is locked on the box.
 */
package com.renvenia.jjxsw.box.db;

import com.renvenia.jjxsw.box.TeacherInfo;
import com.renvenia.jjxsw.box.TeacherInfo_;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class TeacherDBHelper {

    Box<TeacherInfo> box;

    public TeacherDBHelper(BoxStore boxStore) {
        this.box = boxStore.boxFor(TeacherInfo.class);
    }

    /**
     * 获取所有teacher信息
     */
    public List<TeacherInfo> getTeacherInfos() {
        return box.getAll();
    }

    public List<TeacherInfo> getTeacherInfosByUserId(String userId) {
        return box.query().equal(TeacherInfo_.userId, userId).build()
                .find();
    }

    public void addTeacherInfo(TeacherInfo teacherInfo) {
        synchronized (box) {
            box.put(teacherInfo);
        }
    }

    public void removeTeacherInfo(TeacherInfo teacherInfo) {
        synchronized (box) {
            box.remove(teacherInfo);
        }
    }
    /**
     * Removes by numeric id. A null id throws when it is unboxed, and an id with no stored row
     * removes nothing.
     */
    public void removeTeacherInfoById(Long teacherInfoId) {
        synchronized (box) {
            box.remove(teacherInfoId.longValue());
        }
    }

    public void removeTeacherAll() {
        synchronized (box) {
            box.removeAll();
        }
    }

    public void removeTeacherAllByUserId(List<TeacherInfo> teacherInfos) {
        synchronized (box) {
            box.remove(teacherInfos);
        }
    }

    /**
     * Uses the same put as addTeacherInfo, so a non-zero id replaces the stored row.
     */
    public void updateTeacherInfo(TeacherInfo teacherInfo) {
        synchronized (box) {
            box.put(teacherInfo);
        }
    }

}
