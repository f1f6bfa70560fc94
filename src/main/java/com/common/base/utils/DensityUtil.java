/*
 * Converts dp and sp to pixels with the display metrics' scale factors, and reads the theme's
 * action bar height.
 */
package com.common.base.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for layout code.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 3dp at
        // density 2.625 is 7.875, plus 0.5 is 8.375, giving 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** The theme's action bar height, 48dp when the theme gives none. */
    public static int getActionBarSize(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            int size = TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
            // A size that resolves but comes out as zero also falls back to 48dp.
            if (size > 0) {
                return size;
            }
        }
        return dp2px(context, 48);
    }
}
