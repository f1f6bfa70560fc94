/* Stand-in for the CC video SDK (not served on Maven Central): one download task, fetched over HTTP into its file (resuming a part file with a Range request). */
package com.bokecc.sdk.mobile.download;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadOperator {
    private final VodDownloadBean bean;
    private volatile long speed;

    DownloadOperator(VodDownloadBean bean) {
        this.bean = bean;
    }

    public VodDownloadBean getVodDownloadBean() {
        return bean;
    }

    public int getStatus() {
        return bean.status;
    }

    /** Percent done, 0 to 100. */
    public long getDownloadProgressBarValue() {
        return bean.end > 0 ? bean.start * 100 / bean.end : 0;
    }

    /** e.g. "1.2 MB/4.8 MB". */
    public String getDownloadProgressText(Context context) {
        String done = Formatter.formatFileSize(context, bean.start);
        return bean.end > 0 ? done + "/" + Formatter.formatFileSize(context, bean.end) : done;
    }

    /** e.g. "512 kB/s", measured while downloading. */
    public String getSpeed(Context context) {
        return Formatter.formatFileSize(context, speed) + "/s";
    }

    File partFile() {
        return new File(bean.filePath + ".part");
    }

    /** Runs on a worker thread; one run at a time per task, stopping when the status leaves 200. */
    synchronized void run(VodDownloadManager manager) {
        if (bean.status != VodDownloadBean.WAIT) return;
        manager.setStatus(this, VodDownloadBean.DOWNLOAD);
        HttpURLConnection connection = null;
        try {
            String address = bean.videoId == null ? "" : bean.videoId;
            if (!address.startsWith("http://") && !address.startsWith("https://")) {
                throw new IOException("not an http(s) address: " + address);
            }
            File part = partFile();
            part.getParentFile().mkdirs();
            long have = part.length();
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                have = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            long length = connection.getContentLengthLong();
            bean.start = have;
            bean.end = length >= 0 ? have + length : 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part, have > 0)) {
                byte[] buffer = new byte[16384];
                long markTime = System.nanoTime(), markBytes = have;
                int n;
                while (bean.status == VodDownloadBean.DOWNLOAD && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    bean.start += n;
                    long now = System.nanoTime();
                    if (now - markTime >= 500_000_000L) {
                        speed = (bean.start - markBytes) * 1_000_000_000L / (now - markTime);
                        markTime = now;
                        markBytes = bean.start;
                        manager.notifyUpdate();
                    }
                }
            }
            speed = 0;
            if (bean.status != VodDownloadBean.DOWNLOAD) return; // paused or deleted meanwhile
            File file = new File(bean.filePath);
            file.delete();
            if (!part.renameTo(file)) throw new IOException("cannot rename " + part + " to " + file);
            bean.end = bean.start;
            manager.setStatus(this, VodDownloadBean.FINISH);
        } catch (IOException e) {
            Log.w("VodDownload", "download failed: " + bean.fileName, e);
            speed = 0;
            if (bean.status == VodDownloadBean.DOWNLOAD) manager.setStatus(this, VodDownloadBean.PAUSE);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
