/*
 * Called by the permissions library when a request ends with denials. It shows one toast naming
 * the refused permissions, worded by whether they were refused permanently, and then reports to
 * the callback.
 */
package com.renvenia.jjxsw.permission;

import android.app.Activity;

import com.common.base.utils.ToastUtil;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Permission request interceptor: on a denial it tells the user which permissions were refused,
 * then passes the result on to the callback.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    @Override
    public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                  boolean never, OnPermissionCallback callback) {
        // The toast needs an activity; without one the callback is still told about the denial.
        if (activity != null) {
            String names = PermissionNameConvert.getPermissionString(activity, deniedPermissions);
            ToastUtil.showShort(activity, (never ? "权限已被永久拒绝，请在设置中授予" : "授权失败，请授予") + names);
        }
        callback.onDenied(deniedPermissions, never);
    }
}
