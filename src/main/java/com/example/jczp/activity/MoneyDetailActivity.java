/*
 * Shows the details of a single money transaction: the amount with its sign, the balance
 * afterward, company and post, time, type, order number and failure reason. The transaction id
 * arrives as the "mainId" extra and is sent once from onCreate as the "id" field of a POST
 * request; the response callback fills every row. The flag field decides the amount's sign, which
 * order number is shown, and whether the company and post rows are hidden, while empty values hide
 * the date, type and failure rows.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.MoneyDetailModel;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

public class MoneyDetailActivity extends BaseActivity {

    @BindView(R.id.moneyDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.moneyDetail_changeMoney_text)
    TextView mChangeMoneyText;
    @BindView(R.id.moneyDetail_remainMoney_text)
    TextView mRemainMoneyText;
    @BindView(R.id.moneyDetail_companyName_relative)
    RelativeLayout mCompanyNameRelative;
    @BindView(R.id.moneyDetail_companyName_text)
    TextView mCompanyNameText;
    @BindView(R.id.moneyDetail_postName_relative)
    RelativeLayout mPostNameRelative;
    @BindView(R.id.moneyDetail_postName_text)
    TextView mPostNameText;
    @BindView(R.id.moneyDetail_transactionDate_relative)
    RelativeLayout mTransactionDateRelative;
    @BindView(R.id.moneyDetail_transactionDate_text)
    TextView mTransactionDateText;
    @BindView(R.id.moneyDetail_transactionType_relative)
    RelativeLayout mTransactionTypeRelative;
    @BindView(R.id.moneyDetail_transactionType_text)
    TextView mTransactionTypeText;
    @BindView(R.id.moneyDetail_orderNo_relative)
    RelativeLayout mOrderNoRelative;
    @BindView(R.id.moneyDetail_orderNo_text)
    TextView mOrderNoText;
    @BindView(R.id.moneyDetail_contact_text)
    TextView mContactText;
    @BindView(R.id.moneyDetail_failCause_relative)
    RelativeLayout mFailCauseRelative;
    @BindView(R.id.moneyDetail_failCause_text)
    TextView mFailCauseText;
    private MyxUtilsHttp xUtils;
    /**
     * Transaction id read from the intent in initView; it must be set before setData, which is why
     * onCreate calls initView first.
     */
    private String mainId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        initView();
        // Data is loaded only here, not on resume, so the screen shows a single snapshot of the
        // transaction.
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("收入详情");
        xUtils = MyxUtilsHttp.getInstance(this);
        mainId = getIntent().getStringExtra("mainId");
    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mainId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMoneyDetail(), map,
                MoneyDetailModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object object) {
                        MoneyDetailModel model = (MoneyDetailModel) object;
                        MoneyDetailModel.DataBean data = model.getData();
                        String flag = data.getFlag();
                        // Amounts come in hundredths: "1250" becomes "12.5元", and with flag "0"
                        // the text shown is "+12.5元".
                        String moneyYuan = (Double.valueOf(data.getOperateMoney()) / 100) + "元";
                        String changeMoney;
                        // Any flag other than "0" gets a minus sign, and a null flag throws here.
                        if (data.getFlag().equals("0")) {
                            changeMoney = "+" + moneyYuan;
                        } else {
                            changeMoney = "-" + moneyYuan;
                        }
                        mChangeMoneyText.setText(changeMoney);
                        // Same division by 100, but without a unit, so "30000" is shown as
                        // "余额：300.0".
                        mRemainMoneyText.setText("余额：" + (Double.valueOf(data.getAfterMoney()) / 100));
                        String companyName = data.getCompanyName();
                        // Only flag "1" hides the company row; a flag such as "2" is shown with a
                        // minus sign yet keeps the company and post rows. Each text is still set
                        // even when its row is hidden.
                        if (flag.equals("1")) {
                            mCompanyNameRelative.setVisibility(View.GONE);
                        }
                        mCompanyNameText.setText(companyName);
                        String postName = data.getPostName();
                        if (flag.equals("1")) {
                            mPostNameRelative.setVisibility(View.GONE);
                        }
                        mPostNameText.setText(postName);
                        String dateTime = data.getPayTime();
                        // Rows are only ever hidden here and never made visible again, which works
                        // because the data is loaded once per screen.
                        if (TextUtils.isEmpty(dateTime)) {
                            mTransactionDateRelative.setVisibility(View.GONE);
                        }
                        mTransactionDateText.setText(CommonUtils.newInstance().setDateFormat(dateTime));
                        String moneyType = data.getMoneyType();
                        if (TextUtils.isEmpty(moneyType)) {
                            mTransactionTypeRelative.setVisibility(View.GONE);
                        }
                        mTransactionTypeText.setText(moneyType);
                        String orderId = data.getOrderId();
                        String localOrderId = data.getLocalOrderId();
                        // Flag "0" shows the local order id; every other flag shows the order id
                        // from the server.
                        if (flag.equals("0")) {
                            mOrderNoText.setText(localOrderId);
                        } else {
                            mOrderNoText.setText(orderId);
                        }
                        String failCause = data.getFailNote();
                        if (TextUtils.isEmpty(failCause)) {
                            mFailCauseRelative.setVisibility(View.GONE);
                        }
                        mFailCauseText.setText(failCause);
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

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Callers must pass the transaction id; it is forwarded as the "id" request field.
     */
    public static void actionStart(Context context, String mainId) {
        Intent intent = new Intent(context, MoneyDetailActivity.class);
        intent.putExtra("mainId", mainId);
        context.startActivity(intent);
    }
}
