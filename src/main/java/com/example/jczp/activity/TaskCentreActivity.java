/*
 * Binds a title bar, a banner and four text views for a task page. The back button closes the
 * screen, and clicks on the four text views go to onViewClicked, which switches on the view id.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.helper.TopTitleView;

/**
 * @ClassName: TaskCentreActivity
 * 任务
 */
public class TaskCentreActivity extends BaseActivity{
	@BindView(R.id.taskCentre_top_title)
	TopTitleView mTopTitle;
	@BindView(R.id.taskCentre_banner_picture)
	BGABanner mBannerPicture;
	@BindView(R.id.taskCentre_image_register)
	TextView mImageRegister;
	@BindView(R.id.taskCentre_image_resume)
	TextView mImageResume;
	@BindView(R.id.taskCentre_image_apply)
	TextView mImageApply;
	@BindView(R.id.taskCentre_image_share)
	TextView mImageShare;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_centre);
		// bind also attaches the @OnClick listener to the four text views, so it must follow
		// setContentView.
		ButterKnife.bind(this);
		initView();
		setData();
		setListener();
	}
	
	private void initView() {
		mTopTitle.setTitleValue(getResources().getString(R.string.task_title));
	}
	
	private void setData() {

	}
	
	private void setListener() {
		// 返回
		mTopTitle.setBackListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Sets no NEW_TASK flag, unlike SystemMessageActivity.actionStart, so callers need an Activity
	 * context.
	 */
	public static void actionStart(Context context) {
		Intent intent = new Intent(context, TaskCentreActivity.class);
		context.startActivity(intent);
	}
	
	@OnClick({R.id.taskCentre_image_register, R.id.taskCentre_image_resume, R.id.taskCentre_image_apply, R.id.taskCentre_image_share})
	public void onViewClicked(View view) {
		// Ids match the four listed in @OnClick; only views bound there reach this method.
		switch (view.getId()) {
			// 注册成功
			case R.id.taskCentre_image_register:
				break;
			// 补全简历
			case R.id.taskCentre_image_resume:
				break;
			// 申请岗位
			case R.id.taskCentre_image_apply:
				break;
			// 分享岗位
			case R.id.taskCentre_image_share:
				break;
			default:
				break;
		}
	}
}
