/*
 * Static helpers that start activities. toActivity and toIntent launch from an Activity,
 * toSplashActivity targets SplashActivity, and toWebVewPager opens WebViewActivity with a title
 * and a url. The string and int constants are not read anywhere inside this class.
 */
package com.lanvotia.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {
    public static final String phoneSpeed = "phoneSpeed";
    public static final String signalEnhance = "signalEnhance";
    public static final String rubbishClean = "rubbishClean";
    public static final String cooling = "cooling";
    public static final String memoryClean = "memoryClean";
    public static final String superPower = "superPower";
    public static final String signalOptimize = "signalOptimize";
    public static final String antivirus = "antivirus";
    public static final String riskDetection = "riskDetection";
    public static final String clean = "clean";
    public static final int FUNREQUESTCODE = 1000;
    public static final int NOTIFICATIONCODE = 10030;

    public static void toActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }

    public static void toIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void toSplashActivity(Activity activity) {
        toActivity(activity, SplashActivity.class);
    }

    /**
     * Unlike the other helpers, this one takes any Context. The title and url travel as Bundle
     * extras under the keys "title" and "url", which the receiver must use to read them back.
     */
    public static void toWebVewPager(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
