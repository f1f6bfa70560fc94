/* Stand-in for XXPermissions (not served on Maven Central): checks through ContextCompat, asks the framework through a headless fragment and reports to the callback; only the members this app calls. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) permissions.add(name);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Unlike XXPermissions, this stub does not check that each requested permission is declared in
     * the manifest.
     */
    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        // XXPermissions can ask from any Activity. Here an Activity that is not a
        // FragmentActivity, or a Context with no Activity behind it, is never asked: the callback
        // only gets the current state, with never always false.
        if (denied().isEmpty() || !(activity instanceof FragmentActivity)) {
            // Nothing to ask, or no screen to ask from: report the current state.
            deliver(activity, callback, false);
            return;
        }
        Asker asker = new Asker();
        asker.permissions = denied().toArray(new String[0]);
        asker.onResult = () -> deliver(activity, callback, true);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(asker, "XXPermissions").commitAllowingStateLoss();
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    private void deliver(Activity activity, OnPermissionCallback callback, boolean asked) {
        List<String> denied = denied();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissions(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String p : denied) {
                // After an answer, no rationale means "don't ask again" was chosen.
                if (asked && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) never = true;
            }
            interceptor.deniedPermissions(activity, permissions, denied, never, callback);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that asks the framework once and removes itself when the answer comes. */
    public static final class Asker extends Fragment {
        String[] permissions;
        Runnable onResult;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated without its request: nothing to wait for.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (onResult != null) onResult.run();
        }
    }
}
