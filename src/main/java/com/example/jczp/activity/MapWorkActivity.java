/*
 * Lets the user drag a thin horizontal handle up and down to split the screen between a top panel
 * and a bottom panel that holds a post list. initView reads the screen height once and registers
 * the activity as the handle's touch listener. On each move event, onTouch works out a new top
 * edge for the handle. setRelativeViewLocation then places the handle at that edge, and setLayout
 * resizes both panels from the same value. The list adapter wraps mData, which starts empty and is
 * never filled here.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.WorkFragmentAdapter;
import com.example.jczp.helper.DensityUtil;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找工作的页面
 */

public class MapWorkActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.map_linear_top)
    LinearLayout mLinearTop;
    @BindView(R.id.map_text_move)
    TextView mTextMove;
    @BindView(R.id.map_linear_bottom)
    LinearLayout mLinearBottom;
    @BindView(R.id.map_list_show)
    ListView mListShow;

    //岗位列表
    private List<HomeModel.DataBean.PostsBean> mData = new ArrayList<>();
    private WorkFragmentAdapter mWorkAdapter;

    /**
     * Height of the default display in pixels. It is read once in initView, and setLayout uses it
     * to size the bottom panel.
     */
    private int screenHeight;//屏幕高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_work);

        ButterKnife.bind(this);

        // initView must run before any touch arrives, because it registers the touch listener and
        // sets screenHeight, which setLayout depends on.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTextMove.setOnTouchListener(this);

        //获取屏幕的高度
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        // The log shows the dp_30 dimension before and after passing it through DensityUtil.dp2px.
        // It has no effect on layout.
        LogUtil.getInstance().e("获取屏幕的高度=" + screenHeight + "---dp=" + getResources().getDimension(R.dimen.dp_30)
                + "---dp转px=" + DensityUtil.dp2px(this, getResources().getDimension(R.dimen.dp_30)));

        // The adapter keeps a reference to mData with the item_work_list row layout, so the list
        // stays empty until that list is filled.
        mWorkAdapter = new WorkFragmentAdapter(this, mData, R.layout.item_work_list);
        mListShow.setAdapter(mWorkAdapter);
    }

    private void setData() {

    }

    private void setListener() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the drag handle are handled; any other view falls through, and false is
        // returned.
        switch (v.getId()) {
            case R.id.map_text_move:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //处于最上层
                        v.bringToFront();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int left = v.getLeft();
                        float rawX = event.getX();

                        // event.getY() is relative to the handle, so adding the handle's current
                        // top gives the finger's Y position in the parent. For example, a top of
                        // 500 and a touch Y of 20 give 520.
                        int top = (int) (v.getTop() + event.getY());
                        int w = v.getWidth();
                        int h = v.getHeight();
                        LogUtil.getInstance().e("v.getTop()=" + v.getTop() + "---v.getBottom()=" + v.getBottom()
                                + "---top=" + (top - h / 2));
                        // Centres the handle on the finger by subtracting half its height. With h
                        // = 30 and top = 520, the handle's top margin becomes 505.
                        setRelativeViewLocation(v, top - h / 2, v.getTop());
                        // getTop and getBottom still hold the last laid-out position here (the new
                        // margin only applies on the next layout pass), so the panels are sized
                        // from the new top instead.
                        setLayout(top - h / 2, top - h / 2 + h);
                        break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }

    /**
     * Gives the top panel a height equal to the handle's new top. The bottom panel gets what
     * remains below the handle, which is 30 px tall. For example, with screenHeight 1920 and top
     * 505, the top panel is 505 and the bottom panel is 1920 - 505 - 30 = 1385.
     */
    private void setLayout(int top, int bottom) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLinearTop.getLayoutParams();
        layoutParams.height = top;
        mLinearTop.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamss = (RelativeLayout.LayoutParams) mLinearBottom.getLayoutParams();
        layoutParamss.height = (screenHeight - top) - 30;
        mLinearBottom.setLayoutParams(layoutParamss);
    }

    private void setRelativeViewLocation(View view, int top, int bottom) {
        // A fresh LayoutParams replaces the handle's params on every move. It fixes the handle at
        // full width and 30 px high, anchored to the parent's top-left, so only the top margin
        // decides its position.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 30);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.setMargins(0, top, 0, 0); // 通过自定义坐标来放置你的控件
        view.setLayoutParams(layoutParams);
    }

    /**
     * 页面启动
     *
     * @param context
     */
    public static void actionStart(Context context) {
        // Starts the activity with no extras; everything it shows is set up in onCreate.
        Intent intent = new Intent(context, MapWorkActivity.class);
        context.startActivity(intent);
    }
}
