// Stand-in for the sj.mblog logger, which no registry here serves (only its LogJsonUtil is in the
// tree); written from its callers in this tree. Logs through android.util.Log.
package sj.mblog;

import android.util.Log;

public final class Logx {
    private static final String TAG = "Logx";

    private Logx() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
