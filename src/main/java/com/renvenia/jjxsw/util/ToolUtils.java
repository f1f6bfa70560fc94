/*
 * Static helpers whose only shared state is the running SMS countdown, held in three fields so
 * that starting a new one or cancelling restores the previous view. The PDF helpers resolve a file
 * name inside one folder: the app-specific external folder from Android 10 on, the shared external
 * storage before that. The number helpers divide with BigDecimal and return plain strings.
 */
package com.renvenia.jjxsw.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.MyApp;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.HttpUrl;

/**
 * Small helpers shared by the screens: SMS countdown, downloaded-PDF files, dialing customer
 * service and percentage text.
 */
public class ToolUtils {
    /** The folder the PDF downloads are written to (see the presenters' DownloadUtil calls). */
    private static final String PDF_DIR = "xinsiweiwangxiaopdf";

    /**
     * At most one countdown runs at a time; these three fields describe it and are all null when
     * none is running.
     */
    private static CountDownTimer countDownTimer;
    private static TextView countDownView;
    private static CharSequence countDownText;

    /** Disables the view and counts 60 s down on it, then restores its text. */
    public static void startCountDown(TextView view) {
        // Ends any running countdown first and restores its view, so two views never count down at
        // once.
        cancelCountDown();
        countDownView = view;
        // The text to put back, saved before the ticks overwrite it.
        countDownText = view.getText();
        view.setEnabled(false);
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59 001 ms left shows "60s" and 500 ms shows "1s", so any positive
                // remainder shows at least 1s.
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the text and re-enables the view through the same path as a manual
                // cancel.
                cancelCountDown();
            }
        };
        countDownTimer.start();
    }

    public static void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Does nothing when no countdown is running.
        if (countDownView != null) {
            countDownView.setText(countDownText);
            countDownView.setEnabled(true);
            countDownView = null;
            countDownText = null;
        }
    }

    /** True for a well-formed http(s) address. */
    public static boolean isUrl(String url) {
        return !TextUtils.isEmpty(url) && HttpUrl.parse(url.trim()) != null;
    }

    private static File pdfDir(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new File(context.getExternalFilesDir(null), PDF_DIR)
                : new File(Environment.getExternalStorageDirectory(), PDF_DIR);
    }

    /** Whether the PDF of this title has been downloaded. */
    public static boolean isExistxFile(Context context, String name) {
        // Only a regular file counts, so a folder of that name gives false; an empty name gives
        // false without touching storage.
        return !TextUtils.isEmpty(name) && new File(pdfDir(context), name).isFile();
    }

    /** Deletes the downloaded PDF of this title. */
    public static boolean delete(Context context, String name) {
        // False for an empty name, a missing file or a failed delete.
        return !TextUtils.isEmpty(name) && new File(pdfDir(context), name).delete();
    }

    /** Opens the dialer on the customer-service number. */
    public static void callPhone(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + context.getString(R.string.service_phone)));
        // Starting an activity from a non-activity context needs NEW_TASK, otherwise startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("ToolUtils", "no dialer", e);
        }
    }

    /** a / b with the given number of decimals (half up); "0" when b is 0. */
    public static String division(double a, double b, int scale) {
        // Only an exact zero is caught. For example, division(1, 3, 2) gives "0.33" and
        // division(2, 3, 0) gives "1".
        if (b == 0) {
            return "0";
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** a / b as a whole number (half up); "0" when b is not positive. */
    public static String getResult(double a, double b) {
        // A negative b also gives "0" here, unlike division; getResult(5, 2) gives "3" because 2.5
        // rounds up.
        return b > 0 ? division(a, b, 0) : "0";
    }

    /** The folder compressed pictures are written to (created if missing). */
    public static String getPath() {
        // Lives in the app's cache folder; the path is returned whether or not mkdirs succeeds.
        File dir = new File(MyApp.getInstance().getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
