package com.hz.sdk.core.utils;

/**
 * The source a generated device ID was taken from, with the name sent as deviceIdType.
 */
public enum DeviceTypeEnum {
    OAID("oaid"),
    ANDROIDID("androidId"),
    SERIALNO("serialNo"),
    MAC("mac"),
    IMEI("imei"),
    UUID("uuid");

    private final String deviceIdType;

    DeviceTypeEnum(String deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public String getDeviceIdType() {
        return deviceIdType;
    }
}
