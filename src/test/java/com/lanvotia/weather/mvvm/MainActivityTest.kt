/*
 * Drives MainActivity's weather home screen under Robolectric against a StandInServer that the
 * companion starts once for the class and stops after it. Each test builds the activity, takes the
 * WeatherHomeFragment tagged "weather_home" and its binding, then pumps the main looper through
 * waitUntil until the screen holds the served day, 24 hour cards, 8 life-index cards and a
 * calendar line. The server's weather-error switch is shared by all tests, so answerNormally turns
 * it off after each one. The refresh tests also read and rewrite the caches kept through
 * SPUtilsApp and SPUtils.
 */
package com.lanvotia.weather.mvvm

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lanvotia.weather.R
import com.lanvotia.weather.SPUtilsApp
import com.lanvotia.weather.databinding.FragmentHomeWeatherBinding
import com.lanvotia.weather.mvvm.ui.MySettingActivity
import com.lanvotia.weather.mvvm.ui.WeatherHomeFragment
import com.lanvotia.weather.mvvm.ui.WeatherHomeViewModel
import com.hz.sdk.core.utils.SPUtils
import java.time.Duration
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The home screen through MainActivity, against the stand-in server (stubs/server/data). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 18080 is fixed and is also used by DataRepositoryTest and
            // MySettingActivityTest, so each class must have stopped its server before another
            // starts one.
            server = StandInServer.start(18080)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private lateinit var activity: MainActivity
    private lateinit var fragment: WeatherHomeFragment

    /**
     * Runs after every test, failed ones included, so an error switched on by
     * anErrorKeepsWhatTheScreenHad does not leak into the next test.
     */
    @After
    fun answerNormally() = server.setWeatherError(false)

    private fun start(): FragmentHomeWeatherBinding {
        // setup() drives the activity through create, start, resume and visible; a missing or
        // different fragment under the tag makes the cast below throw.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.findFragmentByTag("weather_home") as WeatherHomeFragment
        return fragment.viewBinding
    }

    /** Runs the main looper (and its clock) until [done] holds, for at most about 15 s. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        // 300 rounds × 50 ms is 15 s of looper clock, plus 300 × 20 ms = 6 s of real sleep.
        repeat(300) {
            // idleFor also moves the paused looper's clock, so posts delayed up to 50 ms run as
            // well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // Real sleep gives other threads, which the looper clock does not drive, time to bring
            // in the server's answer.
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Depth-first in child order; views that are neither a ViewGroup nor a TextView add nothing,
     * and a RecyclerView yields only its laid-out cards.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * The !! throw at once, rather than wait, if either list has no adapter yet.
     */
    private fun loaded(b: FragmentHomeWeatherBinding) = b.wTv01.text.toString() == "浙江 杭州" &&
        b.wRv.adapter!!.itemCount == 24 && b.wLifeRv.adapter!!.itemCount == 8 && b.lifeDate.text.isNotEmpty()

    /**
     * Gives null, and so throws, when the card at that position is not laid out, so only cards on
     * screen can be asked for.
     */
    private fun hourCard(b: FragmentHomeWeatherBinding, position: Int) =
        b.wRv.findViewHolderForAdapterPosition(position)!!.itemView

    private fun assertShowsTheServedDay(b: FragmentHomeWeatherBinding) {
        // The weekday of the machine's own date in Chinese, e.g. 星期一 for a Monday.
        val weekday = LocalDate.now().dayOfWeek.getDisplayName(TextStyle.FULL, Locale.CHINA)
        val shown = texts(b.root)
        // Each value must equal one TextView's whole text, since in on a list compares whole
        // strings, not substrings.
        for (t in listOf("23", "多云", "东南风", "2级", "56%", "中等", "18~27℃", "17~24℃", "小雨", "42",
                "空气很好，可以外出活动", "05:32", "18:51", "农历", weekday, "出行 会友 读书", "动土 远行")) {
            assertTrue("shows $t", t in shown)
        }
        assertEquals("现在", hourCard(b, 0).findViewById<TextView>(R.id.current_time)!!.text.toString())
        // The first card gets a three-stop gradient; the next line checks that the second card has
        // a flat white fill instead.
        assertArrayEquals(intArrayOf(0xfff0f7ff.toInt(), 0xffdfeeff.toInt(), 0xfff2f7fd.toInt()),
            (hourCard(b, 0).background as GradientDrawable).colors)
        assertEquals(0xffffffff.toInt(), (hourCard(b, 1).background as GradientDrawable).color!!.defaultColor)
        val life = texts(b.wLifeRv)
        // 16 is 8 cards × 2 texts, which holds only when all 8 life cards are laid out.
        assertEquals(16, life.size)
        assertTrue(life.containsAll(listOf("舒适", "穿衣指数", "较适宜", "约会指数")))
    }

    @Test
    fun showsTheServedWeather() {
        val b = start()
        waitUntil("the day's weather, hours, life index and calendar") { loaded(b) }
        assertShowsTheServedDay(b)
        // Both quality chips are coloured for 优.
        val chips = ArrayList<TextView>()
        // Only TextViews reading 优 that have a background count, so a plain 优 label without a chip
        // is left out.
        fun collect(v: View) {
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
            else if (v is TextView && v.text.toString() == "优" && v.background != null) chips += v
        }
        collect(b.root)
        assertEquals(2, chips.size)
        // The same colour WeatherDataBindingCompentTest expects for 优 and for a null quality.
        chips.forEach { assertEquals(0xff4ed0a7.toInt(), (it.background as GradientDrawable).color!!.defaultColor) }
    }

    @Test
    fun pullToRefreshReadsTheCachesAgain() {
        val b = start()
        // Waits for the cache too, so the replace below edits a stored day rather than an empty
        // string.
        waitUntil("the first load and the cached day") { loaded(b) && SPUtilsApp.getString("newweatherInfo", "").isNotEmpty() }
        // A changed cached day and a cached month holding today: the refresh shows both.
        SPUtilsApp.putString("newweatherInfo", SPUtilsApp.getString("newweatherInfo", "").replace("杭州", "宁波"))
        val today = LocalDate.now()
        // The key is year and month without zero padding, e.g. "Y-3" for March of year Y; the JSON
        // holds one entry whose day fields equal today's as strings.
        SPUtils.getInstance("SPCalendar").put("${today.year}-${today.monthValue}",
            """[{"year":"${today.year}","month":"${today.monthValue}","day":"${today.dayOfMonth}",""" +
                """"lMonthString":"腊月初八","dateInfo":"腊八节","suit":"祭祀","avoid":"嫁娶"}]""")
        // The wait below ends only if this refresh reads both caches again; redrawing the earlier
        // answer leaves 杭州 and times out.
        b.refresh.autoRefresh()
        waitUntil("the cached day and month") { b.wTv01.text.toString() == "浙江 宁波" && b.lifeDate.text.toString() == "腊月初八" }
        assertTrue(texts(b.root).containsAll(listOf("腊八节", "祭祀", "嫁娶")))
    }

    @Test
    fun anErrorKeepsWhatTheScreenHad() {
        val b = start()
        waitUntil("the first load and the cached day") { loaded(b) && SPUtilsApp.getString("newweatherInfo", "").isNotEmpty() }
        val cached = SPUtilsApp.getString("newweatherInfo", "")
        // Scoped to the fragment, so this yields the instance stored for this class in the
        // fragment's ViewModelStore, creating one only if none is there.
        val vm = ViewModelProvider(fragment)[WeatherHomeViewModel::class.java]
        var failures = 0
        // A loadingState of 2 is counted as one failed request.
        vm.loadingState.observeForever { if (it == 2) failures++ }
        server.setWeatherError(true)
        b.refresh.autoRefresh()
        // The hours and the calendar fail; the day comes from the cache, which the error leaves as it was.
        waitUntil("both failures") { failures == 2 }
        assertTrue(loaded(b))
        assertShowsTheServedDay(b)
        // The stored day is exactly the string read before the error, so the failing refresh wrote
        // nothing over it.
        assertEquals(cached, SPUtilsApp.getString("newweatherInfo", ""))
    }

    @Test
    fun settingsIconOpensSettings() {
        val b = start()
        b.wImg04.performClick()
        // The Intent is only recorded by Robolectric; no settings activity is actually launched.
        assertEquals(MySettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
