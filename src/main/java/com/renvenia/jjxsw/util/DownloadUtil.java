/*
 * Downloads a file over HTTP with one shared OkHttp client and writes the body to a chosen
 * directory and file name. download queues the request asynchronously. When a response arrives,
 * the body is streamed to disk in 2048-byte reads, and progress and success callbacks are posted
 * to the given Activity's UI thread. Errors from the request, from a non-success status or from
 * writing are all sent to the listener's onDownloadFailed.
 */
package com.renvenia.jjxsw.util;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private final OkHttpClient okHttpClient;
    /**
     * The single instance, created on the first call to get() and reused afterwards.
     */
    private static DownloadUtil downloadUtil;

    /**
     * Creates the instance lazily on first use, so every caller shares one client.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url 下载连接
     * @param destFileDir 下载的文件储存目录
     * @param destFileName 下载文件名称
     * @param listener 下载监听
     */
    public void download(Activity activity, final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        okHttpClient.newBuilder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        try {
            Request request = new Request.Builder().url(url).build();
            // The call runs on OkHttp's own threads. onFailure calls the listener directly from
            // there, while progress and success are moved to the UI thread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                   listener.onDownloadFailed(e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    File targetFile;
                    // 储存下载文件的目录
                    File dir = new File(destFileDir);
                    // Creates any missing parent directories so that the FileOutputStream below
                    // can open the target file.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    targetFile = new File(destFileDir, destFileName);
                    try {
                        is = response.body().byteStream();
                        // A non-success status such as 404 becomes an IOException carrying the
                        // code. The catch below passes it to onDownloadFailed, so no file content
                        // is written.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // 获取文件大小
                        long total = response.body().contentLength();
                        fos = new FileOutputStream(targetFile);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            // sum counts the bytes written so far. Progress is sum divided by the
                            // body's content length, as a percent: 512 of 2048 bytes gives 25. One
                            // update is posted after each read.
                            sum += len;
                            // 获取下载进度
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 注意：此处的回调方法运行在子线程，更新ui需要使用handler，或者runOnUIThread
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(progress);
                                }
                            });
                        }
                        fos.flush();
                        // 下载完成
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadSuccess(targetFile);
                            }
                        });

                    } catch (Exception e) {
                        listener.onDownloadFailed(e);
                    } finally {
                        // Both streams are closed whether the copy succeeded or failed, and errors
                        // during close are ignored so they do not replace the result already
                        // reported.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building or queuing the request, such as an invalid URL
            // passed to Request.Builder.url, and reports them through the same failure callback.
            listener.onDownloadFailed(e);
        }
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
