/*
 * Holds a shared year-month-day formatter that uses the device's default locale.
 */
package com.lanvotia.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    /**
     * Shared formatter, so use it from the main thread only.
     */
    public static final SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
}
