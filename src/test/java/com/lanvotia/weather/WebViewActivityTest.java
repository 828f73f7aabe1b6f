/*
 * Checks how WebViewActivity uses its title and url extras. Without them it finishes; with them it
 * shows the title and loads the url. Back first steps through the WebView's history and closes the
 * page only when none is left, and returning from the background sends the user to SplashActivity.
 */
package com.lanvotia.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String POLICY = "file:///android_asset/user_policy.html";

    private static ActivityController<WebViewActivity> page(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", title).putExtra("url", url);
        // Runs the activity through create, start and resume, and returns the controller so later
        // lifecycle steps can be driven.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    @Test
    public void withoutExtrasCloses() {
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsTitleAndPageAndBackStepsThroughHistoryBeforeClosing() {
        WebViewActivity a = page("隐私政策", POLICY).get();
        WebView web = a.findViewById(R.id.web_view);
        assertEquals("隐私政策", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(POLICY, shadowOf(web).getLastLoadedUrl());

        // The shadow keeps no history of its own: record the shown page and a link followed from it.
        shadowOf(web).pushEntryToHistory(POLICY);
        shadowOf(web).pushEntryToHistory("file:///android_asset/user_protocol.html");
        // With two history entries, back goes to the previous page instead of finishing.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(POLICY, web.getUrl());
        // After the step back, back_tv closes the activity.
        a.findViewById(R.id.back_tv).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void returnFromBackgroundGoesToSplash() {
        ActivityController<WebViewActivity> controller = page("隐私政策", POLICY);
        // Pause, stop and restart replay a return from the background, which must start
        // SplashActivity.
        controller.pause().stop().restart();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
