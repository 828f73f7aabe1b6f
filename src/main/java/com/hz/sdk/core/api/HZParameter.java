package com.hz.sdk.core.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.hz.sdk.core.utils.BarUtils;
import com.hz.sdk.core.utils.DeviceIdConfig;
import com.hz.sdk.core.utils.SPUtils;

/**
 * The values the SDK sends with its requests. Device values come from Android and DeviceIdConfig;
 * the token, channel and member values from the SDK's own preferences, the token also from
 * memory.
 */
public class HZParameter {

    private static final String SP_NAME = "wz_parameter";
    private static final String KEY_TOKEN = "hzToken";
    private static final String KEY_CHANNEL_ID = "channelId";

    /** This SDK's build: the statistics SDK, own cooperation, version 1.0.0 (stat_verion_name). */
    private static final int WZ_SDK_TYPE = 1;
    private static final int WZ_SDK_COOPERATE_TYPE = 0;
    private static final int WZ_SDK_VERSION = 100;

    private static volatile String sToken = "";

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * The token in memory, else the one in preferences, else "".
     */
    public static String getToken() {
        String token = sToken;
        return TextUtils.isEmpty(token) ? sp().getString(KEY_TOKEN) : token;
    }

    /**
     * Keeps the token in memory and in preferences.
     */
    public static void setToken(String token) {
        sToken = token;
        setTokenInSp(token);
    }

    public static void setTokenInSp(String token) {
        sp().put(KEY_TOKEN, token);
    }

    public static void setChannelId(String channelId) {
        sp().put(KEY_CHANNEL_ID, channelId);
    }

    public static String getChannelId() {
        return sp().getString(KEY_CHANNEL_ID);
    }

    public static String getMemberId() {
        return sp().getString("memberId");
    }

    public static String getInviteCode() {
        return sp().getString("inviteCode");
    }

    public static int getRiskType() {
        return sp().getInt("riskType", 0);
    }

    public static int getIconType() {
        return sp().getInt("iconType", 0);
    }

    public static int getWzSdkType() {
        return WZ_SDK_TYPE;
    }

    public static int getWzSdkCooperateType() {
        return WZ_SDK_COOPERATE_TYPE;
    }

    public static int getWzSdkVersion() {
        return WZ_SDK_VERSION;
    }

    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getRomName() {
        return Build.DISPLAY;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceId() {
        return DeviceIdConfig.getDeviceId();
    }

    /**
     * The raw identifier the stored device ID is hashed from; it also sets the ID type.
     */
    public static String getOriginalDeviceId(Context context) {
        return DeviceIdConfig.getDeviceIdForGeneral(context);
    }

    public static String getOriginalMd5DeviceId(Context context) {
        return DeviceIdConfig.getDeviceIdMd5(context);
    }

    public static String getDeviceIdType() {
        return DeviceIdConfig.getDeviceIdType();
    }

    public static String getSpDeviceId() {
        return DeviceIdConfig.getSpDeviceId();
    }

    public static String getFileDeviceId() {
        return DeviceIdConfig.getFileDeviceId();
    }

    public static String getAndroidId(Context context) {
        return DeviceIdConfig.getAndroidId(context);
    }

    public static String getOaid() {
        return DeviceIdConfig.getOaid();
    }

    public static String getImei1(Context context) {
        return DeviceIdConfig.getIMEI(context);
    }

    /**
     * IMEI of the second SIM slot; "" without READ_PHONE_STATE or a second slot.
     */
    public static String getImei2(Context context) {
        try {
            String imei = telephony(context).getImei(1);
            return imei == null ? "" : imei;
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getImsi1(Context context) {
        return imsi(context, 0);
    }

    public static String getImsi2(Context context) {
        return imsi(context, 1);
    }

    /**
     * Subscriber ID of the SIM in the slot; "" without an active SIM there or without the
     * permission to read it.
     */
    private static String imsi(Context context, int slot) {
        try {
            SubscriptionInfo info = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(slot);
            if (info == null) {
                return "";
            }
            String imsi = telephony(context).createForSubscriptionId(info.getSubscriptionId()).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * The SIM operator's name ("" without a SIM).
     */
    public static String getOperator(Context context) {
        return telephony(context).getSimOperatorName();
    }

    /**
     * The active network's type name ("WIFI", "MOBILE", ...), "" when offline.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Full display size in pixels, system bars included.
     */
    public static int getScreenWidth(Context context) {
        return realSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return realSize(context).y;
    }

    /**
     * Size in pixels available to the app.
     */
    public static int getAppScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    private static Point realSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
