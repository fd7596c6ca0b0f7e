/*
 * Screen showing the activity_create_code layout, with its one image bound into mCodeImage.
 * onCreate sets the content view, binds the views and then calls initView. actionStart launches
 * the screen with no extras.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;

public class CreateCodeActivity extends BaseActivity {
    @BindView(R.id.createCode_image)
    ImageView mCodeImage;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_code);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Starts this screen from any Context without passing data.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CreateCodeActivity.class);
        context.startActivity(intent);
    }

    private void initView() {

    }
}
