/*
 * Welcome screen that pages through three local guide images in a banner. An enter button appears
 * only while the last image is in view. Tapping the button opens the main screen and finishes this
 * one, so pressing back does not return to the guide.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.example.jczp.R;

/**
 * 欢迎页
 */
public class GuidanceActivity extends BaseActivity {

    @BindView(R.id.guidance_banner)
    BGABanner mBanner;
    @BindView(R.id.guidance_text_into)
    TextView mTextInto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(1080, 1920, 320f, 640f);
        // 设置数据源
        mBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.guidance_one,
                R.drawable.guidance_two, R.drawable.guidance_three);

        // Only onPageScrolled is used. It fires continually while dragging, so the button's
        // visibility follows the page under the user's finger rather than waiting for a page to
        // settle.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Index 2 is the third and last image set above. Dragging from it back toward the
                // second image changes position to 1 and hides the button again.
                if (position == 2) {
                    mTextInto.setVisibility(View.VISIBLE);
                } else {
                    mTextInto.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTextInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes an empty string as the second argument. Calling finish afterwards takes
                // the guide off the back stack.
                MainActivity.actionStart(GuidanceActivity.this, "");
                finish();
            }
        });
    }

    /**
     * Launch helper; no extras are sent, so only a Context is needed.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context,GuidanceActivity.class);
        context.startActivity(intent);
    }
}
