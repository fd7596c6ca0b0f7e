package com.example.jczp;

import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.application.MyApplication;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;

/** Logs in the way a user does: the mine tab, the login screen, the slide captcha and the SMS code. */
public class LoginSteps {

    /** Where the captcha's gap lies (the captcha.gap setting, pixels). */
    static final int GAP = 100;

    /** From MainActivity (or a shown LoginActivity) to MainActivity logged in as the phone's user; its id. */
    public static String logIn(Device device, String phone) {
        openLogin(device);
        askCode(device, phone);
        device.type("verity_edit_code", code(phone));
        device.tap("verity_button_sure");
        if (!(device.top() instanceof MainActivity)) {
            throw new AssertionError("not logged in:\n" + device.describe());
        }
        return MyApplication.userid;
    }

    /** The login screen by a mine-tab row needing an account, terms agreed. */
    static void openLogin(Device device) {
        if (!(device.top() instanceof LoginActivity)) {
            device.tap("main_tab_mine");
            device.tap("mine_image_setting");
        }
        agree(device);
    }

    /** Types the phone, taps login and slides the captcha onto its gap: the code is sent. */
    static void askCode(Device device, String phone) {
        System.setProperty("captcha.gap", String.valueOf(GAP));
        device.type("login_edit_phone", phone);
        device.tap("login_button_login");
        device.slide("login_dragBar", GAP);
    }

    /** Agrees to the terms when the login screen asks. */
    static void agree(Device device) {
        try {
            device.tap("layout_dynamicDialog_sure");
        } catch (IllegalArgumentException notAsked) {
            // agreed before
        }
    }

    /** The code of the last SMS the backend sent to the phone. */
    static String code(String phone) {
        return Backend.shared().data.getAsJsonObject("sms").getAsJsonObject(phone).get("code").getAsString();
    }
}
