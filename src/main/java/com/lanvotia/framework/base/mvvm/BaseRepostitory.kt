/*
 * Turns a server Response into an HttpResult. An error flag gives Failure carrying the response's
 * text; otherwise the payload, decrypted with HttpParamsUtil's key when flagged secure, is parsed
 * from JSON into T. call runs the request itself and turns any exception into Error, while
 * executeResponse lets exceptions propagate.
 */
package com.lanvotia.framework.base.mvvm

import com.hz.sdk.core.utils.AesUtils
import com.hz.sdk.core.utils.LogUtils
import com.lanvotia.framework.net.HttpParamsUtil
import com.lanvotia.framework.net.bean.Response
import com.lanvotia.framework.utils.GsonUtils

abstract class BaseRepostitory {

    /**
     * T is reified because T::class.java must be known at runtime to tell Gson the target class.
     */
    inline fun <reified T : Any> call(request: () -> Response<T>): HttpResult<T> {
        return try {
            val response = request()
            if (response.error) {
                HttpResult.Failure(response.toString())
            } else {
                // On a response not flagged secure, a null obj throws here; call reports that as
                // Error.
                var data = if (response.security) AesUtils.decrypt(response.obj, HttpParamsUtil.getHttpKey()) else response.obj!!
                LogUtils.e("request", "请求成功${data}")
                HttpResult.Success(GsonUtils.fromJson(data, T::class.java))
            }
        } catch (e: Exception) {
            HttpResult.Error(e)
        }
    }

    inline fun <reified T : Any> executeResponse(response: Response<T>): HttpResult<T> {
        return if (response.error) {
            HttpResult.Failure(response.toString())
        } else {
            var data = if (response.security) AesUtils.decrypt(response.obj, HttpParamsUtil.getHttpKey()) else response.obj!!
            LogUtils.e("request", "请求成功${data}")
            HttpResult.Success(GsonUtils.fromJson(data, T::class.java))
        }
    }
}
