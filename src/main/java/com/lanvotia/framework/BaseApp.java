/*
 * Application base that publishes itself in a static field for code without a Context, then starts
 * activity tracking.
 */
package com.lanvotia.framework;

import android.app.Application;

import com.lanvotia.framework.utils.ManagerActivityUtils;

/**
 * Base application of the framework: keeps the running application for library code and tracks
 * activities through ManagerActivityUtils.
 */
public class BaseApp extends Application {
    public static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        // Set first, so the listener registration and any later code in onCreate can already read
        // it.
        application = this;
        super.onCreate();
        ManagerActivityUtils.Companion.get().registerActivityListener(this);
    }
}
