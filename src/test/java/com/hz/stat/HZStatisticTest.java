package com.hz.stat;

import static com.hz.stat.StatTestSupport.await;
import static com.hz.stat.StatTestSupport.flushBiz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.util.Log;

import androidx.test.core.app.ApplicationProvider;

import com.hz.sdk.core.api.HZParameter;
import com.hz.sdk.core.utils.DeviceIdConfig;
import com.hz.sdk.core.utils.HttpUtils;
import com.hz.sdk.core.utils.SPUtils;
import com.hz.stat.bll.active.UserManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

/**
 * Device registration: App.onCreate's at start-up, initWzPlat's failures (server down, an answer
 * without a token), UserManager's own request, and the file mode's wait for a device id.
 */
@RunWith(RobolectricTestRunner.class)
public class HZStatisticTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Written from the SDK's business thread and read by the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private static StandInServer server;

    /** Before Robolectric creates the first Application, so App.onCreate registers with this server. */
    @BeforeClass
    public static void startServer() throws Exception {
        StatTestSupport.newProcess();
        // Every restart below binds the same port 18080, since that is where the SDK's requests in
        // these tests go.
        server = StandInServer.start(18080);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The next test's Application starts as in a new process. */
    @After
    public void endProcess() throws Exception {
        StatTestSupport.newProcess();
    }

    private HZStatisticInitListener listener() {
        return new HZStatisticInitListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFail(String desc) {
                heard.add("fail: " + desc);
            }
        };
    }

    private String serverToken() {
        // Token the server issued for the current device id, or null if that id never registered.
        return server.devices().get(DeviceIdConfig.getDeviceId());
    }

    @Test
    public void appStartRegistersDeviceStoresTokenAndTellsAppsListener() throws Exception {
        // Waits for the start-up registration to finish before the token is read.
        flushBiz();
        String token = serverToken();
        assertNotNull(token);
        assertEquals(token, HZParameter.getToken());
        assertEquals(token, SPUtils.getInstance("wz_parameter").getString("hzToken"));
        // Later SDK requests carry the token.
        assertEquals(token, HttpUtils.getCommonEncryptParams().get("hzToken"));
        // App's listener logs the outcome.
        assertTrue(ShadowLog.getLogsForTag("Logx").stream().anyMatch(l -> l.type == Log.ERROR && "success".equals(l.msg)));
    }

    @Test
    public void initWzPlatTellsEachFailureAndMayBeTriedAgain() throws Exception {
        StatTestSupport.freshInstall();
        // With nothing listening, the request fails, the listener hears exactly one failure, and
        // the stored token stays empty.
        server.stop();
        HZStatistic.initWzPlat(app, 10000, "10000_10", listener());
        flushBiz();
        assertEquals(1, heard.size());
        assertTrue(heard.get(0), heard.get(0).startsWith("fail: "));
        assertEquals("", HZParameter.getToken());

        // A server that answers with an empty body, then with no token.
        for (String answer : new String[]{"", "{}"}) {
            HttpServer bare = HttpServer.create(new InetSocketAddress("localhost", 18080), 0);
            bare.createContext("/", ex -> {
                // A length of -1 sends no body at all for the empty answer; otherwise the declared
                // length is the answer's length.
                ex.sendResponseHeaders(200, answer.isEmpty() ? -1 : answer.length());
                ex.getResponseBody().write(answer.getBytes());
                ex.close();
            });
            bare.start();
            HZStatistic.initWzPlat(app, 10000, "10000_10", listener());
            flushBiz();
            bare.stop(0);
        }
        // An empty body and an object without a token fail with different messages, taking entries
        // 1 and 2 after the first failure.
        assertEquals("[fail: response is null, fail: response success but hzToken is null!]",
                heard.subList(1, 3).toString());

        // Once a server answers again, the same call succeeds, so earlier failures leave nothing
        // that blocks a retry.
        server = StandInServer.start(18080);
        HZStatistic.initWzPlat(app, 10000, "10000_10", listener());
        flushBiz();
        assertEquals("success", heard.get(3));
        assertEquals(serverToken(), HZParameter.getToken());
    }

    @Test
    public void requestTellsListenerAndStoresToken() throws Exception {
        StatTestSupport.freshInstall();
        List<String> told = new ArrayList<>();
        UserManager.ActivitySuccessListener l = new UserManager.ActivitySuccessListener() {
            @Override
            public void onSuccess() {
                told.add("success");
            }

            @Override
            public void onFail(String desc) {
                told.add("fail");
            }
        };
        // An id is made first so the request has a device id to register.
        DeviceIdConfig.getInitDeviceId(app);
        server.stop();
        // There is no wait between or after the calls, so each request has told the listener
        // before it returns, which keeps the order as fail, then success.
        UserManager.getInstance().request(l);
        server = StandInServer.start(18080);
        UserManager.getInstance().request(l);
        assertEquals("[fail, success]", told.toString());
        assertEquals(serverToken(), HZParameter.getToken());
    }

    @Test
    public void fileModeWaitsForADeviceIdThenRegisters() throws Exception {
        StatTestSupport.freshInstall();
        // Device count taken beforehand, to show nothing registers while no id exists.
        int registered = server.devices().size();
        StatTestSupport.noStorageAccess(app);
        // File mode without storage permission: no id yet, so init polls instead of posting.
        UserManager.getInstance().init(true, listener());
        // A fixed pause gives the polling time to run; no listener call and no new device show
        // that nothing was posted.
        Thread.sleep(300);
        assertTrue(heard.isEmpty());
        assertEquals(registered, server.devices().size());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the grant, a later poll can make the file id and register it, within await's ten
        // seconds.
        await("registration", () -> !heard.isEmpty());
        assertEquals("[success]", heard.toString());
        String id = DeviceIdConfig.getFileDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, DeviceIdConfig.getSpDeviceId());
        assertEquals(server.devices().get(id), HZParameter.getToken());
    }
}
