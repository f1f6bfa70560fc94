/*
 * Keeps the single Application instance in a static field from onCreate, so static helpers can
 * reach a Context. init() has to run after onCreate because it passes that instance to the
 * download manager and to the ObjectBox builder. getBoxStore returns null until init has built the
 * store, and it stays null if building fails.
 */
package com.renvenia.jjxsw.module;

import android.app.Application;
import android.util.Log;

import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.renvenia.jjxsw.MyObjectBox;
import com.renvenia.jjxsw.box.data.DataSet;

import io.objectbox.BoxStore;

/**
 * The application. What needs the user's consent (the video downloads and their local store) starts in init(),
 * which MainActivity calls once.
 */
public class MyApp extends Application {
    private static MyApp instance;
    public static boolean isInit;
    private static BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static void init() {
        // Set before the work below, so it stays true even when the store cannot be opened.
        isInit = true;
        VodDownloadManager.getInstance().init(instance);
        try {
            boxStore = MyObjectBox.builder().androidContext(instance).build();
            // DataSet receives the store only after build has succeeded; when build throws,
            // DataSet is never initialised.
            DataSet.init(boxStore);
        } catch (Throwable e) {
            // ObjectBox has no native library for every machine (none for Linux on Arm): the app goes
            // on without its offline cache.
            Log.e("MyApp", "ObjectBox store not opened", e);
        }
    }

    public static BoxStore getBoxStore() {
        return boxStore;
    }
}
