/*
 * OkHttp interceptor that rejects a request whose exact URL is already in flight, adds the token
 * and hzToken headers to every request it forwards, and rebuilds POST bodies. A POST's JSON body
 * is read into a map, passed through HttpParamsUtil.getHttpParams, and sent again as UTF-8 JSON.
 * The in-flight table requestMap is shared by every call through one instance, so each read and
 * write locks it. The entry stored before proceeding is removed in finally, whether the call
 * returns or throws.
 */
package com.lanvotia.framework.net.intercept

import com.google.gson.JsonSyntaxException
import com.hz.sdk.core.api.HZParameter
import com.lanvotia.framework.net.HttpParamsUtil
import com.lanvotia.framework.utils.GsonUtils

import java.io.IOException
import java.util.HashMap
import java.util.LinkedHashMap

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

import sj.mblog.Logx

class HttpInterceptor : Interceptor {
    //请求队列
    private val requestMap = LinkedHashMap<String, Long>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()
        val now = System.currentTimeMillis()
        try {
            synchronized(requestMap) {
                // A second request to a URL that is still present fails with IOException before
                // any header or body work. A POST with a different body to the same URL still
                // counts as a duplicate.
                if (requestMap.size > 0 && requestMap.containsKey(url)) {
                    Logx.d("Http cancel")
                    chain.call().cancel()
                    throw IOException("cancel")
                }
                requestMap[url] = now
            }
            val token = HZParameter.getToken()
            var req = request.newBuilder().header("token", token)
                .header("hzToken", token)
                .build()
            val method = req.method()
            try {
                // 增加公用请求参数
                if (method == "POST") {
                    val oldBody = req.body()
                    var params: HashMap<String, Any> = hashMapOf()
                    val buffer = Buffer()
                    oldBody?.writeTo(buffer)
                    val oldParams = buffer.readUtf8()
                    if (oldParams.isNotEmpty())
                        // An empty body leaves params empty. Malformed JSON throws
                        // JsonSyntaxException, which is caught below, so the request goes out with
                        // token headers but its original body.
                        params = GsonUtils.fromJson(oldParams, HashMap::class.java) as HashMap<String, Any>
                    val paramsMap = HttpParamsUtil.getHttpParams(params)
                    val json = GsonUtils.toJson(paramsMap)
                    req = req.newBuilder().header("token", token)
                        .header("hzToken", token)
                        .post(
                            RequestBody.create(
                                MediaType.parse("application/json;charset=utf-8"),
                                json
                            )
                        )
                        .build()
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            return chain.proceed(req)
        } finally {
            synchronized(requestMap) {
                // Removal needs url to be present and some entry to hold this call's timestamp. A
                // rejected duplicate stored no timestamp, so the earlier call's entry usually
                // stays.
                if (requestMap.containsKey(url) && requestMap.containsValue(now))
                    requestMap.remove(url)
            }
        }
    }
}
