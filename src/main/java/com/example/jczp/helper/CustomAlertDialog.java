/*
 * Builds a dialog entirely in code: a vertical, centred card with a title, a message and a "确定"
 * text that dismisses it. The card has a rounded white background, and the window background is
 * made transparent so only the card shows. The caller still has to show it.
 */
package com.example.jczp.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：标题、内容和一个“确定”按钮（打卡结果提示）
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context, String title, String message) {
        super(context);
        // This must come before setContentView, because requestWindowFeature throws once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // One 16dp value serves as card padding, as half of it for the corner radius and for the
        // button padding. At density 2, for example, it is 32px with a 16px radius.
        int pad = DensityUtil.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, pad);
        // The minimum width keeps a short title and message on a card at least 250dp wide.
        layout.setMinimumWidth(DensityUtil.dp2px(context, 250));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        layout.setBackground(background);
        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextSize(18);
        titleText.setTextColor(Color.BLACK);
        layout.addView(titleText);
        TextView messageText = new TextView(context);
        messageText.setText(message);
        messageText.setPadding(0, pad, 0, pad);
        layout.addView(messageText);
        TextView sureText = new TextView(context);
        sureText.setText("确定");
        sureText.setTextColor(Color.parseColor("#3A8BFF"));
        sureText.setPadding(pad, pad / 2, pad, pad / 2);
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(sureText);
        setContentView(layout);
        // Without a transparent window background, the default dialog frame would show behind the
        // rounded corners.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
