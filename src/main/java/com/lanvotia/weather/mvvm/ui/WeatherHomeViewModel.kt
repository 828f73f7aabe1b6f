/*
 * Loads today's weather, the hourly forecast and today's calendar entry from DataRepository, and
 * exposes them to a screen. getWeatherInfo first tries data.getWeatherInfo(). On any exception it
 * falls back to a request built from getWeatherInfoFormRemote(). Either path publishes
 * weatherInfo, rebuilds the eight-entry life-index list and then runs the caller's block.
 * getDayWeather refills the hourly list and then runs its block. The two lists are plain mutable
 * lists with no change notification, so callers read them when their block fires. getCalendar
 * reads a month's entries cached in shared preferences and requests the day remotely when that
 * lookup fails.
 */
package com.lanvotia.weather.mvvm.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken
import com.hz.sdk.core.utils.SPUtils
import com.lanvotia.framework.base.mvvm.BaseViewModel
import com.lanvotia.framework.utils.GsonUtils
import com.lanvotia.weather.CalendarBean
import com.lanvotia.weather.Day24DetailWeather
import com.lanvotia.weather.DayDetailWeather
import com.lanvotia.weather.R
import com.lanvotia.weather.SPUtilsApp
import com.lanvotia.weather.mvvm.data.DataRepository
import com.lanvotia.weather.mvvm.data.pojo.WeatherLife

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Every data source is reached through the injected DataRepository, and the Application is only
 * handed on to BaseViewModel.
 */
class WeatherHomeViewModel@Inject constructor(
    private val data: DataRepository,
    app: Application
) : BaseViewModel(app) {
    private val _weatherInfo = MutableLiveData<DayDetailWeather>()
    val weatherInfo: LiveData<DayDetailWeather> get() = _weatherInfo

    /**
     * getDayWeather refills this same list instance in place, so anyone holding the reference sees
     * the new rows without being notified.
     */
    val _dayWeather = mutableListOf<Day24DetailWeather.ShowapiResBodyDTO.HourListDTO>()
    private val _weatherLifeIndex = mutableListOf<WeatherLife>()
    /**
     * Returns the backing list itself, not a copy, and its contents are replaced on each
     * successful load.
     */
    val weatherLifeIndex get() = _weatherLifeIndex

    private val _calendarBean=MutableLiveData<CalendarBean>()
    val calendarBean:LiveData<CalendarBean> get() =  _calendarBean

    fun getWeatherInfo(block: () -> Unit) {
        viewModelScope.launch {
            try {
                data.getWeatherInfo().run {
                    // weatherInfo is published before the life-index list is rebuilt, so block,
                    // not the LiveData, is what tells the caller the list is ready.
                    _weatherInfo.value = this
                    //生活指数
                    with(this.showapi_res_body.f1.index) {
                        // The order wl1 to wl8 pairs each title with icons wf01 to wf08 below, so
                        // moving one entry means moving its icon and label too.
                        val wl1 = clothes.title
                        val wl2 = dy.title
                        val wl3 = wash_car.title
                        val wl4 = cold.title
                        val wl5 = travel.title
                        val wl6 = cl.title
                        val wl7 = uv.title
                        val wl8 = yh.title

                        _weatherLifeIndex.run {
                            // Clearing first keeps the list at exactly eight entries across
                            // repeated loads instead of appending.
                            clear()
                            addAll(
                                listOf(
                                    WeatherLife(R.mipmap.wf01, wl1, "穿衣指数"),
                                    WeatherLife(R.mipmap.wf02, wl2, "钓鱼指数"),
                                    WeatherLife(R.mipmap.wf03, wl3, "洗车指数"),
                                    WeatherLife(R.mipmap.wf04, wl4, "感冒指数"),
                                    WeatherLife(R.mipmap.wf05, wl5, "旅游指数"),
                                    WeatherLife(R.mipmap.wf06, wl6, "运动指数"),
                                    WeatherLife(R.mipmap.wf07, wl7, "防晒指数"),
                                    WeatherLife(R.mipmap.wf08, wl8, "约会指数"),
                                )
                            )
                        }
                        block()
                    }
                }
            } catch (e: Exception) {
                // An exception anywhere in the first path sends control here, even one raised
                // after weatherInfo was already set, and the remote result then publishes again.
                e.printStackTrace()
                request(
                        data.getWeatherInfoFormRemote(),
                        {
                            // This mirrors the local branch line for line, so any change to the
                            // index mapping must be made in both places.
                            _weatherInfo.value = it
                            //生活指数
                            with(it.showapi_res_body.f1.index) {
                                val wl1 = clothes.title
                                val wl2 = dy.title
                                val wl3 = wash_car.title
                                val wl4 = cold.title
                                val wl5 = travel.title
                                val wl6 = cl.title
                                val wl7 = uv.title
                                val wl8 = yh.title

                                _weatherLifeIndex.run {
                                    clear()
                                    addAll(
                                            listOf(
                                                    WeatherLife(R.mipmap.wf01, wl1, "穿衣指数"),
                                                    WeatherLife(R.mipmap.wf02, wl2, "钓鱼指数"),
                                                    WeatherLife(R.mipmap.wf03, wl3, "洗车指数"),
                                                    WeatherLife(R.mipmap.wf04, wl4, "感冒指数"),
                                                    WeatherLife(R.mipmap.wf05, wl5, "旅游指数"),
                                                    WeatherLife(R.mipmap.wf06, wl6, "运动指数"),
                                                    WeatherLife(R.mipmap.wf07, wl7, "防晒指数"),
                                                    WeatherLife(R.mipmap.wf08, wl8, "约会指数"),
                                            )
                                    )
                                }
                                block()
                            }
                        }
                )
            }
            // Refreshes the cache read above, for the next load.
            data.queryDayDetailWeather()
        }
    }




    /**
     * The block runs inside the success callback, after the hourly list has been replaced.
     */
    fun getDayWeather(block: () -> Unit) {
        viewModelScope.launch {
            request(
                    data.getDayDetailWeather(),
                    {
                        _dayWeather.run {
                            clear()
                            addAll(it.showapi_res_body.hourList).also {
                                // Inside also, this still refers to _dayWeather, so the first hour
                                // gets the fixed label; the code assumes hourList has at least one
                                // entry.
                                this[0].currentHour = "现在"
                            }
                            block()
                        }
                    }, {}, {it.printStackTrace()}
            )
        }
    }

       /**
        * The local lookup sets LiveData.value directly, which LiveData allows only on the main
        * thread, so this must be called from there; a false result or an exception falls back to
        * the remote request.
        */
       fun getCalendar(){
        try {
           if (!getDayCalendarInfoWithLoacal()){
               getDayCalendarInfoFromRemote()
           }
        }catch (e:Exception){
            e.printStackTrace()
            getDayCalendarInfoFromRemote()
        }
    }
    fun getDayCalendarInfoFromRemote(){
        viewModelScope.launch {
            request(
                    data.getTodayCalendarDay(),
                    {
                        _calendarBean.value=it
                    }
            )
        }
    }
     fun getDayCalendarInfoWithLoacal():Boolean{
        val calendar=Calendar.getInstance()
        val year=calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, and the preference key carries
        // no zero padding, e.g. month 3 gives "<year>-3".
        val month=calendar[Calendar.MONTH]+1
        val day=calendar[Calendar.DAY_OF_MONTH]

        // The anonymous TypeToken subclass keeps the generic List<CalendarBean> type so Gson can
        // build typed elements.
        val type=object : TypeToken<List<CalendarBean>>() {}.type
        return try {
            val sharedPrefs = SPUtils.getInstance(SPUtilsApp.SPCalendar)
            val list:List<CalendarBean> =
                GsonUtils.fromJson(sharedPrefs.getString("$year-$month","")
                ,type)
            var dayCalendar=CalendarBean()
            // Runs up to list.size inclusive: when no entry matches, the lookup past the end throws and false is returned
            for (i in 0..list.size){
                val item=list[i]
                // Year, month and day are converted from text, so a non-numeric field throws and
                // the method returns false.
                if (year==item.year.toInt()
                        && month==item.month.toInt()
                        && day==item.day.toInt()){
                    dayCalendar=item
                    break
                }
            }
            // A successful match is published synchronously, and returning true tells getCalendar
            // to skip the remote request.
            _calendarBean.value= dayCalendar
            true
        }catch (e:Exception){
            // Every failure becomes false, whether from the preference read, the parsing or the
            // lookup, so getCalendar can retry remotely.
            return false
        }
    }
}
