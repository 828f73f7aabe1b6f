/*
 * Builds the parameter map sent with HTTP requests. getHttpParams starts from the common outer
 * parameters and adds the cached oaid. It then gathers a second set of fields: common values, the
 * token, stored WeChat profile values, the product type and the caller's own parameters. That set
 * is serialized to JSON, AES-encrypted with the key from getHttpKey, and the ciphertext is placed
 * under "data" in the outer map.
 */
package com.lanvotia.framework.net;

import android.text.TextUtils;

import com.hz.sdk.core.SDKCore;
import com.hz.sdk.core.api.HZParameter;
import com.hz.sdk.core.utils.AesUtils;
import com.hz.sdk.core.utils.HttpUtils;
import com.hz.sdk.core.utils.LogUtils;
import com.hz.sdk.core.utils.SPUtils;
import com.lanvotia.framework.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import sj.mblog.LogJsonUtil;
import sj.mblog.Logx;

/**
 * http参数工具类
 */
public class HttpParamsUtil {

    private static final String HTTP_KEY = "YOUR_HTTP_KEY";
    private static String mOaid;

    /**
     * 获取http参数
     */
    public static Map<String, Object> getHttpParams() {
        return getHttpParams(null);
    }

    /**
     * 获取http参数
     *
     * @param requestParam 业务数据参数
     */
    public static Map<String, Object> getHttpParams(Map<String, Object> requestParam) {
        Logx.d("请求参数----> start" + LogJsonUtil.formatJson(GsonUtils.toJson(requestParam)));
        Map<String, Object> httpParam = new HashMap<>();
        //设置参数,处理异常
        try {
            /**1.设置外层数据*/
            Map<String, Object> commonParams = HttpUtils.getCommonParams();
            commonParams.put("oaid", getOaid());

            /**2.设置加密层数据,业务参数等*/
            Map<String, Object> commonEncryptParams = HttpUtils.getCommonEncryptParams();
            // token
            commonEncryptParams.put("hzToken", HZParameter.getToken());
            // 微信相关参数
            commonEncryptParams.put("nickname", SPUtils.getInstance().getString("wxNickname"));
            // Gender defaults to 0. A stored value containing 男 gives 1 and one containing 女 gives
            // 2; if both appear, the second check wins.
            int genderCode = 0;
            String wxGender = SPUtils.getInstance().getString("wxGender");
            if (wxGender.contains("男")) {
                genderCode = 1;
            }
            if (wxGender.contains("女")) {
                genderCode = 2;
            }
            commonEncryptParams.put("gender", genderCode);
            commonEncryptParams.put("avatar", SPUtils.getInstance().getString("wxIconurl"));
            commonEncryptParams.put("openid", SPUtils.getInstance().getString("wxOpenid"));
            commonEncryptParams.put("productType", SDKCore.isWzProduct ? 0 : 1);
            //业务层参数
            if (requestParam != null) {
                // Business parameters are merged last, so any key they share with the common
                // fields overrides that field.
                commonEncryptParams.putAll(requestParam);
            }

            String key = getHttpKey();
            String content = new JSONObject(commonEncryptParams).toString();
            String data = AesUtils.encrypt(content, key);
            LogUtils.d("<HTTP> data: " + content);
            LogUtils.d("<HTTP> encryptData: " + data);

            //data数据
            commonParams.put("data", data);
            //组装结果
            httpParam.putAll(commonParams);
        } catch (Throwable e) {
            // Any failure, including one in encryption, is only logged. The outer map is copied
            // into httpParam only at the end, so in that case the caller gets an empty map.
            LogUtils.e("<HTTP> get http params fail", e);
        }
        Logx.d("请求参数----> end" + LogJsonUtil.formatJson(GsonUtils.toJson(requestParam)));
        return httpParam;
    }


    public static String getOaid() {
        // Only a non-empty oaid is kept, so while the stored value is empty every call reads
        // preferences again.
        if (TextUtils.isEmpty(mOaid)) {
            mOaid = SPUtils.getInstance("wz_parameter").getString("oaid", "");
        }
        return mOaid;
    }

    public static String getHttpKey() {
        return HTTP_KEY;
    }
}
