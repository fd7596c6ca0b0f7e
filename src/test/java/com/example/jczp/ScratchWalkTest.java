package com.example.jczp;

import com.example.jczp.activity.MainActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchWalkTest {
    @Test
    public void walk() {
        Backend.shared().reset();
        Device device = new Device();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_mine");
        System.out.println(device.describe());
        device.tap("mine_image_header");
        System.out.println(device.describe());
        device.back();
        device.tap("mine_text_resume");
        System.out.println(device.describe());
        device.tap("resume_image_hint_close");
        System.out.println(device.describe());
        device.tap("resume_text_work_edit");
        System.out.println(device.describe());
        device.tap("job_linear_job");
        System.out.println(device.describe());
        device.back(); device.back(); device.back();
        device.tap("mine_image_setting");
        System.out.println(device.describe());
        System.out.println("REQ " + Backend.shared().requests);
    }
}
