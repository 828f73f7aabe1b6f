/*
 * Exercises MySettingActivity under Robolectric with a StandInServer on port 18080: rows open
 * WebViewActivity with a title and an asset URL, the back icon finishes the screen, and the
 * version check shows the server's answer in a toast. start() keeps the controller so closeScreen
 * can destroy the screen after each test. toastText pumps the main looper until a toast appears
 * and reads its text.
 */
package com.lanvotia.weather.mvvm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvotia.weather.R;
import com.lanvotia.weather.WebViewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {

    private static StandInServer server;
    private ActivityController<MySettingActivity> controller;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(18080);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Destroying the screen drops its pending check, so no answer reaches a later test. */
    @After
    public void closeScreen() {
        controller.destroy();
    }

    private MySettingActivity start() {
        controller = Robolectric.buildActivity(MySettingActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until the answer's toast shows (at most 10 s). */
    private static String toastText() throws InterruptedException {
        // Up to 200 rounds of idle plus a 50 ms sleep, about 10 s; idle runs only tasks already
        // due and, unlike idleFor, does not move the clock.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Real sleep gives the request's thread time to answer before the next idle.
            Thread.sleep(50);
        }
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        // The toast's view must contain a TextView with the app's R.id.text, or the cast or the
        // call on it throws.
        return ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    private void assertOpens(MySettingActivity a, int row, String title, String url) {
        // performClick runs the row's listener directly, with no touch events.
        a.findViewById(row).performClick();
        // Taking the Intent removes it from Robolectric's record, so two assertOpens calls in a
        // row each see their own.
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("title"));
        assertEquals(url, page.getStringExtra("url"));
    }

    @Test
    public void rowsOpenTheirPagesAndBackCloses() {
        MySettingActivity a = start();
        assertOpens(a, R.id.rl_user_policy, "隐私政策", "file:///android_asset/user_policy.html");
        // The app name rides as an unencoded query parameter on the asset URL.
        assertOpens(a, R.id.rl_user_protocol, "用户协议", "file:///android_asset/user_protocol.html?name=天气");
        a.findViewById(R.id.iv_back).performClick();
        // isFinishing only shows that finish() was called; the activity is not destroyed by it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void versionCheckShowsTheServersAnswer() throws Exception {
        // The manifest's versionCode is 1; stubs/server/data/version.json offers 2 (1.1.0).
        start();
        // No click is made, so the check and its toast come from opening the screen alone.
        assertEquals("发现新版本 1.1.0：修复已知问题，提升稳定性", toastText());
    }
}
