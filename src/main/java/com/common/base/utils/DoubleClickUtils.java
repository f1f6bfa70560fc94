/*
 * Flags clicks within 500 ms of the last accepted one, shared by all callers through one static
 * field.
 */
package com.common.base.utils;

public class DoubleClickUtils {

    private static final long TIME = 500;

    private static long  lastClickTime;

    public static boolean isFastDoubleClick() {

        long currentTime = System.currentTimeMillis();

        long timeD = currentTime - lastClickTime;

        if ( timeD < TIME) {
            return true;
        }

        // Only accepted clicks move the reference, so clicks at 0, 400 and 800 ms give false,
        // true, false.
        lastClickTime = currentTime;

        return false;

    }

}
