/*
 * Starting from a freshly reset backend and the main screen, this checks that a logged-out user
 * who taps the settings row on the Mine tab is sent to the login screen with a log-in-first toast,
 * and that the login screen's agreement link opens the content screen titled as the service
 * agreement.
 */
package com.example.jczp;

import android.widget.TextView;

import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.activity.ServiceContentActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void rowsAskForLoginFirstAndTheLoginScreenOpensTheAgreement() {
        // The shared backend is reset before MainActivity starts, so the first screen loads from
        // the backend's initial data rather than from whatever an earlier test left behind.
        Backend.shared().reset();
        Device device = new Device();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();

        device.tap("main_tab_mine");
        device.tap("mine_image_setting");
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        device.tap("login_text_protocol");
        assertTrue(device.top() instanceof ServiceContentActivity);
        assertEquals("服务协议", ((TextView) device.find("top_text_title")).getText().toString());
    }
}
