/*
 * Lets the user choose how many minutes before clock-in and clock-out to be reminded, then posts
 * the choice. onCreate shows the default 0 values and fetches the stored values from the server.
 * Each of the two rows opens a picker, whose choice updates inMinute or outMinute and that row's
 * label. The save button sends both minute values and closes the page when the success callback
 * fires. inMinute and outMinute are the shared state read by the labels, the picker and the save
 * request.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打卡提醒：上下班打卡前提前几分钟提醒
 */
public class SetRemindActivity extends BaseActivity {

    @BindView(R.id.setRemind_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.setRemind_selectIn_text)
    TextView mSelectInText;
    @BindView(R.id.setRemind_selectIn_linear)
    LinearLayout mSelectInLinear;
    @BindView(R.id.setRemind_selectOut_text)
    TextView mSelectOutText;
    @BindView(R.id.setRemind_selectOut_linear)
    LinearLayout mSelectOutLinear;

    //可选的提前分钟数，0为不提醒
    private static final int[] MINUTES = {0, 5, 10, 15, 30};
    private MyxUtilsHttp xUtils;
    /**
     * Minutes chosen for clock-in and clock-out. Both start at 0, shown as the no-reminder text
     * until the fetch or a picker choice replaces them.
     */
    private int inMinute, outMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_remind);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.activity_set_remind_title));
        mSelectInText.setText(showMinute(inMinute));
        mSelectOutText.setText(showMinute(outMinute));
    }

    /**
     * 获取已设置的提醒时间
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // Posts an empty body. On failure the labels keep the values set in initView.
        xUtils.normalPostHttp(HttpUrl.getInstance().getPunchRemind(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    // optInt gives 0 for a missing key, which the label shows as no reminder. A
                    // missing data object throws JSONException, which is caught below and leaves
                    // the values unchanged.
                    inMinute = data.optInt("workRemindTime");
                    outMinute = data.optInt("offWorkRemindTime");
                    mSelectInText.setText(showMinute(inMinute));
                    mSelectOutText.setText(showMinute(outMinute));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String showMinute(int minute) {
        // 0 maps to the no-reminder string, and any other value maps to the number followed by the
        // minute suffix, so 15 becomes 15 plus hint_minute. A value not in MINUTES, such as one
        // from the server, is shown the same way.
        return minute == 0 ? getResources().getString(R.string.activity_set_remind_none) : minute + getResources().getString(R.string.hint_minute);
    }

    /**
     * 选择提前提醒的分钟数
     */
    private void selectMinute(final boolean isIn) {
        // options is built in MINUTES order, so a picker index maps straight back to a minute
        // value.
        final List<String> options = new ArrayList<>();
        for (int minute : MINUTES) {
            options.add(showMinute(minute));
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (isIn) {
                    // Picking the third row gives options1 = 2, so inMinute becomes MINUTES[2] =
                    // 10 and the label takes the text already built for that row.
                    inMinute = MINUTES[options1];
                    mSelectInText.setText(options.get(options1));
                } else {
                    outMinute = MINUTES[options1];
                    mSelectOutText.setText(options.get(options1));
                }
            }
        }).build();
        picker.setPicker(options);
        picker.show();
    }

    /**
     * 保存提醒时间
     */
    private void saveRemind() {
        Map<String, Object> map = new HashMap<>();
        // Sends the values as they stand, including 0 for a row left at no reminder.
        map.put("workRemindTime", inMinute);
        map.put("offWorkRemindTime", outMinute);
        xUtils.normalPostHttp(HttpUrl.getInstance().setPunchRemind(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                CommonUtils.newInstance().disposeJson(result);
                finish();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @OnClick({R.id.setRemind_selectIn_linear, R.id.setRemind_selectOut_linear, R.id.setRemind_add_text})
    public void onViewClicked(View view) {
        // setRemind_add_text is the only path to saveRemind; picker choices are not sent until it
        // is tapped.
        switch (view.getId()) {
            case R.id.setRemind_selectIn_linear:
                selectMinute(true);
                break;
            case R.id.setRemind_selectOut_linear:
                selectMinute(false);
                break;
            case R.id.setRemind_add_text:
                saveRemind();
                break;
        }
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SetRemindActivity.class));
    }
}
