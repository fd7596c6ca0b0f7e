/*
 * Shows a list of part-time job posts below a scrolling header that holds a banner, user stats, a
 * nearby/newest tab switch, city and address pickers and a filter button. onCreateView builds the
 * list, header and adapter in initView, loads the home stats and filter groups, then wires
 * refresh, load-more and row clicks. orderFlag, partType, the city text, the coordinates and the
 * filter values are shared state. Tab changes, picker results, location broadcasts and confirmed
 * filters update that state and then call setData, which fetches page 1 with all of it. Load more
 * sends the same parameters with a higher page number and appends the results.
 */
package com.example.jczp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.activity.ChangeAddressActivity;
import com.example.jczp.activity.CityPickerActivity;
import com.example.jczp.activity.FindJobActivity;
import com.example.jczp.activity.JobDetailActivity;
import com.example.jczp.adapter.FiltrateAdapter;
import com.example.jczp.adapter.PartTimeAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.model.FiltrateModel;
import com.example.jczp.model.HomeInfoModel;
import com.example.jczp.model.PartTimeModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class WorkPartFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    BGABanner mBannerPicture;
    TextView mDayText;
    LinearLayout mDayLinear;
    TextView mCountText;
    LinearLayout mCountLinear;
    TextView mStartText;
    TextView mMoneyText;
    LinearLayout mIncomeLinear;
    LinearLayout mMoneyLinear;
    TextView mRankText;
    LinearLayout mRankLinear;
    RadioButton mNearbyRadio;
    RadioButton mNewRadio;
    RadioGroup mRadioGroup;
    TextView mCityText;
    TextView mFiltrateText;
    View mTypeView;
    TextView mAddressText;
    TextView mChangeText;
    LinearLayout mLocationLinear;
    private SwipeRefreshView mSwipeRefresh;
    private ListView mListView;
    /**
     * Filter groups for the bottom dialog, filled by setFiltrateData; each time the dialog opens,
     * its adapter is built on this same list.
     */
    private List<FiltrateModel.DataBean.ArrayBean> mFiltrate = new ArrayList<>();
    private List<String> posts = new ArrayList<>();
    private List<String> welfare = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private PartTimeAdapter mPartAdapter;
    /**
     * Sort order sent as orderFlag; it starts as distance ascending to match the nearby tab, and
     * onCheckedChanged switches it.
     */
    private String orderFlag = "distance asc";
    /**
     * Coordinates sent as lng and lat; they are set by a location broadcast or the address picker
     * and stay null until one of those arrives.
     */
    private String longitudeNear;
    private String latitudeNear;
    /**
     * Total page count from the last page-1 response; load more stops once page would pass it.
     */
    private int allPages;
    /**
     * Single-choice filter ids kept as strings; null before any filter is confirmed and an empty
     * string after initData.
     */
    private String money;
    private String eduBackground;
    private String workYear;
    /**
     * One-based page counter; setData resets it to 1 and load more moves it up or back.
     */
    private int page = 1;
    private List<PartTimeModel.DataBean.PostsBean> mData = new ArrayList<>();
    /**
     * Created and registered once in initView, then unregistered in onDestroy.
     */
    private LocationBroadcastReceiver locationReceiver;
    /**
     * Label written onto each post of a refreshed page; onCheckedChanged keeps it in step with the
     * selected tab.
     */
    private String partType = "附近";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_work_part, container, false);
        mSwipeRefresh = (SwipeRefreshView) view.findViewById(R.id.workPart_swipe_refresh);
        mListView = (ListView) view.findViewById(R.id.workPart_list_view);
        // initView must run before setFiltrateData and setListener, because it creates xUtils and
        // mPartAdapter, which both of them use.
        initView();
        setFiltrateData();
        setListener();
        return view;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getActivity());
        // The header is inflated without a parent and added to the list, so it scrolls with the
        // posts and takes list position 0.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_work_part_header, null);
        mListView.addHeaderView(view);
        mBannerPicture = (BGABanner) view.findViewById(R.id.headerPart_banner_picture);
        mDayText = (TextView) view.findViewById(R.id.headerPart_day_text);
        mDayLinear = (LinearLayout) view.findViewById(R.id.headerPart_day_linear);
        mCountText = (TextView) view.findViewById(R.id.headerPart_count_text);
        mCountLinear = (LinearLayout) view.findViewById(R.id.headerPart_count_linear);
        mStartText = (TextView) view.findViewById(R.id.headerPart_start_text);
        mMoneyText = (TextView) view.findViewById(R.id.headerPart_money_text);
        mIncomeLinear = (LinearLayout) view.findViewById(R.id.headerPart_income_linear);
        mMoneyLinear = (LinearLayout) view.findViewById(R.id.headerPart_money_linear);
        mRankText = (TextView) view.findViewById(R.id.headerPart_rank_text);
        mRankLinear = (LinearLayout) view.findViewById(R.id.headerPart_rank_linear);
        mNearbyRadio = (RadioButton) view.findViewById(R.id.headerPart_nearby_radio);
        mNewRadio = (RadioButton) view.findViewById(R.id.headerPart_new_radio);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.headerPart_radio_group);
        mCityText = (TextView) view.findViewById(R.id.headerPart_city_text);
        mFiltrateText = (TextView) view.findViewById(R.id.headerPart_text_filtrate);
        mTypeView = view.findViewById(R.id.headerPart_type_view);
        mAddressText = (TextView) view.findViewById(R.id.headerPart_location_text);
        mChangeText = (TextView) view.findViewById(R.id.headerPart_change_text);
        mLocationLinear = (LinearLayout) view.findViewById(R.id.headerPart_location_linear);
        mRadioGroup.setOnCheckedChangeListener(this);
        mDayLinear.setOnClickListener(this);
        mCountLinear.setOnClickListener(this);
        mStartText.setOnClickListener(this);
        mMoneyLinear.setOnClickListener(this);
        mRankLinear.setOnClickListener(this);
        mCityText.setOnClickListener(this);
        mFiltrateText.setOnClickListener(this);
        mChangeText.setOnClickListener(this);
        mSwipeRefresh.setItemCount(2000);
        mPartAdapter = new PartTimeAdapter(getActivity(), mData, R.layout.item_part_time_list);
        mListView.setAdapter(mPartAdapter);
        mSwipeRefresh.setItemCount(30);
        // Listens for the location-finished action. The null check means registration happens once
        // even if initView runs again on the same fragment instance.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zt.location");
        if (locationReceiver == null) {
            locationReceiver = new LocationBroadcastReceiver();
            getActivity().registerReceiver(locationReceiver, intentFilter);
        }
        // Only the stats are requested here. The post list is fetched later, by a location
        // broadcast, a tab change, a picker result, a confirmed filter or a pull to refresh.
        getHomeInfo();
    }

    /**
     * 获取首页信息
     */
    private void getHomeInfo() {
        // Posts an empty parameter map, and the parsed HomeInfoModel arrives in getDataList.
        // Failures and cancels are ignored, so the header stats keep their layout defaults.
        HashMap<String, Object> xUtilsMap = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getHomeInfo(), xUtilsMap, HomeInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object o) {
                HomeInfoModel homeInfoModel = (HomeInfoModel) o;
                HomeInfoModel.DataBean data = homeInfoModel.getData();
                mDayText.setText(data.getDifferDay() + "");
                mCountText.setText(data.getLookNum() + "");
                // Income is divided by 100.0 before display, so a total of 12345 shows as 123.45
                // and 500 shows as 5.0.
                mMoneyText.setText(data.getIncomeTotal() / 100.0 + "");
                mRankText.setText(data.getRankNum() + "");
                // A zero income total shows the start prompt in place of the income block; any
                // nonzero total shows the amount.
                if (data.getIncomeTotal() == 0) {
                    mStartText.setVisibility(View.VISIBLE);
                    mIncomeLinear.setVisibility(View.GONE);
                } else {
                    mStartText.setVisibility(View.GONE);
                    mIncomeLinear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Reloads the list from page 1 with the current city, coordinates, sort order and filters.
     * welfare goes in as a list and the other values as strings or null. On success it records
     * allPages, refills the banner when the response has any entries, tags each post with
     * partType, passes the posts to updateRes and stops the refresh spinner. On error it only
     * stops the spinner.
     */
    private void setData() {
        page = 1;
        Map<String, Object> stringObjectHashMap = new HashMap<>();
        // The city is read from the header text, so it is whatever the city picker or the location
        // broadcast last put there.
        stringObjectHashMap.put("city", mCityText.getText().toString());
        stringObjectHashMap.put("lng", longitudeNear);
        stringObjectHashMap.put("lat", latitudeNear);
        stringObjectHashMap.put("orderFlag", orderFlag);
        stringObjectHashMap.put("hopeMoney", money);
        stringObjectHashMap.put("welfare", welfare);
        stringObjectHashMap.put("workYear", workYear);
        stringObjectHashMap.put("eduBackground", eduBackground);
        // flag and clearing are fixed values for this list, and load more sends the same two.
        stringObjectHashMap.put("flag", "3");
        stringObjectHashMap.put("clearing", "");
        stringObjectHashMap.put("page", page + "");
        xUtils.requestPostHttp(HttpUrl.getInstance().getList(), stringObjectHashMap, PartTimeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object o) {
                PartTimeModel partTimeModel = (PartTimeModel) o;
                // allPages is only updated here, so load more checks against the count from the
                // latest page-1 load.
                allPages = partTimeModel.getData().getAllPages();
                List<PartTimeModel.DataBean.BannerBean> banner = partTimeModel.getData().getBanner();
                // An empty banner list leaves the previous banner adapter and images in place.
                if (banner.size() != 0) {
                    mBannerPicture.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String adUrl, int position) {
                            CommonUtils.newInstance().setBannerPicture(adUrl, itemView);
                        }
                    });
                    List<String> images = new ArrayList<>();
                    List<String> title = new ArrayList<>();
                    // Builds two parallel lists so that image i and title i come from the same
                    // banner entry.
                    for (int i = 0; i < banner.size(); i++) {
                        images.add(banner.get(i).getImageurl());
                        title.add(banner.get(i).getTitle());
                    }
                    mBannerPicture.setData(images, title);
                }

                List<PartTimeModel.DataBean.PostsBean> posts = partTimeModel.getData().getPosts();
                for (int i = 0; i < posts.size(); i++) {
                    posts.get(i).setPartType(partType);
                }
                mPartAdapter.updateRes(posts);
                // The spinner is turned off only if it is showing, because setData is also reached
                // from tab, picker, filter and broadcast paths where no pull is in progress.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setFiltrateData() {
        HashMap<String, Object> xUtilsMap = new HashMap<>();
        // Fetched once when the view is created. The dialog reads mFiltrate later, so opening it
        // before this response arrives shows an empty list.
        xUtils.requestPostHttp(HttpUrl.getInstance().getHomeFiltrate(), xUtilsMap, FiltrateModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object o) {
                FiltrateModel filtrateModel = (FiltrateModel) o;
                List<FiltrateModel.DataBean.ArrayBean> array = filtrateModel.getData().getArray();
                // The loop starts at 1, so the first group of the server's filter array is never
                // offered in the filter dialog. mFiltrate is cleared and refilled on each call.
                mFiltrate.clear();
                for (int i = 1; i < array.size(); i++) {
                    mFiltrate.add(array.get(i));
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setListener() {
        // A pull to refresh simply reruns setData, so it reloads page 1 with whatever filters and
        // location are current.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after a refresh with allPages 3, two load-more calls fetch pages 2 and
                // 3. A third raises page to 4, fails the check, steps back to 3 and shows the
                // no-more-data toast.
                page++;
                if (page <= allPages) {
                    Map<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("city", mCityText.getText().toString());
                    stringObjectHashMap.put("lng", longitudeNear);
                    stringObjectHashMap.put("lat", latitudeNear);
                    stringObjectHashMap.put("orderFlag", orderFlag);
                    stringObjectHashMap.put("hopeMoney", money);
                    stringObjectHashMap.put("welfare", welfare);
                    stringObjectHashMap.put("workYear", workYear);
                    stringObjectHashMap.put("eduBackground", eduBackground);
                    stringObjectHashMap.put("flag", "3");
                    stringObjectHashMap.put("clearing", "");
                    stringObjectHashMap.put("page", page + "");
                    xUtils.requestPostHttp(HttpUrl.getInstance().getList(), stringObjectHashMap, PartTimeModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getDataList(Object o) {
                            PartTimeModel partTimeModel = (PartTimeModel) o;
                            List<PartTimeModel.DataBean.PostsBean> posts = partTimeModel.getData().getPosts();
                            // Appends to the rows already shown instead of replacing them, then
                            // clears the loading state so the next load more can fire.
                            mPartAdapter.addRes(posts);
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Rolls page back so that the next load more asks for the same page
                            // again.
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }
                    });
                } else {
                    page--;
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mSwipeRefresh.setLoading(false);
                }

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Subtracts one because the header view holds list position 0, so tapping the
                    // first post at position 1 reads adapter index 0.
                    PartTimeModel.DataBean.PostsBean data = mPartAdapter.getData(position - 1);
                    String id1 = data.getId() + "";
                    JobDetailActivity.actionStart(getActivity(), id1, "1");
                } catch (Exception e) {

                }
            }
        });
        // This listener is called by the adapter rather than the ListView, and its position goes
        // straight to getItem with no header offset.
        mPartAdapter.setItemClickListener(new PartTimeAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int position) {
                String id = mPartAdapter.getItem(position).getId() + "";
                String postType = mPartAdapter.getItem(position).getPostType();
                CommonUtils.newInstance().getPostDeliverCount(getActivity(), id, postType, "1");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerPart_start_text:
                FindJobActivity.actionStart(getActivity());
                break;
            case R.id.headerPart_city_text:
                // Request code 1 is matched in onActivityResult, which reads the chosen city from
                // the result extras.
                startActivityForResult(new Intent(getContext(), CityPickerActivity.class), 1);
                break;
            case R.id.headerPart_text_filtrate:
                // Opens a bottom dialog whose list adapter wraps mFiltrate. Reset and confirm act
                // on that adapter's selections, and only confirm changes the fragment's filter
                // fields.
                MyShowDialog.getVariableDialogFromBottom(getActivity(), R.layout.filtrate_job_layout, 500, new BottomDialogInterface() {
                    @Override
                    public void getLayout(View view, final Dialog dialog) {
                        ListView mFiltrate_list_show = (ListView) view.findViewById(R.id.filtrate_list_show);
                        final FiltrateAdapter mFiltrateAdapter = new FiltrateAdapter(getActivity(), mFiltrate, R.layout.item_filtrate_one);
                        mFiltrate_list_show.setAdapter(mFiltrateAdapter);
                        TextView mFiltrate_text_reset = (TextView) view.findViewById(R.id.filtrate_text_reset);
                        TextView mFiltrate_text_sure = (TextView) view.findViewById(R.id.filtrate_text_sure);
                        mFiltrate_text_reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mFiltrateAdapter.setReset();
                            }
                        });
                        mFiltrate_text_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<FiltrateModel.DataBean.ArrayBean> allData = mFiltrateAdapter.getAllData();
                                // This runs when the user confirms. It clears money, welfare,
                                // workYear and eduBackground, so the confirmed selection replaces
                                // the earlier filters rather than adding to them.
                                initData();
                                // setSelectData reads the selections and finishes by calling
                                // setData, so the list reload starts before the dialog closes.
                                setSelectData(allData);
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.headerPart_change_text:
                // Request code 6989 is matched in onActivityResult, which reads the new address
                // and coordinates.
                startActivityForResult(new Intent(getActivity(), ChangeAddressActivity.class), 6989);
                break;
        }
    }

    /**
     * Empty strings rather than null, so after the first confirm these keys are sent with empty
     * values until a new choice fills them.
     */
    private void initData() {
        money = "";
        welfare.clear();
        workYear = "";
        eduBackground = "";
    }

    /**
     * Walks every group and reads its selected items by type. Groups with radio 1 (posts, welfare)
     * collect every selected id into a list. Groups with radio 0 (hopeMoney, workYear,
     * eduBackground) keep a single string, so if several items are marked selected the last one
     * wins. Groups with other names or radio values are skipped. Ends with setData so the new
     * values are sent.
     */
    private void setSelectData(List<FiltrateModel.DataBean.ArrayBean> allData) {
        for (int i = 0; i < allData.size(); i++) {
            FiltrateModel.DataBean.ArrayBean arrayBean = allData.get(i);
            if (arrayBean.getRadio() == 1) {
                if (arrayBean.getEname().equals("posts")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).isSelect()) {
                            posts.add(list.get(k).getId() + "");
                        }
                    }
                    LogUtil.getInstance().e("职位=" + new Gson().toJson(posts));
                } else if (arrayBean.getEname().equals("welfare")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).isSelect()) {
                            welfare.add(list.get(k).getId() + "");
                        }
                    }
                    LogUtil.getInstance().e("待遇=" + new Gson().toJson(welfare));
                }
            } else if (arrayBean.getRadio() == 0) {
                if (arrayBean.getEname().equals("hopeMoney")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).isSelect()) {
                            money = list.get(k).getId() + "";
                            LogUtil.getInstance().e("钱=" + money);
                        }
                    }
                } else if (arrayBean.getEname().equals("workYear")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).isSelect()) {
                            workYear = list.get(k).getId() + "";
                            LogUtil.getInstance().e("年=" + workYear);
                        }
                    }
                } else if (arrayBean.getEname().equals("eduBackground")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).isSelect()) {
                            eduBackground = list.get(k).getId() + "";
                            LogUtil.getInstance().e("教育=" + eduBackground);
                        }
                    }
                }
            }

        }
        setData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns without RESULT_OK changes nothing and triggers no reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Bundle extras = data.getExtras();
                    String string = extras.getString("city");
                    // A missing city keeps the old text, but the list is still reloaded below. The
                    // checked city name also goes into the shared MyApplication.locationCity.
                    if (string != null) {
                        mCityText.setText(CommonUtils.newInstance().checkLocation(string));
                        MyApplication.locationCity = CommonUtils.newInstance().checkLocation(string);
                    }
                    setData();
                    break;
                case 6989:
                    String address = data.getStringExtra("address");
                    // Coordinates are kept as strings, the same form in which setData sends them
                    // as lng and lat.
                    latitudeNear = data.getStringExtra("latitude");
                    longitudeNear = data.getStringExtra("longitude");
                    mAddressText.setText(address);
                    setData();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Nearby hides the city picker, shows the address row and sorts by distance ascending.
        // Newest does the reverse and sorts by add time descending. Both set partType, and setData
        // then reloads page 1; an id matching neither case reloads with the old settings.
        switch (checkedId) {
            case R.id.headerPart_nearby_radio:
                mCityText.setVisibility(View.GONE);
                mTypeView.setVisibility(View.GONE);
                mLocationLinear.setVisibility(View.VISIBLE);
                orderFlag = "distance asc";
                partType = "附近";
                break;
            case R.id.headerPart_new_radio:
                mCityText.setVisibility(View.VISIBLE);
                mTypeView.setVisibility(View.VISIBLE);
                mLocationLinear.setVisibility(View.GONE);
                orderFlag = "addTime desc";
                partType = "最新";
                break;
        }
        setData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard matches the single registration made in initView.
        if (locationReceiver != null) {
            getActivity().unregisterReceiver(locationReceiver);
        }
    }

    /**
     * An inner class, so it can update this fragment's views and location fields directly.
     */
    public class LocationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.getInstance().e("位置定位完成");
            // Copies the city, address and coordinates from MyApplication's static fields, then
            // reloads page 1 with them.
            mCityText.setText(MyApplication.locationCity);
            mAddressText.setText(MyApplication.locationAddress);
            longitudeNear = MyApplication.lng;
            latitudeNear = MyApplication.lat;
            setData();
        }
    }
}
