/*
 * Checks that the member centre follows the membership stored for user 1. While the membership is
 * current, the centre shows the VIP view and its open button records no outside intent. After the
 * backend marks the membership ended behind the invite screen, returning reloads the centre, and
 * the open button launches a VIEW intent for the backend's member page with userId=1.
 */
package com.example.jczp;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jczp.activity.MainActivity;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @Test
    public void centreFollowsStoredMembership() throws Exception {
        Backend backend = Backend.shared();
        backend.reset();
        Device device = new Device();
        MainActivity.actionStart(RuntimeEnvironment.getApplication(), "");
        device.settle();
        LoginSteps.logIn(device, "13800000001");
        device.tap("main_tab_mine");
        device.tap("mine_image_vip");

        assertEquals("超级VIP", text(device, "top_text_title"));
        assertEquals("有效期：2027-06-30", text(device, "memberList_text_date"));
        assertEquals(2, ((ListView) device.find("memberCenter_list_show")).getCount());
        device.tap("memberList_text_dredge");
        // A current member tapping the open button must produce no outside intent.
        assertTrue(device.outside.isEmpty());

        // the membership ends while the invite screen is over the centre, which reloads on return
        device.tap("memberList_text_hint");
        backend.user("1").addProperty("member", "0");
        device.back();
        assertEquals("会员中心", text(device, "top_text_title"));
        assertEquals("￥99.0元/年", text(device, "memberCenter_text_vipMoney"));
        device.tap("memberList_text_dredge");
        // The last recorded outside intent is the one from this tap; its data URL carries the user
        // id.
        Intent open = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(backend.url() + "member/toOpen?userId=1", open.getDataString());
    }

    private static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }
}
