/*
 * Full-screen image viewer. actionStart packs a URL list and a start index into the intent.
 * onCreate builds one zoomable PhotoView per URL, pages through them, and shows a "current/total"
 * counter above them. Tapping any picture closes the page.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.BigPictureAdapter;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.SlideViewPager;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图界面
 */
public class BigPictureActivity extends BaseActivity {

    @BindView(R.id.bigPicture_view_pager)
    SlideViewPager mViewPager;
    @BindView(R.id.bigPicture_text_page)
    TextView mTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        ButterKnife.bind(this);

        // actionStart always supplies this list, so it is present when the page is opened through
        // that method.
        final List<String> mPicture = getIntent().getStringArrayListExtra("picture");
        int position = getIntent().getIntExtra("position", 0);
        List<PhotoView> views = new ArrayList<>();
        for (String url : mPicture) {
            PhotoView photoView = new PhotoView(this);
            // Images load into views built before the adapter exists, so the pager receives fully
            // prepared pages.
            CommonUtils.newInstance().setBigPicture(url, photoView);
            views.add(photoView);
        }
        BigPictureAdapter pictureAdapter = new BigPictureAdapter(views);
        mViewPager.setAdapter(pictureAdapter);
        //点击图片关闭
        pictureAdapter.setPictureClickListener(new BigPictureAdapter.OnPictureClickListener() {
            @Override
            public void pictureClickListener() {
                finish();
            }
        });
        // The counter is also set directly after setCurrentItem, because moving to the page that
        // is already showing, such as position 0, may fire no page-selected event.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The index is zero-based, so the third of five pictures shows "3/5".
                mTitleText.setText((i + 1) + "/" + mPicture.size());
            }
        });
        mViewPager.setCurrentItem(position);
        mTitleText.setText((position + 1) + "/" + mPicture.size());
    }

    public static void actionStart(Context context, int position, List<String> picture) {
        Intent intent = new Intent(context, BigPictureActivity.class);
        intent.putExtra("position", position);
        // The list is copied into an ArrayList, which putStringArrayListExtra requires. This also
        // lets callers pass fixed lists such as Collections.singletonList.
        intent.putStringArrayListExtra("picture", new ArrayList<>(picture));
        context.startActivity(intent);
    }
}
