package com.example.jczp;

import com.example.jczp.activity.MainActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.example.jczp.versions.UpdateStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
    }

    @Test
    public void newerVersion() {
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        assertTrue(backend.requests.contains("userOperate/getUpdateInfo"));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        backend.data.getAsJsonObject("release").addProperty("version", "401");
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        System.out.println(device.describe());
        device.tap("btn_update_id_ok");
        System.out.println(device.describe());
        device.tap("layout_dynamicDialog_sure");
        System.out.println(device.describe());
        System.out.println(backend.requests);
        assertFalse(new File(UpdateStatus.APK_PATH).exists());
    }
}
