/*
 * Shows a month calendar of clock-in records for one job post, whose id arrives as the
 * talentPostId extra, and the details of one chosen day. onCreate binds the views, builds the
 * current year, month and day strings from the calendar, fetches that month's records and then
 * installs the listeners. Each fetch posts user, token, day, month and post id; the response
 * replaces records, marks each record day and any reward day on the calendar, and fills the detail
 * area for firstDay. Changing the month resets firstDay and firstMonth and fetches again, while
 * tapping a day only searches the cached records.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.CardRecordModel;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 记录页面
 */

public class CardRecorderActivity extends BaseActivity {
    @BindView(R.id.recorder_top_title)
    TopTitleView mTopTitle; //标题
    @BindView(R.id.recorder_calendar_view)
    CalendarView mCalendarView; //日历
    @BindView(R.id.recorder_text_date)
    TextView mTextDate; //年月日期
    @BindView(R.id.recorder_text_hint)
    TextView mTextInterface; //提示界面
    @BindView(R.id.recorder_linear_interface)
    LinearLayout mLinearInterface; //显示打卡界面
    @BindView(R.id.recorder_text_company)
    TextView mTextCompany; //商家名
    @BindView(R.id.recorder_text_time_one)
    TextView mTextTimeOne; //打卡时间
    @BindView(R.id.recorder_text_in)
    TextView mTextIn; //上班时间
    @BindView(R.id.recorder_text_location_one)
    TextView mTextLocationOne; //打卡地址
    @BindView(R.id.recorder_image_on)
    ImageView mImageOn;
    @BindView(R.id.recorder_linear_two)
    LinearLayout mLinearTwo;
    @BindView(R.id.recorder_text_time_two)
    TextView mTextTimeTwo;
    @BindView(R.id.recorder_text_time_out)
    TextView mTextTimeOut; //下班时间
    @BindView(R.id.recorder_text_location_two)
    TextView mTextLocationTwo;
    @BindView(R.id.recorder_image_off)
    ImageView mImageOff;
    @BindView(R.id.recorder_text_info)
    TextView mTextInfo; //打卡结果

    /**
     * Records of the month last fetched; each response replaces the whole list, an error empties
     * it, and setRecordData searches it.
     */
    List<CardRecordModel.DataBean.RecordsBean> records = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private String talentPostId; //用户职位表id
    /**
     * Photo URL of the record last shown; the image click listeners read it, so a tap opens the
     * photo of the day being displayed.
     */
    private String onWorkPhoto;
    private String offWorkPhoto;
    /**
     * Built from int getters, so nothing is zero-padded: month 3 gives "-3", not "-03".
     * onMonthChange compares against it to find out whether the new month is the phone's own
     * month.
     */
    private String currentYearMonth; //手机时间年份月份
    /**
     * Day whose details are shown after each fetch, in the same unpadded year-month-day form.
     */
    private String firstDay;
    /**
     * Month sent with each fetch; firstDay and firstMonth both pass through CommonUtils.updateDate
     * before they are sent.
     */
    private String firstMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recorder);
        ButterKnife.bind(this);
        // Order matters: initView sets xUtils, talentPostId, firstDay and firstMonth, and setData
        // reads all of them.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        // Null if the caller gave no extra; it is then put into the request map as it is.
        talentPostId = getIntent().getStringExtra("talentPostId");

        mTopTitle.setTitleValue(getResources().getString(R.string.punch_recorder));
        currentYearMonth = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth();
        mTextDate.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        firstDay = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay();
        firstMonth = mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth();
    }

    /**
     * Requests the records for firstMonth and, on success, rebuilds the calendar marks and shows
     * firstDay's details. Callers must set firstDay and firstMonth before calling, as
     * onMonthChange does.
     */
    private void setData() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        map.put("day", CommonUtils.newInstance().updateDate(firstDay));
        map.put("month", CommonUtils.newInstance().updateDate(firstMonth));
        map.put("talentPostId", talentPostId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCardRecord(), map, CardRecordModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object mData) {
                // The response's getData() is used without a null check; its records replace the
                // previous month's list entirely.
                records = ((CardRecordModel) mData).getData().getRecords();
                String inRewardDate = "";
                // Stays empty when the response has no reward entry, which turns off both reward
                // branches below.
                if (((CardRecordModel) mData).getData().getInRewardDate() != null)
                    inRewardDate = ((CardRecordModel) mData).getData().getInRewardDate().getOnWorkDate();
                List<Calendar> schemeDates = new ArrayList<>();
                // Set when the reward date matches a record day, so that day gets a single mark
                // with scheme text "98" and the extra reward mark below is skipped.
                boolean isOverlap = false;
                for (int i = 0; i < records.size(); i++) {
                    // Each onWorkDate needs three dash-separated numbers, or the split indexing or
                    // Integer.valueOf throws; parsing as ints turns "03" into 3.
                    int year = Integer.valueOf(records.get(i).getOnWorkDate().split("-")[0]);
                    int month = Integer.valueOf(records.get(i).getOnWorkDate().split("-")[1]);
                    int day = Integer.valueOf(records.get(i).getOnWorkDate().split("-")[2]);
                    // An abnormal value other than 0 or 1 leaves the color at 0, and that value
                    // still becomes the scheme text.
                    int color = 0;
                    if (records.get(i).getAbnormal() == 1)
                        color = getResources().getColor(R.color.red_text); //异常
                    else if (records.get(i).getAbnormal() == 0)
                        color = getResources().getColor(R.color.blue_login); //正常
                    if (!TextUtils.isEmpty(inRewardDate) && records.get(i).getOnWorkDate().equals(inRewardDate)) {
                        //判断是否是中奖奖励日期
                        schemeDates.add(getSchemeCalendar(year, month, day, color, "98")); //中奖
                        isOverlap = true;
                    } else
                        schemeDates.add(getSchemeCalendar(year, month, day, color, String.valueOf(records.get(i).getAbnormal()))); //异常或者正常
                }
                // A reward day with no record of its own gets a white mark with scheme text "99".
                if (!TextUtils.isEmpty(inRewardDate) && !isOverlap) {
                    //中奖奖励时间不重叠
                    int year = Integer.valueOf(inRewardDate.split("-")[0]);
                    int month = Integer.valueOf(inRewardDate.split("-")[1]);
                    int day = Integer.valueOf(inRewardDate.split("-")[2]);
                    int color = getResources().getColor(R.color.white);
                    schemeDates.add(getSchemeCalendar(year, month, day, color, "99")); //中奖
                }
                // Replaces every mark shown in the calendar with this list.
                mCalendarView.setSchemeDate(schemeDates);
                // Shows firstDay rather than any tapped day, so after a month change the details
                // belong to today or to day 01.
                setRecordData(firstDay);
            }

            // Cancel and raw success are ignored. Records, marks and the shown details keep
            // their previous values.
            @Override
            public void getCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                // Clears the previous month's data so it is not shown for the new month.
                records = new ArrayList<>();
                mCalendarView.setSchemeDate(new ArrayList<Calendar>());
                // With records empty no day can match, so the hint replaces the detail layout.
                setRecordData(firstDay);
            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    /**
     * Finds the first record whose onWorkDate equals updateDate(date) and fills the detail layout
     * from it; with no match only the hint is shown. The match is exact string equality, so the
     * record dates and the output of updateDate must use the same format.
     */
    private void setRecordData(String date) {
        CardRecordModel.DataBean.RecordsBean recordBean = null;
        String currentDate = CommonUtils.newInstance().updateDate(date);
        boolean isCard = false;
        for (int index = 0; index < records.size(); index++) {
            if (records.get(index).getOnWorkDate().equals(currentDate)) {
                isCard = true;
                recordBean = records.get(index);
                break;
            }
        }
        // Only visibility changes on this path; the hidden detail views keep the previous record's
        // text.
        if (!isCard) {
            mLinearInterface.setVisibility(View.GONE);
            mTextInterface.setVisibility(View.VISIBLE);
        } else {
            mLinearInterface.setVisibility(View.VISIBLE);
            mTextInterface.setVisibility(View.GONE);
            if (recordBean != null) {
                mTextCompany.setText(recordBean.getCompanyName());
                mTextInfo.setText(recordBean.getMsg());

                // The scheduled start and end times get a label only when present; otherwise the
                // text is cleared so an earlier day's value does not remain.
                if (!TextUtils.isEmpty(recordBean.getAttendanceOnTime())) {
                    mTextIn.setText("(上班时间：" + recordBean.getAttendanceOnTime() + ")");
                } else {
                    mTextIn.setText("");
                }
                if (!TextUtils.isEmpty(recordBean.getAttendanceOffTime())) {
                    mTextTimeOut.setText("(下班时间：" + recordBean.getAttendanceOffTime() + ")");
                } else {
                    mTextTimeOut.setText("");
                }

                mTextTimeOne.setText(recordBean.getOnWorkTime());
                mTextLocationOne.setText(recordBean.getOnAddress());
                // The on-duty image is hidden when there is no photo URL, yet the URL is still
                // stored and passed to setPicture.
                if (TextUtils.isEmpty(recordBean.getOnWorkPhoto())) {
                    mImageOn.setVisibility(View.GONE);
                } else {
                    mImageOn.setVisibility(View.VISIBLE);
                }
                onWorkPhoto = recordBean.getOnWorkPhoto();
                CommonUtils.newInstance().setPicture(onWorkPhoto, R.drawable.circle_small_holder, mImageOn);

                // The whole off-duty row is hidden when there is no off-work time, for example on
                // a day with only a clock-in.
                if (TextUtils.isEmpty(recordBean.getOffWorkTime())) {
                    mLinearTwo.setVisibility(View.GONE);
                } else {
                    mLinearTwo.setVisibility(View.VISIBLE);
                }
                mTextTimeTwo.setText(recordBean.getOffWorkTime());
                mTextLocationTwo.setText(recordBean.getOffAddress());
                if (TextUtils.isEmpty(recordBean.getOffWorkPhoto())) {
                    mImageOff.setVisibility(View.GONE);
                } else {
                    mImageOff.setVisibility(View.VISIBLE);
                }
                offWorkPhoto = recordBean.getOffWorkPhoto();
                CommonUtils.newInstance().setPicture(offWorkPhoto, R.drawable.circle_small_holder, mImageOff);
            }
        }
    }

    private void setListener() {
        // A month change fetches again: the phone's own month starts on today's day, any other
        // month on day 01, and firstMonth follows.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mTextDate.setText(year + "年" + month + "月");
                if (currentYearMonth.equals(year + "-" + month)) {
                    firstDay = year + "-" + month + "-" + mCalendarView.getCurDay();
                } else {
                    firstDay = year + "-" + month + "-" + "01";
                }
                firstMonth = year + "-" + month;
                // Called only after both fields are updated, because setData reads them.
                setData();
            }
        });

        // Tapping a day does not fetch anything; it looks the day up in the cached records of the
        // loaded month.
        mCalendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                String currentData = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                setRecordData(currentData);
            }
        });
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImageOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL means the shown record has no photo, so the tap is ignored.
                if (!TextUtils.isEmpty(onWorkPhoto)) {
                    List<String> list = new ArrayList<>();
                    list.add(onWorkPhoto);
                    // Opens a one-photo list starting at index 0.
                    BigPictureActivity.actionStart(CardRecorderActivity.this, 0, list);
                }
            }
        });
        mImageOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(offWorkPhoto)) {
                    List<String> list = new ArrayList<>();
                    list.add(offWorkPhoto);
                    BigPictureActivity.actionStart(CardRecorderActivity.this, 0, list);
                }
            }
        });
    }
    /**
     * 获取 Scheme Calendar
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @param text  文本
     * @return Scheme Calendar
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a calendar marker for setSchemeDate; the scheme text marks the kind: "0" or "1"
        // from the abnormal flag, "98" or "99" for the reward day.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color); //如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Starts this screen for one job post; initView reads the talentPostId extra and setData sends
     * it.
     */
    public static void actionStart(Context context, String talentPostId) {
        Intent intent = new Intent(context, CardRecorderActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an Activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("talentPostId", talentPostId);
        context.startActivity(intent);
    }
}
