/*
 * Lists the runtime permissions for phone state, location and storage as one array in a fixed
 * order.
 */
package com.lanvotia.weather;

import android.Manifest;
import android.content.Context;

/**
 * Runtime permissions the app asks for at first start; each one is declared in the manifest.
 */
public class PermissionUtils {

    public static String[] getAllPermission(Context context) {
        // A fresh array is built on each call, so one caller changing it does not affect others.
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
