/*
 * Shows a home tab of recommended jobs: a list of job posts under a header with a banner, resume
 * stats, shortcut entries, a city label, sort radios and a filter button. The list is loaded by
 * setData, which posts the current city, coordinates, filter choices and sort type, then fills the
 * adapter and banner from the reply. City changes, location fixes, the sort radios, the filter
 * dialog, pull-to-refresh and resume all end in setData. The filter options come from one request
 * at start and stay in mFiltrate until the dialog opens. The location flow asks for coarse
 * location permission, starts an AMap client, stores the first fix in fields and in MyApplication,
 * and then stops updates.
 */
package com.example.jczp.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.jczp.R;
import com.example.jczp.activity.BenefitActivity;
import com.example.jczp.activity.CityPickerActivity;
import com.example.jczp.activity.FindJobActivity;
import com.example.jczp.activity.HotCompanyActivity;
import com.example.jczp.activity.JobDetailActivity;
import com.example.jczp.activity.MapWorkNextActivity;
import com.example.jczp.activity.ResumeActivity;
import com.example.jczp.adapter.FiltrateAdapter;
import com.example.jczp.adapter.WorkFragmentAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.OnListViewAlpha;
import com.example.jczp.interfaces.OnLoginListener;
import com.example.jczp.model.FiltrateModel;
import com.example.jczp.model.HomeInfoModel;
import com.example.jczp.model.HomeModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 功能描述:推荐岗位
 */

public class WorkAllFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static final String TAG = "WorkAllFragment";
    private View inflate;
    /**
     * Request helper taken from MyxUtilsHttp.getInstance in initView; every request method here
     * depends on it, so nothing may call them before initView.
     */
    private MyxUtilsHttp xUtils;
    @BindView(R.id.worker_list_show)
    ListView mListShow;
    @BindView(R.id.work_swiper_refresh)
    SwipeRefreshView mSwipeRefresh;
    private WorkFragmentAdapter mWorkAdapter;
    /**
     * Row list handed to the adapter when it is built; rows are replaced later through the
     * adapter's updateRes, not through this field.
     */
    private List<HomeModel.DataBean.PostsBean> mData = new ArrayList<>();

    BGABanner mBannerPicture;
    TextView mDayText, mCountText, mProgressText, mPerfectText;
    LinearLayout mDayLinear, mCountLinear, mPerfectLinear, mMapLinear,
            mNoopsycheLinear, mBenefitLinear, mCompanyLinear;
    TextView mCityText, mRadioFiltrate;
    RadioGroup mRadioGroup;
    RadioButton mRadioRecommend, mRadioHot, mRadioNew;
    public AMapLocationClient mLocationClient = null;
    /**
     * Coordinates as strings from the last successful fix; they stay null until then, so setData
     * may send null lat and lng.
     */
    private String lat, lng;
    @BindView(R.id.workFragment_service)
    RelativeLayout mRelativeFind;
    Unbinder unbinder;
    //筛选
    private List<String> posts = new ArrayList<>();
    /**
     * Single-choice filter values; they start as null and become empty strings after the first
     * confirm that leaves them unselected.
     */
    private String money;
    private List<String> welfare = new ArrayList<>();
    private String workYear, eduBackground;
    /**
     * Sent unchanged as the "flag" parameter of every list request.
     */
    private String flag = "0";
    /**
     * Sort code for the list request; the default "3" is the same value the "new" radio sets, and
     * onCheckedChanged maps hot to "2" and recommend to "1".
     */
    private String sortType = "3";
    /**
     * Filter groups from the filter request; the dialog reads this field when it opens, so it
     * shows the empty starting list if the request has not returned yet.
     */
    private List<FiltrateModel.DataBean.ArrayBean> mFiltrate = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding must run on this root view before any @BindView field is used; the header views
        // are looked up by hand in initView because they live in a separate header layout.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_work_all, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters: initView creates xUtils, the adapter and the banner reference, which
        // setFiltrateData and setListener both use.
        super.onActivityCreated(savedInstanceState);
        initView();
        setFiltrateData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // MyApplication.locationCity is shared state that other screens can change; reloading only
        // when it differs from the shown label avoids a second list request on each resume. On the
        // first resume after creation both read "全国", so no reload happens here.
        if (!TextUtils.isEmpty(MyApplication.locationCity)) {
            if (!MyApplication.locationCity.equals(mCityText.getText().toString())) {
                mCityText.setText(MyApplication.locationCity);
                setData();
            }
        }
        // Resume stats are fetched again on every resume, so the header can show values changed on
        // other screens.
        getHomeInfo();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_work_all_header, null);
        // The header becomes list position 0, which shifts every data row by one in the item click
        // handler.
        mListShow.addHeaderView(view);
        mBannerPicture = view.findViewById(R.id.header_banner_picture);
        mDayLinear = view.findViewById(R.id.headerAll_day_linear);
        mDayText = view.findViewById(R.id.headerAll_day_text);
        mCountLinear = view.findViewById(R.id.headerAll_count_linear);
        mCountText = view.findViewById(R.id.headerAll_count_text);
        mProgressText = view.findViewById(R.id.headerAll_progress_text);
        mPerfectText = view.findViewById(R.id.headerAll_perfect_text);
        mPerfectLinear = view.findViewById(R.id.headerAll_perfect_linear);
        mMapLinear = view.findViewById(R.id.header_map_Linear);
        mNoopsycheLinear = view.findViewById(R.id.header_noopsyche_linear);
        mBenefitLinear = view.findViewById(R.id.header_benefit_linear);
        mCompanyLinear = view.findViewById(R.id.header_company_linear);
        mRadioRecommend = view.findViewById(R.id.header_radio_recommend);
        mRadioHot = view.findViewById(R.id.header_radio_hot);
        mRadioNew = view.findViewById(R.id.header_radio_new);
        mRadioGroup = view.findViewById(R.id.header_radio_group);
        mCityText = view.findViewById(R.id.header_city_text);
        mRadioFiltrate = view.findViewById(R.id.header_radio_filtrate);
        mDayLinear.setOnClickListener(this);
        mCountLinear.setOnClickListener(this);
        mPerfectText.setOnClickListener(this);
        mMapLinear.setOnClickListener(this);
        mNoopsycheLinear.setOnClickListener(this);
        mBenefitLinear.setOnClickListener(this);
        mCompanyLinear.setOnClickListener(this);
        mRadioFiltrate.setOnClickListener(this);
        mCityText.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        mCityText.setText("全国");
        // The app-wide city is reset to the national default each time the view is built, before
        // any location fix.
        MyApplication.locationCity = mCityText.getText().toString();
        mSwipeRefresh.setItemCount(2000);
        // The adapter receives mData at construction; later refreshes go through updateRes.
        mWorkAdapter = new WorkFragmentAdapter(getContext(), mData, R.layout.item_work_list);
        mListShow.setAdapter(mWorkAdapter);
        // Runs last so the adapter exists before a location fix or a direct setData fills it.
        isOpenLocation();
    }

    /**
     * 申请动态地位权限并判断是否开启定位
     */
    private void isOpenLocation() {
        // Runtime permission checks apply only from API 23; older versions have location
        // permission from install and go straight to the location client.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 66 sends the result to the first case of
                // onRequestPermissionsResult. The list is loaded at once, without coordinates, so
                // the tab is not empty while the permission prompt is open.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 66);
                setData();
            } else {
                getMapLocation();
            }
        } else {
            getMapLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 66 comes from isOpenLocation and starts location on grant; code 666 comes from
        // isStartPermission and opens the map screen on grant. Both show the same toast on denial.
        switch (requestCode) {
            case 66:
                // An empty results array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getMapLocation();
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.work_location), Toast.LENGTH_SHORT).show();
                }
                break;
            case 666:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MapWorkNextActivity.actionStart(getContext());
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.work_location), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取主要信息
     */
    private void getHomeInfo() {
        Map<String, Object> map = new HashMap<>();
        // Sent with an empty parameter map; errors and cancellations are ignored, so the header
        // keeps its earlier values.
        xUtils.requestPostHttp(HttpUrl.getInstance().getHomeInfo(), map, HomeInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String str) {

            }

            @Override
            public void getDataList(Object data) {
                HomeInfoModel homeInfoModel = (HomeInfoModel) data;
                HomeInfoModel.DataBean dataBean = homeInfoModel.getData();
                // Prepending "" converts the numeric fields to text for setText.
                mDayText.setText("" + dataBean.getDifferDay());
                mCountText.setText("" + dataBean.getLookNum());
                String rate = dataBean.getRate();
                mProgressText.setText(rate);
                // Only the exact string "100%" counts as a complete resume; any other rate,
                // including null, shows the complete-resume prompt.
                if ("100%".equals(rate)) {
                    mPerfectText.setText("修改简历");
                } else {
                    mPerfectText.setText("完善简历");
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * 获取数据
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // The filter fields go into the map as they stand: posts and welfare as lists, the rest as
        // strings that may be null or empty.
        map.put("userId", MyApplication.userid);
        map.put("city", MyApplication.locationCity);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("token", MyApplication.token);
        map.put("posts", posts);
        map.put("hopeMoney", money);
        map.put("welfare", welfare);
        map.put("workYear", workYear);
        map.put("eduBackground", eduBackground);
        map.put("flag", flag);
        map.put("sortType", sortType);
        xUtils.requestPostHttp(HttpUrl.getInstance().getHome(), map, HomeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String str) {

            }

            @Override
            public void getDataList(Object data) {
                HomeModel homeModel = (HomeModel) data;
                // Code "0" is success and "1" shows the server message. Any other code falls
                // through and only stops the refresh spinner.
                if (homeModel.getCode().equals("0")) {
                    List<HomeModel.DataBean.PostsBean> workArray = homeModel.getData().getPosts();
                    // updateRes replaces the shown rows with this reply's posts, so each request
                    // shows one page.
                    mWorkAdapter.updateRes(workArray);
                    List<HomeModel.DataBean.BannerBean> bannerBeanList = homeModel.getData().getBanner();
                    // An empty banner list leaves the previous banner in place instead of clearing
                    // it.
                    if (bannerBeanList.size() != 0) {
                        mBannerPicture.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                                CommonUtils.newInstance().setBannerPicture(model, itemView);
                            }
                        });
                        List<String> stringList = new ArrayList<>();
                        List<String> titleList = new ArrayList<>();
                        // Image URLs and titles are built in step, so the title at index i belongs
                        // to the image at index i.
                        for (int i = 0; i < bannerBeanList.size(); i++) {
                            stringList.add(bannerBeanList.get(i).getImageurl());
                            titleList.add(bannerBeanList.get(i).getTitle());
                        }
                        mBannerPicture.setData(stringList, titleList);
                    }
                } else if (homeModel.getCode().equals("1")) {
                    Toast.makeText(getContext(), homeModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // Data, error and cancellation each call stopRefresh, so a pull-to-refresh ends
                // whatever the reply is.
                stopRefresh();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                stopRefresh();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
                stopRefresh();
            }
        });
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // The view can be gone when a late reply arrives, hence the null check.
        if (mSwipeRefresh != null) {
            if (mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * 获取筛选数据
     */
    private void setFiltrateData() {
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getHomeFiltrate(), map, FiltrateModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String str) {

            }

            @Override
            public void getDataList(Object data) {
                FiltrateModel filtrateModel = (FiltrateModel) data;
                FiltrateModel.DataBean dataBean = filtrateModel.getData();
                // Only the option groups are kept; each opening of the filter dialog builds a
                // fresh adapter from them.
                mFiltrate = dataBean.getArray();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * 设置监听
     */
    private void setListener() {

        mSwipeRefresh.OnListViewScroll(new OnListViewAlpha() {
            @Override
            public void getListViewAlpha(int dy) {
                // getScrollY returns -1 when the list has no children, which fails the range check
                // and leaves the entry visible. Within 0 to 200 pixels of the top, and with dy at
                // 0, the service entry is hidden.
                if (getScrollY() >= 0 && getScrollY() <= 200 && dy == 0) {//列表在顶部附近时隐藏寻工作入口
                    getScrollY();
                    mRelativeFind.setVisibility(View.GONE);
                } else {
                    mRelativeFind.setVisibility(View.VISIBLE);
                }
            }
        });
        //刷新监听
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        //Banner 条目点击事件
        mBannerPicture.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            }
        });
        //ListView 点击事件
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view added in initView, so it has no job row.
                if (position == 0) {
                    return;
                }
                // The header offset is removed: list position 3 reads adapter row 2.
                int pid = mWorkAdapter.getData(position - 1).getId();
                String pFlag = mWorkAdapter.getData(position - 1).getPostFlag();
                JobDetailActivity.actionStart(getContext(), pid + "", pFlag);
            }
        });
        mWorkAdapter.setItemClickListener(new WorkFragmentAdapter.OnItemClickListener() {
            @Override
            public void benefitClickListener(int position) {
                // This callback comes from the adapter, so its position is used as is, with no
                // header offset.
                String id = "" + mWorkAdapter.getItem(position).getId();
                CommonUtils.newInstance().getBenefitExplain(getContext(), id);
            }

            @Override
            public void deliverClickListener(int position) {

            }
        });

    }

    /**
     * 初始化点击事件
     *
     * @param view
     */
    @OnClick({R.id.workFragment_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.workFragment_service://点击客服
                FindJobActivity.actionStart(getContext());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_city_text://定位相关
                // Location is started again only when no coordinates are stored yet. The city
                // picker opens whatever happens, with request code 1, which onActivityResult
                // handles.
                if (TextUtils.isEmpty(MyApplication.lat) || TextUtils.isEmpty(MyApplication.lng)) {
                    isOpenLocation();
                }
                startActivityForResult(new Intent(getContext(), CityPickerActivity.class), 1);
                break;
            case R.id.header_radio_filtrate://筛选
                MyShowDialog.getVariableDialogFromBottom(getContext(), R.layout.filtrate_job_layout, 500, new BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, final Dialog dialog) {
                        ListView listView = view.findViewById(R.id.filtrate_list_show);
                        // The dialog's adapter shares the mFiltrate objects, so selections made in
                        // the dialog stay on them after it closes.
                        final FiltrateAdapter mFiltrateAdapter = new FiltrateAdapter(getContext(), mFiltrate, R.layout.item_filtrate_one);
                        listView.setAdapter(mFiltrateAdapter);

                        TextView reset = view.findViewById(R.id.filtrate_text_reset);
                        reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset only changes selections inside the adapter; the applied
                                // filters stay until the user confirms.
                                mFiltrateAdapter.setReset();
                            }
                        });

                        TextView sure = view.findViewById(R.id.filtrate_text_sure);
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.getInstance().e("选择之后的数据=" + new Gson().toJson(mFiltrateAdapter.getAllData()));
                                // setSelectData only appends to posts and welfare, so clearing
                                // here keeps earlier selections from piling up.
                                initData();
                                setSelectData(mFiltrateAdapter.getAllData());
                                dialog.dismiss();
                            }
                        });
                    }
                });
                // Filters are cleared only when the user confirms, so closing the dialog keeps
                // the applied filters.
                break;
            case R.id.headerAll_count_linear://浏览企业

                break;
            case R.id.headerAll_day_linear:

                break;
            case R.id.header_map_Linear://地图
                // Request code 666 is used here, so granting opens the map screen rather than
                // starting location.
                isStartPermission();
                break;
            case R.id.header_noopsyche_linear://就业心理
                FindJobActivity.actionStart(getContext());
                break;
            case R.id.header_benefit_linear://福利待遇
                BenefitActivity.actionStart(getContext(), MyApplication.locationCity, lng, lat);
                break;
            case R.id.header_company_linear://热门企业
                HotCompanyActivity.actionStart(getContext());
                break;
            case R.id.headerAll_perfect_text://完善简历
                // startLogin decides whether ifLogin runs; the resume screen opens only through
                // that callback.
                CommonUtils.newInstance().startLogin(new OnLoginListener() {
                    @Override
                    public void ifLogin() {
                        ResumeActivity.actionStart(getActivity());
                    }
                });

                break;
        }
    }

    /**
     * 申请定位权限后打开地图找工作
     */
    private void isStartPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 666);
            } else {
                MapWorkNextActivity.actionStart(getContext());
            }
        } else {
            MapWorkNextActivity.actionStart(getContext());
        }
    }

    //初始化数据
    private void initData() {
        posts.clear();
        money = "";
        welfare.clear();
        workYear = "";
        eduBackground = "";
    }

    /**
     * 筛选条件获取多选框数据
     *
     * @param allData
     */
    private void setSelectData(List<FiltrateModel.DataBean.ArrayBean> allData) {
        // Groups whose radio flag is 1 are multi-choice, and each selected id is appended; groups
        // flagged 0 are single-choice. Groups with an ename not listed here are ignored.
        for (int i = 0; i < allData.size(); i++) {
            FiltrateModel.DataBean.ArrayBean arrayBean = allData.get(i);
            if (arrayBean.getRadio() == 1) {//多选数据处理
                if (arrayBean.getEname().equals("posts")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> listBeanList = arrayBean.getList();
                    for (int j = 0; j < listBeanList.size(); j++) {
                        FiltrateModel.DataBean.ArrayBean.ListBean bean = listBeanList.get(j);
                        if (bean.isSelect()) {
                            // Ids are stored as strings: selecting items with ids 3 and 7 gives
                            // posts ["3","7"].
                            posts.add("" + bean.getId());
                        }
                    }
                    LogUtil.getInstance().e("职位=" + new Gson().toJson(posts));
                } else if (arrayBean.getEname().equals("welfare")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> listBeanList = arrayBean.getList();
                    for (int j = 0; j < listBeanList.size(); j++) {
                        FiltrateModel.DataBean.ArrayBean.ListBean bean = listBeanList.get(j);
                        if (bean.isSelect()) {
                            welfare.add("" + bean.getId());
                        }
                    }
                    LogUtil.getInstance().e("待遇=" + new Gson().toJson(welfare));
                }
            } else if (arrayBean.getRadio() == 0) {//单选数据处理
                if (arrayBean.getEname().equals("hopeMoney")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> listBeanList = arrayBean.getList();
                    // The loop does not break, so if several items were selected the last one
                    // wins; ids 2 then 5 selected leaves money "5".
                    for (int j = 0; j < listBeanList.size(); j++) {
                        FiltrateModel.DataBean.ArrayBean.ListBean bean = listBeanList.get(j);
                        if (bean.isSelect()) {
                            money = "" + bean.getId();
                            LogUtil.getInstance().e("钱=" + money);
                        }
                    }
                } else if (arrayBean.getEname().equals("workYear")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> listBeanList = arrayBean.getList();
                    for (int j = 0; j < listBeanList.size(); j++) {
                        FiltrateModel.DataBean.ArrayBean.ListBean bean = listBeanList.get(j);
                        if (bean.isSelect()) {
                            workYear = "" + bean.getId();
                            LogUtil.getInstance().e("年=" + workYear);
                        }
                    }
                } else if (arrayBean.getEname().equals("eduBackground")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> listBeanList = arrayBean.getList();
                    for (int j = 0; j < listBeanList.size(); j++) {
                        FiltrateModel.DataBean.ArrayBean.ListBean bean = listBeanList.get(j);
                        if (bean.isSelect()) {
                            eduBackground = "" + bean.getId();
                            LogUtil.getInstance().e("教育=" + eduBackground);
                        }
                    }
                }
            }
        }
        // Reloads the list with the new filters once every group is read.
        setData();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed keep the current sortType, and the list is still reloaded.
        switch (checkedId) {
            case R.id.header_radio_hot:
                sortType = "2";
                break;
            case R.id.header_radio_new:
                sortType = "3";
                break;
            case R.id.header_radio_recommend:
                sortType = "1";
                break;
        }
        setData();
    }


    /**
     * 开启定位
     */
    private void getMapLocation() {
        LogUtil.getInstance().e("执行定位的方法");
        // A new client is built on each call; the previous one is stopped and destroyed first.
        // Stopping before starting makes sure the new options take effect on a clean start.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // The client keeps polling every 1000 ms with addresses, but the listener stops it after
        // the first callback of any kind, so in practice one result is taken per call.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(1000);
        mLocationOption.setNeedAddress(true);

        // Right after construction this check always passes.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    //实例化定位监听
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored and does not stop the client.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    LogUtil.getInstance().e("纬度=" + amapLocation.getLatitude() + "---经度=" + amapLocation.getLongitude()
                            + "---精度信息=" + amapLocation.getAccuracy() + "---城市=" + amapLocation.getCity());
                    String city = amapLocation.getCity();
                    String currentCity = mCityText.getText().toString();
                    MyApplication.locationAddress = amapLocation.getDescription();
                    // When the fix has an empty city and a label is already shown, the shown city
                    // is kept. A null city from the fix would fail at isEmpty.
                    if (!currentCity.isEmpty()) {
                        if (city.isEmpty()) {
                            city = currentCity;
                        }
                    }
                    mCityText.setText(CommonUtils.newInstance().checkLocation(city));
                    // The stored app-wide city takes the normalized label text, so it matches what
                    // onResume compares against.
                    MyApplication.locationCity = mCityText.getText().toString();
                    lng = amapLocation.getLongitude() + "";
                    lat = amapLocation.getLatitude() + "";
                    // Coordinates are copied to MyApplication so that the city click check and
                    // other screens can use them.
                    MyApplication.lat = lat;
                    MyApplication.lng = lng;
                    setData();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    LogUtil.getInstance().e("AmapError---location Error, ErrCode=" + amapLocation.getErrorCode() + "---errInfo=" + amapLocation.getErrorInfo());
                    // Only error code 12 shows a toast and loads the list without coordinates;
                    // other errors just reset the label to the national default.
                    if (amapLocation.getErrorCode() == 12) {
                        Toast.makeText(getContext(), "定位服务没有开启，请在设置中打开定位服务开关", Toast.LENGTH_SHORT).show();
                        setData();
                    }
                    mCityText.setText("全国");
                }
                // Updates stop after the first result, whether it succeeded or failed.
                mLocationClient.stopLocation();
                Intent intent = new Intent();
                intent.setAction("com.zt.location");
                // A broadcast with the action "com.zt.location" is sent after every non-null
                // result, success or failure.
                getActivity().sendBroadcast(intent);
            }
        }
    };

    /**
     * 获取当前ListView的实际Y坐标
     *
     * @return
     */
    public int getScrollY() {
        // The offset is worked out from the top child alone, treating every row above it as the
        // same height as that child.
        View c = mListShow.getChildAt(0);
        if (c == null) {
            return -1;
        }
        int firstVisiblePosition = mListShow.getFirstVisiblePosition();
        int top = c.getTop();
        // With first visible position 0 and child top -50 the result is 50; with position 2, child
        // height 300 and top -40 it is 640.
        return -top + firstVisiblePosition * c.getHeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the @BindView references; the location client is destroyed so no
        // callback touches views after this.
        unbinder.unbind();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled results are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1://地区选择器
                    // The city picker's result must carry extras, since the bundle is read without
                    // a null check.
                    Bundle bundle = data.getExtras();
                    String text = bundle.getString("city");
                    // A missing city still reloads the list with the city already stored.
                    if (text != null) {
                        mCityText.setText(CommonUtils.newInstance().checkLocation(text));
                        MyApplication.locationCity = CommonUtils.newInstance().checkLocation(text);
                    }
                    setData();
                    break;
                case 6:
                    // This result only updates the label and the stored city and does not reload
                    // the list; onResume's city check does not catch it either, because the label
                    // already matches.
                    String city = data.getStringExtra("city");
                    if (city != null) {
                        mCityText.setText(CommonUtils.newInstance().checkLocation(city));
                        MyApplication.locationCity = CommonUtils.newInstance().checkLocation(city);
                    }
                    break;
            }
        }

    }
}
