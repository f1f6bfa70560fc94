/* Stand-in for MPAndroidChart 3.x (not served on Maven Central): only the member this app calls. */
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
