/*
 * Fetches the signed-in user's social security account and writes it into a text view. onCreate
 * inflates the layout and binds the views, then calls initView, setData and setListener in that
 * order. initView stores the HTTP helper that selectSecurity later uses. A tap on the select view
 * goes through onViewClicked to selectSecurity, which posts the user id and token and handles the
 * JSON reply in the callback.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ToastUtil;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询社保账号
 */

public class QuerySecurityActivity extends BaseActivity {

    @BindView(R.id.security_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.security_text_input)
    TextView mTextInput;
    @BindView(R.id.security_text_select)
    TextView mTextSelect;

    /**
     * HTTP helper set in initView; selectSecurity reads it, so it must be assigned before any tap
     * can reach that method.
     */
    private MyxUtilsHttp xUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_security);

        // Binding must follow setContentView so the annotated views exist in the inflated layout;
        // initView then relies on mTopTitle being set.
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView(){
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.security_select));
    }

    private void setData(){

    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuerySecurityActivity.this.finish();
            }
        });
    }

    /**
     * Starts this screen from any Context with no extras, because the request reads the user id
     * and token from MyApplication rather than from the intent.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,QuerySecurityActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.security_text_select)
    public void onViewClicked(View view) {
        // Only one id is wired to this handler by the annotation, so the default branch is reached
        // only if more ids are added there.
        switch (view.getId()){
            // 查询社保账号
            case R.id.security_text_select:
                selectSecurity();
                break;
            default:
                break;

        }
    }

    // 查询社保账号
    private void selectSecurity() {
        Map<String,Object> params = new HashMap<>();
        // userid and token are static fields on MyApplication, read at the moment of the request
        // rather than cached in this screen.
        params.put("userId",MyApplication.userid);
        params.put("token",MyApplication.token);
        xUtils.normalPostHttp(HttpUrl.getInstance().getSecurity(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject job = new JSONObject(result);
                    // A code of "0" means success; any other code shows the server's msg text
                    // instead. getString throws JSONException when a key is missing, and the catch
                    // below only logs it.
                    if(job.getString("code").equals("0")){
                        JSONObject jobData = job.getJSONObject("data");
                        // The account value is taken from the accumulationFund field inside the
                        // data object.
                        String values = jobData.getString("accumulationFund");
                        // An empty value shows a short notice but is still written below, so the
                        // input view is cleared rather than keeping an earlier result.
                        if(TextUtils.isEmpty(values)){
                            ToastUtil.showShort(QuerySecurityActivity.this,"未查询到社保账号");
                        }
                        mTextInput.setText(values);
                    }else {
                        Toast.makeText(QuerySecurityActivity.this,
                                job.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }
}
