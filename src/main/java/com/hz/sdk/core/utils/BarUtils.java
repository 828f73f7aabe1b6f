package com.hz.sdk.core.utils;

import android.content.res.Resources;

public class BarUtils {

    /**
     * The system's status bar height in pixels (0 if the system defines none).
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
