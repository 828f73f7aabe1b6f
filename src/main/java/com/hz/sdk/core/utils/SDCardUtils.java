package com.hz.sdk.core.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Sizes in bytes of the internal data partition and of the shared external storage (0 when that is
 * not mounted).
 */
public class SDCardUtils {

    public static long getInternalTotalSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getInternalAvailableSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    public static long getExternalTotalSize() {
        File dir = mountedExternal();
        return dir == null ? 0 : new StatFs(dir.getPath()).getTotalBytes();
    }

    public static long getExternalAvailableSize() {
        File dir = mountedExternal();
        return dir == null ? 0 : new StatFs(dir.getPath()).getAvailableBytes();
    }

    private static File mountedExternal() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : null;
    }
}
