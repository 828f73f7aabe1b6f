/*
 * Sends requests to the statistics server over one shared OkHttp client. Registration and the
 * event upload both go through post. post wraps the encrypted parameters in AES text under the app
 * key and puts them as "data" beside the plain common parameters. Calls run synchronously and
 * block the caller's thread until the answer arrives or the call throws.
 */
package com.hz.stat.request.active;

import com.hz.sdk.core.SDKCore;
import com.hz.sdk.core.net.HttpCallBack;
import com.hz.sdk.core.utils.AesUtils;
import com.hz.sdk.core.utils.HttpUtils;
import com.hz.stat.R;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Device registration with the statistics server. The answer carries the device's hzToken.
 */
public class UserRequest {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves every call, so connections and threads are pooled across requests rather
     * than rebuilt each time.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void doPost(String appKey, HttpCallBack callBack) throws Throwable {
        post("stat/api/user/register", HttpUtils.getCommonEncryptParams(), appKey, callBack);
    }

    /**
     * Synchronous POST to the statistics server (string resource stat_base_url + path) of a JSON
     * body: the common parameters plus "data", the AES text of the encrypted parameters under
     * appKey. A 2xx answer goes to the callback; any other status or an I/O failure throws.
     */
    static void post(String path, Map<String, Object> encryptParams, String appKey, HttpCallBack callBack) throws Throwable {
        Map<String, Object> body = HttpUtils.getCommonParams();
        // The encrypted map is turned into JSON text first and only that text is encrypted; the
        // common fields beside it stay readable as plain JSON.
        body.put("data", AesUtils.encrypt(new JSONObject(encryptParams).toString(), appKey));
        String url = SDKCore.getContext().getString(R.string.stat_base_url) + path;
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON_TYPE, new JSONObject(body).toString()))
                .build();
        // try-with-resources closes the response also when the status check throws.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            // The body is read in full as text while the response is still open, before the try
            // block closes it.
            callBack.onSuccess(response.body().string());
        }
    }
}
