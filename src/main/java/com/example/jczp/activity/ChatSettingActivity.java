/*
 * Chat settings screen for one conversation partner, identified by the userName and appKey extras
 * that actionStart puts on the launching Intent. On creation it binds views, reads the extras,
 * asks JMessageClient for the blacklist to set the switch, and copies report reasons from the
 * application's dictionary data. The isHave flag mirrors whether the partner is blacklisted, and
 * the switch listener compares it with the new state so that only real changes send add or remove
 * requests. The report row opens a bottom dialog of reasons and posts the chosen one to a server.
 * The delete row removes the conversation and closes both this screen and the chat screen.
 */
package com.example.jczp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.example.jczp.R;
import com.example.jczp.adapter.DialogReportAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.model.DictionaryModel;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatSettingActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate; these fields are null until then.
     */
    @BindView(R.id.chatSetting_top_title) TopTitleView mTopTitle;
    @BindView(R.id.chatSetting_linear_report) LinearLayout mLinearReport;
    @BindView(R.id.chatSetting_linear_blackList) LinearLayout mLinearBlackList;
    @BindView(R.id.chatSetting_switch) SwitchButton mSwitch;
    @BindView(R.id.chatSetting_text_delete) TextView mTextDelete;
    /**
     * Report reason names shown in the dialog. Index i here matches index i in chatReport, and the
     * item click relies on that to find the reason's id.
     */
    private List<String> mReport = new ArrayList<>();
    private String userName;
    private String appKey;
    /**
     * True when the partner is believed to be on the blacklist. It is set from the initial fetch
     * and after each successful add or remove.
     */
    private boolean isHave;
    private List<DictionaryModel.DataBean.ChatReport> chatReport = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    /**
     * Single-element list holding userName, because the blacklist calls take a list of user names.
     */
    private List<String> userList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        // bind must run after setContentView so the views exist, and before initView and
        // setListener, which both use the bound fields.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("聊天设置");
        xUtils = new MyxUtilsHttp();
        userName = getIntent().getStringExtra("userName");
        appKey = getIntent().getStringExtra("appKey");
        userList.add(userName);
        // The result arrives asynchronously, possibly after setListener has run. If setChecked
        // here reaches the switch listener, isHave is already updated, so that listener sends no
        // request.
        JMessageClient.getBlacklist(new GetBlacklistCallback() {
            @Override
            public void gotResult(int i, String s, List<UserInfo> list) {
                // Reset before scanning so a partner who is not listed shows as unchecked; the
                // scan stops at the first matching user name.
                isHave = false;
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getUserName().equals(userName)) {
                        isHave = true;
                        break;
                    }
                }
                if (isHave){
                    mSwitch.setChecked(true);
                }else mSwitch.setChecked(false);
            }
        });
        // If the dictionary has no data, chatReport and mReport stay empty and the report dialog
        // shows no rows.
        if (MyApplication.dictionaryModel.getData()!=null){
            chatReport = MyApplication.dictionaryModel.getData().getChatReport();
            // mReport is built in chatReport's order, which keeps the two lists index-aligned.
            for (int i = 0; i < chatReport.size(); i++) {
                mReport.add(chatReport.get(i).getDictName());
            }
        }


    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // If the switch is checked while isHave is already true, or unchecked while isHave
                // is false, it has only caught up with the known state, so nothing is sent.
                if (isChecked){
                    if (!isHave) {
                        JMessageClient.addUsersToBlacklist(userList, appKey, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                // The callback treats code 0 as success. Otherwise isHave stays
                                // false and the switch is set back to unchecked, undoing the
                                // user's toggle.
                                if (i == 0) {
                                    Toast.makeText(ChatSettingActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                    isHave = true;
                                }
                                mSwitch.setChecked(isHave);
                                LogUtil.getInstance().e("添加黑名单i=" + i + "---s=" + s);
                            }
                        });
                    }
                }else {
                    if (isHave) {
                        JMessageClient.delUsersFromBlacklist(userList, appKey, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                if (i == 0) {
                                    Toast.makeText(ChatSettingActivity.this, "移除成功", Toast.LENGTH_SHORT).show();
                                    isHave = false;
                                }
                                LogUtil.getInstance().e("移除黑名单i=" + i + "---s=" + s);
                            }
                        });
                    }
                }
            }
        });
        mLinearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCompany();
            }
        });
        mTextDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteSingleConversation reports success as a boolean. Only on success are the
                // activity referenced by ChatActivity.context and this screen finished, so the
                // user does not return to a deleted conversation.
                if (JMessageClient.deleteSingleConversation(userName, appKey)){
                    ChatActivity.context.finish();
                    finish();
                }else {
                    Toast.makeText(ChatSettingActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setData() {

    }
    /**
     * Starts this screen with the two extras that initView reads back under the same key strings,
     * so the keys must stay in sync.
     */
    public static void actionStart(Context context,String userName,String appKey){
        Intent intent = new Intent(context,ChatSettingActivity.class);
        intent.putExtra("userName",userName);
        intent.putExtra("appKey",appKey);
        context.startActivity(intent);
    }


    /**
     * Shows the report dialog. getLayout receives the dialog's view and the Dialog itself, so the
     * cancel button and the reason list can be wired up.
     */
    private void reportCompany() {
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_report_layout, 1, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                view.findViewById(R.id.dialog_report_text_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ListView listView = (ListView) view.findViewById(R.id.dialog_report_list_show);
                listView.setAdapter(new DialogReportAdapter(ChatSettingActivity.this, mReport, R.layout.item_text_layout));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Dismissed first so the dialog closes whether or not the request
                        // succeeds.
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        // Position i indexes chatReport because mReport was built from it in the
                        // same order. The reason's id is sent as a string, so an id of 3 becomes
                        // "3".
                        map.put("chatContent", chatReport.get(i).getId() + "");
                        map.put("reportUser", userName);
                        map.put("userType", "0");
                        // The server's msg field is shown as a toast; a reply that is not JSON or
                        // lacks msg only has its stack trace printed.
                        xUtils.normalPostHttp(HttpUrl.getInstance().setChatReport(), map, new NormalInterface() {
                            @Override
                            public void getSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    Toast.makeText(ChatSettingActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {

                            }
                        });
                    }
                });
            }
        });
    }
}
