/*
 * A single static helper that picks a storage root by Android version and makes sure the download
 * folder exists there.
 */
package com.renvenia.jjxsw.module.ccvideo.util;

import android.os.Build;
import android.os.Environment;

import com.renvenia.jjxsw.module.MyApp;

import java.io.File;

/** Helpers for the video download screens. */
public class MultiUtils {

    /**
     * Makes the folder downloaded videos live in, "xinsiweiwangxiao" under the app's external files
     * directory from Android 10 on, else under shared storage; returns its path.
     */
    public static String createDownloadPath() {
        // From Android 10 (Q) the app-specific external directory is used, which needs no storage
        // permission; older versions use the shared storage root.
        File root = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MyApp.getInstance().getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        File dir = new File(root, "xinsiweiwangxiao");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
