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

import androidx.test.core.app.ApplicationProvider;

import com.hz.sdk.core.api.HZParameter;
import com.hz.sdk.core.utils.DeviceIdConfig;
import com.hz.sdk.core.utils.HttpUtils;
import com.hz.sdk.core.utils.SPUtils;
import com.hz.stat.bll.active.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

/** Jobs 1 and 7: device registration through initWzPlat and UserManager. */
@RunWith(RobolectricTestRunner.class)
public class HZStatisticTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        StatTestSupport.freshInstall();
        server = StandInServer.start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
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
        return server.devices().get(DeviceIdConfig.getDeviceId());
    }

    @Test
    public void initWzPlatRegistersDeviceStoresTokenAndTellsListener() throws Exception {
        server.stop();
        HZStatistic.initWzPlat(app, 10000, "10000_10", listener());
        flushBiz();
        assertEquals(1, heard.size());
        assertTrue(heard.get(0), heard.get(0).startsWith("fail: "));
        assertEquals("", HZParameter.getToken());

        // A failed registration may be tried again.
        server = StandInServer.start(18080);
        HZStatistic.initWzPlat(app, 10000, "10000_10", listener());
        flushBiz();
        assertEquals("success", heard.get(1));
        String token = serverToken();
        assertNotNull(token);
        assertEquals(token, HZParameter.getToken());
        assertEquals(token, SPUtils.getInstance("wz_parameter").getString("hzToken"));
        // Later SDK requests carry the token and the set-up app id and channel.
        assertEquals(token, HttpUtils.getCommonEncryptParams().get("hzToken"));
        assertEquals(10000, HttpUtils.getCommonEncryptParams().get("appId"));
        assertEquals("10000_10", HttpUtils.getCommonEncryptParams().get("cid"));
    }

    @Test
    public void requestTellsListenerAndStoresToken() {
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
        DeviceIdConfig.getInitDeviceId(app);
        server.stop();
        UserManager.getInstance().request(l);
        server = StandInServer.start(18080);
        UserManager.getInstance().request(l);
        assertEquals("[fail, success]", told.toString());
        assertEquals(serverToken(), HZParameter.getToken());
    }

    @Test
    public void fileModeWaitsForADeviceIdThenRegisters() throws Exception {
        StatTestSupport.noStorageAccess(app);
        // File mode without storage permission: no id yet, so init polls instead of posting.
        UserManager.getInstance().init(true, listener());
        Thread.sleep(300);
        assertTrue(heard.isEmpty());
        assertTrue(server.devices().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        await("registration", () -> !heard.isEmpty());
        assertEquals("[success]", heard.toString());
        String id = DeviceIdConfig.getFileDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(id, DeviceIdConfig.getSpDeviceId());
        assertEquals(server.devices().get(id), HZParameter.getToken());
    }
}
