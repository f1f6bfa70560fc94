/*
 * Reads and writes string and boolean settings in one private preferences file, always through the
 * application context. Every write uses apply(), so the in-memory values change at once and the
 * disk write happens in the background.
 */
package com.common.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one preferences file.
 */
public class SPUtil {
    /**
     * Every key of the app lives in this file; renaming it would leave existing settings behind in
     * the old file.
     */
    private static final String FILE_NAME = "jjxsw_config";
    /** Where AccountManager keeps the profile JSON. */
    private static final String KEY_ACCOUNT = "APP_ACCOUNT";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, never as null.
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void clearAccount(Context context) {
        // Removes only the account entry; the token and all other settings stay.
        sp(context).edit().remove(KEY_ACCOUNT).apply();
    }

    /** Removes every setting (token, chosen column and subject, account, first-run flags). */
    public static void clearPreferences(Context context) {
        sp(context).edit().clear().apply();
    }
}
