/*
 * Starts the inherited web content page, passing the benefit explanation URL and the type "4" as
 * the "url" and "type" extras.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;

import com.example.jczp.helper.HttpUrl;

/**
 * 奖励说明网页
 */
public class BenefitExplainActivity extends ServiceContentActivity {

    public static void actionAction(Context context) {
        Intent intent = new Intent(context, BenefitExplainActivity.class);
        intent.putExtra("url", HttpUrl.getInstance().setBenefitExplain());
        intent.putExtra("type", "4");
        context.startActivity(intent);
    }
}
