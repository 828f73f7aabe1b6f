/*
 * Launches the app as a device would, under native graphics at xxhdpi, and records the first
 * screen a user really sees. Each launch idles the main looper thirty times with 100 ms pauses, so
 * posted work and replies from the local server on port 18080 can arrive. Launching then continues
 * through any screen that finishes after starting another. The system property start.granted
 * pre-grants every permission, so the run skips the consent and permission steps.
 */
package com.lanvotia.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The host's part of a start (Robolectric is the app's host here; left out of the test run):
 * starts the stand-in server, launches the manifest's LAUNCHER activity after the Application,
 * follows it into the screen it opens, lets the main looper run, saves a PNG of the window and prints its visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Uses the fixed port 18080; stopping in finally frees it even when launching or drawing
        // throws.
        StandInServer server = StandInServer.start(18080);
        try {
            Context context = ApplicationProvider.getApplicationContext();
            // Boolean.getBoolean reads a JVM system property, for example one passed as
            // -Dstart.granted=true, not an environment variable.
            if (Boolean.getBoolean("start.granted")) {
                shadowOf((Application) context).grantPermissions(PermissionUtils.getAllPermission(context));
            }
            Activity activity = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            Intent next;
            // as Android would: a launcher that finishes into another screen shows that screen
            while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
                activity = launch(next);
            }
            View root = activity.getWindow().getDecorView();
            // The relative path resolves against the JVM's working directory, and mkdirs creates
            // target if it is missing.
            File png = new File("target/start-screen.png");
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // NATIVE graphics mode is what makes draw render real pixels into the bitmap.
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + png.getAbsolutePath());
            printText(root);
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        // The class comes from the intent's component; asSubclass throws ClassCastException if it
        // is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // 30 rounds of idle plus 100 ms sleep give about 3 s for delayed posts and background
        // replies to land before the screen is read.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return activity;
    }

    /**
     * Skips any subtree that is not shown, prints non-empty TextView text, and walks children
     * depth-first in order.
     */
    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
