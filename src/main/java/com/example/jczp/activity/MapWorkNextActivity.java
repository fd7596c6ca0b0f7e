/*
 * Shows an AMap map of job locations that has two marker sets, chosen by zoom level. Once the
 * location request for MyApplication.locationCity returns, district markers with post counts are
 * drawn. Zooming past mapLevel, or tapping a district marker, swaps them for company markers.
 * Tapping a company marker highlights it and loads that company's posts into the list below. The
 * flags isCleanAll and isCleanSmall record whether each set is currently off the map, and the
 * camera and marker listeners read them to decide what to add or remove. The map view's lifecycle
 * calls are forwarded from the activity's own lifecycle methods.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.example.jczp.R;
import com.example.jczp.adapter.WorkFragmentAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.HomeModel;
import com.example.jczp.model.MapInfoModel;
import com.example.jczp.model.MapWorkModel;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图找工作的展示页面
 */

public class MapWorkNextActivity extends BaseActivity implements AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener {
    /**
     * The map view is driven by the activity: onCreate, onResume, onPause, onDestroy and
     * onSaveInstanceState are each passed through to it below.
     */
    @BindView(R.id.map_map_view)
    TextureMapView mMapView;
    @BindView(R.id.map_list_show)
    ListView mListShow;
    @BindView(R.id.map_top_title)
    TopTitleView mTopTitle;

    //岗位列表
    private List<HomeModel.DataBean.PostsBean> mData = new ArrayList<>();
    private WorkFragmentAdapter mWorkAdapter;
    //高德地图
    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;

    //请求封装
    private MyxUtilsHttp xUtils;
    //城市
    private List<MapWorkModel.DistrictBean> districtData = new ArrayList<>();
    //公司
    private List<MapWorkModel.CompanyListBean> companyData = new ArrayList<>();
    //当前的经纬度
    private double latitude, longitude;
    //当前地图显示模式
    private List<Marker> smallMarker = new ArrayList<>();//小地图显示经纬度的点
    /**
     * True while no company markers are on the map. onMarkerClick reads it to tell whether a
     * tapped marker is a company marker or a district marker.
     */
    private boolean isCleanSmall = true;//检测是否清理过小地图的经纬度的点
    private List<Marker> allMarker = new ArrayList<>();//大地图所有经纬度的点
    /**
     * Becomes true when clearAllMarker has removed the district markers, which lets a later
     * zoom-out redraw them. setAllMarker sets it back to false.
     */
    private boolean isCleanAll = false;//是否清除所有的网点

    //地图上增加的view
    private View locationView;

    //当前地图的缩放级别
    private float mapLevel = 10.5f;

    //当前选中的公司网点及其文字
    private Marker selectedMarker;
    /**
     * Label of selectedMarker. It is kept so the marker's normal icon can be rebuilt when another
     * company is tapped.
     */
    private String selectedContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_work_next);

        ButterKnife.bind(this);

        // The map view needs the saved Bundle to restore its own state, and it must be created
        // before getMap is called in initView.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        initView();
        setListener();
    }

    /**
     * 当页面继续执行，则必须调用onResume()，保证麦点实时更新
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 当页面暂停时，必须调用onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        mTopTitle.setTitleValue(getResources().getString(R.string.map_title));
        mTopTitle.setRightImageOneValue(R.drawable.show_company);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //自定义地图蓝点的样式
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(false);//隐藏地图上的蓝点
        // The location layer is enabled but its dot is hidden. Location fixes therefore still
        // reach onMyLocationChange without a marker being drawn for the user.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        //地图控件
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(true);//设置地图默认的比例尺是否显示
        //接口请求设置地图的位置
        getMapLocation();
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerClickListener(this);

        //岗位列表
        mWorkAdapter = new WorkFragmentAdapter(this, mData, R.layout.item_work_list);
        mListShow.setAdapter(mWorkAdapter);
    }

    /**
     * 接口，初始化地图的位置
     */
    private void getMapLocation() {
        Map<String, Object> params = new HashMap<>();
        params.put("city", MyApplication.locationCity);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMapLocation(), params, MapWorkModel.class, new HttpInterface() {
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
                // Replaces both lists with the response. companyData is then reused by
                // setSmallMarker and onMarkerClick without a further request.
                districtData = ((MapWorkModel) object).getDistrict();
                companyData = ((MapWorkModel) object).getCompanyList();
                setAllMarker();
            }
        });

    }

    /**
     * 设置地图上所有的网点
     */
    private void setAllMarker() {
        // Builds a three-line label for each district, such as "A\n共计12个\n职位" for district A with
        // size 12. Coordinates are parsed with Double.parseDouble, which throws
        // NumberFormatException on a non-numeric value.
        List<MapInfoModel> mData = new ArrayList<>();
        for (int i = 0; i < districtData.size(); i++) {
            MapWorkModel.DistrictBean bean = districtData.get(i);
            MapInfoModel model = new MapInfoModel();
            model.content = bean.getDistrictName() + "\n共计" + bean.getSize() + "个\n职位";
            model.lat = Double.parseDouble(bean.getLngAndLat().getLat());
            model.lon = Double.parseDouble(bean.getLngAndLat().getLng());
            mData.add(model);
        }
        //在地图上动态添加Marker，并添加动画，修改为设置view
        for (int x = 0; x < mData.size(); x++) {
            MapInfoModel infoModel = mData.get(x);
            LatLng latLng = new LatLng(infoModel.lat, infoModel.lon);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(getBitmapAllView(infoModel.content)));
            Marker marker = aMap.addMarker(markerOptions);

            // Each marker scales up from 0 to full size over 800 ms at a linear rate.
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setDuration(800);
            animation.setInterpolator(new LinearInterpolator());
            marker.setAnimation(animation);
            marker.startAnimation();
            // Every marker is kept in allMarker so clearAllMarker can remove them all later.
            allMarker.add(marker);
        }
        isCleanAll = false;
    }

    private View getBitmapAllView(String content) {
        // Inflates a new view on each call. locationView only holds the most recently built one.
        locationView = LayoutInflater.from(this).inflate(R.layout.item_map_all_window, null);
        TextView textView = (TextView) locationView.findViewById(R.id.item_map_all_content);
        textView.setText(content);
        return locationView;
    }

    /**
     * 设置小地图上公司的网点
     */
    private void setSmallMarker() {
        List<MapInfoModel> mData = new ArrayList<>();
        LogUtil.getInstance().e("公司信息=" + new Gson().toJson(companyData));
        for (int i = 0; i < companyData.size(); i++) {
            MapWorkModel.CompanyListBean bean = companyData.get(i);
            MapInfoModel model = new MapInfoModel();
            // The label format must match the one rebuilt in onMarkerClick, because that rebuilt
            // string is used when the highlighted icon is later restored.
            model.content = bean.getCity() + bean.getCompanyShortName() + "(" + bean.getPostCount() + "个职位)";
            model.lat = Double.parseDouble(bean.getLat());
            model.lon = Double.parseDouble(bean.getLng());
            mData.add(model);
        }
        //在地图上动态添加Marker，并添加动画，修改为设置view
        for (int x = 0; x < mData.size(); x++) {
            MapInfoModel infoModel = mData.get(x);
            LatLng latLng = new LatLng(infoModel.lat, infoModel.lon);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(getBitmapSmallView(infoModel.content)));
            Marker marker = aMap.addMarker(markerOptions);

            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setDuration(800);
            animation.setInterpolator(new LinearInterpolator());
            marker.setAnimation(animation);
            marker.startAnimation();
            smallMarker.add(marker);
        }
        // Company markers are on the map only if at least one was added.
        isCleanSmall = smallMarker.isEmpty();
    }

    private View getBitmapSmallView(String content) {
        locationView = LayoutInflater.from(this).inflate(R.layout.item_map_window, null);
        TextView textView = (TextView) locationView.findViewById(R.id.item_map_content);
        textView.setText(content);
        return locationView;
    }

    private View getBitmapSmallSelectView(String content) {
        // Uses the selected layout, but the text view has the same id as the normal company
        // layout, so the same label can be switched between the two.
        locationView = LayoutInflater.from(this).inflate(R.layout.item_map_select_window, null);
        TextView textView = (TextView) locationView.findViewById(R.id.item_map_content);
        textView.setText(content);
        return locationView;
    }

    /**
     * 地图的定位监听
     *
     * @param location
     */
    @Override
    public void onMyLocationChange(Location location) {
        latitude = location.getLatitude();//获取纬度
        longitude = location.getLongitude();//获取经度
        // The first fix is stored globally only while MyApplication has no coordinates. Later
        // fixes update the local fields but not the global ones.
        if (TextUtils.isEmpty(MyApplication.lat) || TextUtils.isEmpty(MyApplication.lng)) {
            MyApplication.lat = latitude + "";
            MyApplication.lng = longitude + "";
        }
        // Each fix moves the camera to the user's position at zoom 6, which is below mapLevel.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 6.0f));
        LogUtil.getInstance().e("Map---纬度=" + latitude + "---经度=" + longitude);
    }

    /**
     * 点击marker，让地图中的marker展示，然后下方的岗位列表展示
     *
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        double markerLatitude = marker.getPosition().latitude;
        double markerLongitude = marker.getPosition().longitude;
        LogUtil.getInstance().e("Marker---id=" + marker.getId() + "---lat=" + markerLatitude + "---lng=" + markerLongitude);
        // When company markers are shown, the tapped marker is treated as a company. Otherwise it
        // is treated as a district.
        if (!isCleanSmall) {
            mData.clear();
            String companyId = "";
            String markerContent = "";
            //找到点击的经纬度，获取对应公司信息
            for (int i = 0; i < companyData.size(); i++) {
                // Matches the marker to a company by exact equality of coordinates, and the first
                // match wins. If none matches, companyId and markerContent stay empty, and the
                // request is still sent with an empty id.
                if (markerLatitude == Double.valueOf(companyData.get(i).getLat()) && markerLongitude == Double.valueOf(companyData.get(i).getLng())) {
                    companyId = companyData.get(i).getId() + "";
                    markerContent = companyData.get(i).getCity() + companyData.get(i).getCompanyShortName() + "(" + companyData.get(i).getPostCount() + "个职位)";
                    break;
                }
            }
            //设置点击后的网点样式
            if (selectedMarker != null && selectedMarker != marker && smallMarker.contains(selectedMarker)) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromView(getBitmapSmallView(selectedContent)));
            }
            selectedMarker = marker;
            selectedContent = markerContent;
            marker.setIcon(BitmapDescriptorFactory.fromView(getBitmapSmallSelectView(markerContent)));
            //根据公司id拿到岗位列表
            getCompanyInfo(companyId, markerLatitude + "", markerLongitude + "");
            // Returning true consumes the tap, so the map does not run its default marker click
            // handling.
            return true;
        } else {
            //清除大地图的网点
            clearAllMarker();
            if (isCleanSmall) {
                //设置小地图的网点
                setSmallMarker();
                //把点击的位置放到中心位置上
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(markerLatitude, markerLongitude), (float) (mapLevel + 0.5)));
            }
            return true;
        }
    }

    private void getCompanyInfo(String companyId, String lat, String lng) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("lat", lat);
        params.put("lng", lng);

        xUtils.requestPostHttp(HttpUrl.getInstance().getMapJob(), params, HomeModel.class, new HttpInterface() {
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
                // The list is revealed only after posts arrive. It is hidden again by a map tap or
                // by Back.
                mListShow.setVisibility(View.VISIBLE);
                List<HomeModel.DataBean.PostsBean> postData = ((HomeModel) object).getData().getPosts();
                // The adapter replaces its rows with the posts returned for the tapped company.
                mWorkAdapter.updateRes(postData);
            }
        });
    }

    /**
     * 设置点击监听
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转公司列表
                MapCompanyActivity.actionStart(MapWorkNextActivity.this, latitude + "", longitude + "");
            }
        });
        //检测地图缩放的比例
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs once the camera settles. The zoom level alone decides which marker set is
                // shown: each set is removed on its side of the threshold and re-added only if its
                // flag says it was cleared.
                float currentMapLevel = cameraPosition.zoom;
                LogUtil.getInstance().e("地图缩放的比例=" + currentMapLevel + "---经度=" + cameraPosition.target.longitude + "---纬度=" + cameraPosition.target.latitude);
                if (currentMapLevel <= mapLevel) {
                    //小地图的网点
                    clearSmallMarker();
                    //大地图的网点
                    if (isCleanAll) {
                        setAllMarker();
                    }
                } else if (currentMapLevel > mapLevel) {
                    //清空大地图网点
                    clearAllMarker();
                    //小地图网点
                    if (isCleanSmall) {
                        setSmallMarker();
                    }
                }
            }
        });
        //地图点击事件
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LogUtil.getInstance().e("地图点击监听");
                // A tap on empty map space hides the post list if it is visible.
                if (mListShow.isShown()) {
                    mListShow.setVisibility(View.GONE);
                }
            }
        });
        //岗位pop的item点击事件
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail page for the tapped post using its id and post flag from the
                // adapter.
                int postId = mWorkAdapter.getData(position).getId();
                String postFlag = mWorkAdapter.getData(position).getPostFlag();
                JobDetailActivity.actionStart(MapWorkNextActivity.this, postId + "", postFlag);
            }
        });
        //item监听
        mWorkAdapter.setItemClickListener(new WorkFragmentAdapter.OnItemClickListener() {
            @Override
            public void benefitClickListener(int position) {
                String postId = mWorkAdapter.getItem(position).getId() + "";
                //获取入职奖励接口
                CommonUtils.newInstance().getBenefitExplain(MapWorkNextActivity.this, postId);
            }

            @Override
            public void deliverClickListener(int position) {
                //点击投递
                String postId = mWorkAdapter.getItem(position).getId() + "";//岗位的id
                String postType = mWorkAdapter.getItem(position).getPostType();
                String postFlag = mWorkAdapter.getItem(position).getPostFlag();
                //请求数据
                CommonUtils.newInstance().getPostDeliverCount(MapWorkNextActivity.this, postId, postType, postFlag);
            }
        });
    }

    /**
     * 清除所有的网点
     */
    private void clearAllMarker() {
        // The flag is set only when markers were actually removed. Calling this with an empty list
        // leaves isCleanAll unchanged.
        if (allMarker.size() > 0) {
            for (Marker marker : allMarker) {
                marker.remove();
            }
            allMarker.clear();
            isCleanAll = true;
        }
    }

    /**
     * 清除小地图的网点
     */
    private void clearSmallMarker() {
        // Same rule as clearAllMarker: isCleanSmall becomes true only when at least one company
        // marker was removed.
        if (smallMarker.size() > 0) {
            for (Marker marker : smallMarker) {
                marker.remove();
            }
            smallMarker.clear();
            isCleanSmall = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources after the activity is destroyed.
        mMapView.onDestroy();
    }

    /**
     * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the same Bundle that onCreate later passes
        // back to it.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 页面启动
     *
     * @param context
     */
    public static void actionStart(Context context) {
        // Starts the activity with no extras; the city used for the request comes from
        // MyApplication.
        Intent intent = new Intent(context, MapWorkNextActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes a visible post list and consumes the key. A second Back then goes
            // to the default handling, which leaves the page.
            if (mListShow.isShown()) {
                //当mListShow处于显示状态，则隐藏；当其处于影藏状态，则直接退出
                mListShow.setVisibility(View.GONE);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
