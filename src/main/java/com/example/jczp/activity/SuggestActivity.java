/*
 * Collects free-text feedback and posts it to the server, with a title-bar button that opens a
 * chat. onCreate binds the views, then initView fetches the shared HTTP helper and sets the title
 * and right-hand icon, and setListener wires the back and chat buttons. Submitting sends the text
 * together with the user id and token held on MyApplication. A reply with code "0" shows its
 * message and closes the screen, while any other code shows the message and keeps the typed text.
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
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.SuggestModel;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

public class SuggestActivity extends BaseActivity {

    @BindView(R.id.suggest_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.suggest_edit_content)
    EditText mEditContent;
    @BindView(R.id.suggest_text_submit)
    TextView mTextSubmit;

    private MyxUtilsHttp xUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        // Kept in a field so that the submit handler can reuse it.
        xUtils = MyxUtilsHttp.getInstance(this);

        mTopTitle.setTitleValue(getResources().getString(R.string.mine_suggest));
        mTopTitle.setRightImageOneValue(R.drawable.service);
    }

    private void setData() {

    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestActivity.this.finish();
            }
        });

        /*
            意见反馈联系客服(跳转至客服对话界面)
         */
        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ChatActivity with the id and app key held on MyApplication and an empty
                // string as the last argument.
                ChatActivity.actionStart(SuggestActivity.this,MyApplication.JMessageId,MyApplication.JMessageAppKey,"");
            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SuggestActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.suggest_text_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suggest_text_submit:
                String suggestData = mEditContent.getText().toString();
                // TextUtils.isEmpty checks only for null or zero length, so text made only of
                // spaces is still sent; only a truly empty box shows the hint.
                if(!TextUtils.isEmpty(suggestData)){
                    // The three keys are the posted fields; userId and token are read from
                    // MyApplication at click time, not when the screen opens.
                    Map<String,Object> paramsSuggest = new HashMap<>();
                    paramsSuggest.put("userId",MyApplication.userid);
                    paramsSuggest.put("token",MyApplication.token);
                    paramsSuggest.put("content",suggestData);

                    xUtils.requestPostHttp(HttpUrl.getInstance().getSuggest(), paramsSuggest, SuggestModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object obj) {
                            // obj is cast to SuggestModel, the class passed to requestPostHttp
                            // above.
                            SuggestModel suggestModel = (SuggestModel) obj;
                            // On code "0" the screen finishes after the toast; on any other code
                            // the activity stays open, so the user can edit and submit again.
                            if (suggestModel.getCode().equals("0")){
                                Toast.makeText(SuggestActivity.this, suggestModel.getMsg(), Toast.LENGTH_SHORT).show();
                                SuggestActivity.this.finish();
                            }else{
                                Toast.makeText(SuggestActivity.this, suggestModel.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {

                        }
                    });
                }else{
                    Toast.makeText(this, getResources().getString(R.string.hint_suggest), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
