// Stand-in for the XXPermissions library (com.hjq.permissions): it is not served by any registry
// here. Written from its callers in this tree (SplashActivity); only the members they use. It
// checks permissions with ContextCompat and asks for them through the activity's result registry
// (ActivityCompat.requestPermissions underneath).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Takes only an Activity, and request casts it to ComponentActivity; the library's with also
     * accepts a Context or a Fragment.
     */
    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Shows the system dialog for the permissions not granted yet, then reports the granted ones
     * to onGranted and the refused ones to onDenied.
     */
    public void request(OnPermissionCallback callback) {
        // Every permission goes to the runtime dialog, special ones such as SYSTEM_ALERT_WINDOW
        // included, which that dialog does not grant; the library opens their settings pages
        // instead, and checks that the manifest declares each permission.
        ComponentActivity activity = (ComponentActivity) mActivity;
        String[] permissions = mPermissions.toArray(new String[0]);
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register(
                "com.hjq.permissions#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher.get(0).unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        (isGranted(activity, permission) ? granted : denied).add(permission);
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        callback.onDenied(denied, isDoNotAskAgain(activity, denied));
                    }
                }));
        launcher.get(0).launch(permissions);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return isGranted(context, permissions.toArray(new String[0]));
    }

    /**
     * After a refusal the system offers a rationale only for permissions it will still ask for; a
     * refused permission without one is refused for good.
     */
    private static boolean isDoNotAskAgain(Activity activity, List<String> denied) {
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
