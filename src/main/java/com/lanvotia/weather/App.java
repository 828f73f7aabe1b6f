/*
 * Application class for Hilt. Its onCreate registers BR.vm as BRV's model variable id, starts
 * HZStatistic with callbacks that only log the outcome, and on Android P and later gives secondary
 * processes their own WebView data directory.
 */
package com.lanvotia.weather;

import android.os.Build;
import android.webkit.WebView;

import com.drake.brv.utils.BRV;
import com.hz.stat.HZStatistic;
import com.hz.stat.HZStatisticInitListener;

import dagger.hilt.android.HiltAndroidApp;

import sj.mblog.Logx;

@HiltAndroidApp
public final class  App extends Hilt_App {
    public boolean isAppInit = false;

    public static App getApp() {
        return (App) application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BRV.INSTANCE.setModelId(BR.vm);
        HZStatistic.initWzPlat(this, 10000, "10000_10", new HZStatisticInitListener() {
            @Override
            public void onSuccess() {
                Logx.e("success");
            }

            @Override
            public void onFail(String s) {
                Logx.e(s);
            }
        });

        Logx.d("Application");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {//判断不等于默认进程名称
                // WebView cannot share one data directory between processes, so each non-main
                // process adds its own name as a suffix; this has to run before any WebView is
                // created in that process.
                WebView.setDataDirectorySuffix(processName);
            }
        }

    }


}
