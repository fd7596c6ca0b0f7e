/*
 * Robolectric UI tests for app start-up: the guide screen leading into MainActivity, the pages
 * behind each bottom tab, and opening MainActivity on a tab named by its caller. The guide test
 * also checks that the dictionary is fetched from the Backend and loaded into MyApplication.
 */
package com.example.jczp;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.example.jczp.activity.GuidanceActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.application.MyApplication;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Backend backend;
    private Device device;

    @Before
    public void setUp() {
        backend = Backend.shared();
        backend.reset();
        device = new Device();
    }

    @Test
    public void guideLeadsToMainWithItsBarAndTheDictionary() {
        Activity guide = device.launch();
        assertTrue(guide instanceof GuidanceActivity);
        // The enter button stays hidden until the last guide page is reached.
        assertFalse(guide.findViewById(R.id.guidance_text_into).isShown());

        // Page 2 is the page that shows the enter button; tapping it finishes the guide and opens
        // MainActivity on the home tab.
        device.item("guidance_banner", 2);
        assertTrue(device.find("guidance_text_into").isShown());
        device.tap("guidance_text_into");

        assertTrue(device.top() instanceof MainActivity);
        assertTrue(guide.isDestroyed());
        assertTrue(device.find("main_tab_home").isSelected());
        assertTrue(backend.requests.contains("dict/getDictAll"));
        // The dictionary request's data is kept on MyApplication; education entry 4 is expected to
        // be named 大专.
        assertEquals("大专", MyApplication.dictionaryModel.getData().getEducation().get(4).getDictName());
    }

    @Test
    public void eachTabShowsItsPages() {
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        assertTrue(device.find("fragmentWork_tab_layout").isShown());

        device.tap("main_tab_circle");
        TabLayout circleTabs = (TabLayout) device.find("main_circle_tab");
        assertEquals(4, circleTabs.getTabCount());
        assertEquals("求职墙", circleTabs.getTabAt(1).getText());

        device.tap("main_tab_message");
        device.item("main_message_tab", 1);
        assertTrue(device.find("notice_system_linear").isShown());

        device.tap("main_tab_mine");
        assertTrue(device.find("mine_image_setting").isShown());
        // Switching to mine hides the circle tab strip, so only the current tab's pages are shown.
        assertFalse(device.top().findViewById(R.id.main_circle_tab).isShown());
    }

    @Test
    public void mainOpensTheTabItsCallerNames() {
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "card");
        device.settle();
        // The string passed to actionStart picks the selected tab, here card instead of home.
        assertTrue(device.find("main_tab_card").isSelected());
        assertFalse(device.find("main_tab_home").isSelected());
    }
}
