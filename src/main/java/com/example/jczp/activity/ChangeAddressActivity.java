/*
 * Lets the user pick a place on a map and returns it to the caller as an address name plus
 * latitude and longitude strings. A single high-accuracy location fix centres the map, drops a
 * marker and starts a POI search around that point, and the results fill addressList, which backs
 * the list adapter. When the camera stops after a drag, the map centre becomes the new search
 * point, the pin image bounces and the list is refilled. A list tap moves the camera and sets
 * isClick, so that camera stop starts no new search. The search screen returns coordinates through
 * onActivityResult, which reruns the same search around them.
 */
package com.example.jczp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.jczp.R;
import com.example.jczp.adapter.ChangeAddressAdapter;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.model.ChangeAddressModel;

import java.util.ArrayList;
import java.util.List;

public class ChangeAddressActivity extends BaseActivity implements AMapLocationListener ,PoiSearch.OnPoiSearchListener,AMap.OnCameraChangeListener {
    @BindView(R.id.changeAddress_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.changeAddress_map_view)
    TextureMapView mMapView;
    @BindView(R.id.changeAddress_list_view)
    ListView mListView;
    @BindView(R.id.changeAddress_location_image)
    ImageView mLocationImage;
    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Passed to addressAdapter when it is created and only cleared and refilled in place, with
     * notifyDataSetChanged after each change.
     */
    private List<ChangeAddressModel> addressList = new ArrayList<>();
    private ChangeAddressAdapter addressAdapter;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Centre of the next POI search. It is written by the location fix, by each camera stop and by
     * the search screen's result, and read by setPoiBound.
     */
    private double longitude;
    private double latitude;
    private PoiSearch.Query query;// 搜索查询条件类
    private PoiSearch poiSearch;
    /**
     * Set only by a list tap and returned when 完成 is pressed; the coordinates are stored as
     * strings built by concatenation, e.g. 39.9 becomes "39.9".
     */
    private String selectLon,selectLat,selectAddress;
    /**
     * Height of the pin image, read once before its first draw; until then it is 0, so a bounce
     * started earlier moves by 0 pixels.
     */
    private int mapHeight ;
    /**
     * True between a list tap and the next camera stop, telling onCameraChangeFinish that this
     * move came from the tap and must not restart the search.
     */
    private boolean isClick = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        ButterKnife.bind(this);
        // The map view gets the saved state before initView calls getMap on it.
        mMapView.onCreate(savedInstanceState);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("选择位置");
        mTopTitle.setRightLinearThreeValue("完成");
        mTopTitle.setRightOneImage(R.drawable.work_search);
        addressAdapter = new ChangeAddressAdapter(this, addressList, R.layout.item_show_change_address);
        mListView.setAdapter(addressAdapter);
        // Map setup comes before getMapInfo because the location callback moves aMap's camera.
        setMapView();
        getMapInfo();
    }

    private void setMapView() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // The built-in location point is hidden and its accuracy circle made transparent, so the
        // default location indicator is not visible.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeColor(getResources().getColor(R.color.transparent));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Camera stops drive the re-search in onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);//显示指南针按钮
        mUiSettings.setScaleControlsEnabled(true);//显示比例尺控件
        mUiSettings.setMyLocationButtonEnabled(true);//显示默认的定位按钮
    }

    //获取地图数据
    private void getMapInfo() {
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);//设置定位监听
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        // One fix only; onLocationChanged also stops the client after the first successful fix.
        mLocationOption.setOnceLocation(true);//设置定位一次
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setRightLinearThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a tapped item no result is set, so the caller gets the default cancelled
                // result; finish runs in both cases.
                if(!TextUtils.isEmpty(selectAddress)){
                    Intent intent = new Intent();
                    intent.putExtra("address",selectAddress);
                    intent.putExtra("latitude",selectLat);
                    intent.putExtra("longitude",selectLon);
                    setResult(RESULT_OK,intent);
                }
                finish();
            }
        });
        mTopTitle.setRightOneImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with request code 5989, which onActivityResult matches.
                ChangeAddressSearchActivity.actionStart(ChangeAddressActivity.this);
            }
        });
        //先注册监听，然后预绘制，再获取高度
        mLocationImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the height is read only on the first pre-draw; returning true
                // lets that frame draw.
                mLocationImage.getViewTreeObserver().removeOnPreDrawListener(this);
                mapHeight = mLocationImage.getHeight();
                return true;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One pass marks the tapped item selected and clears every other item, so at most
                // one entry is selected.
                for (int i = 0;i<addressList.size();i++){
                    if(position == i){
                        // Set before the camera animates, so the onCameraChangeFinish that follows
                        // skips the search that would replace this list.
                        isClick = true;
                        addressList.get(i).setSelect(true);
                        double longitude =  addressList.get(i).getLongitude();
                        double latitude =  addressList.get(i).getLatitude();
                        selectAddress = addressList.get(i).getAddress();
                        selectLat = latitude+"";
                        selectLon = longitude +"";
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude,longitude)), 500, new AMap.CancelableCallback() {
                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }else{
                        addressList.get(i).setSelect(false);
                    }
                }
                addressAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location or a non-zero error code is ignored: the map keeps its default view and
        // no search starts.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        latitude = aMapLocation.getLatitude();
        longitude = aMapLocation.getLongitude();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude),15));
        LatLng latLng = new LatLng(latitude, longitude);
        // The marker stays at the first fix; later searches move only the camera.
        aMap.addMarker(new MarkerOptions().position(latLng));
        mLocationClient.stopLocation();
        setPoiBound();
    }

    private void setPoiBound() {
        query = new PoiSearch.Query("", "", "全国");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        // Up to 100 items from page 0 only; later pages are never requested.
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页（从0开始算）
        poiSearch = new PoiSearch(this, query);
        // The query and search object are rebuilt on every call from the current latitude and
        // longitude fields, with radius 100000.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 100000));//设置周边搜索的中心点以及半径

        poiSearch.searchPOIAsyn();//异步搜索
        // Results arrive through onPoiSearched on this activity.
        poiSearch.setOnPoiSearchListener(this);//设置数据监听
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target becomes the search centre even when the move came from a tap.
        latitude = cameraPosition.target.latitude;
        longitude = cameraPosition.target.longitude;
        // A move not caused by a tap bounces the pin, searches around the new centre and empties
        // the list until results arrive.
        if(!isClick){
            setMapLocation();
            setPoiBound();
            addressList.clear();
            addressAdapter.notifyDataSetChanged();
        }
        // Reset after every stop, so only the stop that follows a tap is skipped.
        isClick = false;
    }
    //设置上下跳动动画
    private void setMapLocation() {
        // Rises by half the measured height, then the single reverse repeat brings it back; e.g. a
        // height of 80 gives a 40-pixel rise over 500 ms, then the same fall.
        Animation animation = new TranslateAnimation(0,0,0,-mapHeight/2);
        animation.setDuration(500);//动画持续时间
        animation.setRepeatCount(1);//重复次数
        animation.setFillAfter(false);//设置true,控件停留在结束位置,在外边改变控件的top不能显示动画效果
        animation.setRepeatMode(Animation.REVERSE);//设置循环模式
        animation.setInterpolator(new AccelerateDecelerateInterpolator());//设置插值器
        mLocationImage.startAnimation(animation);
    }
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 1000 is handled; any other code leaves the list as it is, which can be
        // empty after a drag.
        if (i == 1000) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            // Each completed search replaces the list rather than adding to it.
            addressList.clear();
            for (int j = 0 ; j<pois.size();j++){
                ChangeAddressModel model = new ChangeAddressModel();
                // The title becomes the address that 完成 returns; the snippet is stored as the
                // detail.
                model.setDetail(pois.get(j).getSnippet());
                model.setAddress(pois.get(j).getTitle());
                model.setLongitude(pois.get(j).getLatLonPoint().getLongitude());
                model.setLatitude(pois.get(j).getLatLonPoint().getLatitude());
                model.setCity(pois.get(j).getCityName());
                addressList.add(model);
            }
            addressAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        setData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        mLocationClient.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success from the search screen, matched by request code 5989, is handled.
        if(resultCode == RESULT_OK && requestCode == 5989){
            // Missing extras default to 0.
            longitude = data.getDoubleExtra("longitude",0);
            latitude = data.getDoubleExtra("latitude",0);
            // When this animation stops, onCameraChangeFinish sees isClick false and runs the
            // bounce and search again for the new centre.
            aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude,longitude)), 500, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });
            setMapLocation();
            setPoiBound();
            addressList.clear();
            addressAdapter.notifyDataSetChanged();
        }
    }

    private void setData() {
    }
}
