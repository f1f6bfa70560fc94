/* Stand-in for the CC video SDK (not served on Maven Central): queues HTTP downloads on two worker threads, keeps their records in SharedPreferences; only the members this app calls plus init(Context). */
package com.bokecc.sdk.mobile.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VodDownloadManager {
    public interface OnUpdateDownload {
        /** Called on a worker thread when a task's status or progress changes. */
        void updateDownload();
    }

    /** Folder under the storage root where finished files go (the one the app's cache screens read). */
    private static final String FOLDER = "xinsiweiwangxiao";
    private static final VodDownloadManager INSTANCE = new VodDownloadManager();

    private final List<DownloadOperator> operators = new CopyOnWriteArrayList<>();
    private final ExecutorService workers = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "VodDownload");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new Gson();
    private Context context;
    private volatile OnUpdateDownload listener;

    public static VodDownloadManager getInstance() {
        return INSTANCE;
    }

    /** Call once (e.g. from Application.onCreate): loads the stored tasks; unfinished ones come back paused. */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == this.context) return;
        // Another application object (e.g. the next Robolectric test): stop and forget the old one's tasks.
        for (DownloadOperator op : operators) op.getVodDownloadBean().status = VodDownloadBean.PAUSE;
        operators.clear();
        listener = null;
        this.context = app;
        String json = prefs().getString("tasks", null);
        VodDownloadBean[] beans = json == null ? null : gson.fromJson(json, VodDownloadBean[].class);
        if (beans == null) return;
        for (VodDownloadBean bean : beans) {
            DownloadOperator op = new DownloadOperator(bean);
            if (bean.status != VodDownloadBean.FINISH) {
                bean.status = VodDownloadBean.PAUSE;
                bean.start = op.partFile().length();
            }
            operators.add(op);
        }
    }

    public List<DownloadOperator> getDownloadOperators() {
        return operators;
    }

    public boolean isExistDownloadInfo(String fileName) {
        for (DownloadOperator op : operators) {
            if (op.getVodDownloadBean().fileName.equals(fileName)) return true;
        }
        return false;
    }

    /** Queues each config not already present; its file is <storage>/xinsiweiwangxiao/<fileName><format>. */
    public void insertBatchDownload(ArrayList<DownloadConfig> configs) {
        if (context == null) throw new IllegalStateException("VodDownloadManager.init(Context) was not called");
        for (DownloadConfig config : configs) {
            if (isExistDownloadInfo(config.fileName)) continue;
            VodDownloadBean bean = new VodDownloadBean();
            bean.videoId = config.videoId;
            bean.fileName = config.fileName;
            bean.format = format(config.videoId);
            bean.filePath = new File(folder(), config.fileName + bean.format).getPath();
            DownloadOperator op = new DownloadOperator(bean);
            operators.add(op);
            workers.execute(() -> op.run(this));
        }
        save();
        notifyUpdate();
    }

    /** Stops and forgets the task and removes its unfinished part file; a finished file stays. */
    public void deleteDownloadInfo(DownloadOperator op) {
        if (!operators.remove(op)) return;
        VodDownloadBean bean = op.getVodDownloadBean();
        if (bean.status != VodDownloadBean.FINISH) {
            bean.status = VodDownloadBean.PAUSE;
            op.partFile().delete();
        }
        save();
        notifyUpdate();
    }

    /** Puts a paused task back in the queue. */
    public void resumeDownload(DownloadOperator op) {
        if (op.getStatus() != VodDownloadBean.PAUSE || !operators.contains(op)) return;
        setStatus(op, VodDownloadBean.WAIT);
        workers.execute(() -> op.run(this));
    }

    public void resumeOrPauseDownload(DownloadOperator op) {
        int status = op.getStatus();
        if (status == VodDownloadBean.PAUSE) {
            resumeDownload(op);
        } else if (status == VodDownloadBean.WAIT || status == VodDownloadBean.DOWNLOAD) {
            setStatus(op, VodDownloadBean.PAUSE);
        }
    }

    public void pauseAllDownload() {
        for (DownloadOperator op : operators) {
            if (op.getStatus() == VodDownloadBean.WAIT || op.getStatus() == VodDownloadBean.DOWNLOAD) {
                setStatus(op, VodDownloadBean.PAUSE);
            }
        }
    }

    /** Tasks waiting or downloading. */
    public int getDownloadingCount() {
        int count = 0;
        for (DownloadOperator op : operators) {
            if (op.getStatus() == VodDownloadBean.WAIT || op.getStatus() == VodDownloadBean.DOWNLOAD) count++;
        }
        return count;
    }

    public void setOnUpdateDownload(OnUpdateDownload listener) {
        this.listener = listener;
    }

    void setStatus(DownloadOperator op, int status) {
        op.getVodDownloadBean().status = status;
        save();
        notifyUpdate();
    }

    void notifyUpdate() {
        OnUpdateDownload l = listener;
        if (l == null) return;
        try {
            l.updateDownload();
        } catch (RuntimeException e) {
            // A listener whose screen is gone must not stop the downloads.
            Log.w("VodDownload", "update listener failed", e);
        }
    }

    private synchronized void save() {
        if (context == null) return;
        List<VodDownloadBean> beans = new ArrayList<>();
        for (DownloadOperator op : operators) beans.add(op.getVodDownloadBean());
        prefs().edit().putString("tasks", gson.toJson(beans)).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("vod_download", Context.MODE_PRIVATE);
    }

    private File folder() {
        File root = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? context.getExternalFilesDir(null)
                : Environment.getExternalStorageDirectory();
        return new File(root != null ? root : context.getFilesDir(), FOLDER);
    }

    /** The address's extension, e.g. ".mp4"; ".mp4" when it has none. */
    private static String format(String address) {
        String name = address == null ? null : Uri.parse(address).getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot >= 0 && name.length() - dot > 1 && name.length() - dot <= 6 ? name.substring(dot).toLowerCase(Locale.ROOT) : ".mp4";
    }
}
