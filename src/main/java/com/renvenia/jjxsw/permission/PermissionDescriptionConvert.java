/*
 * Turns requested permission strings into explanation text for the user. Each permission is mapped
 * to a display name, and each name to a fixed description. getPermissionDescription joins them one
 * per line as name, colon resource and description.
 */
package com.renvenia.jjxsw.permission;

import android.content.Context;
import android.util.Log;

import com.renvenia.jjxsw.R;

import java.util.List;

public final class PermissionDescriptionConvert {

    /**
     * 把权限组换算成权限描述
     */
    public static String getPermissionDescription(Context context, List<String> permissions) {
        StringBuilder builder = new StringBuilder();

        // Names come from PermissionNameConvert, so the switch below matches only if that class
        // produces exactly these labels.
        List<String> permissionNames = PermissionNameConvert.permissionsToNames(context, permissions);
        for (String name : permissionNames) {
            builder.append(name)
                    .append(context.getString(R.string.common_permission_colon))
                    .append(permissionsToDescription(context, name))
                    .append("\n");
        }
        // trim drops the final newline; an empty permission list gives an empty string.
        return builder.toString().trim();
    }

    /**
     * 把权限名称换算成对应的描述
     */
    public static String permissionsToDescription(Context context, String permission) {
        Log.e("PermissionDescription", "permissionsToDescription: ========"+permission);

        // Any name not listed falls to the default text, so a new permission name needs its own
        // case to get a specific description.
        switch (permission) {
            case "相机权限":
                return "\u4f7f\u7528\u76f8\u673a\u529f\u80fd\u8fdb\u884c\u62cd\u7167\uff0c\u56fe\u7247\u4e0a\u4f20\u3002";
            case "存储权限":
                return "\u4f7f\u7528\u5b58\u50a8\u6743\u9650\u5b9e\u73b0\u56fe\u7247\u548c\u6587\u4ef6\u3001\u89c6\u9891\u7684\u4fdd\u5b58\u548c\u8bfb\u53d6\u3002";
            case "读取应用列表权限":
                return "\u5224\u5b9a\u5e7f\u544a\u5bf9\u5e94\u7684\u5e94\u7528\u662f\u5426\u5728\u7528\u6237\u7684app\u4e0a\u5b89\u88c5\uff0c\u907f\u514d\u6295\u653e\u9519\u8bef\u7684\u5e7f\u544a\uff0c\u4ee5\u6b64\u63d0\u9ad8\u7528\u6237\u7684\u5e7f\u544a\u4f53\u9a8c\u3002";
            default:
                return "\u4f7f\u7528\u8be5\u529f\u80fd\u9700\u8981\u5f00\u542f\u6b64\u6743\u9650";
        }
    }
}
