/*
 * Shows one salary image for a record id passed in the launching intent. onCreate binds the views,
 * reads the id and posts it to the server. When the reply carries code "0", the first salary
 * entry's image path is loaded into the image view; any other code shows the reply's message as a
 * toast. Tapping the image opens BigPictureActivity with that path, and the title bar's back
 * button closes the screen.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.SalaryDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @explain：流水账单详情
 */

public class SalaryDetailActivity extends BaseActivity {

    @BindView(R.id.salary_detail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.salaryDetail_image_salary)
    ImageView mImageShow;

    private MyxUtilsHttp xUtils;
    private List<SalaryDetailModel.DataBean.SalariesBean> mData = new ArrayList<>();

    /**
     * Record id from the intent extra "id", which actionStart sets. It stays null if the screen is
     * launched without that extra.
     */
    private String id;
    /**
     * Path of the displayed image. The response callback writes it and the image click listener
     * reads it.
     */
    private String salaryPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_detail);
        ButterKnife.bind(this);
        setView();
        setData();
        setListener();
    }

    private void setView() {
        mTopTitle .setTitleValue(getResources().getString(R.string.salary_detail));

        xUtils = MyxUtilsHttp.getInstance(this);
        // Read here so that setData, which runs next, can send it as the request parameter.
        id = getIntent().getStringExtra("id");
    }

    private void setData() {
        Map<String, Object> parameterMap = new HashMap<>();

        parameterMap.put("id",id);

        xUtils.requestPostHttp(HttpUrl.getInstance().getSalaryDetail(), parameterMap, SalaryDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object object) {
                SalaryDetailModel model = (SalaryDetailModel) object;
                if (model.getCode().equals("0")){
                    // Only the first entry of the salaries list is shown, so get(0) needs at least
                    // one element in the list.
                    SalaryDetailModel.DataBean.SalariesBean bean = model.getData().getSalaries().get(0);
                    salaryPath = bean.getSalaryPath();
                    // The path is passed to CommonUtils.setPicture together with
                    // circle_big_placeholder and the target view mImageShow.
                    CommonUtils.newInstance().setPicture(salaryPath, R.drawable.circle_big_placeholder,mImageShow);
                }else {
                    Toast.makeText(SalaryDetailActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mImageShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> imageList = new ArrayList<>();
                // A one-element list. If the image is tapped before the reply arrives, salaryPath
                // is still null and that null becomes the element.
                imageList.add(salaryPath);
                BigPictureActivity.actionStart(SalaryDetailActivity.this,0,imageList);
            }
        });
    }

    /**
     * The id passed here is the value this screen later sends as the "id" request parameter.
     */
    public static void actionStart(Context context,String id) {
        Intent intent = new Intent(context, SalaryDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
