/*
 * Static access point for the app's download and teacher records. init builds one DownloadDBHelper
 * and one TeacherDBHelper on a shared ObjectBox store, and every other method forwards to one of
 * them. The helpers live in static fields, so init must run before any other call.
 * getDownloadInfosByCourseAndTeacher is the exception: it returns an empty list while the download
 * helper is unset. All the other methods dereference the helpers directly.
 */
package com.renvenia.jjxsw.box.data;

import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.box.TeacherInfo;
import com.renvenia.jjxsw.box.db.DownloadDBHelper;
import com.renvenia.jjxsw.box.db.TeacherDBHelper;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

public class DataSet {

    /**
     * Set only by init and shared by every caller in the process; teacherDBHelper below follows
     * the same rule.
     */
    private static DownloadDBHelper downloadDBHelper;
    private static TeacherDBHelper teacherDBHelper;

    /**
     * Calling this again replaces both helpers with new ones bound to the given store.
     */
    public static void init(BoxStore boxStore) {
        downloadDBHelper = new DownloadDBHelper(boxStore);
        teacherDBHelper = new TeacherDBHelper(boxStore);
    }

    /*download*/
    /**
     * 获取所有download信息
     *
     * @return
     */
    public static List<DownloadInfo> getDownloadInfos() {
        return downloadDBHelper.getDownloadInfos();
    }

    public static List<DownloadInfo> getDownloadInfosByUserId(String userId) {
        return downloadDBHelper.getDownloadInfosByUserId(userId);
    }

    /**
     * catalogId is matched against the courseId property, and all three values must match for a
     * record to be returned.
     */
    public static List<DownloadInfo> getDownloadInfosByCourseAndTeacher(String catalogId, String teacherId, String userId) {
        if (downloadDBHelper == null) { // no store on this machine (see MyApp.init): nothing downloaded
            return new ArrayList<>();
        }
        return downloadDBHelper.getDownloadInfosByCourseAndId(catalogId, teacherId, userId);
    }

    /**
     * 判断title是否存在
     *
     * @param title
     * @return
     */
    public static boolean hasDownloadInfo(String title) {
        // Runs the same title query as getDownloadInfo, so this is true exactly when
        // getDownloadInfo would return non-null.
        return downloadDBHelper.hasDownloadInfo(title);
    }

    /**
     * 根据title获取下载信息
     */
    public static DownloadInfo getDownloadInfo(String title) {
        return downloadDBHelper.getDownloadInfo(title);
    }

    /**
     * 新增下载对象
     *
     * @param downloadInfo
     */
    public static void addDownloadInfo(DownloadInfo downloadInfo) {
        // Goes through a put, so an entity whose id is already stored overwrites that row instead
        // of adding a second one; updateDownloadInfo does the same put.
        downloadDBHelper.addDownloadInfo(downloadInfo);
    }

    /**
     * 删除下载对象
     *
     * @param downloadInfo
     */
    public static void removeDownloadInfo(DownloadInfo downloadInfo) {
        downloadDBHelper.removeDownloadInfo(downloadInfo);
    }

    /**
     * 删除所有下载对象
     */
    public static void removeDownloadAll() {
        downloadDBHelper.removeDownloadAll();
    }

    /**
     * 删除给定的所有下载对象
     */
    public static void removeDownloadAllByUserId(List<DownloadInfo> downloadInfos) {
        // No user id is checked here; the caller chooses the entities, for instance the list
        // returned by getDownloadInfosByUserId, and they are removed by their ids.
        downloadDBHelper.removeDownloadAllByUserId(downloadInfos);
    }

    /**
     * 更新download信息
     *
     * @param downloadInfo
     */
    public static void updateDownloadInfo(DownloadInfo downloadInfo) {
        downloadDBHelper.updateDownloadInfo(downloadInfo);
    }

    /*teacher*/
    /**
     * 获取所有teacher信息
     *
     * @return
     */
    public static List<TeacherInfo> getTeacherInfos() {
        return teacherDBHelper.getTeacherInfos();
    }

    public static List<TeacherInfo> getTeacherInfosByUserId(String userId) {
        return teacherDBHelper.getTeacherInfosByUserId(userId);
    }


    /**
     * 新增teacher对象
     *
     * @param teacherInfo
     */
    public static void addTeacherInfo(TeacherInfo teacherInfo) {
        teacherDBHelper.addTeacherInfo(teacherInfo);
    }

    /**
     * 删除teacher对象
     *
     * @param teacherInfo
     */
    public static void removeTeacherInfo(TeacherInfo teacherInfo) {
        teacherDBHelper.removeTeacherInfo(teacherInfo);
    }

    /**
     * 根据id删除teacher对象
     *
     * @param id
     */
    public static void removeTeacherInfoById(Long id) {
        // The helper unboxes the id, so a null id throws NullPointerException before anything is
        // removed.
        teacherDBHelper.removeTeacherInfoById(id);
    }

    /**
     * 删除所有teacher对象
     */
    public static void removeTeacherAll() {
        teacherDBHelper.removeTeacherAll();
    }

    /**
     * 删除给定的所有teacher对象
     */
    public static void removeTeacherAllByUserId(List<TeacherInfo> teacherInfos) {
        teacherDBHelper.removeTeacherAllByUserId(teacherInfos);
    }
}
