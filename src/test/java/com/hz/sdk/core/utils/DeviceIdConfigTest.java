/*
 * Robolectric tests of DeviceIdConfig, which makes and keeps the device id, and of the common
 * request maps that HttpUtils builds from it. Each test starts from freshInstall, with no id in
 * memory or preferences and preferences mode on. One test checks that a single generated id is
 * reused across memory, preferences and reloads. Another checks that the android id is the source
 * and that the placeholder value is rejected. Others check that file mode is blocked without
 * storage permission and then prefers the file's id, and which fields every request carries.
 */
package com.hz.sdk.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.hz.stat.StatTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

/** Device identifiers and the SDK's common request parameters. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdConfigTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        StatTestSupport.freshInstall();
    }

    @Test
    public void deviceIdIsGeneratedOnceAndStaysTheSame() {
        String id = DeviceIdConfig.getInitDeviceId(app);
        // The failure message shows the id itself, which must be exactly 32 lowercase hex
        // characters.
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id, DeviceIdConfig.getInitDeviceId(app));
        assertEquals(id, DeviceIdConfig.getDeviceId());
        // Clearing only the in-memory copy makes getDeviceId() load it again, and the same id
        // comes back.
        DeviceIdConfig.deviceId = null;
        assertEquals(id, DeviceIdConfig.getDeviceId());
        assertEquals(id, DeviceIdConfig.getSpDeviceId());
    }

    @Test
    public void androidIdIsTheSourceWithoutOaidUnlessItIsThePlaceholder() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", DeviceIdConfig.getDeviceIdForGeneral(app));
        assertEquals("androidId", DeviceIdConfig.getDeviceIdType());
        // Fixed digest expected for this exact android id; changing the id string above means
        // changing this value too.
        assertEquals("6d7e9146fdc6416658b5e148489e7172", DeviceIdConfig.getDeviceIdMd5(app));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DeviceIdConfig.DEFAULT_ANDROID);
        // The placeholder android id reads back as empty, so the general id and its type must come
        // from another source.
        assertEquals("", DeviceIdConfig.getAndroidId(app));
        assertNotEquals(DeviceIdConfig.DEFAULT_ANDROID, DeviceIdConfig.getDeviceIdForGeneral(app));
        assertNotEquals("androidId", DeviceIdConfig.getDeviceIdType());
    }

    @Test
    public void fileModeNeedsStoragePermissionAndTheFileWins() {
        StatTestSupport.noStorageAccess(app);
        // Storage volume present but no permission, with file mode on: no id can be made, and
        // getInitDeviceId returns null instead of using preferences.
        DeviceIdConfig.isNeedFilePerm = true;
        assertNull(DeviceIdConfig.getInitDeviceId(app));
        assertNull(DeviceIdConfig.getDeviceId());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String id = DeviceIdConfig.getInitDeviceId(app);
        // Once storage is permitted, the newly made id is in both the file and preferences.
        assertEquals(id, DeviceIdConfig.getFileDeviceId());
        assertEquals(id, DeviceIdConfig.getSpDeviceId());

        // An id written straight into the file beats the remembered one: both getters then report
        // the file's value.
        FileIOUtils.writeFileFromString(new File(Environment.getExternalStorageDirectory(),
                DeviceIdConfig.DATA_DEVICE_ID_FILE_PATH), "from-file");
        assertEquals("from-file", DeviceIdConfig.getDeviceId());
        assertEquals("from-file", DeviceIdConfig.getSpDeviceId());
    }

    @Test
    public void commonParamsCarryTheDeviceAndApp() {
        String id = DeviceIdConfig.getInitDeviceId(app);
        Map<String, Object> common = HttpUtils.getCommonParams();
        assertEquals(id, common.get("deviceId"));
        assertEquals(id, common.get("spDeviceId"));
        assertEquals(DeviceIdConfig.getDeviceIdType(), common.get("deviceIdType"));
        assertEquals(app.getPackageName(), common.get("packageName"));
        // Platform is sent as the integer 1, not a string.
        assertEquals(1, common.get("platform"));

        Map<String, Object> encrypted = HttpUtils.getCommonEncryptParams();
        assertEquals(0, encrypted.get("productType"));
        assertEquals(10000, encrypted.get("appId"));
        assertEquals("10000_10", encrypted.get("cid"));
        // The token is empty here because freshInstall cleared it and no registration ran in this
        // test.
        assertEquals("", encrypted.get("hzToken"));
    }
}
