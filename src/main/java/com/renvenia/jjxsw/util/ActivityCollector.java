/*
 * Keeps one static list of activities that callers add and remove. finishAll finishes every entry
 * that is not already finishing and then empties the list.
 */
package com.renvenia.jjxsw.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities (BaseActivity registers each one), so all can be closed at once.
 */
public class ActivityCollector {
    /**
     * A plain list: an activity added twice is held twice, and each remove drops one copy.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Iterates over a copy, so changes to the list during the loop do not break it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
