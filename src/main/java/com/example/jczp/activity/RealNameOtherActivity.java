/*
 * Verifies a user's real name from a typed name and identity card number instead of photos.
 * Tapping submit runs isSubmit, which reads both fields into nameValue and cardValue and checks
 * them. Only after that check passes is the progress dialog shown and setData called to post the
 * two values. Any reply shows the server's message, and code "0" also closes the screen; an error
 * only hides the dialog.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyCardJudge;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameOtherActivity extends BaseActivity {

    @BindView(R.id.realOther_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.realOther_edit_name)
    EditText mEditName;
    @BindView(R.id.realOther_edit_card)
    EditText mEditCard;
    @BindView(R.id.realOther_text_submit)
    TextView mTextSubmit;

    /**
     * Filled by isSubmit from the edit fields; setData sends these copies, so isSubmit must run
     * first.
     */
    private String nameValue;
    private String cardValue;

    private MyxUtilsHttp xUtils;
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_other);

        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView(){
        mTopTitle.setTitleValue("实名认证");
        progressDialog = new CustomProgressDialog(this);
        xUtils = new MyxUtilsHttp();
    }

    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameOtherActivity.this.finish();
            }
        });
    }

    public static void actionStart(Context context){
        Intent intent = new Intent(context,RealNameOtherActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.realOther_text_submit)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.realOther_text_submit:
                if(isSubmit()){
                    // The dialog is shown here rather than in setData; both callbacks in setData
                    // dismiss it.
                    progressDialog.show();
                    setData();
                }
                break;
            default:
                break;
        }
    }

    private void setData(){
        Map<String,Object> params = new HashMap<>();
        params.put("realName",nameValue);
        // The request sends only realName and idCard; no userId or token is added to the map.
        params.put("idCard",cardValue);
        // 实名认证
        xUtils.normalPostHttpNo(HttpUrl.getInstance().setOtherReal(), params, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                // Dismissed before parsing, so the dialog closes even when the reply is not valid
                // JSON.
                progressDialog.dismiss();
                try {
                    JSONObject job = new JSONObject(result);
                    String code = job.getString("code");
                    Toast.makeText(RealNameOtherActivity.this,
                            job.getString("msg"),Toast.LENGTH_SHORT).show();
                    // getString throws for a missing key rather than returning null, so code is
                    // non-null when compared here.
                    if(code.equals("0")){
                        RealNameOtherActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                progressDialog.dismiss();
            }
        });
    }
    /**
     * The checks run in order and stop at the first failure, each with its own notice: empty name,
     * then empty card number, then the format check by MyCardJudge.IDCard. Example: a filled name
     * with an empty card field shows the card-number notice and never reaches the format check.
     */
    private boolean isSubmit() {
        nameValue = mEditName.getText().toString();
        cardValue = mEditCard.getText().toString();

        if(TextUtils.isEmpty(nameValue)){
            Toast.makeText(this,"姓名没有值",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(TextUtils.isEmpty(cardValue)){
            Toast.makeText(this,"身份证号没有值",Toast.LENGTH_SHORT).show();
            return false;
        }

        if(!MyCardJudge.IDCard(cardValue)){
            Toast.makeText(this,"身份证号格式不对",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
