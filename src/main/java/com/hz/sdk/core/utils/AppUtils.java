package com.hz.sdk.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Facts about the running app, read from the package manager.
 */
public class AppUtils {

    public static int getAppVersionCode(Context context) {
        PackageInfo pi = packageInfo(context, 0);
        return pi == null ? -1 : pi.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo pi = packageInfo(context, 0);
        return pi == null ? "" : pi.versionName;
    }

    /**
     * SHA-1 of the first signing certificate as lower-case hex ("" when unsigned).
     */
    public static String getAppSignatureSHA1(Context context) {
        return signatureHash(context, "SHA1");
    }

    public static String getAppSignatureMD5(Context context) {
        return signatureHash(context, "MD5");
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Path of the installed APK.
     */
    public static String getAppPath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    public static boolean isAppSystem(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    private static String signatureHash(Context context, String algorithm) {
        PackageInfo pi = packageInfo(context, PackageManager.GET_SIGNATURES);
        Signature[] signatures = pi == null ? null : pi.signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        return EncryptUtils.toHex(EncryptUtils.digest(algorithm, signatures[0].toByteArray()));
    }

    private static PackageInfo packageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
