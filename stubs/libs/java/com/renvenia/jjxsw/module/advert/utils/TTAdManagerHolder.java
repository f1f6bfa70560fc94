/* Stand-in for the splash-ad service (an ad SDK, not rebuilt here): no ad is shown; start() goes on to login. */
package com.renvenia.jjxsw.module.advert.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvenia.jjxsw.module.login.PasswordLoginActivity;

public class TTAdManagerHolder {

    public static void init(Context context) {
    }

    /**
     * What the splash does once its ad has ended: open the login screen and close the splash.
     */
    public static void start(Activity splash) {
        splash.startActivity(new Intent(splash, PasswordLoginActivity.class));
        splash.finish();
    }
}
