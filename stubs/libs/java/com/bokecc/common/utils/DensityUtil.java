/* Stand-in for the CC video SDK's DensityUtil (not served on Maven Central): only the members this app calls. */
package com.bokecc.common.utils;

import android.app.Activity;
import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
