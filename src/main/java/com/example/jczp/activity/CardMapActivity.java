/*
 * Shows an attendance map that works out whether the device is inside any allowed punch area, and
 * lets the user confirm a punch. A caller starts it through actionStart, whose extras supply the
 * area list, the radius and a starting position. initView reads these, draws a marker and a circle
 * for each area, registers one geofence per area, and asks for a single location fix when no
 * address was passed in. Geofence broadcasts update the set of fences the device is inside, which
 * drives the person marker and the status text on the punch button. A ticker thread refreshes the
 * clock on that button every second.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CustomAlertDialog;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.http.UploadPictureInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.OnTakePhoneInterface;
import com.example.jczp.model.PunchCardModel;
import com.example.jczp.model.SelectPictureModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Acts as the listener for one-shot location fixes, map my-location changes and marker clicks, so
 * those callbacks all arrive in this activity's methods below.
 */
public class CardMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener {
    @BindView(R.id.cardMap_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.cardMap_map_view)
    TextureMapView mMapView;
    @BindView(R.id.cardMap_text_location)
    TextView mTextLocation;
    @BindView(R.id.cardMap_text_punch)
    TextView mTextPunch;
    @BindView(R.id.cardMap_text_againLocation)
    TextView mTextAgain;

    /**
     * Punch areas passed in by actionStart. Each entry's index becomes its geofence custom id, and
     * the receiver maps ids back by position, so the order must stay fixed while fences exist.
     */
    private List<PunchCardModel.DataBean.CompaniesBean.AddressListBean> addressList;
    /**
     * Radius string in metres, shared by the circles and the geofences. When it is not empty it
     * must hold a number, since both places parse it; empty or null falls back to 500.
     */
    private String scope;//考勤范围(米)
    /**
     * Starts from the intent value, which is 0 if absent, and is overwritten by each successful
     * fix; the person marker is placed at these coordinates.
     */
    private double locationLat;//纬度
    private double locationLng;//经度
    private String address;//地址
    private String takePhoto;//是否拍照
    private String dakaType;//打卡类型 on上班，off下班
    private String talentPostId;//人才职位id
    private String isApprove;//实名认证状态
    private int ablePunch;//可不可以打卡
    /**
     * Taken from the map view once in initView; every marker, circle and map listener is attached
     * to it.
     */
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private CustomProgressDialog progressDialog;
    private MyxUtilsHttp xUtils;
    /**
     * True while inFenceIds is non-empty. createLocationPen resets it to false each time the
     * fences are rebuilt, and it stays false until the next enter event.
     */
    private boolean locationState;//定位状态
    /**
     * The single person marker. setPersonMarker removes the previous one before adding a new one,
     * so at most one is on the map.
     */
    private Marker personMarker;//个人位置标记
    /**
     * Last non-empty address seen, from the intent or a later fix. It is shown in place of an
     * empty address from a new fix.
     */
    private String rememberAddress;
    /**
     * Status shown after the clock on the punch button. "定位中" blocks the punch click, and the
     * geofence receiver switches it to "正常打卡" or "无法打卡".
     */
    private String punchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_map);
        ButterKnife.bind(this);
        // The view must be bound before this call, and the map view must be created here before
        // initView calls getMap on it.
        mMapView.onCreate(savedInstanceState);
        initView();
        setData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view has no lifecycle of its own, so resume and pause are forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Reads the intent extras and configures the map and a one-shot high-accuracy location client.
     * It then builds the geofences and draws the company markers, circles and person marker.
     * createLocationPen, setCompanyMarker and setLocationArea all iterate addressList, so the list
     * must be read before they run.
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        progressDialog = new CustomProgressDialog(this);
        mTopTitle.setTitleValue("考勤打卡");
        punchContent = "正常打卡";
        // The text is set once now because the ticker's first update arrives only after one
        // second.
        mTextPunch.setText(setTime());
        alwaysSetTime();
        // The list travels as a Serializable extra and this cast is unchecked, so actionStart is
        // what fixes its element type.
        addressList = (List<PunchCardModel.DataBean.CompaniesBean.AddressListBean>) getIntent().getSerializableExtra("locations");
        scope = getIntent().getStringExtra("scope");
        // Missing coordinates default to 0, which places the camera and the person marker at
        // latitude 0, longitude 0.
        locationLat = getIntent().getDoubleExtra("lat", 0);
        locationLng = getIntent().getDoubleExtra("lng", 0);
        address = getIntent().getStringExtra("address");
        dakaType = getIntent().getStringExtra("dakaType");
        isApprove = getIntent().getStringExtra("isApprove");
        ablePunch = getIntent().getIntExtra("ablePunch", 0);
        takePhoto = getIntent().getStringExtra("takePhoto");
        talentPostId = getIntent().getStringExtra("talentPostId");
        // Seeds the fallback address so that a later fix without an address still has text to
        // show.
        this.rememberAddress = address;
        if (this.aMap == null) {
            this.aMap = mMapView.getMap();
        }
        this.myLocationStyle = new MyLocationStyle();
        // LOCATION_TYPE_LOCATE with the blue dot hidden lets the map report positions through
        // onMyLocationChange, while the custom person marker stands in for the dot.
        this.myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        this.myLocationStyle.showMyLocation(false);   //不显示地图当前位置小蓝点
        this.aMap.setMyLocationStyle(this.myLocationStyle);
        this.aMap.setMyLocationEnabled(true);
        this.mUiSettings = this.aMap.getUiSettings();//实例化UiSettings类对象
        this.mUiSettings.setScaleControlsEnabled(true);//显示比例尺
        this.mUiSettings.setMyLocationButtonEnabled(true);//是否显示默认的定位按钮
        // Fixes are delivered to onLocationChanged. The client must exist before any startLocation
        // call below or in the re-locate button.
        this.locationClient = new AMapLocationClient(getApplicationContext());
        this.locationClient.setLocationListener(this);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With single-fix mode, each startLocation yields one result, and onLocationChanged also
        // stops the client afterwards.
        locationOption.setOnceLocation(true);//设置为单次定位
        if (null != locationClient) {
            locationClient.setLocationOption(locationOption);
        }
        this.aMap.setOnMyLocationChangeListener(this);
        this.aMap.setOnMarkerClickListener(this);
        // Fences are built from the intent data at once, so fence events do not have to wait for a
        // fix.
        createLocationPen();
        // A known address is shown as it is. Only when none was passed does the screen request a
        // fix, stopping first so that any pending request is replaced.
        if (!TextUtils.isEmpty(address)) {
            mTextLocation.setText(address);
        } else {
            locationClient.stopLocation();
            locationClient.startLocation();
        }
        // Centres the camera on the starting position at zoom level 16.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationLat, locationLng), 16));
        setCompanyMarker();
        // The person marker starts labelled as inside the range before any geofence event. The
        // receiver relabels it when the event for the last area arrives.
        setPersonMarker("已进入考勤范围");
        setLocationArea();
    }

    /**
     * 持续设置时间
     */
    private void alwaysSetTime() {
        // Background thread that sleeps one second and posts message 99 to the handler, in a loop.
        // It touches no views itself. Interrupting it ends the loop through the
        // InterruptedException return.
        ticker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // Interrupted at destroy.
                        return;
                    }
                    // Message.obtain takes a pooled message instead of allocating a new one every
                    // second.
                    Message message = Message.obtain();
                    message.what = 99;
                    handler.sendMessage(message);
                }
            }
        });
        ticker.start();
    }

    /**
     * Kept in a field so onDestroy can interrupt it.
     */
    private Thread ticker;

    /**
     * Formats the current time as hours, minutes and seconds and appends the status. For example,
     * at 09:05:03 with punchContent "正常打卡" it returns "09:05:03 正常打卡".
     */
    private String setTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String date = sdf.format(new Date(System.currentTimeMillis()));
        return date + " " + punchContent;
    }

    /**
     * Created on the main thread, so it runs on the main looper and the button text is updated on
     * the UI thread. It handles only message 99.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 99) {
                mTextPunch.setText(setTime());
            }
        }
    };

    /**
     * Adds one marker for each area that has both coordinates, titled with its address so
     * onMarkerClick can show that address in an info window. Coordinates are parsed as doubles and
     * must be numeric.
     */
    private void setCompanyMarker() {
        for (int i = 0; i < addressList.size(); i++) {
            // Addresses without latitude or longitude get no company marker.
            if (!TextUtils.isEmpty(addressList.get(i).getLat()) && !TextUtils.isEmpty(addressList.get(i).getLng())) {
                PunchCardModel.DataBean.CompaniesBean.AddressListBean addressListBean = addressList.get(i);
                LatLng companyLatLng = new LatLng(Double.valueOf(addressListBean.getLat()), Double.valueOf(addressListBean.getLng()));
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(companyLatLng)
                        .title(addressListBean.getAddress())
                        .icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_card_company, null)));
                aMap.addMarker(markerOptions);
            }
        }
    }

    /**
     * 设置个人标记
     */
    private void setPersonMarker(String string) {
        // Removing the old marker first keeps a single person marker when the label changes.
        if (this.personMarker != null) {
            this.personMarker.remove();
        }
        LatLng personLatLng = new LatLng(this.locationLat, this.locationLng);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(personLatLng)
                .icon(BitmapDescriptorFactory.fromView(getBitmapAllView(R.layout.item_card_person, string)));
        this.personMarker = aMap.addMarker(markerOptions);
    }


    /**
     * Inflates the layout and writes the label into its cardPerson_text_hint view, so any layout
     * passed here must contain that id.
     */
    private View getBitmapAllView(int layout, String string) {
        View tv = LayoutInflater.from(this).inflate(layout, null);
        TextView mText = tv.findViewById(R.id.cardPerson_text_hint);
        mText.setText(string);
        return tv;
    }

    private void setData() {

    }

    /**
     * The title bar's back button only finishes the activity, so the caller gets no RESULT_OK.
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 启动activity
     *
     * @param activity
     */
    public static void actionStart(Activity activity, List<PunchCardModel.DataBean.CompaniesBean.AddressListBean> addressList, String scope, double lat, double lng, String address, String dakaType, String isApprove, int ablePunch, String takePhoto, String talentPostId) {
        // Starts the screen for a result. The extra keys here must match the ones read in
        // initView.
        Intent intent = new Intent(activity, CardMapActivity.class);
        // The list must be a Serializable implementation, because this cast is checked at runtime.
        intent.putExtra("locations", (Serializable) addressList);
        intent.putExtra("scope", scope);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("address", address);
        intent.putExtra("dakaType", dakaType);
        intent.putExtra("isApprove", isApprove);
        intent.putExtra("ablePunch", ablePunch);
        intent.putExtra("takePhoto", takePhoto);
        intent.putExtra("talentPostId", talentPostId);
        // The caller receives the result under request code 999; a punch click returns RESULT_OK
        // with an empty intent.
        activity.startActivityForResult(intent, 999);
    }

    /**
     * Handles the punch button and the re-locate button.
     */
    @OnClick({R.id.cardMap_text_punch, R.id.cardMap_text_againLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardMap_text_punch:
                // The punch is refused only while punchContent is "定位中". Any other status,
                // including "无法打卡", returns RESULT_OK and closes the screen.
                if ("定位中".equals(punchContent)) {
                    Toast.makeText(this, "定位中，无法打卡", Toast.LENGTH_SHORT).show();
                } else {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
            case R.id.cardMap_text_againLocation:
                // Marks the screen as locating, so the ticker shows "定位中" on the button and punch
                // clicks are refused. This lasts until a geofence event for the last area resets
                // punchContent.
                punchContent = "定位中";
                this.mTextAgain.setText("定位中...");
                this.mTextLocation.setText("地址信息获取中");
                // The old marker is removed so that no stale position shows while locating;
                // setPersonMarker adds a new one later.
                if (this.personMarker != null) {
                    this.personMarker.remove();
                }
                // Stopping before starting restarts the one-shot request; the result arrives in
                // onLocationChanged.
                locationClient.stopLocation();
                locationClient.startLocation();
                break;
            default:
                break;
        }
    }


    /**
     * 设置打卡考勤范围
     */
    private void setLocationArea() {
        // Draws one circle for each area that has both coordinates, centred on that area, with the
        // same radius rule the geofences use.
        for (int i = 0; i < addressList.size(); i++) {
            // As for the markers, an address without latitude or longitude gets no circle.
            if (TextUtils.isEmpty(addressList.get(i).getLat()) || TextUtils.isEmpty(addressList.get(i).getLng())) {
                continue;
            }
            LatLng personLatLng = new LatLng(Double.valueOf(addressList.get(i).getLat()), Double.valueOf(addressList.get(i).getLng()));
            // The radius is the scope in metres, so "300" gives 300; an empty scope gives 500, as
            // for the fences.
            aMap.addCircle(new CircleOptions()
                    .center(personLatLng)
                    .radius(TextUtils.isEmpty(this.scope) ? 500 : Double.parseDouble(this.scope))//设置半径，无范围时同围栏取500米
                    .fillColor(Color.rgb(226, 240, 243))//填充颜色
                    .strokeColor(Color.rgb(56, 172, 255))//边框颜色
                    .strokeWidth(2));
        }
    }

    /**
     * Created in initView and used by both the initial fix and the re-locate button; onDestroy
     * releases it.
     */
    AMapLocationClient locationClient;

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 is a successful fix. On any other code, the position, the address text and
        // the fences stay as they were.
        if (location.getErrorCode() == 0) {
            this.locationLat = location.getLatitude();
            this.locationLng = location.getLongitude();
            String address = location.getAddress();
            LogUtil.getInstance().e("主动定位位置=" + address);
            // An empty address from the fix falls back to the remembered one instead of blanking
            // the text.
            if (!TextUtils.isEmpty(address)) {
                this.rememberAddress = address;
                mTextLocation.setText(address);
            } else {
                mTextLocation.setText(this.rememberAddress);
            }
            // Fences are rebuilt after each successful fix. This clears inFenceIds and resets
            // locationState, so the in-range decision comes from fresh events at the new position.
            createLocationPen();
        }
        // Stops the client whether or not the fix succeeded.
        locationClient.stopLocation();
    }

    private MyLocationStyle myLocationStyle;

    /**
     * Recreated by each createLocationPen call, after the previous client's fences have been
     * removed.
     */
    private GeoFenceClient mGeoFenceClient;
    /**
     * Guards registerReceiver so the receiver is registered once across rebuilds and unregistered
     * once in onDestroy.
     */
    private boolean geoFenceReceiverRegistered = false;
    /**
     * Custom ids of the fences whose last event was status 1; whether the set is empty decides
     * locationState.
     */
    private Set<String> inFenceIds = new HashSet<>();
    /**
     * Action used both for the fence client's pending intent and for the receiver's filter, so the
     * two must stay equal.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";

    /**
     * Only logs whether each fence was added, together with its custom id; neither outcome changes
     * the UI.
     */
    GeoFenceListener fenceListenter = new GeoFenceListener() {
        @Override
        public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode,
                                             String customId) {
            if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {//判断围栏是否创建成功
                LogUtil.getInstance().e("添加围栏成功!!---" + customId);
            } else {
                LogUtil.getInstance().e("添加围栏失败!!---" + customId);
            }
        }
    };

    /**
     * 创建电子围栏
     */
    private void createLocationPen() {
        // Removes the earlier client's fences before replacing the client.
        if (null != mGeoFenceClient) {
            mGeoFenceClient.removeGeoFence();
        }
        // Clearing here means the screen counts as out of range until a new enter event arrives.
        inFenceIds.clear();
        locationState = false;
        //创建一个GeoFenceClient实例
        mGeoFenceClient = new GeoFenceClient(getApplicationContext());
        //侦测进入和离开围栏的行为
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
        mGeoFenceClient.setGeoFenceListener(fenceListenter);
        // The pending intent sends GEOFENCE_BROADCAST_ACTION broadcasts, which mGeoFenceReceiver
        // receives.
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        // The filter also matches connectivity changes; the receiver ignores every action other
        // than the fence action.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        if (!geoFenceReceiverRegistered) {
            registerReceiver(mGeoFenceReceiver, filter);
            geoFenceReceiverRegistered = true;
        }
        // Each area gets a fence whose custom id is its index. For example, three areas give the
        // ids "0", "1" and "2".
        if (addressList.size() > 0) {
            for (int i = 0; i < addressList.size(); i++) {
                DPoint centerPoint = new DPoint();//中心点
                // A missing coordinate is left unset on the DPoint, and the area still gets a
                // fence, unlike with the markers and circles.
                if (!TextUtils.isEmpty(addressList.get(i).getLat())) {
                    centerPoint.setLatitude(Double.parseDouble(addressList.get(i).getLat()));
                }
                if (!TextUtils.isEmpty(addressList.get(i).getLng())) {
                    centerPoint.setLongitude(Double.parseDouble(addressList.get(i).getLng()));
                }
                // Uses the scope as the fence radius in metres when given, otherwise 500.
                if (this.scope != null && !TextUtils.isEmpty(this.scope)) {
                    mGeoFenceClient.addGeoFence(centerPoint, Float.parseFloat(this.scope), i + "");
                } else {
                    mGeoFenceClient.addGeoFence(centerPoint, 500, i + "");
                }
            }
        }
    }

    /**
     * Turns fence broadcasts into the in-range decision, the person marker label and the punch
     * status.
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // equals is called on the action, which every broadcast matching the filter carries,
            // since the filter matches by action.
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                // Reads the fence event status, the custom id set in createLocationPen, and the
                // fence id, which is only logged.
                int status = bundle.getInt("event");
                String customId = bundle.getString("customId");
                String fenceId = bundle.getString("fenceid");
                LogUtil.getInstance().e("明细-围栏行为-status=" + status + "---围栏标识-customId=" + customId + "---围栏ID-fenceId=" + fenceId);
                // Status 1 is the only event value this code treats as inside. The result is
                // inside while any fence's last event was status 1.
                if (1 == status) {
                    inFenceIds.add(customId);
                } else {
                    inFenceIds.remove(customId);
                }
                // Example: after enter events for "0" and "2" and then an exit for "2", the set
                // holds "0", so locationState stays true.
                locationState = !inFenceIds.isEmpty();
                if (addressList.size() > 0) {
                    // customId parses as an integer because createLocationPen assigns index
                    // strings. With three areas, only events for id "2" update the marker and
                    // punchContent, using the locationState built from all fences.
                    if ((addressList.size() - 1) == (Integer.valueOf(customId))) {
                        //只对最后一个的状态做处理
                        if (locationState) {
                            setPersonMarker("已进入考勤范围");
                            punchContent = "正常打卡";
                        } else {
                            setPersonMarker("不在考勤范围");
                            punchContent = "无法打卡";
                        }
                        // Replaces the locating label on the re-locate button.
                        mTextAgain.setText("重新定位");
                    }
                }
            }
        }
    };

    /**
     * Releases, in order, the map view, the ticker, the location client, the fences, and then the
     * receiver if it is registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        // Interrupting wakes the ticker from its sleep, so its loop returns.
        ticker.interrupt();
        if (this.locationClient != null) {
            locationClient.onDestroy();
        }
        //移除电子围栏
        if (this.mGeoFenceClient != null) {
            this.mGeoFenceClient.removeGeoFence();
        }
        // The flag ensures unregisterReceiver runs only for a registered receiver, and only once.
        if (geoFenceReceiverRegistered) {
            unregisterReceiver(mGeoFenceReceiver);
            geoFenceReceiverRegistered = false;
        }
    }

    /**
     * Forwarded so the map view saves its state into the same bundle that onCreate later passes
     * back to it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Map my-location callback. It fills the address text only while that text is empty, so it
     * never overwrites an address from the intent or from a fix.
     */
    @Override
    public void onMyLocationChange(Location location) {
        //如果地址为空的话才获取
        if (TextUtils.isEmpty(mTextLocation.getText().toString())) {
            // The cast assumes the map delivers an Inner_3dMap_location, the type that provides
            // getAddress.
            Inner_3dMap_location address_location = (Inner_3dMap_location) location;
            String rentAddress = address_location.getAddress();
            mTextLocation.setText(rentAddress);
            // Only non-empty addresses are remembered, although an empty one may still be shown
            // above.
            if (!TextUtils.isEmpty(rentAddress)) {
                this.rememberAddress = rentAddress;
            }
        }
    }

    private void setPunchCard() {
        if (TextUtils.equals(isApprove, "N")) {
            //没做实名认证
            setIdentityDialog();
        } else {
            //已经做实名认证
            //判断可不可以打卡
            if (this.ablePunch == 0) {
                //可以打卡
                if (!TextUtils.isEmpty(this.talentPostId)) {
                    if (!"定位中".equals(punchContent)) {
                        //在上下班范围内
                        if (locationState) {
                            //确认是否需要拍照
                            if ("1".equals(this.takePhoto)) {
                                //需要拍照
                                takePhone(new OnTakePhoneInterface() {
                                    @Override
                                    public void takePhone(List<LocalMedia> data) {
                                        String string = data.get(0).getPath();
                                        LogUtil.getInstance().e("照相=" + string);
                                        progressDialog.show();
                                        Map<String, Object> parameter = new HashMap<>();
                                        parameter.put("folder", "DK");
                                        xUtils.uploadPicture(parameter, CommonUtils.newInstance().disposeSelectPicture(data), new UploadPictureInterface() {
                                            @Override
                                            public void onSuccess(String result, SelectPictureModel selectPictureModel) {
                                                LogUtil.getInstance().e("删除文件结果=" + CommonUtils.newInstance().delete(string));
                                                Map<String, Object> parameter = new ArrayMap<>();
                                                parameter.put("dakaType", dakaType);
                                                parameter.put("talentPostId", talentPostId);
                                                parameter.put("lat", locationLat + "");
                                                parameter.put("lng", locationLng + "");
                                                parameter.put("onWorkPhoto", result);
                                                parameter.put("offWorkPhoto", result);
                                                xUtils.normalPostHttpNo(HttpUrl.getInstance().setPunchCard(), parameter, new NormalInterface() {
                                                    @Override
                                                    public void getSuccess(String result) {
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(result);
                                                            if ("0".equals(jsonObject.getString("code"))) {
                                                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                                                if ("success".equals(dataObject.getString("result"))) {
                                                                    //上下班打卡成功
                                                                    String titleHint;
                                                                    if ("on".equals(dakaType)) {
                                                                        titleHint = "上班打卡成功";
                                                                    } else {
                                                                        titleHint = "下班班打卡成功";
                                                                    }
                                                                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(CardMapActivity.this, titleHint, jsonObject.getString("msg"));
                                                                    customAlertDialog.show();
                                                                } else if ("fail".equals(dataObject.getString("result"))) {
                                                                    //上下班打卡失败
                                                                    Toast.makeText(CardMapActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                                                }
                                                            } else {
                                                                Toast.makeText(CardMapActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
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
                                                Toast.makeText(CardMapActivity.this, getResources().getString(R.string.hint_picture_fail), Toast.LENGTH_SHORT).show();
                                                progressDialog.dismiss();
                                            }

                                            @Override
                                            public void onCancelled(Callback.CancelledException cex) {
                                                progressDialog.dismiss();
                                            }

                                            @Override
                                            public void onFinished() {
                                            }
                                        });
                                    }
                                });
                            } else {
                                //不需要拍照
                                progressDialog.show();
                                Map<String, Object> parameter = new ArrayMap<>();
                                parameter.put("dakaType", this.dakaType);
                                parameter.put("talentPostId", talentPostId);
                                parameter.put("lat", locationLat + "");
                                parameter.put("lng", locationLng + "");
                                parameter.put("onWorkPhoto", "");
                                parameter.put("offWorkPhoto", "");
                                xUtils.normalPostHttpNo(HttpUrl.getInstance().setPunchCard(), parameter, new NormalInterface() {
                                    @Override
                                    public void getSuccess(String result) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            if ("0".equals(jsonObject.getString("code"))) {
                                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                                if ("success".equals(dataObject.getString("result"))) {
                                                    //上下班打卡成功
                                                    String titleHint;
                                                    if ("on".equals(dakaType)) {
                                                        titleHint = "上班打卡成功";
                                                    } else {
                                                        titleHint = "下班班打卡成功";
                                                    }
                                                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(CardMapActivity.this, titleHint, jsonObject.getString("msg"));
                                                    customAlertDialog.show();
                                                } else if ("fail".equals(dataObject.getString("result"))) {
                                                    //上下班打卡失败
                                                    Toast.makeText(CardMapActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(CardMapActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void getError(Throwable ex, boolean isOnCallback) {
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            //不在上下班范围内
                            Toast.makeText(this, getResources().getString(R.string.hint_punch_card_distance), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "定位中，无法打卡", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.hint_punch_card_company), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.hint_punch_card), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 实名认证弹出框
     */
    private void setIdentityDialog() {
        MyShowDialog.getCustomDialog(this, 220, 250, R.layout.dialog_real_name_layout, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, Dialog dialog) {
                ImageView mClose = view.findViewById(R.id.dialog_realName_close);
                mClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.dialog_realName_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        RealNameActivity.actionStart(CardMapActivity.this);
                    }
                });
            }
        });
    }

    /**
     * Toggles the clicked marker's info window; for area markers, the window shows the address
     * title set in setCompanyMarker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        LogUtil.getInstance().e("lat=" + marker.getPosition().latitude + "---lng=" + marker.getPosition().longitude);
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning true marks the click as handled, so only this toggle applies.
        return true;
    }
}
