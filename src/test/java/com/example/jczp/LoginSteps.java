package com.example.jczp;

import android.widget.SeekBar;

import com.example.jczp.activity.LoginActivity;
import com.example.jczp.activity.MainActivity;
import com.example.jczp.application.MyApplication;
import com.example.jczp.host.Backend;
import com.example.jczp.host.Device;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Logs in the way a user does: the mine tab, the login screen, the slide captcha and the SMS code. */
public class LoginSteps {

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
        device.type("login_edit_phone", phone);
        device.tap("login_button_login");
        slide(device, "login_swipeCaptchaView", "login_dragBar", 0);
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

    /** Drags the captcha's bar to its gap plus the offset, as a finger does, and lets go. */
    static void slide(Device device, String captchaId, String barId, int offset) {
        SwipeCaptchaView captcha = (SwipeCaptchaView) device.find(captchaId);
        SeekBar bar = (SeekBar) device.find(barId);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(gap(captcha) + offset);
        listener.onStopTrackingTouch(bar);
        device.settle();
    }

    private static int gap(SwipeCaptchaView captcha) {
        try {
            Field gap = SwipeCaptchaView.class.getDeclaredField("mGapX");
            gap.setAccessible(true);
            return gap.getInt(captcha);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
