/*
 * Builds the two parameter maps attached to SDK requests. getCommonParams gathers device, app,
 * screen, storage, network and identifier values, mostly through HZParameter and the other utils
 * classes, while getCommonEncryptParams holds account, channel and app fields. Both maps are
 * rebuilt on every call from SDKCore's context, so every value is read fresh each time.
 */
package com.hz.sdk.core.utils;

import android.content.Context;
import android.location.Location;

import com.hz.sdk.core.SDKCore;
import com.hz.sdk.core.api.HZParameter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共参数
 */
public class HttpUtils {

    /**
     * Every lookup goes through the SDK-wide context; getContext().getPackageName() below fails if
     * that context is null.
     */
    private static Context getContext() {
        return SDKCore.getContext();
    }

    /**
     * 公共参数
     */
    public static Map<String, Object> getCommonParams() {
        // A new HashMap on each call, with String and Integer values mixed, so whoever serializes
        // it must handle Object values.
        Map<String, Object> commonParams = new HashMap<>();
        Map<String, String> cell = NetworkUtils.getCellLocation(getContext());
        // Sent as "lac&cid", so lac 4096 and cid 12345 give "4096&12345". If the map or either key
        // is missing, the value is "".
        commonParams.put("baseStation", (cell == null || cell.get("lac") == null || cell.get("cid") == null) ? "" : cell.get("lac") + "&" + cell.get("cid"));
        Location location = DeviceUtils.getLastKnownLocation(getContext());
        // Longitude first, then latitude, joined by "&": 116.4 and 39.9 give "116.4&39.9". The
        // value is "" when no last known location is available.
        commonParams.put("coordinates", (location == null) ? "" : location.getLongitude() + "&" + location.getLatitude());
        commonParams.put("country", "");
        commonParams.put("province", "");
        commonParams.put("city", "");
        commonParams.put("appVersionCode", AppUtils.getAppVersionCode(getContext()));
        commonParams.put("appVersionName", AppUtils.getAppVersionName(getContext()));
        commonParams.put("appSign", AppUtils.getAppSignatureSHA1(getContext()));
        commonParams.put("appMd5", AppUtils.getAppSignatureMD5(getContext()));
        // Hashes the APK file found at the app path, which costs more than the other lookups since
        // it runs on every call.
        commonParams.put("appOriginalMd5", FileUtils.getFileMD5ToString(AppUtils.getAppPath(getContext())));
        commonParams.put("appName", AppUtils.getAppName(getContext()));
        commonParams.put("isSystemApp", AppUtils.isAppSystem(getContext()) ? 1 : 0);
        commonParams.put("packageName", getContext().getPackageName());
        commonParams.put("apkPath", AppUtils.getAppPath(getContext()));
        commonParams.put("osInfo", "");
        commonParams.put("osVersionCode", HZParameter.getSDKVersionCode());
        commonParams.put("osVersionName", HZParameter.getSDKVersionName());
        commonParams.put("osAliaName", HZParameter.getRomName());
        // Several forms of the device id are sent together: the current id, the raw and hashed
        // derived values, the source type, and the preference and file copies.
        commonParams.put("deviceId", HZParameter.getDeviceId());
        commonParams.put("originalDeviceId", HZParameter.getOriginalDeviceId(getContext()));
        commonParams.put("originalMd5DeviceId", HZParameter.getOriginalMd5DeviceId(getContext()));
        commonParams.put("deviceIdType", HZParameter.getDeviceIdType());
        commonParams.put("spDeviceId", HZParameter.getSpDeviceId());
        commonParams.put("fileDeviceId", HZParameter.getFileDeviceId());
        commonParams.put("androidId", HZParameter.getAndroidId(getContext()));
        commonParams.put("imei", HZParameter.getImei1(getContext()));
        commonParams.put("imei2", HZParameter.getImei2(getContext()));
        commonParams.put("brand", HZParameter.getBrand());
        commonParams.put("model", HZParameter.getModel());
        commonParams.put("pixelRatio", HZParameter.getScreenDensity());
        commonParams.put("screenWidth", HZParameter.getScreenWidth(getContext()));
        commonParams.put("screenHeight", HZParameter.getScreenHeight(getContext()));
        commonParams.put("windowWidth", HZParameter.getAppScreenWidth(getContext()));
        commonParams.put("windowHeight", HZParameter.getAppScreenHeight(getContext()));
        commonParams.put("statusBarHeight", HZParameter.getStatusBarHeight());
        // Booleans are sent as 1 or 0 here, as with isSystemApp and isPortrait.
        commonParams.put("isTable", DeviceUtils.isTablet() ? 1 : 0);
        commonParams.put("isPortrait", ScreenUtils.isPortrait(getContext()) ? 1 : 0);
        String[] ABIs = DeviceUtils.getABIs();
        // Arrays.toString gives a bracketed list such as "[arm64-v8a, armeabi-v7a]", and a null
        // array becomes "".
        commonParams.put("cpuType", ABIs == null ? "" : Arrays.toString(ABIs));
        commonParams.put("equipmentLevel", "");
        commonParams.put("internalTotalSize", SDCardUtils.getInternalTotalSize());
        commonParams.put("internalAvailableSize", SDCardUtils.getInternalAvailableSize());
        commonParams.put("externalTotalSize", SDCardUtils.getExternalTotalSize());
        commonParams.put("externalAvailableSize", SDCardUtils.getExternalAvailableSize());
        // These three values are fixed constants, not read from the device.
        commonParams.put("platform", 1);
        commonParams.put("androidSdkVersionCode", 3001);
        commonParams.put("androidSdkVersionName", 3001);
        commonParams.put("networkType", HZParameter.getNetworkType(getContext()));
        commonParams.put("operator", HZParameter.getOperator(getContext()));
        commonParams.put("imsi", HZParameter.getImsi1(getContext()));
        commonParams.put("imsi2", HZParameter.getImsi2(getContext()));

        commonParams.put("wzSdkType", HZParameter.getWzSdkType());
        commonParams.put("wzSdkCooperateType", HZParameter.getWzSdkCooperateType());
        commonParams.put("wzSdkVersionCode", HZParameter.getWzSdkVersion());
        // The version name is the decimal string of the same number sent as the version code.
        commonParams.put("wzSdkVersionName", String.valueOf(HZParameter.getWzSdkVersion()));

        commonParams.put("riskType", HZParameter.getRiskType());
        commonParams.put("iconType", HZParameter.getIconType());
        commonParams.put("oaid", HZParameter.getOaid());
        return commonParams;
    }

    public static Map<String, Object> getCommonEncryptParams() {
        Map<String, Object> encryptInfo = new HashMap<>();
        // 0 when SDKCore.isWzProduct is set, otherwise 1.
        encryptInfo.put("productType", SDKCore.isWzProduct ? 0 : 1);
        encryptInfo.put("memberId", HZParameter.getMemberId());
        encryptInfo.put("hzToken", HZParameter.getToken());
        // The profile fields from here on are fixed empty strings, or 0 for age.
        encryptInfo.put("devId", "");
        encryptInfo.put("nickname", "");
        encryptInfo.put("gender", "");
        encryptInfo.put("avatar", "");
        encryptInfo.put("age", 0);
        encryptInfo.put("mobile", "");
        encryptInfo.put("platAppId", "Android");
        encryptInfo.put("openid", "");
        encryptInfo.put("cid", HZParameter.getChannelId());
        encryptInfo.put("inviteCode", HZParameter.getInviteCode());
        // Integer.parseInt throws NumberFormatException when the app id is not a decimal int, and
        // nothing here catches it, so the whole call fails.
        encryptInfo.put("appId", Integer.parseInt(SDKCore.getAppId()));
        // Read directly through DeviceIdConfig, so this is "" or null when the Android ID is
        // unavailable.
        encryptInfo.put("androidId", DeviceIdConfig.getAndroidId(getContext()));

        return encryptInfo;
    }
}
