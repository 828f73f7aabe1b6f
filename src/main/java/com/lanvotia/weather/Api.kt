/*
 * Retrofit description of the backend, where every endpoint is a POST. Calls with parameters take
 * a map sent as the request body, while getWeather, adCfgV3 and versionCheck send none. Most calls
 * return RxJava Observables of a generic ResultBean for the caller to unpack. The calendar-day and
 * weather-detail calls are suspend functions that return typed Response objects for coroutine
 * callers. query24HoursDayDetailWeather is the only one declared with a non-null result.
 */
package com.lanvotia.weather

import com.lanvotia.framework.net.bean.Response
import com.lanvotia.framework.net.bean.ResultBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this, Map<String, Any?> reaches Java as Map<String, ? extends Object>. Retrofit rejects
 * parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface Api {

    /**
     * 汇报应用版本更新状态
     * @Url /app/api/wz/app/upgrade/stat
     */
    @POST("/app/api/wz/app/upgrade/stat")
    fun updateReport(@Body params: Map<String, Any?>): Observable<ResultBean?>?

    /**
     * 用户意见和建议提交
     *
     * @Url /user/api/wz/feedback/feedback
     */
    @POST("/user/api/wz/feedback/feedback")
    fun feedback(@Body params: Map<String, Any?>): Observable<ResultBean?>?

    /**
     * 问题建议分类
     * @Url /user/api/wz/qa/list
     */
    @POST("/user/api/wz/qa/list")
    fun qaList(@Body params: Map<String, Any?>): Observable<ResultBean?>?

    /**
     * 获取日历查询
     * @Url /usual/api/usual/calendar/queryYearMonthInfo
     */
    @POST("/usual/api/usual/calendar/queryYearMonthInfo")
    fun getCalendar(@Body params: Map<String, Any?>): Observable<ResultBean?>?

    /**
     * 查询日历页面详细日期详细信息
     * @Url /usual/api/usual/calendar/queryDayDetailInfo
     */
    @POST("/usual/api/usual/calendar/queryDayDetailInfo")
    suspend fun getCalendarDay(@Body params: Map<String, Any?>): com.lanvotia.framework.net.bean.Response<CalendarBean?>?

    /**
     * 查询天气
     * @Url /usual/api/usual/weather/queryWeather
     */
    @POST("/usual/api/usual/weather/queryWeather")
    fun getWeather(): Observable<ResultBean?>?


    /**
     * 广告查询v3
     * @Url /app/api/wz/app/v3/cfg
     */
    @POST("/app/api/wz/app/v3/cfg")
    fun adCfgV3(): Observable<ResultBean?>?

    /**
     * 每日详细天气
     * @Url /usual/api/usual/weather/queryDayDetailWeather
     */
    @POST("/usual/api/usual/weather/queryDayDetailWeather")
    suspend fun queryDayDetailWeather(@Body params: Map<String, Any?>): com.lanvotia.framework.net.bean.Response<DayDetailWeather>?

    /**
     * 24小时详细天气
     * @Url /usual/api/usual/weather/query24HoursDayDetailWeather
     */
    @POST("/usual/api/usual/weather/query24HoursDayDetailWeather")
    suspend fun query24HoursDayDetailWeather(@Body params: Map<String, Any?>): com.lanvotia.framework.net.bean.Response<Day24DetailWeather>

    /**
     * 上传推送 regId
     * @Url /user/api/wz/user/push-regId
     */
    @POST("/user/api/wz/user/push-regId")
    fun pushRegisterId(@Body params: Map<String, Any?>): Observable<ResultBean?>?

    /**
     * 检查应用版本
     * @Url /app/api/wz/app/version/check
     */
    @POST("/app/api/wz/app/version/check")
    fun versionCheck(): Observable<ResultBean?>?
}
