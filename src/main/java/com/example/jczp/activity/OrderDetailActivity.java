/*
 * Shows the detail of one exchange order for an integral product and lets the user submit it with
 * a shipping address. onCreate binds the views, reads the product id from the launching intent,
 * posts it to the order-info endpoint and fills the views from the reply. The address lives in the
 * intent* fields, which are set first from that reply and later from the address editor's result.
 * The same fields feed both the editor and the submit request. Submitting shows a progress dialog
 * that the submit callbacks dismiss.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.OrderDetailModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 订单详情页面
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.orderDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.orderDetail_text_name)
    TextView mTextName;
    @BindView(R.id.orderDetail_text_phone)
    TextView mTextPhone;
    @BindView(R.id.orderDetail_text_address)
    TextView mTextAddress;
    @BindView(R.id.orderDetail_image_picture)
    ImageView mImagePicture;
    @BindView(R.id.orderDetail_text_product)
    TextView mTextProduct;
    @BindView(R.id.orderDetail_text_count)
    TextView mTextCount;
    @BindView(R.id.orderDetail_text_integral)
    TextView mTextIntegral;
    @BindView(R.id.orderDetail_text_allIntegral)
    TextView mTextAllIntegral;
    @BindView(R.id.orderDetail_linear_address)
    LinearLayout mLinearAddress;
    @BindView(R.id.orderDetail_text_hintAddress)
    TextView mTextHintAddress;

    /**
     * The intent* fields hold the current address pieces and stay null until the order reply
     * arrives.
     */
    private String intentName;//姓名
    private String intentPhone;//手机号码
    private String intentAddress;//详细地址
    private String intentProvince;//省级
    private String intentCity;//市级
    private String intentDistrict;//区级
    /**
     * Read from the launching intent under the key "integralProductId"; it is null when the
     * activity was started without that extra.
     */
    private String integralProductId;//兑换产品id

    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before initView, which already uses mTopTitle, and initView must run
        // before setData, which needs xUtils and integralProductId.
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("订单详情");
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog = new CustomProgressDialog(this);

        integralProductId = getIntent().getStringExtra("integralProductId");
    }

    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("integralProductId", integralProductId);
        // The reply is parsed into OrderDetailModel and handed to getDataList; the other callbacks
        // are empty, so a failed request leaves the views as the layout set them.
        xUtils.requestPostHttp(HttpUrl.getInstance().getOrderInfo(), params, OrderDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object result) {
                OrderDetailModel model = (OrderDetailModel) result;
                OrderDetailModel.DataBean dataBean = model.getData();
                // A null or empty addressee shows the hint view instead of the address row; both
                // views open the address editor, each with a different mode string.
                if (TextUtils.isEmpty(dataBean.getAddressee())) {
                    mTextHintAddress.setVisibility(View.VISIBLE);
                    mLinearAddress.setVisibility(View.GONE);
                } else {
                    mTextHintAddress.setVisibility(View.GONE);
                    mLinearAddress.setVisibility(View.VISIBLE);
                }

                intentName = dataBean.getAddressee();
                mTextName.setText(intentName);
                intentPhone = dataBean.getPhone();
                mTextPhone.setText(intentPhone);
                intentAddress = dataBean.getAddress();
                intentProvince = dataBean.getProvince();
                intentCity = dataBean.getCity();
                intentDistrict = dataBean.getDistrict();
                // The pieces are joined without separators and nulls become empty, e.g. province
                // "A", city null, district "C", address "D" gives "ACD".
                mTextAddress.setText(orEmpty(intentProvince) + orEmpty(intentCity) + orEmpty(intentDistrict) + orEmpty(intentAddress));
                CommonUtils.newInstance().setPicture(dataBean.getHeadImg(), R.drawable.circle_big_placeholder, mImagePicture);
                mTextProduct.setText(dataBean.getProductName());
                // The price is shown as plain text in both fields, and submitOrder later reads it
                // back from mTextIntegral.
                mTextIntegral.setText(dataBean.getPrice() + "");
                mTextAllIntegral.setText(dataBean.getPrice() + "");
            }

            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * Maps null to the empty string so that concatenation never prints "null".
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Entry point for other screens; the id put here is what initView reads back.
     */
    public static void actionStart(Context context, String integralProductId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("integralProductId", integralProductId);
        context.startActivity(intent);
    }

    @OnClick({R.id.orderDetail_linear_address, R.id.orderDetail_text_submit, R.id.orderDetail_text_hintAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderDetail_linear_address:  //收货地址(带地址)
                EditAddressActivity.actionStart(this, intentName, intentPhone, intentAddress, intentProvince, intentCity, intentDistrict, "address");
                break;
            case R.id.orderDetail_text_submit:  //提交
                // Submission is allowed only while the combined address text is non-blank;
                // otherwise a toast asks for an address.
                if (!TextUtils.isEmpty(mTextAddress.getText().toString().trim())) {
                    // The dialog shown here is dismissed by both callbacks in submitOrder.
                    progressDialog.show();
                    submitOrder();
                } else {
                    Toast.makeText(this, "请填写发送地址", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.orderDetail_text_hintAddress:   //收货地址(无地址)
                EditAddressActivity.actionStart(this, intentName, intentPhone, intentAddress, intentProvince, intentCity, intentDistrict, "hint");
                break;
        }
    }

    //提交订单
    private void submitOrder() {
        // Name and phone come from the text views, the price from mTextIntegral's text and the
        // address pieces from the fields, so the request reflects any edit returned by the address
        // editor.
        Map<String, Object> params = new HashMap<>();
        params.put("integralProductId", integralProductId);
        params.put("addressee", mTextName.getText().toString());
        params.put("phone", mTextPhone.getText().toString());
        params.put("province", intentProvince);
        params.put("city", intentCity);
        params.put("district", intentDistrict);
        params.put("address", intentAddress);
        params.put("price", mTextIntegral.getText().toString());
        xUtils.normalPostHttpNo(HttpUrl.getInstance().setOrderInfo(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Code "0" counts as success and closes the page; any other code shows the
                    // server's msg text.
                    if (object.getString("code").equals("0")) {
                        Toast.makeText(OrderDetailActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(OrderDetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // On malformed JSON no toast is shown, but the dialog is still dismissed
                    // because dismiss sits after the try block.
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 1989 and RESULT_OK are applied; any other result leaves
        // the address untouched.
        if (resultCode == RESULT_OK && requestCode == 1989) {
            intentName = data.getStringExtra("name");
            intentPhone = data.getStringExtra("phone");
            intentAddress = data.getStringExtra("address");
            String area = data.getStringExtra("area");
            // The area string must hold at least three newline-separated parts, e.g. "P\nC\nD"
            // gives province P, city C and district D.
            String[] array = area.split("[\n]");
            intentProvince = array[0];
            intentCity = array[1];
            intentDistrict = array[2];
            mTextName.setText(intentName);
            mTextPhone.setText(intentPhone);
            mTextAddress.setText(intentProvince + intentCity + intentDistrict + intentAddress);
            // After an edit the address row is shown and the hint hidden, whatever the order reply
            // said.
            mLinearAddress.setVisibility(View.VISIBLE);
            mTextHintAddress.setVisibility(View.GONE);
        }
    }
}
