/*
 * Shows the user's points score and a list of tasks, and starts the action for a tapped task.
 * onCreate binds the views, sets up the title bar and adapter, and wires the listeners. setData
 * runs in every onResume, so the score and tasks reload each time the screen comes back to the
 * front. A task tap gives an opKey that disposeKey maps to another screen, a share, or the sign-in
 * request, which reloads the data after it succeeds.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.TaskCenterAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.TaskCenterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;

/**
 * @ClassName: TaskCenterActivity
 * 任务中心
 */
public class TaskCenterActivity extends BaseActivity{
	@BindView(R.id.taskCenter_top_title)
	TopTitleView mTopTitle;
	@BindView(R.id.taskCenter_text_integralValue)
	TextView mTextIntegralValue;
	@BindView(R.id.taskCenter_text_commodity)
	TextView mTextCommodity;
	@BindView(R.id.taskCenter_text_integralDetail)
	TextView mTextIntegralDetail;
	@BindView(R.id.taskCenter_list_show)
	ScrollViewWithListView mListShow;
	
	private TaskCenterAdapter taskAdapter;
	private MyxUtilsHttp xUtils;

	/**
	 * The adapter is built over this list; loaded tasks reach the adapter through updateRes.
	 */
	List<TaskCenterModel.DataBean.TaskCenterBean> mDataTask = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_center);
		ButterKnife.bind(this);
		initView();
		setListener();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Loading here, not in onCreate, means returning from a task screen refreshes the score
		// and task states.
		setData();
	}
	
	private void initView() {
		mTopTitle.setTitleValue("任务中心");
		mTopTitle.setLineGone();
		mTopTitle.setRightTextValue("积分规则");

		// Must be set in onCreate, because setData first runs in the onResume that follows.
		xUtils = MyxUtilsHttp.getInstance(this);
		taskAdapter = new TaskCenterAdapter(this, mDataTask, R.layout.item_task_center_task);
		mListShow.setAdapter(taskAdapter);
	}
	
	private void setData() {
		HashMap<String, Object> map = new HashMap<>();
		// Sends an empty body. Errors and cancellation leave the values already shown in place.
		xUtils.requestPostHttp(HttpUrl.getInstance().getTaskList(), map, TaskCenterModel.class, new HttpInterface() {
			@Override
			public void getCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void getSuccess(String result) {

			}

			@Override
			public void getDataList(Object object) {
				TaskCenterModel model = (TaskCenterModel) object;
				int score = model.getData().getScore();
				// Appending "" turns the int into text; setText with a bare int would be read as a
				// string resource id.
				mTextIntegralValue.setText(score + "");
				List<TaskCenterModel.DataBean.TaskCenterBean> taskCenter = model.getData().getTaskCenter();
				taskAdapter.updateRes(taskCenter);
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
		// 积分规则
		mTopTitle.setRightTextListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ServiceContentActivity.actionStart(TaskCenterActivity.this,
						HttpUrl.getInstance().getIntegralRule(),
						"3");
			}
		});
		
		// 事件监听
		taskAdapter.setItemClickListener(new TaskCenterAdapter.OnItemClickListener() {
			@Override
			public void stateClickListener(int position, int state) {
				// state indexes the row's inner task list, so it must lie within that list's size.
				String opKey = taskAdapter.getItem(position).getTaskList().get(state).getOpKey();
				disposeKey(opKey);
			}
		});
	}

	public static void actionStart(Context context) {
		Intent intent = new Intent(context, TaskCenterActivity.class);
		context.startActivity(intent);
	}
	
	@OnClick({R.id.taskCenter_text_commodity, R.id.taskCenter_text_integralDetail})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.taskCenter_text_commodity:
				// 进入兑换商城
				CommodityShowActivity.actionStart(this);
				break;
				
			case R.id.taskCenter_text_integralDetail:
				// 进入积分明细
				IntegralDetailActivity.actionStart(this);
				break;
		}
	}

	/**
	 * 条目点击事件
	 */
	private void disposeKey(String opKey) {
		// inviteFriend, fillCode and unknown keys do nothing.
		switch (opKey) {
			// 完善简历
			case "completeResume":
				ResumeActivity.actionStart(this);
				break;
			// 完善工作信息
			case "completeExperience":
				ResumeActivity.actionStart(this);
				break;
			case "fistApply":
			case "fistEntry":
				// 进入首页
				MainActivity.actionStart(this, "home");
				MainActivity.context.finish();
				finish();
				break;
			// 邀请好友
			case "inviteFriend":
				break;
			// 输入邀请码
			case "fillCode":
				break;
			// 每日签到
			case "sign":
				setSign();
				break;
			// 分享岗位
			case "dailyShare":
				// Shares the post fields stored on MyApplication as they stand at tap time.
				CommonUtils.newInstance().shareInfo(this,
						MyApplication.postUrl,
						MyApplication.postPicture,
						MyApplication.postTitle,
						MyApplication.postDescribe);
				break;
			// 发送评论
			case "estimate":
				// 点赞
			case "giveLike":
				// 邀约面试
			case "fistInvitation":
				// 进入聊吧主界面
				MainActivity.actionStart(this, "circle");
				// estimate, giveLike and fistInvitation all fall through to here: open
				// MainActivity on "circle", then finish the old main instance and this screen.
				MainActivity.context.finish();
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * 设置签到
	 */
	private void setSign() {
		HashMap<String, Object> map = new HashMap<>();
		xUtils.normalPostHttp(HttpUrl.getInstance().getSign(), map, new NormalInterface() {
			@Override
			public void getSuccess(String result) {
				// After the reply is handled, setData reloads so the score includes the sign-in; a
				// failed request is ignored.
				CommonUtils.newInstance().disposeJson(result);
				setData();
			}

			@Override
			public void getError(Throwable ex, boolean isOnCallback) {

			}
		});
	}
}
