/*
 * Calls DataRepository's suspend getTodayCalendarDay against a StandInServer and checks which
 * HttpResult each kind of answer becomes: Success with today's date, Failure naming code 5000 once
 * the server's error switch is on, and Error carrying an IOException once the server is gone. Each
 * call runs on Dispatchers.IO while the test thread pumps the main looper. The server field is
 * nullable so the test can stop it mid-way and start a fresh one.
 */
package com.lanvotia.weather.mvvm.data

import android.os.Looper
import com.lanvotia.framework.base.mvvm.HttpResult
import java.io.IOException
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** DataRepository against the stand-in server: what each kind of answer becomes. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    companion object {
        private var server: StandInServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(18080)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }

    @After
    fun answerNormally() = server!!.setWeatherError(false)

    /** Runs [done] until true while the main looper (where Retrofit delivers answers) runs, about 15 s at most. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            // Checks before idling, unlike MainActivityTest's waitUntil, so an answer already in
            // returns without moving the looper clock.
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <T> call(block: suspend () -> T): T {
        // Keeps the call off the test thread, which must stay free to run the main looper;
        // blocking that thread until the answer came would stall any delivery that needs the
        // looper.
        val answer = GlobalScope.async(Dispatchers.IO) { block() }
        waitUntil("the answer") { answer.isCompleted }
        // The Deferred has completed, so await returns at once, rethrowing whatever block threw.
        return runBlocking { answer.await() }
    }

    @Test
    fun anAnswerBecomesSuccessAServerErrorFailureAndNoServerError() {
        val repo = DataRepository()
        val today = LocalDate.now()
        val day = (call { repo.getTodayCalendarDay() } as HttpResult.Success).data
        // The day's fields are strings, compared with today's unpadded numbers, so month 3 must
        // read "3".
        assertEquals(listOf(today.year, today.monthValue, today.dayOfMonth).map { it.toString() }, listOf(day.year, day.month, day.day))

        server!!.setWeatherError(true)
        val failure = call { repo.getTodayCalendarDay() } as HttpResult.Failure
        // The reason doubles as the assertion message, so a mismatch prints it.
        assertTrue(failure.reason, failure.reason.contains("code=5000"))

        // With nothing listening on 18080 the connection fails, which the repository must report
        // as Error.
        server!!.stop()
        server = null
        try {
            assertTrue((call { repo.getTodayCalendarDay() } as HttpResult.Error).exception is IOException)
        } finally {
            // Runs even when the assertion fails, so answerNormally and stopServer still find a
            // server running.
            server = StandInServer.start(18080)
        }
    }
}
