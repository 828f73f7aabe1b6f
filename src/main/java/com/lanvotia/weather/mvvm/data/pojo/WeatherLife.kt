/*
 * Plain mutable holder pairing an image resource id with two text strings.
 */
package com.lanvotia.weather.mvvm.data.pojo

data class WeatherLife(
    var imgRes: Int,
    var title: String,
    var title2: String
)
