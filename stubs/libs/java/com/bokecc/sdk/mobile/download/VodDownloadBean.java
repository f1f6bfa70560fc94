/* Stand-in for the CC video SDK (not served on Maven Central): one download task's stored record. */
package com.bokecc.sdk.mobile.download;

public class VodDownloadBean {
    static final int WAIT = 100, DOWNLOAD = 200, PAUSE = 300, FINISH = 400;

    String videoId;
    String fileName;
    String filePath;
    String format;
    volatile int status = WAIT;
    /** Bytes written so far and total bytes (0 while unknown). */
    volatile long start, end;

    public String getVideoId() {
        return videoId;
    }

    /** The task name given in DownloadConfig. */
    public String getFileName() {
        return fileName;
    }

    /** The file's extension with its dot, e.g. ".mp4". */
    public String getFormat() {
        return format;
    }

    /** 100 waiting, 200 downloading, 300 paused (also after a failure), 400 finished. */
    public int getStatus() {
        return status;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
