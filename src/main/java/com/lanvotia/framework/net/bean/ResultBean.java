/*
 * Holds one server response: an error flag and code, a message, a timestamp and a payload string
 * in obj. When security is true, the payload is AES-decrypted with the same key HttpParamsUtil
 * uses for requests. getJavaBean then parses the resulting JSON with Gson into the requested class
 * or generic type.
 */
package com.lanvotia.framework.net.bean;

import com.hz.sdk.core.utils.AesUtils;
import com.lanvotia.framework.net.HttpParamsUtil;
import com.lanvotia.framework.utils.GsonUtils;

import java.io.Serializable;
import java.lang.reflect.Type;

import sj.mblog.LogJsonUtil;
import sj.mblog.Logx;

/**
 * 描述：返回数据封装
 */
public class ResultBean implements Serializable {
    private boolean security = false;
    private boolean error;
    private String errCode;
    private String msg;
    private long timestamp;
    private String obj;
    private String decryptData;

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public boolean getSecurity() {
        return security;
    }

    public void setSecurity(boolean security) {
        this.security = security;
    }

    public String getDecryptData() {
        // Decryption runs again on every call and overwrites decryptData, so that field only
        // records the latest result.
        if (security) {
            String key = HttpParamsUtil.getHttpKey();
            decryptData = AesUtils.decrypt(obj, key);
            return decryptData;
        }
        // With security false, which is the default, obj is returned untouched as plain JSON.
        return obj;
    }

    public void setDecryptData(String decryptData) {
        this.decryptData = decryptData;
    }

    @Override
    public String toString() {
        return "ResultBean{" +
                "code=" + errCode +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                ", data='" + obj +
                ",decryptData=" + getDecryptData() +
                '\'' +
                '}';
    }

    /**
     * 解析成实体类
     */
    public <T> T getJavaBean(Class<T> clazz) {
        // Both overloads log the decrypted JSON with the timestamp before parsing. They differ
        // only in taking a Class or a Type; the Type form allows generic targets such as lists.
        String decryptData = getDecryptData();
        Logx.e("解密信息:" + "timestamp: " + timestamp + ", clazz: " + clazz.getName() + ", json: " + LogJsonUtil.formatJson(decryptData));
        return GsonUtils.fromJson(decryptData, clazz);
    }

    /**
     * 解析成实体类
     */
    public <T> T getJavaBean(Type type) {
        String decryptData = getDecryptData();
        Logx.e("解密信息:" + "timestamp: " + timestamp + ", json: " + LogJsonUtil.formatJson(decryptData));
        return GsonUtils.fromJson(decryptData, type);
    }
}
