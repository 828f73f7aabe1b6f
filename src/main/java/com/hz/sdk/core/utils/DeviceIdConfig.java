/*
 * Produces a per-install device id and keeps it in shared preferences (SPUtils) and, when
 * isNeedFilePerm is set, also in a file under external storage. getInitDeviceId creates the value.
 * It reuses a stored id if there is one; otherwise it derives a raw identifier through
 * getDeviceIdForGeneral, hashes it with getDeviceIdMd5 and writes it back. getDeviceId only reads
 * what is already stored and caches it in the static deviceId field. Methods that touch the stored
 * id synchronize on the class object, and deviceTypeEnum records which source produced the last
 * derived value.
 */
package com.hz.sdk.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.hz.sdk.core.SDKCore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdConfig {
    public static final String TAG = "DeviceConfig";

    /**
     * Set by getDeviceIdForGeneral to the source of the raw id, so it is null until that method
     * has run in this process; getDeviceIdType dereferences it.
     */
    public static DeviceTypeEnum deviceTypeEnum;

    /**
     * Cache filled by getDeviceId; once it is non-empty, later calls return it without reading
     * storage.
     */
    public static String deviceId = null;

    /**
     * Resolved against the external storage root by getFileDeviceId and setFileDeviceId, not
     * against app-private storage.
     */
    public static final String DATA_DEVICE_ID_FILE_PATH = "sys/hz/device.dat";
    public static final String KEY_DEVICE_ID_KEY = "DEVICE_ID_KEY";


    // 存储权限
    public static boolean isNeedFilePerm = false;

    /**
     * Values that the getters below treat as "no id": an all-zero Android ID or OAID, a serial of
     * "unknown", all-zero IMEIs, and the zero or fixed MAC addresses.
     */
    public static final String DEFAULT_ANDROID = "0000000000000000";
    public static final String DEFAULT_OAID = "00000000-0000-0000-0000-000000000000";
    public static final String UNKNOWN = "unknown";
    public static final List<String> DEFAULT_IMEI_LIST = Arrays.asList("00000000000000", "000000000000000");
    public static final List<String> DEFAULT_MAC_LIST = Arrays.asList("00:00:00:00:00:00", "02:00:00:00:00:00");


    /**
     * Reads storage only and never derives a new id, so it returns null until getInitDeviceId or
     * setFileDeviceId has stored one. With file storage enabled the file takes precedence over
     * preferences.
     */
    public static String getDeviceId() {
        synchronized (DeviceIdConfig.class) {
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }

            // The file copy is tried first, and preferences serve as the fallback when it is
            // missing or unreadable.
            if (isNeedFilePerm) {
                deviceId = getFileDeviceId(DATA_DEVICE_ID_FILE_PATH);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = getSpDeviceId();
                } else {
                    // A value found in the file is copied into preferences, so both stores hold
                    // the same id.
                    SPUtils.getInstance().put(KEY_DEVICE_ID_KEY, deviceId);
                }

                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
            } else {
                deviceId = getSpDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
            }
            // deviceId may be left as "" here, so the next call reads storage again instead of
            // using the cache.
            return null;
        }
    }

    public static String getSpDeviceId() {
        return SPUtils.getInstance().getString(KEY_DEVICE_ID_KEY);
    }


    /**
     * Same lookup as the one-argument overload with the default path, but it holds the class lock.
     */
    public static String getFileDeviceId() {
        synchronized (DeviceIdConfig.class) {
            return getFileDeviceId(DATA_DEVICE_ID_FILE_PATH);
        }
    }

    /**
     * Lookup order is file, then preferences, then derivation. With file storage enabled, a new id
     * is derived and persisted only when storage access is granted; otherwise it returns null and
     * stores nothing. The local deviceId shadows the static cache, which this method never
     * updates.
     */
    public static String getInitDeviceId(Context context) {
        synchronized (DeviceIdConfig.class) {
            if (isNeedFilePerm) {
                String deviceId = getFileDeviceId(DATA_DEVICE_ID_FILE_PATH);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = getSpDeviceId();
                }

                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }


                // Both the read and the write external-storage permissions must be granted for
                // this to be true.
                boolean readStoragePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean hasPermission;
                // On Android 11 and later, all-files access also counts when the runtime
                // permissions are missing; on earlier releases only those permissions count.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !readStoragePermission) {
                    hasPermission = Environment.isExternalStorageManager();
                } else {
                    hasPermission = readStoragePermission;
                }

                if (hasPermission) {
                    deviceId = getDeviceIdMd5(context);
                    LogUtils.d("getDeviceIdNew ===> deviceId : " + deviceId);
                    // 本地存储
                    SPUtils.getInstance().put(KEY_DEVICE_ID_KEY, deviceId);
                    // setFileDeviceId writes preferences again and then the file, so the same id
                    // ends up in both stores.
                    setFileDeviceId(DATA_DEVICE_ID_FILE_PATH, deviceId);
                    return deviceId;
                } else {
                    return null;
                }
            } else {
                // Without file storage only preferences are consulted, and a newly derived id is
                // always saved there.
                String deviceId = getSpDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                } else {
                    deviceId = getDeviceIdMd5(context);
                    LogUtils.d("getDeviceIdNew ===> deviceId : " + deviceId);
                    // 本地存储
                    SPUtils.getInstance().put(KEY_DEVICE_ID_KEY, deviceId);
                    return deviceId;
                }
            }
        }
    }

    /**
     * Any exception, such as a missing file or denied access, is printed and yields null. This
     * overload takes no lock itself.
     */
    public static String getFileDeviceId(String filePath) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(), filePath);
            return FileIOUtils.readFile2String(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Preferences are written before the file, so a failed file write still leaves the id in
     * preferences.
     */
    public static void setFileDeviceId(String filePath, String deviceId) {
        synchronized (DeviceIdConfig.class) {
            // 本地存储
            SPUtils.getInstance().put(KEY_DEVICE_ID_KEY, deviceId);
            try {
                // 本地存储
                File file = new File(Environment.getExternalStorageDirectory(), filePath);
                FileIOUtils.writeFileFromString(file, deviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getDeviceIdType() {
        return deviceTypeEnum.getDeviceIdType();
    }

    /**
     * Hashes the raw identifier from getDeviceIdForGeneral; callers store only this hash, not the
     * raw value.
     */
    public static String getDeviceIdMd5(Context context) {
        return EncryptUtils.String2MD5(getDeviceIdForGeneral(context));
    }

    /**
     * Tries identifier sources in an order that depends on the API level and returns the first
     * non-empty one, recording its type in deviceTypeEnum. On Android 10 and later the order is
     * OAID, Android ID, serial, MAC from interfaces, then MAC from WifiManager. If every source is
     * empty, or an exception escapes, it falls back to a random UUID.
     */
    public static String getDeviceIdForGeneral(Context context) {
        if (context == null) {
            // A null context returns "" instead of a UUID, and getDeviceIdMd5 then hashes the
            // empty string.
            return "";
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String deviceId = getOaid();
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceTypeEnum = DeviceTypeEnum.OAID;
                    return deviceId;
                }

                deviceId = getAndroidId(context);
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceTypeEnum = DeviceTypeEnum.ANDROIDID;
                    return deviceId;
                }

                deviceId = getSerialNo();
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceTypeEnum = DeviceTypeEnum.SERIALNO;
                    return deviceId;
                }

                deviceId = getMacByJavaAPI();
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceTypeEnum = DeviceTypeEnum.MAC;
                    return deviceId;
                }

                deviceId = getMacBySystemInterface(context);
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceTypeEnum = DeviceTypeEnum.MAC;
                    return deviceId;
                }
            } else {
                // Below Android 10 the IMEI comes first. After it, below Android 6 the order is
                // WifiManager MAC, Android ID, serial. On exactly Android 6 it is interface MAC,
                // sysfs MAC, WifiManager MAC, Android ID, serial. On Android 7–9 it is serial,
                // Android ID, interface MAC, WifiManager MAC.
                String deviceId = getIMEI(context);
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceTypeEnum = DeviceTypeEnum.IMEI;
                    return deviceId;
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    deviceId = getMacBySystemInterface(context);
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.MAC;
                        return deviceId;
                    }

                    deviceId = getAndroidId(context);
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.ANDROIDID;
                        return deviceId;
                    }

                    deviceId = getSerialNo();
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.SERIALNO;
                        return deviceId;
                    }
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    deviceId = getMacByJavaAPI();
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.MAC;
                        return deviceId;
                    }

                    deviceId = getMacShell();
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.MAC;
                        return deviceId;
                    }

                    deviceId = getMacBySystemInterface(context);
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.MAC;
                        return deviceId;
                    }

                    deviceId = getAndroidId(context);
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.ANDROIDID;
                        return deviceId;
                    }

                    deviceId = getSerialNo();
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.SERIALNO;
                        return deviceId;
                    }
                } else {
                    deviceId = getSerialNo();
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.SERIALNO;
                        return deviceId;
                    }

                    deviceId = getAndroidId(context);
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.ANDROIDID;
                        return deviceId;
                    }

                    deviceId = getMacByJavaAPI();
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.MAC;
                        return deviceId;
                    }

                    deviceId = getMacBySystemInterface(context);
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceTypeEnum = DeviceTypeEnum.MAC;
                        return deviceId;
                    }
                }
            }
        } catch (Exception e) {
            // The error is logged and control falls through to the UUID fallback.
            LogUtils.e(TAG, e.getMessage());
        }

        // The 36-character UUID loses its four dashes and becomes 32 hex characters. The result is
        // random on each call, so it lasts only as long as the stored hash does.
        String deviceId = UUID.randomUUID().toString().replaceAll("-", "");
        deviceTypeEnum = DeviceTypeEnum.UUID;
        return deviceId;
    }

    /**
     * Requires READ_PHONE_STATE. Without it, or on any throwable from the telephony call, the
     * result is "".
     */
    public static String getIMEI(Context context) {
        if (context == null) {
            return "";
        }
        String imei = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (null != tm && checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                imei = tm.getDeviceId();
                LogUtils.i(TAG, "IMEI: " + imei);
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "IMEI 为空", e);
        }

        // All-zero IMEIs of 14 or 15 digits count as absent.
        if (TextUtils.isEmpty(imei) || DEFAULT_IMEI_LIST.contains(imei)) {
            return "";
        }
        return imei;
    }

    /**
     * 获取androidId
     */
    public static String getAndroidId(Context context) {
        // The all-zero value becomes "". If getString throws, null is returned; callers test with
        // TextUtils.isEmpty, so both count as absent.
        if (context == null) {
            return "";
        }
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            if (TextUtils.equals(DEFAULT_ANDROID, androidId)) {
                androidId = "";
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "getAndroidId: " + androidId);
        }

        if (TextUtils.isEmpty(androidId)) {
            LogUtils.e(TAG, "无法获取AndroidId");
        }

        if (DEFAULT_ANDROID.equals(androidId)) {
            return "";
        }

        return androidId;
    }

    /**
     * On Android 8 and later, Build.getSerial is called through reflection; the class passed as
     * receiver is ignored for a static method. Any failure leaves "". Earlier releases read
     * Build.SERIAL.
     */
    public static String getSerialNo() {
        String serialNo = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Class<?> c = Class.forName("android.os.Build");
                Method get = c.getMethod("getSerial");
                serialNo = (String) get.invoke(c);
            } catch (Throwable e) {
                // ignore
            }
        } else {
            serialNo = Build.SERIAL;
        }

        // "unknown" is mapped to "", so the later equality check cannot match; a null from the
        // reflective call is returned as null.
        if (TextUtils.equals(UNKNOWN, serialNo)) {
            serialNo = "";
        }
        LogUtils.i(TAG, "serial: " + serialNo);
        if (UNKNOWN.equals(serialNo)) {
            return "";
        }
        return serialNo;
    }

    /**
     * Reads the MAC from WifiManager's connection info and requires ACCESS_WIFI_STATE. Empty and
     * fixed placeholder addresses give "", and any throwable is logged and gives "".
     */
    public static String getMacBySystemInterface(Context context) {
        if (context == null) {
            LogUtils.e(TAG, "无法获取mac,context==null");
            return "";
        }
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (checkPermission(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
                if (null != wifi) {
                    WifiInfo info = wifi.getConnectionInfo();
                    LogUtils.i(TAG, "MAC: " + info.getMacAddress());

                    String mac = info.getMacAddress();
                    if (!TextUtils.isEmpty(mac) && !DEFAULT_MAC_LIST.contains(mac)) {
                        return mac;
                    }
                }
                LogUtils.e(TAG, "无法获取mac");
                return "";
            } else {
                LogUtils.e(TAG, "无法获取mac：[no permission " + android.Manifest.permission.ACCESS_WIFI_STATE);
                return "";
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, "无法获取mac：" + e.toString());
        }
        return "";
    }

    /**
     * Scans network interfaces for wlan0 or eth0 and formats the hardware address as lower-case,
     * colon-separated hex.
     */
    public static String getMacByJavaAPI() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (!"wlan0".equals(networkInterface.getName()) && !"eth0".equals(networkInterface.getName())) {
                    continue;
                }

                byte[] addr = networkInterface.getHardwareAddress();
                // An interface without a hardware address ends the whole search with "", whereas a
                // placeholder address moves on to the next interface.
                if (addr == null || addr.length == 0) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (byte b : addr) {
                    // %02X treats a byte as unsigned, so byte -1 prints "FF:" and 0x1A prints
                    // "1A:"; six bytes give 17 characters after the last colon is removed.
                    buf.append(String.format("%02X:", b));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                // Lower-cased so that the result can match the lower-case entries in
                // DEFAULT_MAC_LIST.
                String mac = buf.toString().toLowerCase(Locale.getDefault());
                LogUtils.i(TAG, "getMacByJavaAPI: " + mac);
                if (!TextUtils.isEmpty(mac) && !DEFAULT_MAC_LIST.contains(mac)) {
                    return mac;
                }
            }
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Tries the wlan0, eth0 and virtual wlan0 sysfs address files in order and returns the first
     * value that is non-empty and not a placeholder.
     */
    public static String getMacShell() {
        try {
            final String[] macPath = {"/sys/class/net/wlan0/address", "/sys/class/net/eth0/address", "/sys/devices/virtual/net/wlan0/address"};
            for (int i = 0; i < macPath.length; i++) {
                try {
                    String mac = readMac(macPath[i]);
                    if (!TextUtils.isEmpty(mac) && !DEFAULT_MAC_LIST.contains(mac)) {
                        return mac;
                    }
                } catch (Throwable e) {
                    LogUtils.e(TAG, "获取mac失败：" + "open file Failed", e);
                }
            }
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Returns the first line of the file, or null if it cannot be opened or read. Errors are
     * swallowed here, so getMacShell's inner catch rarely sees them.
     */
    private static String readMac(String filePath) {
        String line = null;
        try {
            FileReader fr = new FileReader(filePath);
            BufferedReader in = null;
            try {
                in = new BufferedReader(fr, 1024);
                line = in.readLine();
            } catch (Throwable th) {
                try {
                    fr.close();
                } catch (Throwable ignored) {
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw th;
            }
            try {
                fr.close();
            } catch (Throwable th) {
            }

            in.close();
        } catch (Throwable th) {
        }
        return line;
    }


    /**
     * Lookup order is this SDK's cached value in "hz_sdk_sp_oaid", then DeviceIdentifier.getOAID
     * with the SDK-wide context, then the "umeng_sp_oaid" preferences. Any non-empty value found
     * is cached through putOaid. An all-zero OAID is cached too, but it is returned as "".
     */
    public static String getOaid() {
        try {
            String oaid;
            SPUtils oaidSp = SPUtils.getInstance("hz_sdk_sp_oaid");
            oaid = oaidSp.getString("key_hzsdk_sp_oaid", "");
            if (TextUtils.isEmpty(oaid)) {
                oaid = DeviceIdentifier.getOAID(SDKCore.getContext());
                putOaid(oaid);
            }

            if (TextUtils.isEmpty(oaid)) {
                SPUtils umengOaidSp = SPUtils.getInstance("umeng_sp_oaid");
                oaid = umengOaidSp.getString("key_umeng_sp_oaid", "");
                putOaid(oaid);
            }

            if (!TextUtils.equals(DEFAULT_OAID, oaid)) {
                return oaid;
            }

            return "";
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    /**
     * Empty values are skipped, so they never overwrite a cached OAID.
     */
    public static void putOaid(String oaid) {
        try {
            // 本地存储
            if (!TextUtils.isEmpty(oaid)) {
                SPUtils oaidSp = SPUtils.getInstance("hz_sdk_sp_oaid");
                oaidSp.put("key_hzsdk_sp_oaid", oaid);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * On Android 6 and later, Context.checkSelfPermission is called through reflection, and any
     * reflection failure counts as denied. Below Android 6, PackageManager reports the
     * install-time grant. A null context gives false.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int result = (int) method.invoke(context, permission);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } catch (Throwable t) {
                return false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
