/*
 * Shows the user's wallet: the available and frozen balances, plus three clickable rows that open
 * DrawMoneyActivity or MoneyListActivity. onCreate binds the views, gets the shared HTTP helper
 * and sets the title. The balance request runs in onResume rather than onCreate, so the figures
 * reload every time the screen returns to the foreground, for example after DrawMoneyActivity
 * closes. The POST sends the user id and token held on MyApplication and fills both text views
 * from the response's data object.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMoneyActivity extends BaseActivity {

    @BindView(R.id.money_top_title)TopTitleView mTopTitle;
    @BindView(R.id.money_text_money)TextView mTextMoney;
    @BindView(R.id.money_text_freeze)TextView mTextFreeze;
    @BindView(R.id.money_linear_get)LinearLayout mLinearGet;
    /**
     * Set in initView. setData, called from onResume after onCreate, relies on it being non-null.
     */
    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    private void initView(){
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.money_title));
    }

    private void setData(){
        Map<String, Object> data = new HashMap<>();
        data.put("userId", MyApplication.userid);
        data.put("token", MyApplication.token);

        xUtils.normalPostHttp(HttpUrl.getInstance().getMoneyBag(), data, new NormalInterface() {

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getSuccess(String result) {
                try {
                    // Expects a body whose data object holds integer money and freezeMoney. A
                    // missing key or a malformed body throws JSONException, which is printed, and
                    // any text not yet set keeps its previous value.
                    JSONObject object = new JSONObject(result).getJSONObject("data");
                    int money = object.getInt("money");
                    // Amounts arrive as integers and are divided by 100 before formatting with
                    // "0.00". For example, 12345 becomes 123.45 and 5 becomes 0.05.
                    mTextMoney.setText(CommonUtils.newInstance().figureFormat(Double.valueOf(money)/100, "0.00"));
                    int freeze = object.getInt("freezeMoney");
                    mTextFreeze.setText(CommonUtils.newInstance().figureFormat(Double.valueOf(freeze)/100, "0.00"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyMoneyActivity.this.finish();
            }
        });
    }

    /**
     * The detail and money rows open the same list screen with identical arguments. The get row
     * opens DrawMoneyActivity.
     */
    @OnClick({R.id.money_linear_get, R.id.money_linear_detail, R.id.money_linear_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money_linear_detail:
                MoneyListActivity.actionStart(this,"MyMoneyActivity", "money");
                break;
            case R.id.money_linear_get:
                DrawMoneyActivity.actionStart(this, "money");
                break;
            case R.id.money_linear_money:
                MoneyListActivity.actionStart(this,"MyMoneyActivity", "money");
                break;
        }
    }

    public static void actionStart(Context context){
        Intent intent = new Intent(context, MyMoneyActivity.class);
        // NEW_TASK allows a non-Activity Context to start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
