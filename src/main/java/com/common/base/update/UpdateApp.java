/*
 * Downloads an update APK on OkHttp's threads and reports to an UpdateListener on the main thread.
 * downloadApp snapshots the listener and the install flag, cancels the previous call and enqueues
 * a request. save streams the body into a .part file, posting percent changes, and then renames it
 * to update.apk. Afterwards downFinish is posted and, if asked, the installer is launched through
 * FileProvider. Set the listener and the flag before calling downloadApp, since later changes do
 * not reach a running download.
 */
package com.common.base.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new APK into the app's cache dir ("update/") and, if asked, opens the installer on
 * it through the app's FileProvider.
 */
public class UpdateApp {
    public static final String AUTHORITY = "com.renvenia.jjxsw.fileprovider";
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private static UpdateApp instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean autoInstall;
    private UpdateListener listener;
    /**
     * The latest enqueued request; downloadApp cancels it before starting another.
     */
    private Call call;

    public static synchronized UpdateApp getInstance() {
        if (instance == null) {
            instance = new UpdateApp();
        }
        return instance;
    }

    public UpdateApp setAutoInatall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public UpdateApp setUpdateListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    /** The icons are accepted for the callers' sake; progress goes to the listener only. */
    public void downloadApp(Activity activity, String url, int smallIcon, int largeIcon) {
        final Context context = activity.getApplicationContext();
        final UpdateListener l = listener;
        final boolean install = autoInstall;
        final File apk = new File(new File(context.getCacheDir(), "update"), "update.apk");
        // A cancelled call fails with an IOException, and the isCanceled checks below keep that
        // failure from reaching the listener as downFail.
        if (call != null) {
            call.cancel();
        }
        // Posted before anything can fail, so the listener always sees start ahead of downFail.
        onMain(() -> {
            if (l != null) l.start();
        });
        Request request;
        try {
            // A malformed URL makes the builder throw; the error is reported as downFail and
            // nothing is enqueued.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            fail(l, e);
            return;
        }
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) fail(l, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    save(response, apk, l);
                } catch (IOException e) {
                    if (!c.isCanceled()) fail(l, e);
                    return;
                } finally {
                    // Runs after the return in the catch as well, so the response is always
                    // closed.
                    response.close();
                }
                onMain(() -> {
                    if (l != null) l.downFinish();
                    // If the installer cannot be opened, that is reported as downFail after
                    // downFinish has already arrived.
                    if (install) {
                        try {
                            installApk(context, apk);
                        } catch (RuntimeException e) {
                            if (l != null) l.downFail(e);
                        }
                    }
                });
            }
        });
    }

    private void save(Response response, File apk, UpdateListener l) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code());
        }
        File dir = apk.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Writing to update.apk.part and renaming it at the end means an earlier update.apk is
        // replaced only by a complete download.
        File part = new File(dir, apk.getName() + ".part");
        long total = body.contentLength();
        long sum = 0;
        int last = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // Example: with a total of 1,000,000 bytes, the first 8192-byte read gives 819,200
                // / 1,000,000 = 0. An unknown length (-1) keeps every value at 0.
                int percent = total > 0 ? (int) (sum * 100 / total) : 0;
                // Only changes are posted, so there is one callback per distinct percent rather
                // than one per buffer.
                if (percent != last) {
                    last = percent;
                    onMain(() -> {
                        if (l != null) l.progress(percent);
                    });
                }
            }
        }
        // Guarantees a final 100, for example when the length was unknown.
        if (last != 100) {
            onMain(() -> {
                if (l != null) l.progress(100);
            });
        }
        // Read this as (the file exists and delete fails) or rename fails. A stale file that
        // cannot be deleted throws without trying the rename.
        if (apk.exists() && !apk.delete() || !part.renameTo(apk)) {
            throw new IOException("cannot write " + apk);
        }
    }

    private void installApk(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        // Starting an activity from an application context needs NEW_TASK, and the read grant lets
        // the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void fail(UpdateListener l, Throwable e) {
        onMain(() -> {
            if (l != null) l.downFail(e);
        });
    }

    private void onMain(Runnable r) {
        // Always posts, even from the main thread, so callbacks keep the order in which they were
        // issued.
        mainHandler.post(r);
    }
}
