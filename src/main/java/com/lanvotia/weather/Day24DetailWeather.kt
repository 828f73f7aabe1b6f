/*
 * Gson-filled 24-hour forecast whose body holds a list of hourly entries with string fields.
 */
package com.lanvotia.weather

/**
 * The 24-hour forecast as the server sends it (parsed by Gson).
 */
class Day24DetailWeather {
    /**
     * lateinit: a read before Gson fills it throws UninitializedPropertyAccessException.
     */
    lateinit var showapi_res_body: ShowapiResBodyDTO

    class ShowapiResBodyDTO {
        lateinit var hourList: List<HourListDTO>

        class HourListDTO {
            var currentHour = ""
            var temperature = ""
            var weather = ""
            var weather_code = ""
        }
    }
}
