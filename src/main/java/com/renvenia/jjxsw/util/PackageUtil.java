/*
 * Reads the running app's version name from the package manager, using the application instance so
 * callers pass no context.
 */
package com.renvenia.jjxsw.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.renvenia.jjxsw.module.MyApp;

/**
 * Facts about the installed app package.
 */
public class PackageUtil {

    /** The app's versionName, "" if it cannot be read. */
    public static String getAppVersion() {
        Context context = MyApp.getInstance();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
