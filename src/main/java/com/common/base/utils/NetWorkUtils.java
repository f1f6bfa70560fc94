/*
 * Answers connectivity questions from the active network that ConnectivityManager reports; a
 * missing service or no active network counts as not connected.
 */
package com.common.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection state from ConnectivityManager.
 */
public class NetWorkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        // Going through the application context keeps the system service from holding on to an
        // activity.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** True when the active connection is mobile data. */
    public static boolean isPhoneNetConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi or any other non-mobile type returns false, even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
