/*
 * A typed wrapper over SPUtils for one preferences file named "config", plus the key names stored
 * in it. Each getter and setter fetches the SPUtils instance for that file on every call.
 * dialogScenesProtectTime adds a time-based guard stored under its own key. getTodayAdCount
 * instead reads a separate "limit" file under a per-day key.
 */
package com.lanvotia.weather;

import com.hz.sdk.core.utils.SPUtils;
import com.lanvotia.framework.utils.DateUtils;

import java.util.Date;

public class SPUtilsApp {
    /**
     * Name of the preferences file used by every getter and setter below; getTodayAdCount reads
     * "limit" instead.
     */
    public static final String SPName = "config";
    public static final String INSTALLDAY = "installDay";
    public static final String FIRSTINSTALLTIME = "firstInstallTime";
    public static final String APP_VERSION_INFO = "appVersionInfo";
    public static final String BACKSTAGESPLASHINTERVALTIME = "backstageSplashIntervalTime";
    public static final String DEPTHCLEANTIME = "depthCleanTime";
    public static final String DIALOGINDEX = "dialogIndex";
    public static final String DIALOGSHOWCOUNT = "dialogShowCount";
    public static final String DYNAMICCONFIG = "dynamicConfig";
    public static final String FULLVIDEOADNUM = "FullVideoAdNum";
    public static final String INNERINTERVALTIME = "innerIntervalTime";
    public static final String INTERSTITIALADNUM = "InterstitialAdNum";
    public static final String ISFIRSTSHOWWIFI = "isFirstShowWifi";
    public static final String LAUNCHPATH = "launchPath";
    public static final String LOCKTIME = "lockTime";
    public static final String NEWWEATHERINFO = "newweatherInfo";
    public static final String NEWWEATHERINTERVALTIME = "newweatherIntervalTime";
    public static final String OUTADINTERVALTIME = "outAdIntervalTime";
    public static final String OUTDIALGINTERVALTIME = "outDialogIntervalTime";
    public static final String OUTINTERVALTIME = "outIntervalTime";
    public static final String QQCLEANTIME = "qqCleanTime";
    public static final String RESIDUECLEANTIME = "residueCleanTime";
    public static final String REWARDEDADNUM = "RewardedAdNum";
    public static final String RUBBISHTIME = "rubbishTime";
    public static final String SCENESDIALOGNUM = "scenesDialogNum";
    public static final String SPCalendar = "SPCalendar";
    public static final String VIDEOCLEANTIME = "videoCleanTime";
    public static final String VIDEO_COUNT = "videoCount";
    public static final String VIDEO_TYPE = "videoType";
    public static final String WEATHERALERT = "weatheralert";
    public static final String WEATHERINFO = "weatherInfo";
    public static final String WEATHERINTERVALTIME = "weatherIntervalTime";
    public static final String WXCLEANTIME = "wxCleanTime";
    public static final String ADSHOWNUM = "adShowNum";

    public static void putBoolean(String key,boolean value){
        SPUtils.getInstance(SPName).put(key,value);
    }

    public static boolean getBoolean(String key,boolean defaultValue){
        return SPUtils.getInstance(SPName).getBoolean(key,defaultValue);
    }

    public static void putString(String key,String value){
        SPUtils.getInstance(SPName).put(key,value);
    }

    public static String getString(String key,String defaultValue){
        return SPUtils.getInstance(SPName).getString(key,defaultValue);
    }

    public static void removeFromSP(String key){
        SPUtils.getInstance(SPName).remove(key);
    }

    public static int getInt(String key,int defaultValue){
        return SPUtils.getInstance(SPName).getInt(key,defaultValue);
    }
    public static void putInt(String key,int value){
        SPUtils.getInstance(SPName).put(key,value);
    }

    public static float getFloat(String key,float defaultValue){
        return SPUtils.getInstance(SPName).getFloat(key,defaultValue);
    }
    public static void putFloat(String key,float value){
        SPUtils.getInstance(SPName).put(key,value);
    }

    /**
     * Returns a boxed Long, auto-boxed from the primitive SPUtils value, so callers unboxing it
     * receive the stored value or defaultValue.
     */
    public static Long getLong(String key,long defaultValue){
        return SPUtils.getInstance(SPName).getLong(key,defaultValue);
    }
    public static void putLong(String key,long value){
        SPUtils.getInstance(SPName).put(key,value);
    }

    /***
     * 情景弹窗保护时间判断，距上次超过240秒才返回true并记录当前时间
     */
    public static final String DIALOGSCENESPROTECTTIME = "dialogScenesProtectTime";
    /**
     * A stored time of 0 (never set) lets the first call pass. The gap must exceed 240000 ms: with
     * the last pass at t, a call at t+200s returns false and writes nothing, while a call at
     * t+241s returns true and stores the new time.
     */
    public static boolean dialogScenesProtectTime(){
        long time = getLong(DIALOGSCENESPROTECTTIME,0L);
        if ((System.currentTimeMillis() - time) > 240*1000){
            putLong(DIALOGSCENESPROTECTTIME,System.currentTimeMillis());
            return true;
        }
        return false;
    }

    public static final String ADSHOWCOUNT = "adShowCount";

    public static void addAdShowNum(){
    }

    public static final String ADHOURSHOWNUM = "adHourShowNum";
    public static void checkHourLimit() {
    }

    public static final String ADDAYSHOWNUM = "adDayShowNum";
    /**
     * Each calendar day maps to its own key, so the count starts again at 0 on a new day; the date
     * text comes from DateUtils.sdfYMD.
     */
    public static int getTodayAdCount() {
        String todayStr = DateUtils.sdfYMD.format(new Date());
        String key = ADDAYSHOWNUM + todayStr;
        // Reads the "limit" file, not "config", so putInt from this class never changes this
        // count.
        return SPUtils.getInstance("limit").getInt(key, 0);
    }
}
