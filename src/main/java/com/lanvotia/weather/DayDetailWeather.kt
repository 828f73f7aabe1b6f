/*
 * Gson-filled daily weather with current conditions, two forecast days, life indexes and city
 * info. F1DTO extends F2DTO, so f1 and f2 share the day fields and both offer the temperature
 * range text.
 */
package com.lanvotia.weather

/**
 * The day's weather as the server sends it (parsed by Gson); maxMinTemperature, beginTime and
 * endTime are derived for the layout.
 */
class DayDetailWeather {
    /**
     * These lateinit fields throw on read if the JSON lacked them, since Gson leaves them unset.
     */
    lateinit var showapi_res_body: ShowapiResBodyDTO

    class ShowapiResBodyDTO {
        lateinit var now: NowDTO
        lateinit var f1: F1DTO
        lateinit var f2: F2DTO
        lateinit var cityInfo: CityInfoDTO

        class NowDTO {
            var aqi = ""
            var weather = ""
            var temperature = ""
            var aqiDescription = ""
            var wind_direction = ""
            var wind_power = ""
            var sd = ""
            lateinit var aqiDetail: AqiDetailDTO

            class AqiDetailDTO {
                var quality = ""
            }
        }

        open class F2DTO {
            var day_weather = ""
            var day_air_temperature = ""
            var night_air_temperature = ""
            /**
             * Night comes first: night 12 and day 20 give "12~20℃", and two empty fields give
             * "~℃".
             */
            val maxMinTemperature get() = "$night_air_temperature~$day_air_temperature℃"
        }

        class F1DTO : F2DTO() {
            var ziwaixian = ""
            var sun_begin_end = ""
            lateinit var index: IndexDTO
            /**
             * With "06:10|18:30", beginTime is "06:10" and endTime is "18:30"; without a bar, both
             * return the whole text.
             */
            val beginTime get() = sun_begin_end.substringBefore("|")
            val endTime get() = sun_begin_end.substringAfter("|")

            class IndexDTO {
                lateinit var clothes: TitleDTO
                lateinit var dy: TitleDTO
                lateinit var wash_car: TitleDTO
                lateinit var cold: TitleDTO
                lateinit var travel: TitleDTO
                lateinit var cl: TitleDTO
                lateinit var uv: TitleDTO
                lateinit var yh: TitleDTO
            }

            class TitleDTO {
                var title = ""
            }
        }

        class CityInfoDTO {
            var c3 = ""
            var c7 = ""
        }
    }
}
