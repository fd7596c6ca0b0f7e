/*
 * Compound title bar that inflates layout_top_title into itself and exposes setters for the title,
 * the back button and several right-side image, text and text-plus-icon slots. The XML constructor
 * binds every child view once, and each setter then acts on one of those views. The value setters
 * also make their slot VISIBLE, while the listener setters only attach a click handler. The
 * context field is set only in the XML constructor and is used by the setters that load drawables
 * or compute widths.
 */
package com.example.jczp.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jczp.R;

public class TopTitleView extends RelativeLayout {
	private TextView mTopTitle;
	private ImageView mTopBack;
	private ImageView mTopRightOne;
	private ImageView mTopRightTwo,mTopRightThree;
	private TextView mRightTextOne;
	private LinearLayout mRightLinearTwo;
	private TextView mRightTextTwo ;
	private TextView mRightTextImgOne;
	private LinearLayout mRightLinearThree;
	private TextView mRightTextThree ;
	private ImageView mRightImageOne;
	private View lineView;
	/**
	 * Set only by the two-argument constructor; setRightTextImgDrawable and
	 * setRightLinearThreeTextWide need it.
	 */
	private Context context;

	/**
	 * Inflates nothing and binds no child views, so every setter needs the two-argument
	 * constructor.
	 */
	public TopTitleView(Context context) {
		super(context);
	}

	public TopTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		// Passing this as the root attaches the layout's children directly to this RelativeLayout.
		LayoutInflater.from(context).inflate(R.layout.layout_top_title, this);

		mTopTitle = (TextView) findViewById(R.id.top_text_title);
		mTopBack = (ImageView) findViewById(R.id.top_image_back);
		mTopRightOne = (ImageView) findViewById(R.id.top_image_right);
		mTopRightTwo = (ImageView) findViewById(R.id.top_image_right_one);
		mTopRightThree = (ImageView) findViewById(R.id.top_image_right_two);
		mRightTextOne =  (TextView) findViewById(R.id.top_text_right_one);
		mRightLinearTwo =  (LinearLayout) findViewById(R.id.top_linear_right_two);
		mRightTextTwo = (TextView) findViewById(R.id.top_text_right_two);
		mRightTextImgOne = (TextView) findViewById(R.id.top_text_rightImg_one);
		mRightLinearThree =  (LinearLayout) findViewById(R.id.top_linear_right_three);
		mRightTextThree =  (TextView) findViewById(R.id.top_text_right_three);
		mRightImageOne = (ImageView) findViewById(R.id.toLinearThreeRight_image);
		// Every later setter relies on these lookups; a setter whose id is missing from the layout
		// gets a null view.
		lineView=findViewById(R.id.top_view_line);
	}

	/**
	 * 标题
	 */
	public void setTitleValue(String text) {
		mTopTitle.setText(text);
	}

	/**
	 * 返回键
	 */
	public void setBackValue(int back) {
		// Takes a drawable resource id and replaces the back icon.
		mTopBack.setImageResource(back);
	}

	/**
	 * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
	 */
	public void setBackVisibility(int type) {
		mTopBack.setVisibility(type);
	}
	/**
	 * 返回键监听
	 */
	public void setBackListener(OnClickListener listener) {
		mTopBack.setOnClickListener(listener);
	}
	/**
	 * 返回键隐藏
	 */
	public void setBackGone() {
		mTopBack.setVisibility(View.GONE);
	}
	/**
	 * 第一个右键
	 */
	public void setRightImageOneValue(int background) {
		// Shows the slot before setting its icon, so one call both reveals and fills it.
		mTopRightOne.setVisibility(View.VISIBLE);
		mTopRightOne.setImageResource(background);
	}
	/**
	 * 第一个右键监听
	 */
	public void setRightImageOneListener(OnClickListener listener) {
		// Only attaches the handler; the slot stays hidden until setRightImageOneValue is called.
		mTopRightOne.setOnClickListener(listener);
	}
	
	/**
	 * 第二个右键
	 */
	public void setRightImageTwoValue(int background) {
		// The second image slot is bound to top_image_right_one.
		mTopRightTwo.setVisibility(View.VISIBLE);
		mTopRightTwo.setImageResource(background);
	}
	/**
	 * 第二个右键监听
	 */
	public void setRightImageTwoListener(OnClickListener listener) {
		mTopRightTwo.setOnClickListener(listener);
	}
	
	/**
	 * 第三个右键
	 */
	public void setRightImageThreeValue(int background) {
		// The third image slot is bound to top_image_right_two.
		mTopRightThree.setVisibility(View.VISIBLE);
		mTopRightThree.setImageResource(background);
	}
	/**
	 * 第三个右键监听
	 */
	public void setRightImageThreeListener(OnClickListener listener) {
		mTopRightThree.setOnClickListener(listener);
	}
	/**
	 * 第一个右键隐藏
	 */
	public void setRightTextGone() {
		mRightTextOne.setVisibility(View.GONE);
	}
	/**
	 * 第一个右键Text
	 */
	public void setRightTextValue(String text) {
		// Shows and fills the first text slot; setRightTextGone hides it again.
		mRightTextOne.setVisibility(View.VISIBLE);
		mRightTextOne.setText(text);
	}
	/**
	 * 第一个右键Text 监听
	 */
	public void setRightTextListener(OnClickListener listener) {
		mRightTextOne.setOnClickListener(listener);
	}
	
	/**
	 * 第一个右键TextImg
	 */
	public void setRightTextImgDrawable(int background,String text) {
		mRightTextImgOne.setVisibility(View.VISIBLE);
		mRightTextImgOne.setText(text);
		// The relative order is start, top, end, bottom, so the icon sits above the text, using
		// the drawable's own size.
		mRightTextImgOne.setCompoundDrawablesRelativeWithIntrinsicBounds(null,context.getResources().getDrawable(background),null,null);
	}
	/**
	 * 第一个右键TextImg 监听
	 */
	public void setRightTextImgListener(OnClickListener listener) {
		mRightTextImgOne.setOnClickListener(listener);
	}
	/**
	 * 第二个右键Text
	 */
	public void setRightLinearTwoValue(String text) {
		// Sets the text, then shows the whole linear container rather than just the text view.
		mRightTextTwo.setText(text);
		mRightLinearTwo.setVisibility(View.VISIBLE);
	}
	/**
	 * 第二个右键Text 监听
	 */
	public void setRightLinearTwoListener(OnClickListener listener) {
		mRightLinearTwo.setOnClickListener(listener);
	}
	
	/**
	 * 第三个右键Text
	 */
	public void setRightLinearThreeValue(String text) {
		// Like the second slot, this shows the enclosing container so that the text and its icon
		// appear together.
		mRightTextThree.setText(text);
		mRightLinearThree.setVisibility(View.VISIBLE);
	}
	/**
	 * 第三个右键Text 监听
	 */
	public void setRightLinearThreeListener(OnClickListener listener) {
		mRightLinearThree.setOnClickListener(listener);
	}
	/**
	 * 第三个右键Text 宽度
	 */
	public void setRightLinearThreeTextWide(int i) {
		// The cast requires the text view's parent in layout_top_title to be a LinearLayout.
		LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) mRightTextThree.getLayoutParams();
		// The width is whatever DensityUtil.dp2px returns for i in this context.
		layoutParams.width = DensityUtil.dp2px(context,i);
		// Reassigning the params triggers a new layout pass with the new width.
		mRightTextThree.setLayoutParams(layoutParams);
	}
	/**
	 * 右侧图片
	 */
	public void setRightOneImage(int src){
		// The image is set before the view is made visible, so no empty frame is shown.
		mRightImageOne.setImageResource(src);
		mRightImageOne.setVisibility(View.VISIBLE);
	}
	/**
	 * 右侧图片点击监听
	 */
	public void setRightOneImageListener(OnClickListener listener) {
		mRightImageOne.setOnClickListener(listener);
	}
	/**
	 * 下划线隐藏
	 */
	public void setLineGone(){
		// Hides the divider under the bar; setLineShow brings it back.
		lineView.setVisibility(View.GONE);
	}
	/**
	 * 下划线可见
	 */
	public void setLineShow(){
		lineView.setVisibility(View.VISIBLE);
	}
}
