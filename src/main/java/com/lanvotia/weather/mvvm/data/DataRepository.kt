/*
 * Fetches weather and calendar data from the remote service and caches the latest daily weather in
 * app preferences. Each suspend fetch builds a string parameter map, calls the service, maps an
 * error flag to Failure, decrypts the payload with the HTTP key when it is marked secure, and
 * parses the JSON into a Success; any thrown exception becomes Error. queryDayDetailWeather runs
 * the daily fetch in the background and, on success, stores the JSON and a timestamp that
 * getWeatherInfo reads back.
 */
package com.lanvotia.weather.mvvm.data

import com.hz.sdk.core.utils.AesUtils
import com.hz.sdk.core.utils.LogUtils
import com.lanvotia.framework.base.mvvm.BaseRepostitory
import com.lanvotia.framework.base.mvvm.HttpResult
import com.lanvotia.framework.net.HttpParamsUtil
import com.lanvotia.framework.utils.GsonUtils
import com.lanvotia.weather.ApiManager
import com.lanvotia.weather.CalendarBean
import com.lanvotia.weather.Day24DetailWeather
import com.lanvotia.weather.DayDetailWeather
import com.lanvotia.weather.SPUtilsApp
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class DataRepository @Inject constructor() : BaseRepostitory() {
    /**
     * Taken once from ApiManager when the instance is built; every request method below calls
     * through it.
     */
    var api = ApiManager.service

    suspend fun getDayDetailWeather(): HttpResult<Day24DetailWeather> {
        return try {
            val params: MutableMap<String, String> = HashMap()
            params.put("queryType", "1")
            params.put("area", "")

            val response = api.query24HoursDayDetailWeather(params = params)
            // A flagged error becomes Failure with the response's text, so callers can tell a
            // server rejection from a thrown Error.
            if (response.error) {
                return HttpResult.Failure(reason = response.toString())
            }
            // When security is set, obj holds ciphertext decrypted with the shared HTTP key;
            // otherwise obj is plain JSON, and a null obj throws here and ends up as Error.
            val json = if (response.security)
                AesUtils.decrypt(response.obj, HttpParamsUtil.getHttpKey())
            else
                response.obj!!

            LogUtils.e("request", "请求成功${json}")
            return HttpResult.Success(GsonUtils.fromJson(json, Day24DetailWeather::class.java))
        } catch (e: Exception) {
            return HttpResult.Error(e)
        }
    }

    suspend fun getTodayCalendarDay(): HttpResult<CalendarBean> {
        return try {
            // Formats today in the device's default time zone, so the requested calendar day
            // follows the device clock.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val today = sdf.format(Date())
            var params: MutableMap<String, String> = HashMap()
            params.put("date", today)
            val response = api.getCalendarDay(params = params)!!
            if (response.error) {
                return HttpResult.Failure(reason = response.toString())
            }
            val json = if (response.security)
                AesUtils.decrypt(response.obj, HttpParamsUtil.getHttpKey())
            else
                response.obj!!

            LogUtils.e("request", "请求成功${json}")
            return HttpResult.Success(GsonUtils.fromJson(json, CalendarBean::class.java))
        } catch (e: Exception) {
            return HttpResult.Error(e)
        }
    }

    /*
    * 读取本地缓存的天气信息
    * */
    fun getWeatherInfo(): DayDetailWeather {
        val weatherInfo = SPUtilsApp.getString(
            SPUtilsApp.NEWWEATHERINFO,
            ""
        )

        // Reads the same NEWWEATHERINFO key that queryDayDetailWeather writes.
        return GsonUtils.fromJson(weatherInfo, DayDetailWeather::class.java)

    }

    /**
     * Sends the same request as queryDayDetailWeather but hands the result to the caller and
     * writes nothing to the cache.
     */
    suspend fun getWeatherInfoFormRemote(): HttpResult<DayDetailWeather> {
        return try {
            var params: MutableMap<String, String> = HashMap()
            params.put("queryType", "1")
            val response = api.queryDayDetailWeather(params = params)!!
            if (response.error) {
                return HttpResult.Failure(reason = response.toString())
            }
            val json = if (response.security)
                AesUtils.decrypt(response.obj, HttpParamsUtil.getHttpKey())
            else
                response.obj!!

            LogUtils.e("request", "请求成功${json}")
            return HttpResult.Success(GsonUtils.fromJson(json, DayDetailWeather::class.java))
        } catch (e: Exception) {
            return HttpResult.Error(e)
        }
    }

    /*
    * 查询天气信息并缓存到本地
    * */
    fun queryDayDetailWeather() {
        // Launched on GlobalScope with the IO dispatcher, so this returns at once with no result
        // or completion signal for the caller.
        GlobalScope.launch(Dispatchers.IO) {

            // Used as an expression, so every branch yields an HttpResult rather than returning
            // from the coroutine.
            val result = try {


                var params: MutableMap<String, String> = HashMap()
                params.put("queryType", "1")
                val response = api.queryDayDetailWeather(params = params)!!
                if (response.error) {
                    HttpResult.Failure(reason = response.toString())
                } else {
                    val json = if (response.security)
                        AesUtils.decrypt(response.obj, HttpParamsUtil.getHttpKey())
                    else
                        response.obj!!

                    LogUtils.e("request", "请求成功${json}")

                    HttpResult.Success(GsonUtils.fromJson(json, DayDetailWeather::class.java))
                }

            } catch (e: Exception) {
                HttpResult.Error(e)
            }
            // Only Success updates the cache; Failure and Error keep the previously cached weather
            // and timestamp.
            if (result is HttpResult.Success) {
                SPUtilsApp.putString(
                    SPUtilsApp.NEWWEATHERINFO,
                    GsonUtils.toJson((result.data)))

                // Stores the refresh time in epoch milliseconds under its own key.
                SPUtilsApp.putLong(
                    SPUtilsApp.NEWWEATHERINTERVALTIME,
                    System.currentTimeMillis()
                )

            }
        }


    }
}
