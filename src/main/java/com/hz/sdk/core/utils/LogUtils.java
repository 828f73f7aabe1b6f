package com.hz.sdk.core.utils;

import android.util.Log;

/**
 * Logcat output of the SDK. Null messages are printed as "null".
 */
public class LogUtils {

    private static final String TAG = "HZSDK";
    /** Logcat cuts longer lines. */
    private static final int MAX_LEN = 3000;

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /**
     * Logs a long text in pieces of at most MAX_LEN characters.
     */
    public static void logInL(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int i = 0; i < text.length(); i += MAX_LEN) {
            Log.i(tag, text.substring(i, Math.min(text.length(), i + MAX_LEN)));
        }
    }
}
