/*
 * Persistent record of a finished video download, written by DownloadService and read back through
 * DataSet. DownloadService fills it from the SDK's download bean and from the '&' parts of the
 * task name. The id is the store's key, while title also acts as a lookup key, because
 * DownloadService checks DataSet.hasDownloadInfo(title) before adding a row. flag is the only
 * public field and the only one the store skips.
 */
package com.renvenia.jjxsw.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.util.Date;

/**
 * ObjectBox entity: one downloaded video. Fields and types match DownloadInfo_ and its cursor;
 * title holds the '&'-joined course data and end the file size in bytes.
 */
@Entity
public class DownloadInfo {

    /**
     * ObjectBox primary key. DownloadService never sets it, so it stays 0 before a put and the
     * store assigns a new id.
     */
    @Id
    private long id;
    /**
     * User the download belongs to; DownloadService takes it from the eighth '&' part of the task
     * name.
     */
    private String userId;
    /**
     * Video id from the SDK's download bean, which is also stored on the matching TeacherInfo
     * group.
     */
    private String videoId;
    /**
     * Duration as text, copied from the seventh part of the task name and never parsed here.
     */
    private String duration;
    /**
     * First part of the task name; joined with teacherId and userId, it forms the digits of the
     * TeacherInfo group id.
     */
    private String courseId;
    private String courseName;
    private String teacherId;
    /**
     * Sixth part of the task name; the fifth part is not stored in any field.
     */
    private String zjName;
    private String teacherName;
    /**
     * Full task name, kept whole so DataSet.hasDownloadInfo can spot a task that is already
     * stored.
     */
    private String title;
    /**
     * Format reported by the SDK bean, copied as is.
     */
    private String format;
    /**
     * DownloadService does not set this, so the rows it writes keep 0.
     */
    private int downloadMode;
    private String videoCover;
    /**
     * Copied from the SDK bean's start value when the task finishes.
     */
    private long start;
    private long end;
    /**
     * DownloadService writes its FINISH value, 400, into every row it stores.
     */
    private int status;
    /**
     * Time the finished task was stored, not the time the download began.
     */
    private Date createTime;
    /**
     * definition through marqueeData are not set by DownloadService, so its rows keep 0 or null in
     * them.
     */
    private int definition;
    private int firstSubtitleStatus;
    private int secondSubtitleStatus;
    private int subtitleNum;
    private String logoPath;
    private int subtitleModel;
    private String marqueeData;

    /**
     * Selection state of the cache screens; not stored.
     */
    @Transient
    public boolean flag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getZjName() {
        return zjName;
    }

    public void setZjName(String zjName) {
        this.zjName = zjName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    /**
     * Being a long, the byte size can go past the int range, for example a 3 GB file.
     */
    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The reference is stored as given, so later changes to the same Date object show here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public int getFirstSubtitleStatus() {
        return firstSubtitleStatus;
    }

    public void setFirstSubtitleStatus(int firstSubtitleStatus) {
        this.firstSubtitleStatus = firstSubtitleStatus;
    }

    public int getSecondSubtitleStatus() {
        return secondSubtitleStatus;
    }

    public void setSecondSubtitleStatus(int secondSubtitleStatus) {
        this.secondSubtitleStatus = secondSubtitleStatus;
    }

    public int getSubtitleNum() {
        return subtitleNum;
    }

    public void setSubtitleNum(int subtitleNum) {
        this.subtitleNum = subtitleNum;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public int getSubtitleModel() {
        return subtitleModel;
    }

    public void setSubtitleModel(int subtitleModel) {
        this.subtitleModel = subtitleModel;
    }

    public String getMarqueeData() {
        return marqueeData;
    }

    public void setMarqueeData(String marqueeData) {
        this.marqueeData = marqueeData;
    }
}
