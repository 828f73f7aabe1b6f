/*
 * Drives SplashActivity through its consent panel and runtime-permission flow on Robolectric. The
 * test plays the system permission dialog itself: answer() takes the REQUEST_PERMISSIONS intent
 * the activity started, grants the chosen permissions on the shadow application and returns the
 * per-permission results. That lets each step of the request, re-request and settings fallback be
 * checked. Every successful path must start MainActivity exactly once with checkUpdate true and
 * finish the splash screen. Cancelling, or being brought to the front, finishes it without
 * starting anything.
 */
package com.lanvotia.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lanvotia.weather.mvvm.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Indexes 0 to 4 are used below, and the first dialog must ask for exactly this array, so it
     * has to list the activity's permissions in request order.
     */
    private final String[] all = PermissionUtils.getAllPermission(RuntimeEnvironment.getApplication());

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Answers the pending system permission dialog as the system does, after the user grants
     * {@code granted} and refuses the rest; returns the permissions the dialog asked for.
     */
    private static String[] answer(Activity a, String... granted) {
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        grant(granted);
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            // checkSelfPermission after granting gives PERMISSION_GRANTED or PERMISSION_DENIED for
            // each asked permission, matching what the real dialog would report.
            results[i] = a.checkSelfPermission(asked[i]);
        }
        // The result travels in the same extras the platform's permission dialog returns, keyed to
        // the intent the activity started.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return asked;
    }

    /**
     * A second getNextStartedActivity returning null proves MainActivity was started only once.
     */
    private static void assertStartedMainOnce(Activity a) {
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("checkUpdate", false));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void firstStartShowsPanelWithTitleAndNotice() {
        SplashActivity a = start();
        // On first start the consent panel is visible and nothing has been started yet.
        assertEquals(View.VISIBLE, a.findViewById(R.id.permission_include).getVisibility());
        assertEquals("欢迎使用天气", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(a.getString(R.string.hzwz_tips_notice_users_01),
                ((TextView) a.findViewById(R.id.tv_tips)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void eachLinkOpensItsPage() {
        SplashActivity a = start();
        TextView tips = a.findViewById(R.id.tv_tips);
        Spanned text = (Spanned) tips.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The notice holds exactly two clickable spans. Each must cover its title text and open
        // WebViewActivity with that title and its url.
        assertEquals(2, spans.length);
        String[][] expected = {
                {"《用户协议》", "file:///android_asset/user_protocol.html?name=  天气"},
                {"《隐私保护政策》", "file:///android_asset/user_policy.html"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0],
                    text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(tips);
            Intent page = shadowOf(a).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(expected[i][0], page.getStringExtra("title"));
            assertEquals(expected[i][1], page.getStringExtra("url"));
        }
    }

    @Test
    public void cancelCloses() {
        SplashActivity a = start();
        // Cancel finishes the activity without going anywhere.
        a.findViewById(R.id.tv_cancel).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void agreeRequestsAsksAgainAfterPlainRefusalAndOpensMainOnceAllGranted() {
        SplashActivity a = start();
        a.findViewById(R.id.tv_agree).performClick();
        // Agreeing hides the panel as INVISIBLE and sends the first permission request.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.permission_include).getVisibility());

        // Phone and location granted, storage refused without "don't ask again".
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(all[3], true);
        // A rationale flag of true for a refused permission is what tells the activity the refusal
        // was a plain one, so it can ask again.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(all[4], true);
        // The first dialog asks for all permissions; granting only the first three leads to a
        // second dialog for just all[3] and all[4].
        assertArrayEquals(all, answer(a, all[0], all[1], all[2]));
        assertArrayEquals(new String[]{all[3], all[4]}, answer(a, all[3], all[4]));
        // An unrelated activity result arriving afterwards must not start MainActivity a second
        // time.
        a.onActivityResult(20001, Activity.RESULT_OK, null);
        assertStartedMainOnce(a);
    }

    @Test
    public void refusalForGoodOpensTheAppsSettingsAndGoesOnOnceGrantedThere() {
        SplashActivity a = start();
        a.findViewById(R.id.tv_agree).performClick();
        // Nothing is granted and no rationale flag is set, so every refusal counts as final and
        // the activity opens its own app-details settings page.
        answer(a);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The activity stays open while the user is in settings so it can act on their return.
        assertFalse(a.isFinishing());

        grant(all);
        // The settings screen returns RESULT_CANCELED. The activity has to go on by re-checking
        // the permissions now held rather than by the result code.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertStartedMainOnce(a);
    }

    @Test
    public void everythingGrantedGoesStraightToMain() {
        grant(all);
        SplashActivity a = start();
        // With every permission already granted the panel stays hidden and no dialog is shown.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.permission_include).getVisibility());
        assertStartedMainOnce(a);
    }

    @Test
    public void broughtToFrontJustCloses() {
        // The platform sets this flag when an already running task is brought forward. The
        // activity must then finish at once without starting anything.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
