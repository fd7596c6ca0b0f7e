/*
 * Lets the user pick an address on a map, then either send it back to the caller or navigate to
 * it. actionStart opens this screen for a result, optionally with a previous address and
 * coordinates; when given, the map starts there and a navigation button appears. Each time the
 * camera stops, onCameraChangeFinish stores the centre as the picked point, bounces the pin image
 * and requests reverse geocoding. The reverse-geocoding callback then fills the text field, city
 * and district. The send button returns these values through setResult, and the navigation button
 * offers the installed navigation apps in a bottom dialog. The activity forwards its lifecycle
 * calls to MapView.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.example.jczp.R;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MapUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.ToastUtil;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图定位
 */

public class MapLocationActivity extends BaseActivity implements AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.companyAddress_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyAddress_map_view)
    MapView mMapView;
    @BindView(R.id.companyAddress_edit_addressShow)
    EditText mEditAddressShow;
    @BindView(R.id.companyAddress_image_location)
    ImageView mImageLocation;

    private GeocodeSearch geocoderSearch;

    /**
     * Camera centre as strings, set only in onCameraChangeFinish. These, not the typed text, are
     * the coordinates the send button returns.
     */
    private String lat;    //获取的定位位置经纬度
    private String lng;    //获取的定位位置经纬度
    /**
     * Navigation destination. It is filled from the Intent in initView and overwritten at every
     * camera stop.
     */
    private Double toLat;  //导航搜索位置经纬度
    private Double toLng;  //导航搜索位置经纬度
    /**
     * Set by the my-location listener. They stay 0.0, and fromAddress stays null, until the first
     * location fix.
     */
    private double fromLat;//当前定位位置经纬度
    private double fromLng;//当前定位位置经纬度
    /**
     * Zoom at the last camera stop. onGeocodeSearched reuses it so that jumping to a geocoded
     * point keeps the user's zoom; it is 0 before any stop.
     */
    private float mapZoom;
    private String toAddress;//搜索导航的地址描述
    private String fromAddress;//当前定位的地址描述

    private String locationCity;
    private String locationDistrict;

    /**
     * Measured height of the pin image, read once in onPreDraw. setMapLocation lifts the pin by
     * half of it.
     */
    private int mapHeight;//地图高度
    AMap aMap;
    MyLocationStyle myLocationStyle;

    private List<String> province=new ArrayList<>();
    private List<List<String>> city=new ArrayList<>();
    private List<List<List<String>>> country=new ArrayList<>();

    /**
     * A non-empty value means the caller supplied a prior location. The first location fix clears
     * it, so every later fix recentres the camera on the device.
     */
    private String lastAddress="";//上一个界面传过来定位地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        ButterKnife.bind(this);
        // Runs before initView because initView calls getMap and configures the map.
        mMapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        initView();
        setData();
        setListener();
    }

    private void initView() {
        lastAddress=getIntent().getStringExtra("lastAddress");
        String lastLat=getIntent().getStringExtra("lat");
        String lastLng=getIntent().getStringExtra("lng");

        mTopTitle.setTitleValue("选择地址");
        mTopTitle.setRightTextValue("发送");

        if(!TextUtils.isEmpty(lastAddress)){
            //如果从上个界面传过来的有定位地址描述，表示已经定位过了，则显示导航按钮
            mTopTitle.setRightLinearTwoValue("导航");
            //同时将经纬度赋值为定位的位置及地址
            toAddress=lastAddress;
            // Double.valueOf parses the extras here, so lat and lng must both be present and
            // numeric whenever lastAddress is non-empty.
            toLat=Double.valueOf(lastLat);
            toLng=Double.valueOf(lastLng);
        }

        //初始化地址搜索
        geocoderSearch = new GeocodeSearch(this);
        // The activity itself receives both geocoding callbacks, onRegeocodeSearched and
        // onGeocodeSearched.
        geocoderSearch.setOnGeocodeSearchListener(this);

        //初始化地图
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Only the marker is hidden. The location layer is still enabled below, which is what
        // feeds fixes to the change listener.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(1);

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);//显示我的位置

        // Every camera stop is handled in onCameraChangeFinish, which is the only place lat, lng
        // and mapZoom are set.
        aMap.setOnCameraChangeListener(this);
        //定位监听（开始进来定位的监听）
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                //定位回调监听器，当前定位完成后，会触发该监听器的onMyLocationChange(Location location)回调，将定位的Location对象通过回调接口传出来
                fromLat=location.getLatitude();
                fromLng=location.getLongitude();
                // The cast expects AMap to pass an Inner_3dMap_location, which carries the address
                // text used as the navigation start label.
                fromAddress=((Inner_3dMap_location)location).getAddress();
                LogUtil.getInstance().e("地图定位监听="+ new Gson().toJson(location));
                // With no prior address, each fix recentres at zoom 17. With one, the first fix
                // leaves the camera on the caller's point and clears lastAddress.
                if(TextUtils.isEmpty(lastAddress)){
                    //定位获取地址并展示
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()),17));
                }else{
                    MapLocationActivity.this.lastAddress="";
                }
            }
        });

        // Prefills the caller's address and centres on the caller's point right away. A later
        // reverse geocode from a camera stop replaces this text.
        if(!TextUtils.isEmpty(lastAddress)){
            mEditAddressShow.setText(lastAddress);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(lastLat), Double.valueOf(lastLng)),17));
        }
    }

    /**
     * Starts an asynchronous reverse geocode. The result arrives in onRegeocodeSearched, not as a
     * return value here.
     */
    private void locationToAddress(double lat, double lng) {
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A null result or address leaves the previous text, city and district untouched.
        if(result==null || result.getRegeocodeAddress()==null){
            return;
        }
        RegeocodeAddress regeocodeAddress=result.getRegeocodeAddress();
        // toAddress becomes both the displayed text and the navigation destination label.
        toAddress=regeocodeAddress.getFormatAddress();
        locationCity=regeocodeAddress.getCity();
        locationDistrict=regeocodeAddress.getDistrict();
        LogUtil.getInstance().e("逆地理编码="+locationCity+"---"+locationDistrict);
        mEditAddressShow.setText(toAddress);
        // Moves the cursor to the end of the new text.
        mEditAddressShow.setSelection(mEditAddressShow.getText().toString().length());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only the first match is used. Its address is shown and the camera moves there at the
        // last stored zoom.
        List<GeocodeAddress> mList = result.getGeocodeAddressList();
        String address=mList.get(0).getFormatAddress();
        double lat=mList.get(0).getLatLonPoint().getLatitude();
        double lng=mList.get(0).getLatLonPoint().getLongitude();
        LogUtil.getInstance().e("地理编码="+lat+"---"+lng);
        mEditAddressShow.setText(address);
        mEditAddressShow.setSelection(mEditAddressShow.getText().toString().length());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), mapZoom));
    }

    private void setListener() {

        mImageLocation.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener on the first pre-draw means the height is read once, after
                // layout has sized the image. Returning true lets that frame draw.
                mImageLocation.getViewTreeObserver().removeOnPreDrawListener(this);
                mapHeight = mImageLocation.getHeight();
                return true;
            }
        });

        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapLocationActivity.this.finish();
            }
        });

        //导航监听
        mTopTitle.setRightLinearTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs non-blank text in the field and at least one of the three apps
                // that MapUtil checks. Otherwise a toast says which requirement is missing.
                if(!TextUtils.isEmpty(mEditAddressShow.getText().toString().trim())){
                    if(MapUtil.isGdMapInstalled() || MapUtil.isBaiduMapInstalled() || MapUtil.isTencentMapInstalled()){
                        getNavigation();
                    }else{
                        Toast.makeText(MapLocationActivity.this, "请安装高德，百度或腾讯地图", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    ToastUtil.showShort(MapLocationActivity.this,"请输入导航地址");
                }
            }
        });

        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field text as typed, which may differ from toAddress, together with
                // the camera-centre strings. Those strings are null if the camera has not stopped
                // yet.
                Intent intent=new Intent();
                intent.putExtra("address",mEditAddressShow.getText().toString());
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                intent.putExtra("locationCity",locationCity);
                intent.putExtra("locationDistrict",locationDistrict);
                // The caller receives RESULT_OK in onActivityResult for request code 888.
                MapLocationActivity.this.setResult(RESULT_OK,intent);
                MapLocationActivity.this.finish();
            }
        });
    }

    private void setData() {

    }

    private void getNavigation() {
        // Each row in the bottom dialog launches one app from the current fix (fromLat, fromLng,
        // fromAddress) to the picked point (toLat, toLng, toAddress).
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_navigation_layout, 1, new BottomDialogInterface() {
            @Override
            public void getLayout(View mView, final Dialog dialog) {

                LinearLayout linearGaode = (LinearLayout) mView.findViewById(R.id.dialogNavigation_linear_gaode);
                // Rows for apps that are not installed are hidden, so only launchable choices
                // remain. Each row dismisses the dialog after launching.
                if(!MapUtil.isGdMapInstalled()){
                    linearGaode.setVisibility(View.GONE);
                }
                //高德
                linearGaode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapUtil.openGaoDeNavi(MapLocationActivity.this, fromLat, fromLng, fromAddress, toLat, toLng, toAddress);
                        dialog.dismiss();
                    }
                });
                //百度
                LinearLayout linearBaidu = (LinearLayout) mView.findViewById(R.id.dialogNavigation_linear_baidu);
                if(!MapUtil.isBaiduMapInstalled()){
                    linearBaidu.setVisibility(View.GONE);
                }
                linearBaidu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapUtil.openBaiDuNavi(MapLocationActivity.this, fromLat, fromLng, fromAddress, toLat, toLng, toAddress);
                        dialog.dismiss();
                    }
                });
                //腾讯
                LinearLayout linearTencent = (LinearLayout) mView.findViewById(R.id.dialogNavigation_linear_tengxun);
                if(!MapUtil.isTencentMapInstalled()){
                    linearTencent.setVisibility(View.GONE);
                }
                linearTencent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapUtil.openTencentMap(MapLocationActivity.this, fromLat, fromLng, fromAddress, toLat, toLng, toAddress);
                        dialog.dismiss();
                    }
                });

                TextView textCancel = (TextView) mView.findViewById(R.id.dialog_report_text_cancel);
                textCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void setMapLocation(){

        // Lifts the pin by half its height and brings it back. For example, an 81-pixel image
        // gives 81/2 = 40 pixels up over 500 ms, and REVERSE with one repeat returns it. fillAfter
        // false leaves it in its original place.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -mapHeight/2);
        anim.setDuration(500);
        anim.setRepeatCount(1);
        anim.setFillAfter(false);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        mImageLocation.startAnimation(anim);
    }

    /**
     * 地图移动中
     * @param cameraPosition 地图当前状态（项目仅需要 经纬度）
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 地图移动结束
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtil.getInstance().e("地图移动结束位置="+ new Gson().toJson(cameraPosition));
        // Each stop updates the string coordinates returned by send, the Double destination used
        // for navigation and the zoom. It then starts the reverse geocode and bounces the pin.
        lat=cameraPosition.target.latitude+"";
        lng=cameraPosition.target.longitude+"";
        mapZoom=cameraPosition.zoom;
        toLat=cameraPosition.target.latitude;
        toLng=cameraPosition.target.longitude;

        locationToAddress(cameraPosition.target.latitude, cameraPosition.target.longitude);
        setMapLocation();
    }

    public static void actionStart(Activity activity, String lastAddress,String lat,String lng){
        Intent i=new Intent(activity,MapLocationActivity.class);
        i.putExtra("lastAddress",lastAddress);
        i.putExtra("lat",lat);
        i.putExtra("lng",lng);
        // Started for a result with request code 888. The caller reads address, lat, lng,
        // locationCity and locationDistrict from the returned Intent.
        activity.startActivityForResult(i,888);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs every activity lifecycle call forwarded. This override, onResume, onPause,
        // onSaveInstanceState and the onCreate call cover them.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

}
