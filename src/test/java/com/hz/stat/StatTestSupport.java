/*
 * Lets SDK tests wait for background work and reset the static state the SDK keeps between tests.
 * flushBiz queues a task that counts down a latch on the business thread, and it waits for that
 * latch. newProcess does that wait, then drops the UserManager singleton through reflection.
 * freshInstall adds clearing of the token, the device id and the file-mode flag on top of
 * newProcess. noStorageAccess and await are used by the storage and upload tests.
 */
package com.hz.stat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;

import com.hz.sdk.core.api.HZParameter;
import com.hz.sdk.core.task.TaskManager;
import com.hz.sdk.core.task.Worker;
import com.hz.sdk.core.utils.DeviceIdConfig;
import com.hz.sdk.core.utils.SPUtils;
import com.hz.stat.bll.active.UserManager;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Waits and process-state resets shared by the SDK tests. */
public final class StatTestSupport {

    private StatTestSupport() {
    }

    /** Waits until every task queued on the SDK's business thread so far has run. */
    public static void flushBiz() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Tests rely on tasks running in the order queued, so once this one runs, everything
        // queued before it has run too.
        TaskManager.getInstance().executeBizSingleTask(new Worker() {
            @Override
            public void work(Object... args) {
                done.countDown();
            }
        });
        // Fails after 20 seconds instead of hanging the run when a task blocks the thread.
        assertTrue("business thread busy", done.await(20, TimeUnit.SECONDS));
    }

    /**
     * A device with a shared storage volume (Robolectric sets up none) that the app may not use
     * yet: no storage permission, no all-files access.
     */
    public static void noStorageAccess(Application app) {
        ShadowEnvironment.addExternalDir("sdcard");
        // Default mode, not allowed, so the all-files access check fails as well as the runtime
        // permission check.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    /**
     * Checks the condition every 20 ms and fails the test once 10 seconds have passed; the
     * condition may do work itself, as the retrying flushes in HZReportTest do.
     */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** As in a new process: the registration queued so far has ended, and there is no UserManager yet. */
    public static void newProcess() throws Exception {
        // The wait comes first, so work already queued finishes against the old instance before it
        // is dropped.
        flushBiz();
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Static field, so the target object is null.
        instance.set(null, null);
    }

    /**
     * As on a first start: the registration App.onCreate queued has ended; then no UserManager,
     * no token, no device id (memory or preferences), preferences mode.
     */
    public static void freshInstall() throws Exception {
        newProcess();
        HZParameter.setToken("");
        DeviceIdConfig.deviceId = null;
        SPUtils.getInstance().remove(DeviceIdConfig.KEY_DEVICE_ID_KEY);
        // Back to preferences mode, since tests that turn file mode on leave it set.
        DeviceIdConfig.isNeedFilePerm = false;
    }
}
