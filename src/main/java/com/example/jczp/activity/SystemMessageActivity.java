/*
 * Shows a list of system messages of one type and sends taps on them to other screens. onCreate
 * binds the views. initView reads the "informType" extra and attaches the adapter. setData posts
 * that type to the server and hands the parsed list to the adapter. setListener wires the back
 * button, pull-to-refresh (which reruns setData) and item clicks, which switch on each message's
 * own type and mostly read ids from its extras JSON. Row buttons report a read flag through
 * setNoInterest, two dialogs in a row can end in setUserNoWork, and closing the screen sends a
 * broadcast.
 */
package com.example.jczp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.SystemMessageAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.model.SystemMessageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * @ClassName: SystemMessageActivity
 * 系统列表
 */
public class SystemMessageActivity extends BaseActivity{
	/**
	 * ButterKnife.bind in onCreate fills these four fields from the layout ids, so they are null
	 * until that call.
	 */
	@BindView(R.id.system_top_title)
	TopTitleView mTopTitle;
	@BindView(R.id.system_list_show)
	ListView mListShow;
	@BindView(R.id.system_swipe_refresh)
	SwipeRefreshView mSwipeRefresh;
	@BindView(R.id.systemInform_text_hintShow)
	TextView mTextShow;
	
	/**
	 * HTTP helper set in initView; every request in this class goes through it, so it must be set
	 * before setData first runs.
	 */
	private MyxUtilsHttp xUtils;
	
	// 数据源
	private SystemMessageAdapter messageAdapter;
	/**
	 * Message type from the starting intent; each setData call, including every pull-to-refresh,
	 * sends this same value as its filter.
	 */
	private String informType;
	/**
	 * The adapter is built over this list; loaded results reach the adapter through updateRes, not
	 * by adding to this list here.
	 */
	private List<SystemMessageModel.DataBean.ListBean> mData = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system_message);
		// Binding must follow setContentView so the ids resolve, and must come before initView,
		// which uses the bound views.
		ButterKnife.bind(this);
		initView();
		// setData needs xUtils, informType and the adapter from initView, and setListener uses the
		// adapter, so this order is required.
		setData();
		setListener();
	}
	
	private void initView() {
		xUtils = MyxUtilsHttp.getInstance(this);
		mTopTitle.setTitleValue(getResources().getString(R.string.message_system));

		// If the starter put no extra this is null, and the request map then carries a null value
		// for the key.
		informType = getIntent().getStringExtra("informType");
		
		messageAdapter = new SystemMessageAdapter(this, mData, R.layout.item_system_message);
		mListShow.setAdapter(messageAdapter);

		mSwipeRefresh.setItemCount(2000);
	}
	
	/**
	 * 获取数据源进行赋值
	 */
	private void setData() {
		// The body holds one entry, for example {"informType": "2"}.
		Map<String, Object> map = new HashMap<>();
		map.put("informType", informType);
		xUtils.requestPostHttp(HttpUrl.getInstance().getSystemMessage(), map,
				SystemMessageModel.class, new HttpInterface() {
					@Override
					public void getCancelled(Callback.CancelledException cex) {

					}

					@Override
					public void getError(Throwable ex, boolean isOnCallback) {
						// Ends a running pull-to-refresh spinner on failure; on the first load no
						// refresh is running, so nothing changes.
						if (mSwipeRefresh.isRefreshing()) {
							mSwipeRefresh.setRefreshing(false);
						}
					}

					@Override
					public void getSuccess(String result) {

					}

					@Override
					public void getDataList(Object object) {
						// The helper was given SystemMessageModel.class above, and this cast
						// depends on it returning that type.
						SystemMessageModel mModel = (SystemMessageModel) object;
						List<SystemMessageModel.DataBean.ListBean> list = mModel.getData().getList();
						// An empty list shows the hint text and a non-empty one hides it, so the
						// hint always matches the latest load.
						if (list.size() == 0) {
							mTextShow.setVisibility(View.VISIBLE);
						} else {
							mTextShow.setVisibility(View.GONE);
						}
						messageAdapter.updateRes(list);

						// The spinner stops only after the adapter has the new list.
						if (mSwipeRefresh.isRefreshing()) {
							mSwipeRefresh.setRefreshing(false);
						}
					}
				});
	}
	
	private void setListener() {
		// 返回
		mTopTitle.setBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// 刷新数据
		mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				setData();
			}
		});

		// 根据消息类型跳转到对应页面
		mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Uses the tapped message's own type, which hides the field of the same name.
				// Cases "1", "5", "7" and "8" read keys from that message's extras JSON string.
				String informType = messageAdapter.getData(position).getInformType();
				// A missing or empty type ignores the tap.
				if (informType == null || TextUtils.isEmpty(informType)) {
					return;
				}
				switch (informType) {
					case "2" :
						// Type "2" opens another message list filtered to type "2".
						SystemMessageActivity.actionStart(SystemMessageActivity.this, informType);
						break;
						// 转到卡包
					case "3" :
						MainActivity.actionStart(SystemMessageActivity.this, "card");
						break;
					case "4" :
						MoneyListActivity.actionStart(SystemMessageActivity.this, "MyMoneyActivity", "");
						break;
						// 转到岗位详情
					case "5" :
						try {
							// Type 5 extras must hold string keys postFlag and postId. If parsing
							// fails or either key is missing, the JSONException is printed and no
							// screen opens.
							JSONObject object = new JSONObject(messageAdapter.getData(position).getExtras());
							String postFlag = object.getString("postFlag");
							String postId = object.getString("postId");
							JobDetailActivity.actionStart(SystemMessageActivity.this, postId, postFlag);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
						// 打卡提示弹框
					case "6" :
						// Type 6 asks in a dialog first, while type 3 opens the same "card" page
						// of MainActivity at once.
						showPunchCard();
						break;
					case "7" :
						try {
							JSONObject object = new JSONObject(messageAdapter.getData(position).getExtras());
							// Type 7 needs only postId from the extras.
							CardRecorderActivity.actionStart(SystemMessageActivity.this, object.getString("postId"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
						// 进入面试进度页面
					case "1" :
						try {
							// Type 1 extras must carry deliverIds and postFlag, for example
							// {"deliverIds":"12","postFlag":"1"}.
							String extras = messageAdapter.getData(position).getExtras();
							JSONObject object = new JSONObject(extras);
							String deliverIds = object.getString("deliverIds");
							String postFlag = object.getString("postFlag");
							InterviewProgressActivity.actionStart(SystemMessageActivity.this, deliverIds, postFlag);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
						// 进入聊天页面
					case "8" :
						try {
							// This case catches every exception and does nothing with it, so a bad
							// extras string leaves the tap silent with no log.
							JSONObject jsonObject = new JSONObject(messageAdapter.getData(position).getExtras());
							String JMessageId = jsonObject.getString("JMessageId");
							String appKeyCompany = "" + jsonObject.getString("appKeyCompany");
							ChatActivity.actionStart(SystemMessageActivity.this,
									JMessageId,
									appKeyCompany,
									"");
						} catch (Exception e) {

						}
						break;
					default :
						break;
				}
			}
		});
		// These callbacks come from buttons inside a row, separate from the row click above.
		messageAdapter.setItemClickListener(new SystemMessageAdapter.OnItemClickInterface() {
			@Override
			public void applyClickInterface(int position) {
				// 申请岗位，list--messageId
				String messageId = messageAdapter.getItem(position).getMessageId();
				// 设置为已读
				setNoInterest(messageId, "1", position);
				// setNoInterest above sends flag "1" without waiting for the reply, so the job
				// detail opens at once from the extras' postId and postFlag.
				try {
					JSONObject object = new JSONObject(messageAdapter.getData(position).getExtras());;
					String postFlag = object.getString("postFlag");
					String postId = object.getString("postId");
					JobDetailActivity.actionStart(SystemMessageActivity.this, postId, postFlag);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void noInterestClickInterface(int position) {
				String messageId = messageAdapter.getItem(position).getMessageId();
				// Flag "2" marks the message as not of interest; the row changes only after the
				// server replies.
				setNoInterest(messageId, "2", position);
			}
		});
	}
	
	/**
	 * 设置不感兴趣
	 */
	private void setNoInterest(String messageId, final String readFlag, final int position) {
		// Body example: {"messageId":"m1","readFlag":"2"}.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("messageId", messageId);
		paramsMap.put("readFlag", readFlag);
		xUtils.normalPostHttp(HttpUrl.getInstance().getNoInterest(), paramsMap,
				new NormalInterface() {
					@Override
					public void getSuccess(String result) {
						try {
							JSONObject object = new JSONObject(result);
							// getString throws if the reply has no "msg" key, which skips the row
							// update below.
							object.getString("msg");
							// 如果是2，则更改item内部显示内容
							if ("2".equals(readFlag)) {
								// position was captured when the request was sent, and the row at
								// that index is the one changed. Only flag "2" changes the row and
								// shows a toast; flag "1" changes nothing locally.
								messageAdapter.getItem(position).setReadState("2");
								messageAdapter.notifyDataSetChanged();
								Toast.makeText(SystemMessageActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void getError(Throwable ex, boolean isOnCallback) {

					}
				});
	}
	/**
	 * 去打卡页面
	 */
	private void showPunchCard() {
		// First dialog: one button opens MainActivity on "card", and the other closes the dialog
		// and opens the confirmation in sureNoAgain.
		MyShowDialog.getCustomDialog(SystemMessageActivity.this,
				220,
				250,
				R.layout.dialog_punch_card_layout,
				new BottomDialogInterface() {
					@Override
					public void getLayout(View layout, final Dialog dialog) {
						layout.findViewById(R.id.dialog_punchCard_card).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								MainActivity.actionStart(SystemMessageActivity.this, "card");
								dialog.dismiss();
							}
						});
						layout.findViewById(R.id.dialog_punchCard_no).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								sureNoAgain();
							}
						});
					}
				});
	}

	/**
	 * 确认不干了
	 */
	private void sureNoAgain() {
		// Confirmation dialog; only the sure button goes on to setUserNoWork, and the other button
		// just closes it.
		MyShowDialog.getCustomDialog(SystemMessageActivity.this,
				220,
				250,
				R.layout.dialog_no_sure_layout,
				new BottomDialogInterface() {
					@Override
					public void getLayout(View layout, final Dialog dialog) {
						layout.findViewById(R.id.dialog_noSure_no).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						layout.findViewById(R.id.dialog_noSure_sure).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								setUserNoWork();
							}
						});
					}
				});
	}
	/**
	 * 用户上报不干了
	 */
	private void setUserNoWork() {
		// The request sends an empty body; an error is ignored.
		HashMap<String, Object> hashMap = new HashMap<>();
		xUtils.normalPostHttp(HttpUrl.getInstance().getUserNoWork(), hashMap, new NormalInterface() {
			@Override
			public void getSuccess(String result) {
				// On success, opens the app that handles the standard show-alarms intent action.
				Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
				startActivity(intent);
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {

			}
		});
	}
	/**
	 * Sets NEW_TASK so that a context that is not an activity can also start this screen.
	 */
	public static void actionStart(Context context, String informType) {
		Intent intent = new Intent(context, SystemMessageActivity.class);
		intent.putExtra("informType", informType);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every time this screen is destroyed, any receiver registered for the action
		// "com.zt.chat" is notified.
		Intent intent = new Intent();
		intent.setAction("com.zt.chat");
		sendBroadcast(intent);
	}
}
