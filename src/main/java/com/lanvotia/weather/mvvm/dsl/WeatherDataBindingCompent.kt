/*
 * Data binding adapters that style weather views from text values. A weather description picks
 * which Lottie image folder and JSON asset to play. An air-quality grade picks a colored rounded
 * background for a TextView. A weather code is turned into a mipmap icon name looked up at
 * runtime. Null or unknown inputs fall back to a default background or an undefined icon, while an
 * unmatched weather string leaves the animation unchanged.
 */
package com.lanvotia.weather.mvvm.dsl

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView
import com.lanvotia.weather.R
import com.lanvotia.weather.ResourceUtils

import kotlin.jvm.JvmStatic

object WeatherDataBindingCompent {

    @BindingAdapter(value = ["weather"], requireAll = false)
    @JvmStatic
    fun loadLottie(v: LottieAnimationView, weather: String?) {
        weather?.let {
            // Strings outside every branch leave the view's current folder and animation as they
            // are.
            when (weather) {
                "暴雨-大暴雨", "中雨-大雨", "雷阵雨伴有冰雹", "大暴雨-特大暴雨", "雨", "中雨", "冻雨", "大雨",
                "小雨", "暴雨", "阵雨", "大暴雨", "雨夹雪", "雷阵雨", "大雨-暴雨", "特大暴雨", "小雨-中雨" -> {
                    v.imageAssetsFolder = "function/weather/rain/images/"
                    v.setAnimation("function/weather/rain/data.json")
                }

                "中雪-大雪", "雪", "中雪", "大雪", "小雪", "暴雪", "阵雪", "大雪-暴雪", "小雪-中雪" -> {
                    v.imageAssetsFolder = "function/weather/snow/images/"
                    v.setAnimation("function/weather/snow/data.json")
                }

                "无", "阴", "扬沙", "浮尘", "沙尘暴", "强沙尘暴" -> {
                    v.imageAssetsFolder = "function/weather/cloudy/images/"
                    v.setAnimation("function/weather/cloudy/data.json")
                }

                "晴" -> {
                    v.imageAssetsFolder = "function/weather/sunny/images/"
                    v.setAnimation("function/weather/sunny/data.json")
                }

                "雾", "霾", "大雾", "浓雾", "中毒霾", "严重霾", "强浓雾", "重度霾", "特强浓雾" -> {
                    v.imageAssetsFolder = "function/weather/fog/images/"
                    v.setAnimation("function/weather/fog/data.json")
                }

                "多云" -> {
                    v.imageAssetsFolder = "function/weather/sunnytocloudy/images/"
                    v.setAnimation("function/weather/sunnytocloudy/data.json")
                }
            }
        }
        // Playback starts even when weather is null or unmatched, replaying any animation set
        // earlier.
        v.playAnimation()
    }

    /***
     * 根据空气质量加载背景
     */
    @BindingAdapter(value = ["loadQualityBg"], requireAll = false)
    @JvmStatic
    fun loadBackgroundWithQuality(v: TextView, quality: String?) {
        // Null and unlisted grades both use the same default background as 优.
        quality?.let {
            when (it) {
                "优" -> v.setBackgroundResource(R.drawable.bg_radius_9dp_4ed0a7)
                "良" -> v.setBackgroundResource(R.drawable.bg_radius_9dp_fea900)
                "轻度污染" -> v.setBackgroundResource(R.drawable.bg_radius_9dp_f77601)
                "中度污染" -> v.setBackgroundResource(R.drawable.bg_radius_9dp_c6232c)
                "重度污染" -> v.setBackgroundResource(R.drawable.bg_radius_9dp_9b28a6)
                "严重污染" -> v.setBackgroundResource(R.drawable.bg_radius_9dp_8f0059)
                else -> v.setBackgroundResource(R.drawable.bg_radius_9dp_4ed0a7)
            }
        } ?: v.setBackgroundResource(R.drawable.bg_radius_9dp_4ed0a7)
    }

    /***
     * 加载天气icon
     */
    @BindingAdapter(value = ["loadweather"], requireAll = false)
    @JvmStatic
    fun loadImageWeatherCode(v: ImageView, weatherCode: String) {
        try {
            // The icon name is the code prefixed with t, so code 01 looks up mipmap t01.
            ResourceUtils.getMipmapIdByName("t$weatherCode").let {
                // A result of 0 is treated as no matching icon.
                if (it == 0) {
                    v.setImageResource(R.mipmap.undefined)

                } else {
                    v.setImageResource(it)
                }
            }
        } catch (e: Exception) {
            // Any exception during lookup also shows the undefined icon.
            v.setImageResource(R.mipmap.undefined)
        }
    }
}
