/*
 * Polls the download manager on the main thread once a second, through a Runnable that reposts
 * itself. Each finished task's name is split into its '&' parts to fill a DownloadInfo. With the
 * store open, the row and its TeacherInfo group are written and the task is removed from the
 * manager. Without the store, the handled set stops the same task from being reported every tick.
 * The listener is static, so callers set it once for any running service.
 */
package com.renvenia.jjxsw.module.ccvideo.download;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.bokecc.sdk.mobile.download.VodDownloadBean;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.box.TeacherInfo;
import com.renvenia.jjxsw.box.data.DataSet;
import com.renvenia.jjxsw.module.MyApp;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Drives the CC download tasks: checks them every second, and stores each finished one as a
 * DownloadInfo row plus its TeacherInfo group, then tells the OnUpdateDownloadedView listener.
 * Task names are course&courseName&teacher&teacherName&listId&title&duration&userId.
 */
public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    /**
     * Status compared with operator.getStatus() to pick out finished tasks, and written into every
     * stored row.
     */
    private static final int FINISH = 400;
    /**
     * Polling interval in milliseconds, passed to postDelayed.
     */
    private static final long PERIOD = 1000;

    /** Told of every finished download; may run on the main thread. */
    public interface OnUpdateDownloadedView {
        void updateDownloadedView(DownloadInfo downloadInfo);
    }

    /**
     * Static, so one listener serves every service instance; setting null stops the notifications.
     */
    private static OnUpdateDownloadedView onUpdateDownloadedView;

    public static void setOnUpdateDownloadedView(OnUpdateDownloadedView listener) {
        onUpdateDownloadedView = listener;
    }

    /**
     * Bound to the main looper, so checkFinished and the listener call both run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Finished tasks already handled while the store is not open. */
    private final Set<String> handled = new HashSet<>();
    /**
     * Reposts itself after each check, which keeps the poll going until onDestroy removes it.
     */
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkFinished();
            handler.postDelayed(this, PERIOD);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager is also initialised here with the service as context, before any check runs.
        VodDownloadManager.getInstance().init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the Runnable first makes a repeated start restart the loop instead of running
        // two loops side by side.
        handler.removeCallbacks(check);
        handler.post(check);
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand then restarts the poll.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the poll so the handler no longer reposts the check after the service is gone.
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void checkFinished() {
        // Every operator is visited on each tick; tasks that have not finished are left for later
        // ticks.
        for (DownloadOperator operator : VodDownloadManager.getInstance().getDownloadOperators()) {
            if (operator.getStatus() == FINISH) {
                finished(operator);
            }
        }
    }

    /** Stores the finished task; with the store open the task then leaves the download list. */
    private void finished(DownloadOperator operator) {
        VodDownloadBean bean = operator.getVodDownloadBean();
        String title = bean.getFileName();
        // A null name yields no parts and so falls into the length check below.
        String[] parts = title == null ? new String[0] : title.split("&");
        // Indices up to 7 are read, so eight parts are needed. For example,
        // "12&Algebra&7&T&3&Intro&10:00&55" gives courseId 12, teacherId 7, zjName Intro and
        // userId 55.
        if (parts.length < 8) {
            Log.e(TAG, "unexpected task name: " + title);
            return;
        }
        boolean store = MyApp.getBoxStore() != null;
        // Without the store the task is never deleted, so it reappears every second; the set lets
        // through only its first sighting.
        if (!store && !handled.add(title)) {
            return;
        }
        DownloadInfo info = new DownloadInfo();
        info.setTitle(title);
        info.setVideoId(bean.getVideoId());
        info.setFormat(bean.getFormat());
        info.setCourseId(parts[0]);
        info.setCourseName(parts[1]);
        info.setTeacherId(parts[2]);
        info.setTeacherName(parts[3]);
        info.setZjName(parts[5]);
        info.setDuration(parts[6]);
        info.setUserId(parts[7]);
        info.setStatus(FINISH);
        info.setStart(bean.getStart());
        info.setEnd(bean.getEnd());
        info.setCreateTime(new Date());
        if (store) {
            // Prevents a second row when a task with the same name was stored earlier.
            if (!DataSet.hasDownloadInfo(title)) {
                DataSet.addDownloadInfo(info);
            }
            // For course 12, teacher 7 and user 55 the group id is 12755. A non-digit part, or a
            // result beyond the long range, throws, and then only the group is skipped.
            try {
                // The group's id is course + teacher + user as digits, as the cache screens delete it
                DataSet.addTeacherInfo(new TeacherInfo(Long.parseLong(parts[0] + parts[2] + parts[7]),
                        parts[2], parts[3], parts[0], parts[1], bean.getVideoId(), parts[7]));
            } catch (NumberFormatException e) {
                Log.e(TAG, "no teacher key for " + title, e);
            }
            // The finished file stays; only the task leaves the list
            VodDownloadManager.getInstance().deleteDownloadInfo(operator);
        }
        // The listener hears about every handled task, stored or not, and receives the same info
        // object that was written.
        if (onUpdateDownloadedView != null) {
            onUpdateDownloadedView.updateDownloadedView(info);
        }
    }
}
