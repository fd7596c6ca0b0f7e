/*
 * Recommendation screen that opens the mine_award title with a ranking label on the right side of
 * the top bar. onCreate inflates the layout and binds the views before it runs initView, setData
 * and setListener in that order, because each of these reads the bound fields. The back arrow
 * closes the screen. Taps on the three text views all reach onViewClicked through the bound click
 * handler.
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
import com.example.jczp.helper.TopTitleView;

public class RecommendActivity extends BaseActivity {
  @BindView(R.id.recommend_top_title)
  TopTitleView mTopTitle;
  @BindView(R.id.recommend_text_weixin)
  TextView mTextWeixin;
  @BindView(R.id.recommend_text_phone)
  TextView mTextPhone;
  @BindView(R.id.recommend_text_face)
  TextView mTextFace;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recommend);
    // Must come before initView and setListener, because those dereference the view fields that
    // this call fills.
    ButterKnife.bind(this);
    initView();
    setData();
    setListener();
  }

  private void initView() {
    // The title and the right-side label are read from string resources, so they follow the device
    // locale.
    mTopTitle.setTitleValue(this.getResources().getString(R.string.mine_award));
    mTopTitle.setRightTextValue(this.getResources().getString(R.string.recommend_ranking));
  }

  private void setData() {
  }

  private void setListener() {
    mTopTitle.setBackListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Back simply finishes this activity; no result is returned to the caller.
        finish();
      }
    });

    mTopTitle.setRightTextListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  /**
   * Entry point for other screens. No extras are attached, so the screen depends on nothing from
   * the caller.
   */
  public static void actionStart(Context context) {
    Intent intent = new Intent(context, RecommendActivity.class);
    context.startActivity(intent);
  }

  /**
   * One handler serves all three text views, and the clicked view's id selects the branch.
   */
  @OnClick({R.id.recommend_text_weixin, R.id.recommend_text_phone, R.id.recommend_text_face})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.recommend_text_weixin:
        break;
      case R.id.recommend_text_phone:
        break;
      case R.id.recommend_text_face:
        break;
    }
  }
}
