/*
 * Shows the attendance punch-in screen: a live date and clock, the user's companies with their
 * shift details, the current address, and punch-in and punch-out buttons. On creation it binds
 * views, starts a minute-tick receiver for the clock, fetches the company list from the server and
 * starts continuous location. Choosing a company copies that company's settings into fields and
 * rebuilds one circular geofence per company address. Fence broadcasts maintain the set of fences
 * the device is inside, which decides whether punching is allowed. A punch either posts the
 * position directly or first takes a camera photo, uploads it and then posts the position with the
 * uploaded photo.
 */
package com.example.jczp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jczp.R;
import com.example.jczp.activity.CardMapActivity;
import com.example.jczp.activity.CardRecorderActivity;
import com.example.jczp.activity.RealNameActivity;
import com.example.jczp.activity.SetRemindActivity;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CustomAlertDialog;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.http.UploadPictureInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.model.PunchCardModel;
import com.example.jczp.model.SelectPictureModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 类描述:工作-打卡页面
 */
public class PunchCardFragment extends Fragment {

    /**
     * Class simple name, available as a log tag.
     */
    public static final String TAG = PunchCardFragment.class.getSimpleName();
    /**
     * Holds the ButterKnife binding made in onCreateView; released in onDestroyView, after which
     * the bound view fields can no longer be used.
     */
    Unbinder unbinder;

    @BindView(R.id.card_text_date)
    TextView mTextDate;
    @BindView(R.id.card_text_week)
    TextView mTextWeek;
    @BindView(R.id.card_text_hour_one)
    TextView mTextHourOne;
    @BindView(R.id.card_text_hour_two)
    TextView mTextHourTwo;
    @BindView(R.id.card_text_minute_one)
    TextView mTextMinuteOne;
    @BindView(R.id.card_text_minute_two)
    TextView mTextMinuteTwo;
    @BindView(R.id.card_text_card_in)
    TextView mTextCardIn;
    @BindView(R.id.card_text_card_out)
    TextView mTextCardOut;
    @BindView(R.id.punchCord_linear_work)
    LinearLayout mLinearWork;
    @BindView(R.id.punchCard_text_workName)
    TextView mTextWork;
    @BindView(R.id.punchCard_text_workTime)
    TextView mTextTime;
    @BindView(R.id.card_text_company)
    TextView mTextCompany;
    @BindView(R.id.card_linear_recorder)
    LinearLayout mLinearRecorder;
    @BindView(R.id.card_remind_image)
    ImageView mRemindImage;
    @BindView(R.id.card_text_address)
    TextView mTextAddress;
    @BindView(R.id.card_text_punchHint)
    TextView mTextPunchHint;


    /**
     * Shared HTTP helper used for the company list request, the punch request and the photo
     * upload.
     */
    private MyxUtilsHttp xUtils;
    /**
     * Shown while a punch or upload is in flight and dismissed in every success, error and cancel
     * callback.
     */
    private CustomProgressDialog progressDialog;
    private IntentFilter intentFilter;
    private TimeChangeReceiver timeChangeReceiver;
    /**
     * Recomputed by getShowDate on every minute tick; the year to second strings below are
     * overwritten from it each time.
     */
    Calendar cal;
    String year;
    String month;
    String day;
    String hour;
    String minute;
    String second;

    /**
     * Created in getMapLocation, started in onResume, stopped in onPause and released in
     * onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Derived only from inFenceIds in the fence receiver and reset to false whenever fences are
     * rebuilt, so punching is blocked until the first enter event for the new fences arrives.
     */
    private boolean locationState = false;//是否位于打卡范围内 true=位于
    /**
     * Latitude and longitude hold the last successful fix only; failed fixes leave them unchanged,
     * and both start at 0.0 before any fix.
     */
    private double latitude;
    private double longitude;
    private String talentPostId;//员工Id
    private String dakaType;//上下班标识 on-上班 off-下班
    private String takePhoto;//是否拍照打卡 1、必须拍照 0、直接打卡
    private String scope;//打卡范围 （误差范围：米）
    private String isApprove;//是否实名认证 N-未实名认证
    /**
     * Server flag from the company list response; setPunchCard allows punching only when it is 0,
     * and the int default of 0 applies until the response arrives.
     */
    private int ablePunch;//是否可以打卡 0-可以打卡
    /**
     * Last shown address, redisplayed when a successful fix carries no address text.
     */
    private String lastAddress;//最新一次定位

    private String attendanceName;//班次名称
    private String attendanceOnTime;//上班时间
    private String attendanceOffTime;//下班时间

    /**
     * Company names kept index-aligned with companies, so a picker position or index selects the
     * matching company entry.
     */
    private List<String> mCompany = new ArrayList<>();
    private List<PunchCardModel.DataBean.CompaniesBean> companies = new ArrayList<>();
    private List<PunchCardModel.DataBean.CompaniesBean.AddressListBean> addressList = new ArrayList<>();
    /**
     * Last picked company index, used to preselect the picker when it reopens.
     */
    private int selectCompanyPosition = 0;//记录选中公司position

    /**
     * Views are bound before initView because initView and getShowDate write to bound TextViews;
     * setData returns at once and fills company data later through its callback.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_punch_card, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        setData();
        getMapLocation();
        setListener();
        return rootView;
    }

    private void setListener() {

    }

    /**
     * The time receiver is registered on the host activity, so it lives until onDestroy
     * unregisters it, not just while the view exists.
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getActivity());
        progressDialog = new CustomProgressDialog(getActivity());
        mTextPunchHint.setVisibility(View.GONE);
        //广播监听系统时间
        intentFilter = new IntentFilter();
        // TIME_TICK arrives only at minute boundaries, which is why getShowDate is also called
        // once directly below to paint the clock immediately.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeChangeReceiver = new TimeChangeReceiver();
        getActivity().registerReceiver(timeChangeReceiver, intentFilter);
        getShowDate();
    }

    /**
     * 获取日期时间
     */
    private void getShowDate() {

        // Builds display strings for the date, weekday and two-digit hour and minute in the fixed
        // GMT+8 zone, regardless of the device time zone.
        cal = Calendar.getInstance();
        // 获取东八时区（北京、上海）时间
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        year = String.valueOf(cal.get(Calendar.YEAR));
        month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        day = String.valueOf(cal.get(Calendar.DATE));
        // Converts the 12-hour HOUR field to 24-hour form: at 2 PM AM_PM is 1 and HOUR is 2,
        // giving 2 + 12 = 14; at noon HOUR is 0, giving 12; at midnight AM_PM is 0 and HOUR is 0,
        // giving 0.
        if (cal.get(Calendar.AM_PM) == 0) {
            hour = String.valueOf(cal.get(Calendar.HOUR));
        } else {
            hour = String.valueOf(cal.get(Calendar.HOUR) + 12);
        }
        minute = String.valueOf(cal.get(Calendar.MINUTE));
        second = String.valueOf(cal.get(Calendar.SECOND));

        //获取星期信息设置-周日开始为一周的第一天
        String weekString = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the default branch leaves the
        // weekday text empty.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekString = getResources().getString(R.string.sunday);
                break;
            case 2:
                weekString = getResources().getString(R.string.monday);
                break;
            case 3:
                weekString = getResources().getString(R.string.tuesday);
                break;
            case 4:
                weekString = getResources().getString(R.string.wednesday);
                break;
            case 5:
                weekString = getResources().getString(R.string.thursday);
                break;
            case 6:
                weekString = getResources().getString(R.string.friday);
                break;
            case 7:
                weekString = getResources().getString(R.string.saturday);
                break;
            default:
                break;
        }
        // Month is shown without zero padding: Calendar.MONTH is zero-based, so March (2) displays
        // as 3.
        mTextDate.setText(year + "年" + month + "月" + day + "日");
        mTextWeek.setText(weekString);
        // Splits the hour over two digit views, padding single digits: "14" shows as 1 and 4, "9"
        // shows as 0 and 9.
        if (hour.length() > 1) {
            mTextHourOne.setText(hour.substring(0, 1));
            mTextHourTwo.setText(hour.substring(1, 2));
        } else {
            mTextHourOne.setText("0");
            mTextHourTwo.setText(hour.substring(0, 1));
        }
        // Minutes use the same padding, so "5" shows as 0 and 5.
        if (minute.length() > 1) {
            mTextMinuteOne.setText(minute.substring(0, 1));
            mTextMinuteTwo.setText(minute.substring(1, 2));
        } else {
            mTextMinuteOne.setText("0");
            mTextMinuteTwo.setText(minute.substring(0, 1));
        }
    }

    /**
     * Posts the user id and token to load the companies; on success it fills the company lists and
     * selects the first company. The error, cancel and raw-success callbacks do nothing, so a
     * failed request leaves no company selected and punching is refused by the talentPostId check.
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userid);
        params.put("token", MyApplication.token);
        xUtils.requestPostHttp(HttpUrl.getInstance().getPunchCard(), params, PunchCardModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object obj) {
                PunchCardModel model = (PunchCardModel) obj;
                ablePunch = model.getData().getAble();
                companies = model.getData().getCompanies();
                // Clearing before refilling keeps mCompany index-aligned with the freshly returned
                // companies list.
                mCompany.clear();
                for (int i = 0; i < companies.size(); i++) {
                    mCompany.add(companies.get(i).getCompanyName());
                }
                // With zero companies nothing is selected, so talentPostId stays empty and the
                // recorder, map and punch actions only show a hint.
                if (mCompany.size() > 0) {
                    setCompanyInfo(0);
                }
                // isApprove is assigned after setCompanyInfo, so it is null until this response
                // has been handled; setPunchCard only blocks on the exact value "N".
                isApprove = model.getData().getIsApprove();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }
        });
    }

    /**
     * Both punch buttons set dakaType before calling setPunchCard, because the direct punch
     * request and the later photo upload in onActivityResult both read this field.
     */
    @OnClick({R.id.card_remind_image, R.id.card_linear_recorder, R.id.card_text_company, R.id.card_text_card_in,
            R.id.card_text_card_out, R.id.card_text_againLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_text_card_in:
                dakaType = "on";
                setPunchCard();
                break;
            case R.id.card_text_card_out:
                dakaType = "off";
                setPunchCard();
                break;
            case R.id.card_text_company:
                selectCompany();
                break;
            case R.id.card_linear_recorder:
                // The record screen needs the selected company's post id; without one only a hint
                // toast is shown.
                if (TextUtils.isEmpty(talentPostId)) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.hint_punch_card_company), Toast.LENGTH_SHORT).show();
                } else {
                    CardRecorderActivity.actionStart(getActivity(), talentPostId);
                }
                break;
            case R.id.card_remind_image:
                SetRemindActivity.actionStart(getActivity());
                break;
            case R.id.card_text_againLocation:
                if (TextUtils.isEmpty(talentPostId)) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.hint_punch_card_company), Toast.LENGTH_SHORT).show();
                } else {
                    // Hands the map screen the current fences, radius, last fix, shown address and
                    // punch settings; dakaType is whatever the last punch button set, or null if
                    // neither has been pressed.
                    CardMapActivity.actionStart(getActivity(), addressList, scope, latitude, longitude, mTextAddress.getText().toString(), dakaType, isApprove, ablePunch, takePhoto, talentPostId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择公司
     */
    private void selectCompany() {
        // Opens a one-level picker over the company names; the chosen position becomes the
        // selected company and triggers setCompanyInfo, which also rebuilds the fences.
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mCompany.size() > 0) {
                    selectCompanyPosition = options1;
                    setCompanyInfo(options1);
                }
            }
        }).build();
        // The picker lists mCompany as it stands now, so before setData's response it shows an
        // empty list and the listener's size check prevents any selection.
        pickerView.setPicker(mCompany);
        pickerView.setSelectOptions(selectCompanyPosition);
        pickerView.show();
    }

    /**
     * 设置公司数据
     */
    private void setCompanyInfo(int options1) {
        // Precondition: options1 must index both mCompany and companies, which setData keeps the
        // same length. Every company-specific field is overwritten here, so all later punches use
        // this company's settings.
        mTextCompany.setText(mCompany.get(options1));
        talentPostId = companies.get(options1).getTalentPostId();
        scope = companies.get(options1).getScope();
        addressList = companies.get(options1).getAddressList();
        takePhoto = companies.get(options1).getTakePhoto();
        attendanceName = companies.get(options1).getAttendanceName();
        attendanceOnTime = companies.get(options1).getAttendanceOnTime();
        attendanceOffTime = companies.get(options1).getAttendanceOffTime();
        // The shift row is hidden when the shift name is empty, but its texts are still set below.
        if (TextUtils.isEmpty(attendanceName)) {
            mLinearWork.setVisibility(View.GONE);
        } else {
            mLinearWork.setVisibility(View.VISIBLE);
        }
        mTextWork.setText("班次名称：" + attendanceName);
        mTextTime.setText("上班时间：" + attendanceOnTime + "，下班时间：" + attendanceOffTime);

        //设置围栏
        createLocationPen();
    }

    /**
     * 打卡
     */
    private void setPunchCard() {
        // Checks run in this order: missing real-name verification opens the dialog first, then
        // the server punch flag, then a selected company, then being inside a fence; each failure
        // shows its own hint instead of sending anything.
        if ("N".equals(isApprove)) {
            setIdentityDialog();
        } else if (ablePunch == 0) {//可以打卡
            if (!TextUtils.isEmpty(talentPostId)) {
                if (locationState) {
                    // A takePhoto value of exactly "1" requires a photo; any other value,
                    // including null, punches directly.
                    if ("1".equals(takePhoto)) {//必须拍照
                        try {
                            // Opens the camera with compression; the result returns to
                            // onActivityResult under request code 6999, where the photo is
                            // uploaded before the punch is posted.
                            PictureSelector.create(PunchCardFragment.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .setOutputCameraPath(HttpUrl.CAMERA_PATH)
                                    .forResult(6999);
                        } catch (Exception e) {
                            LogUtil.getInstance().e("错误信息=" + e.getMessage());
                        }
                    } else {//直接打卡
                        // Direct punch sends the last fix as strings, for example latitude 31.2
                        // becomes "31.2", with both photo fields empty.
                        progressDialog.show();
                        Map<String, Object> params = new ArrayMap<>();
                        params.put("dakaType", dakaType);
                        params.put("talentPostId", talentPostId);
                        params.put("lat", "" + latitude);
                        params.put("lng", "" + longitude);
                        params.put("onWorkPhoto", "");
                        params.put("offWorkPhoto", "");
                        xUtils.normalPostHttpNo(HttpUrl.getInstance().setPunchCard(), params, new NormalInterface() {
                            @Override
                            public void getSuccess(String result) {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    // A code of "0" with data.result "success" shows the success
                                    // dialog titled by dakaType; "fail" or a non-zero code shows
                                    // the server message as a toast; any other result value shows
                                    // nothing.
                                    if ("0".equals(object.getString("code"))) {
                                        JSONObject data = object.getJSONObject("data");
                                        if ("success".equals(data.getString("result"))) {
                                            String title = "on".equals(dakaType) ? "上班打卡成功" : "下班班打卡成功";
                                            new CustomAlertDialog(getActivity(), title, object.getString("msg")).show();
                                        } else if ("fail".equals(data.getString("result"))) {
                                            Toast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The progress dialog is dismissed after parsing even when a
                                // JSONException was caught, because the catch does not return.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {
                                progressDialog.dismiss();
                            }
                        });
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.hint_punch_card_distance), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.hint_punch_card_company), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.hint_punch_card), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Location updates stop while the fragment is not in the foreground; onResume restarts them.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止定位
        mLocationClient.stopLocation();
    }

    /**
     * Restarts location after a pause; the null check covers a resume before getMapLocation has
     * created the client.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    /**
     * Releases in turn the time receiver, the location client, all fences and the fence receiver,
     * each registered or created while the fragment ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeChangeReceiver != null) {
            getActivity().unregisterReceiver(timeChangeReceiver);
        }
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        if (null != mGeoFenceClient) {
            mGeoFenceClient.removeGeoFence();
        }
        // The flag ensures the fence receiver is unregistered only if createLocationPen actually
        // registered it, and only once.
        if (geoFenceReceiverRegistered) {
            getActivity().unregisterReceiver(mGeoFenceReceiver);
            geoFenceReceiverRegistered = false;
        }
    }

    /**
     * 高德地图定位服务
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        // On a successful fix stores the coordinates and shows the address; on failure it only
        // logs, plus a toast for error code 12, and keeps the previous coordinates.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
                    //纬度
                    latitude = aMapLocation.getLatitude();
                    //经度
                    longitude = aMapLocation.getLongitude();
                    // When the fix has no address text the previous address is shown again, so the
                    // label does not go blank; before any address it shows null.
                    if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                        mTextAddress.setText(lastAddress);
                    } else {
                        mTextAddress.setText(aMapLocation.getAddress());

                    }
                    // Remembers what is now displayed so the next address-less fix can reuse it.
                    lastAddress = mTextAddress.getText().toString();
                } else {
                    //定位失败
                    LogUtil.getInstance().e("AmapError---location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());

                    // Only error code 12 gets a user-visible toast, asking the user to enable
                    // location services; other codes are only logged.
                    if (aMapLocation.getErrorCode() == 12) {
                        Toast.makeText(getActivity(), "定位服务没有开启，请在设置中打开定位服务开关", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * 获得高德地图定位
     */
    private void getMapLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位场景，目前支持三种场景（签到、运动、出行），根据业务场景定义定位行为
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(10 * 1000);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // Options are applied before a stop and start, so the 10-second high-accuracy continuous
        // mode with addresses is in effect for the first fix.
        if (null != mLocationClient) {
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //停止定位
            mLocationClient.stopLocation();
            //开始定位
            mLocationClient.startLocation();
        }
    }

    /**
     * Replaced on every createLocationPen call after its fences are removed; onDestroy removes the
     * fences of the current one.
     */
    private GeoFenceClient mGeoFenceClient;
    /**
     * Keeps the single shared fence receiver from being registered more than once across repeated
     * fence rebuilds.
     */
    private boolean geoFenceReceiverRegistered = false;
    /**
     * Custom ids (address indexes) of fences the device is currently inside; being in at least one
     * fence means within punch range.
     */
    private Set<String> inFenceIds = new HashSet<>();

    /**
     * Rebuilds the fences for the current addressList: removes old fences, clears the in-fence
     * state, creates a new client and adds one circle per address whose custom id is its list
     * index.
     */
    private void createLocationPen() {
        if (null != mGeoFenceClient) {
            mGeoFenceClient.removeGeoFence();
        }
        inFenceIds.clear();
        locationState = false;
        mGeoFenceClient = new GeoFenceClient(getActivity());
        // Both entering and leaving a fence are reported, so inFenceIds can be kept up to date in
        // both directions.
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
        //设置添加围栏的回调监听
        mGeoFenceClient.setGeoFenceListener(fenceListenter);
        // 创建一个PendingIntent
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        //注册广播，监听围栏行为
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The filter also carries the connectivity action, but the receiver acts only on the fence
        // action.
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        if (!geoFenceReceiverRegistered) {
            getActivity().registerReceiver(mGeoFenceReceiver, filter);
            geoFenceReceiverRegistered = true;
        }

        // With an empty address list no fences exist, so locationState stays false and punching is
        // refused.
        if (addressList.size() > 0) {
            for (int i = 0; i < addressList.size(); i++) {
                DPoint point = new DPoint();
                // A blank latitude or longitude leaves that coordinate of the DPoint at its
                // default instead of failing.
                if (!TextUtils.isEmpty(addressList.get(i).getLat())) {
                    point.setLatitude(Double.parseDouble(addressList.get(i).getLat()));
                }
                if (!TextUtils.isEmpty(addressList.get(i).getLng())) {
                    point.setLongitude(Double.parseDouble(addressList.get(i).getLng()));
                }

                // The radius in meters comes from scope, for example "200" gives a 200 m circle;
                // empty or null scope uses 500 m, and a non-numeric value makes parseFloat throw
                // NumberFormatException.
                if (null != scope && !TextUtils.isEmpty(scope)) {
                    float v = Float.parseFloat(scope);
                    mGeoFenceClient.addGeoFence(point, v, String.valueOf(i));
                } else {
                    mGeoFenceClient.addGeoFence(point, 500, String.valueOf(i));
                }
            }
        }
    }


    /**
     * Only logs whether each fence was added, by custom id; the in-range state depends solely on
     * the fence broadcasts.
     */
    GeoFenceListener fenceListenter = new GeoFenceListener() {

        @Override
        public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
            if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {//判断围栏是否创建成功
                LogUtil.getInstance().e("添加围栏成功!!---" + customId);
            } else {
                LogUtil.getInstance().e("添加围栏失败!!---" + customId);
            }
        }
    };

    /**
     * 广播接收地理围栏触发行为
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";

    /**
     * Tracks which fences contain the device and updates locationState and the range hint from the
     * fence broadcast extras.
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Connectivity broadcasts also reach this receiver and are ignored here.
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                //获取Bundle
                Bundle bundle = intent.getExtras();
                //获取围栏行为：
                int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);
                //获取自定义的围栏标识：
                String customId = bundle.getString(GeoFence.BUNDLE_KEY_CUSTOMID);
                //获取围栏ID:
                String fenceId = bundle.getString(GeoFence.BUNDLE_KEY_FENCEID);

                LogUtil.getInstance().e("围栏行为-status=" + status + "---围栏标识-customId=" + customId + "---围栏ID-fenceId=" + fenceId);
                // A status of 1 is treated as entering, so the fence id is added; any other status
                // removes it, and removing an id not in the set changes nothing.
                if (1 == status) {
                    inFenceIds.add(customId);
                } else {
                    inFenceIds.remove(customId);
                }
                // In range means inside any fence: with fences "0" and "1", leaving "0" while
                // still inside "1" keeps locationState true.
                locationState = !inFenceIds.isEmpty();
                if (!TextUtils.isEmpty(customId) && addressList.size() > 0) {
                    // The hint is refreshed only when the event comes from the last address's
                    // fence, for example customId "2" when there are 3 addresses; events from
                    // other fences change locationState but not the hint text.
                    if (addressList.size() - 1 == Integer.valueOf(customId)) {
                        mTextPunchHint.setVisibility(View.VISIBLE);
                        if (locationState) {
                            mTextPunchHint.setText("(位于打卡范围内)");
                        } else {
                            mTextPunchHint.setText("(不在打卡范围内)");
                        }
                    }
                }
            }
        }
    };

    /**
     * After unbinding, the bound views must not be touched; the time receiver and location client
     * stay active until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 时间监听类
     */
    class TimeChangeReceiver extends BroadcastReceiver {

        /**
         * Only the minute tick redraws the clock; time and time zone change broadcasts are
         * received but do nothing.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {
                case Intent.ACTION_TIME_TICK://每分钟更新
                    getShowDate();
                    break;
                case Intent.ACTION_TIME_CHANGED:
                    break;
                case Intent.ACTION_TIMEZONE_CHANGED:
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 设置实名认证对话框
     */
    private void setIdentityDialog() {
        // Builds a custom dialog from the real-name layout with two actions: close just dismisses
        // it, and submit dismisses it and opens the real-name screen.
        MyShowDialog.getCustomDialog(getActivity(), 220, 250, R.layout.dialog_real_name_layout, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, Dialog dialog) {
                ImageView mImageClose = view.findViewById(R.id.dialog_realName_close);
                mImageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // The dialog is dismissed before starting the real-name screen so it is not left
                // showing on return.
                view.findViewById(R.id.dialog_realName_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        RealNameActivity.actionStart(getActivity());
                    }
                });
            }
        });
    }

    /**
     * Handles only RESULT_OK results: code 999 rebuilds the fences, and code 6999 uploads the
     * camera photo and then posts the punch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Rebuilds the fences from the addressList currently held, which is unchanged by
                // the returned intent.
                case 999://设置围栏
                    createLocationPen();
                    break;
                case 6999://上传图片
                    // Only the first selected image is used for the file path; the whole selection
                    // is converted for the upload.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    //图片路径
                    LocalMedia localMedia = images.get(0);
                    final String photoPath = localMedia.getPath();
                    LogUtil.getInstance().e("照相=" + photoPath);
                    progressDialog.show();
                    Map<String, Object> params = new HashMap<>();
                    // Sends the upload with a folder parameter of "DK" along with the processed
                    // image list.
                    params.put("folder", "DK");
                    xUtils.uploadPicture(params, CommonUtils.newInstance().disposeSelectPicture(images), new UploadPictureInterface() {
                        @Override
                        public void onSuccess(String result, SelectPictureModel model) {
                            // The local photo file is deleted once the upload succeeds, before the
                            // punch request is sent.
                            LogUtil.getInstance().e("删除文件结果=" + CommonUtils.newInstance().delete(photoPath));
                            Map<String, Object> params = new ArrayMap<>();
                            params.put("dakaType", dakaType);
                            params.put("talentPostId", talentPostId);
                            params.put("lat", "" + latitude);
                            params.put("lng", "" + longitude);
                            // The uploaded photo result is sent in both the on-work and off-work
                            // fields; dakaType tells the server which punch it is.
                            params.put("onWorkPhoto", result);
                            params.put("offWorkPhoto", result);
                            xUtils.normalPostHttpNo(HttpUrl.getInstance().setPunchCard(), params, new NormalInterface() {
                                @Override
                                public void getSuccess(String result) {
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        // Response handling matches the direct punch: "success"
                                        // shows the dialog, "fail" or a non-zero code shows the
                                        // message toast.
                                        if ("0".equals(object.getString("code"))) {
                                            JSONObject data = object.getJSONObject("data");
                                            if ("success".equals(data.getString("result"))) {
                                                String title = "on".equals(dakaType) ? "上班打卡成功" : "下班班打卡成功";
                                                new CustomAlertDialog(getActivity(), title, object.getString("msg")).show();
                                            } else if ("fail".equals(data.getString("result"))) {
                                                Toast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Dismissed after parsing whatever the outcome, including a
                                    // caught JSONException.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void getError(Throwable ex, boolean isOnCallback) {
                                    progressDialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // A failed upload shows a hint and sends no punch request; the local
                            // photo file is not deleted on this path.
                            Toast.makeText(getActivity(), getResources().getString(R.string.hint_picture_fail), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                            // A cancelled upload only hides the progress dialog, without any
                            // message or punch.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                    break;
            }
        }
    }


}
