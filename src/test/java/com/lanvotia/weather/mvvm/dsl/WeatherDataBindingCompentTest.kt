/*
 * Calls WeatherDataBindingCompent's static binding adapters on bare views built from the
 * Robolectric application, with no layout or data binding involved, and reads back what each one
 * set. One view is reused across all values of a test, so each check also shows that a later value
 * replaces the earlier one's result.
 */
package com.lanvotia.weather.mvvm.dsl

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lanvotia.weather.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen's binding adapters: which animation, chip colour and icon each value picks. */
@RunWith(RobolectricTestRunner::class)
class WeatherDataBindingCompentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun weatherTextPicksTheAnimation() {
        val v = LottieAnimationView(app)
        for ((weather, folder) in listOf("小雨" to "rain", "暴雪" to "snow", "阴" to "cloudy", "晴" to "sunny",
                "雾" to "fog", "多云" to "sunnytocloudy")) {
            WeatherDataBindingCompent.loadLottie(v, weather)
            // Only the images folder is checked, not the animation file picked with it.
            assertEquals("function/weather/$folder/images/", v.imageAssetsFolder)
        }
        // Unknown or no weather keeps the animation it had.
        WeatherDataBindingCompent.loadLottie(v, "冰雹")
        WeatherDataBindingCompent.loadLottie(v, null)
        // Still the folder set for 多云, the last known weather before the unknown and null calls.
        assertEquals("function/weather/sunnytocloudy/images/", v.imageAssetsFolder)
    }

    @Test
    fun qualityPicksTheChipColour() {
        val v = TextView(app)
        // Null and unrecognised text both expect the 优 colour; the mixed order means a background
        // left over from the previous value would be caught.
        for ((quality, colour) in listOf("良" to 0xfffea900, null to 0xff4ed0a7, "轻度污染" to 0xfff77601,
                "未知" to 0xff4ed0a7, "中度污染" to 0xffc6232c, "优" to 0xff4ed0a7, "重度污染" to 0xff9b28a6,
                "严重污染" to 0xff8f0059)) {
            WeatherDataBindingCompent.loadBackgroundWithQuality(v, quality)
            // The template turns a null quality into "null", so the failing value is named either
            // way.
            assertEquals("$quality", colour.toInt(), (v.background as GradientDrawable).color!!.defaultColor)
        }
    }

    @Test
    fun weatherCodePicksItsIconOrUndefined() {
        val v = ImageView(app)
        WeatherDataBindingCompent.loadImageWeatherCode(v, "07")
        // Robolectric's drawable shadow records the resource the drawable was made from, so code
        // "07" must load the mipmap t07.
        assertEquals(R.mipmap.t07, shadowOf(v.drawable).createdFromResId)
        WeatherDataBindingCompent.loadImageWeatherCode(v, "99")
        // A code with no icon of its own falls back to the undefined mipmap.
        assertEquals(R.mipmap.undefined, shadowOf(v.drawable).createdFromResId)
    }
}
