/*
 * Turns Android permission strings into short, readable group labels and joins them into one line
 * of text. permissionsToNames walks the given list and maps each permission it recognizes to a
 * localized group label from the app's string resources; it drops repeated labels and skips
 * unknown permissions. Some labels depend on the running API level and, for location, on what else
 * is in the list. listToString joins the labels with "、", and getPermissionString chains the two
 * steps to build the text shown for a set of permissions.
 */
package com.renvenia.jjxsw.permission;

import android.content.Context;
import android.os.Build;

import com.renvenia.jjxsw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 授权名字转换
 */
public final class PermissionNameConvert {
    /**
     * Maps the permissions to group labels and then joins them. If nothing in the list is
     * recognized, the label list is empty and the result is the "unknown" text, not an empty
     * string.
     */
    public static String getPermissionString(Context context, List<String> permissions) {
        List<String> permissionsName = permissionsToNames(context, permissions);
        return listToString(context, permissionsName);
    }

    /**
     * 集合转字符串
     */
    public static String listToString(Context context, List<String> list) {
        // Null and empty input both give the localized "unknown" text, so callers always get
        // something they can display.
        if (list == null || list.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder builder = new StringBuilder();
        for (String permission : list) {
            // The separator goes only before the second and later items, so there is none at
            // either end. For example, ["A", "B", "C"] becomes "A、B、C" and ["A"] stays "A".
            if (builder.length() == 0) {
                builder.append(permission);
            } else {
                builder.append("、").append(permission);
            }
        }
        return builder.toString();
    }

    /**
     * 权限转权限名
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        // A null context or a null permission list both give a new empty list rather than an
        // error. Because the list is new, callers may add to it.
        if(context == null){
            return names;
        }
        if(permissions == null){
            return names;
        }

        // Each recognized permission adds its group label at most once, so the labels keep the
        // order in which each group first appears. Permissions with no case here add nothing.
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE": {
                    String storage = context.getString(R.string.common_permission_storage);
                    // Several permissions share one label, so this contains check keeps each label
                    // in the result only once. For example, READ_EXTERNAL_STORAGE followed by
                    // WRITE_EXTERNAL_STORAGE yields the storage label a single time.
                    if (!names.contains(storage)) {
                        names.add(storage);
                    }
                    break;
                }

                // The two media-read permissions share the camera label with CAMERA, so requesting
                // them together shows one entry.
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                case "android.permission.CAMERA": {
                    String camera = context.getString(R.string.common_permission_camera);
                    if (!names.contains(camera)) {
                        names.add(camera);
                    }
                    break;
                }

                case "android.permission.BLUETOOTH_SCAN":
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BODY_SENSORS":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                // Bluetooth, body-sensor, SIP and voicemail permissions are all shown under the
                // same phone label as the call and phone-state permissions.
                case "android.permission.READ_PHONE_STATE": {
                    String phone = context.getString(R.string.common_permission_phone);
                    if (!names.contains(phone)) {
                        names.add(phone);
                    }
                    break;
                }

                case "android.permission.RECORD_AUDIO": {
                    String micro = context.getString(R.string.common_permission_microphone);
                    if (!names.contains(micro)) {
                        names.add(micro);
                    }
                    break;
                }

                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION": {
                    String location;
                    // On API 29 or later, background location gets its own label only when the
                    // list holds neither fine nor coarse location. For example,
                    // [ACCESS_BACKGROUND_LOCATION] alone gives the background label, while
                    // [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] gives the general
                    // location label once. Below API 29 every location permission uses the general
                    // label.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            !permissions.contains("android.permission.ACCESS_FINE_LOCATION") && !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        location = context.getString(R.string.common_permission_location_background);
                    } else {
                        location = context.getString(R.string.common_permission_location);
                    }
                    if (!names.contains(location)) {
                        names.add(location);
                    }
                    break;
                }

                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS": {
                    String contacts = context.getString(R.string.common_permission_contacts);
                    if (!names.contains(contacts)) {
                        names.add(contacts);
                    }
                    break;
                }

                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR": {
                    String calendar = context.getString(R.string.common_permission_calendar);
                    if (!names.contains(calendar)) {
                        names.add(calendar);
                    }
                    break;
                }

                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS": {
                    String callLog;
                    // On API 29 or later, call-log permissions have their own label. Below that
                    // they reuse the phone label, so on an older device [CALL_PHONE,
                    // READ_CALL_LOG] yields a single phone entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        callLog = context.getString(R.string.common_permission_call_logs);
                    } else {
                        callLog = context.getString(R.string.common_permission_phone);
                    }
                    if (!names.contains(callLog)) {
                        names.add(callLog);
                    }
                    break;
                }

                case "android.permission.ACTIVITY_RECOGNITION": {
                    String recognition;
                    // The label text depends on the API level: one string for API 30 and up,
                    // another for lower levels.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        recognition = context.getString(R.string.common_permission_activity_recognition_api30);
                    } else {
                        recognition = context.getString(R.string.common_permission_activity_recognition_api29);
                    }
                    if (!names.contains(recognition)) {
                        names.add(recognition);
                    }
                    break;
                }

                case "android.permission.ACCESS_MEDIA_LOCATION": {
                    // Below API 29 this permission adds no label at all, so a list holding only it
                    // then gives the "unknown" text in getPermissionString.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String mediaLocation = context.getString(R.string.common_permission_access_media_location);
                        if (!names.contains(mediaLocation)) {
                            names.add(mediaLocation);
                        }
                    }
                    break;
                }

                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.SEND_SMS": {
                    String sms = context.getString(R.string.common_permission_sms);
                    if (!names.contains(sms)) {
                        names.add(sms);
                    }
                    break;
                }

                case "android.permission.MANAGE_EXTERNAL_STORAGE": {
                    // This permission adds its label only on API 30 or later. On lower levels it
                    // is skipped, just as ACCESS_MEDIA_LOCATION is skipped below API 29.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        String managerExternalStorage = context.getString(R.string.common_permission_all_file_access);
                        if (!names.contains(managerExternalStorage)) {
                            names.add(managerExternalStorage);
                        }
                    }
                    break;
                }

                case "android.permission.REQUEST_INSTALL_PACKAGES": {
                    String install = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!names.contains(install)) {
                        names.add(install);
                    }
                    break;
                }

                case "android.permission.SYSTEM_ALERT_WINDOW": {
                    String alertWindow = context.getString(R.string.common_permission_display_over_other_apps);
                    if (!names.contains(alertWindow)) {
                        names.add(alertWindow);
                    }
                    break;
                }

                case "android.permission.WRITE_SETTINGS": {
                    String systemSetting = context.getString(R.string.common_permission_modify_system_settings);
                    if (!names.contains(systemSetting)) {
                        names.add(systemSetting);
                    }
                    break;
                }

                case "android.permission.NOTIFICATION_SERVICE": {
                    String notification = context.getString(R.string.common_permission_allow_notifications);
                    if (!names.contains(notification)) {
                        names.add(notification);
                    }
                    break;
                }

                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE": {
                    String bindListener = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!names.contains(bindListener)) {
                        names.add(bindListener);
                    }
                    break;
                }

                case "android.permission.PACKAGE_USAGE_STATS": {
                    String usage = context.getString(R.string.common_permission_apps_with_usage_access);
                    if (!names.contains(usage)) {
                        names.add(usage);
                    }
                    break;
                }

                case "android.permission.SCHEDULE_EXACT_ALARM": {
                    String alarms = context.getString(R.string.common_permission_alarms_reminders);
                    if (!names.contains(alarms)) {
                        names.add(alarms);
                    }
                    break;
                }

                case "android.permission.ACCESS_NOTIFICATION_POLICY": {
                    String disturb = context.getString(R.string.common_permission_do_not_disturb_access);
                    if (!names.contains(disturb)) {
                        names.add(disturb);
                    }
                    break;
                }

                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS": {
                    String ignoreBattery = context.getString(R.string.common_permission_ignore_battery_optimize);
                    if (!names.contains(ignoreBattery)) {
                        names.add(ignoreBattery);
                    }
                    break;
                }

                case "android.permission.BIND_VPN_SERVICE":
                    String vpn = context.getString(R.string.common_permission_vpn);
                    if (!names.contains(vpn)) {
                        names.add(vpn);
                    }
                    break;

                case "android.permission.PICTURE_IN_PICTURE": {
                    String picture = context.getString(R.string.common_permission_picture_in_picture);
                    if (!names.contains(picture)) {
                        names.add(picture);
                    }
                    break;
                }
                case "com.android.permission.GET_INSTALLED_APPS": {
                    String apps = context.getString(R.string.common_permission_get_installed_apps);
                    if (!names.contains(apps)) {
                        names.add(apps);
                    }
                    break;
                }
            }
        }
        // The result holds only labels, never raw permission strings. It is empty when nothing was
        // recognized.
        return names;
    }
}
