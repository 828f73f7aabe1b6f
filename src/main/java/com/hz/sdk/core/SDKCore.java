package com.hz.sdk.core;

import android.content.Context;

/**
 * The SDK's process-wide setup: the application context and the app ID it reports under.
 * HZStatistic fills it in before anything else of the SDK runs.
 */
public class SDKCore {

    /**
     * True for apps set up through HZStatistic.initWzPlat.
     */
    public static boolean isWzProduct;

    private static Context sContext;
    private static String sAppId;

    public static void init(Context context, String appId) {
        sContext = context;
        sAppId = appId;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getAppId() {
        return sAppId;
    }
}
