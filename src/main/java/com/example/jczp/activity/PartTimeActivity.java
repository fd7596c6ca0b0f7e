/*
 * Shows a paged list of part-time job posts for a city and coordinates, with a banner and a second
 * copy of the city/type/order/filter bar added as list headers. onCreate binds the views, builds
 * the adapter and the dictionary-backed type and order lists, and starts two requests: one for the
 * first page of posts and one for the filter groups. Each change of city, category, sort order or
 * filter stores the choice in fields and calls setData, which reloads page 1. Load-more reads
 * those same fields to build its requests, so the filter state always lives in the activity
 * fields. The two button bars mirror each other: picking in one updates the text and checked state
 * of its twin.
 */
package com.example.jczp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.adapter.FiltrateAdapter;
import com.example.jczp.adapter.PartTimeAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopMiddlePopup;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.OnListViewAlpha;
import com.example.jczp.model.DictionaryModel;
import com.example.jczp.model.FiltrateModel;
import com.example.jczp.model.PartTimeModel;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so that one onClick switch handles all eight buttons of both bars,
 * dispatching on view id.
 */
public class PartTimeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.part_time_list_show)
    ListView mListShow;
    @BindView(R.id.height_linear_one)
    LinearLayout mLinearHeight;
    @BindView(R.id.part_time_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.part_time_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.part_time_radio_recommend)
    RadioButton mRadioRecommend;
    @BindView(R.id.part_time_radio_type)
    RadioButton mRadioType;
    @BindView(R.id.part_time_radio_order)
    RadioButton mRadioOrder;
    @BindView(R.id.part_time_radio_filtrate)
    RadioButton mRadioFiltrate;
    @BindView(R.id.part_time_top_title)
    TopTitleView mTopTitle;
    /**
     * Twins of the bound buttons, found in the second list header, so the bar that scrolls with
     * the list shows the same choices.
     */
    private RadioButton mRadioRecommendN;
    private RadioButton mRadioTypeN;
    private RadioButton mRadioOrderN;
    private RadioButton mRadioFiltrateN;
    private BGABanner mHeaderBanner;
    private RadioGroup mHeaderGroup;
    private PartTimeAdapter mPartAdapter;
    /**
     * The same list object is handed to PartTimeAdapter; later updates go through updateRes and
     * addRes on the adapter.
     */
    private List<PartTimeModel.DataBean.PostsBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    private String city;
    private String lat;
    private String lng;

    /**
     * Sent unchanged as the flag field of every list request; nothing in this class changes it.
     */
    private String flag = "3";
    /**
     * mTypeData and typeList are filled in one loop, so index i in the type popup maps to
     * typeList.get(i).getId().
     */
    private List<String> mTypeData = new ArrayList<>();
    /**
     * mOrderData holds the sort names and orderEnglish the matching ids as strings, at the same
     * indices; both are filled in one loop in initView.
     */
    private List<String> mOrderData = new ArrayList<>();
    /**
     * Filter groups from the server, minus the first group in the response; filled asynchronously
     * by setFiltrateData.
     */
    private List<FiltrateModel.DataBean.ArrayBean> mFiltrate = new ArrayList<>();
    private List<String> orderEnglish = new ArrayList<>();

    private String orderContent;
    private String orderContentId;
    private String money;
    /**
     * Filled from the posts filter group in setSelectData; initData does not clear it.
     */
    private List<String> posts = new ArrayList<>();
    private List<String> welfare = new ArrayList<>();
    private String workYear;
    private String eduBackground;

    private List<DictionaryModel.DataBean.ClearingBean> typeList = new ArrayList<>();
    private TopMiddlePopup middlePopup;
    /**
     * Vertical offsets handed to TopMiddlePopup, computed in onClick from the bottoms of bound
     * layouts.
     */
    private int screenLocal;
    private int screenHeader;
    private int screenW;
    /**
     * page is the last page requested; allPages is the total reported by the most recent page-1
     * response and bounds load-more.
     */
    private int page = 1;
    private int allPages = 1;
    private int clearing;//分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_time);
        ButterKnife.bind(this);
        initView();
        setData();
        setFiltrateData();
        // setListener runs last because it registers on mPartAdapter, which initView creates.
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        // These extras are written by actionStart; if they are missing the fields stay null and go
        // into the requests as null.
        city = getIntent().getStringExtra("city");
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");

        mTopTitle.setTitleValue(getResources().getString(R.string.work_part_time));
        mTopTitle.setLineGone();

        View headerOne = LayoutInflater.from(this).inflate(R.layout.view_header_benefit_one, null);
        View headerTwo = LayoutInflater.from(this).inflate(R.layout.view_header_benefit_two, null);
        // Two headers are added before any rows, so ListView positions of data rows are shifted by
        // 2; the item click handler relies on this.
        mListShow.addHeaderView(headerOne);
        mListShow.addHeaderView(headerTwo);
        mHeaderBanner = (BGABanner) headerOne.findViewById(R.id.benefit_bga_banner);
        mHeaderGroup = (RadioGroup) headerTwo.findViewById(R.id.header_benefit_radio_group);
        mRadioRecommendN = (RadioButton) headerTwo.findViewById(R.id.header_benefit_radio_recommend);
        // The city is shown on both the main bar and the header bar so that either one shows the
        // current choice.
        mRadioRecommend.setText(city);//正文的城市
        mRadioRecommendN.setText(city);//头部的城市
        mRadioTypeN = (RadioButton) headerTwo.findViewById(R.id.header_benefit_radio_type);
        mRadioTypeN.setText(getResources().getString(R.string.partTime_type));
        mRadioOrderN = (RadioButton) headerTwo.findViewById(R.id.header_benefit_radio_order);
        mRadioFiltrateN = (RadioButton) headerTwo.findViewById(R.id.header_benefit_radio_filtrate);

        //正文控件点击事件
        mRadioRecommend.setOnClickListener(this);
        mRadioType.setOnClickListener(this);
        mRadioOrder.setOnClickListener(this);
        mRadioFiltrate.setOnClickListener(this);
        //头部控件点击事件
        mRadioRecommendN.setOnClickListener(this);
        mRadioTypeN.setOnClickListener(this);
        mRadioOrderN.setOnClickListener(this);
        mRadioFiltrateN.setOnClickListener(this);

        mPartAdapter = new PartTimeAdapter(this, mData, R.layout.item_part_time_list);
        mListShow.setAdapter(mPartAdapter);
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null);
        mListShow.addFooterView(footerView);
        mSwipeRefresh.setItemCount(33);

        // When the shared dictionary has no data, the type and order lists stay empty and their
        // popups show no entries.
        if (MyApplication.dictionaryModel.getData() != null) {
            typeList = MyApplication.dictionaryModel.getData().getClearing();
            for (int i = 0; i < typeList.size(); i++) {
                mTypeData.add(typeList.get(i).getDictName());
            }
            List<DictionaryModel.DataBean.SortTypeBean> sortType = MyApplication.dictionaryModel.getData().getSortType();
            for (int i = 0; i < sortType.size(); i++) {
                mOrderData.add(sortType.get(i).getDictName());
                // The id is converted to a string because it is sent as orderContent in the
                // request map.
                orderEnglish.add(sortType.get(i).getId() + "");
            }
        }
        getScreenPixels();
    }

    private void setData() {
        // 重新加载第一页，后续分页从这里继续
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userid);
        map.put("city", city);
        map.put("orderContent", orderContentId);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("token", MyApplication.token);
        map.put("hopeMoney", money);
        // The welfare list object itself goes into the map, not a copy of it.
        map.put("welfare", welfare);
        // Before the filter is first confirmed, money, workYear and eduBackground are null; after
        // a confirm with nothing chosen they are empty strings.
        map.put("workYear", workYear);
        map.put("eduBackground", eduBackground);
        map.put("flag", flag);
        // clearing starts as the int 0, so "0" is sent until a category is picked.
        map.put("clearing", clearing + "");
        map.put("page", "1");

        // The request is asynchronous; getDataList receives the response already parsed into a
        // PartTimeModel.
        xUtils.requestPostHttp(HttpUrl.getInstance().getList(), map, PartTimeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object jsonData) {
                PartTimeModel modelAllData = (PartTimeModel) jsonData;
                // allPages is refreshed only here, on page-1 loads, and load-more checks against
                // this value.
                allPages = modelAllData.getData().getAllPages();
                //banner图
                final List<PartTimeModel.DataBean.BannerBean> partTimeBanner = modelAllData.getData().getBanner();
                // The banner is replaced only when the response has images; an empty list leaves
                // the previous banner in place.
                if (partTimeBanner.size() != 0) {
                    mHeaderBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            CommonUtils.newInstance().setBannerPicture(model, itemView);
                        }
                    });
                    List<String> mBannerUrl = new ArrayList<>();
                    List<String> mBannerTitle = new ArrayList<>();
                    // URLs and titles are collected at the same indices so that BGABanner pairs
                    // each image with its title.
                    for (int i = 0; i < partTimeBanner.size(); i++) {
                        mBannerUrl.add(partTimeBanner.get(i).getImageurl());
                        mBannerTitle.add(partTimeBanner.get(i).getTitle());
                    }
                    mHeaderBanner.setData(mBannerUrl, mBannerTitle);
                }
                List<PartTimeModel.DataBean.PostsBean> partTimePosts = modelAllData.getData().getPosts();
                // updateRes replaces the rows, whereas load-more appends with addRes.
                mPartAdapter.updateRes(partTimePosts);
                // The spinner is stopped on both success and error so that a pull-to-refresh never
                // stays spinning.
                if (mSwipeRefresh.isRefreshing())
                    mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException result) {

            }

            @Override
            public void getError(Throwable result, boolean isOnCallback) {
                if (mSwipeRefresh.isRefreshing())
                    mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void setFiltrateData() {
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getHomeFiltrate(), map, FiltrateModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object jsonData) {
                FiltrateModel filtrateModel = (FiltrateModel) jsonData;
                List<FiltrateModel.DataBean.ArrayBean> array = filtrateModel.getData().getArray();
                // The loop starts at 1, so the first group in the response is left out of the
                // filter dialog.
                for (int i = 1; i < array.size(); i++) {
                    mFiltrate.add(array.get(i));
                }
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException result) {

            }

            @Override
            public void getError(Throwable result, boolean isOnCallback) {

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
        //设置下拉刷新控件滑动监听
        mSwipeRefresh.OnListViewScroll(new OnListViewAlpha() {
            @Override
            public void getListViewAlpha(int scrollY) {
                // At scroll offset 0 the header copy of the bar is fully in view, so the
                // main-layout bar is hidden; once the list moves, the main bar is shown.
                if (scrollY == 0) {
                    mRadioGroup.setVisibility(View.GONE);
                } else {
                    mRadioGroup.setVisibility(View.VISIBLE);
                }
            }
        });
        //设置下拉刷新事件监听
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        //设置上拉刷新事件监听
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented before the bound check; for example, with allPages 3 and
                // page 3, page becomes 4 and the toast is shown.
                page++;
                // Builds the same map as setData, but with the incremented page number.
                if (page <= allPages) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", MyApplication.userid);
                    map.put("city", city);
                    map.put("orderContent", orderContentId);
                    map.put("lng", lng);
                    map.put("lat", lat);
                    map.put("token", MyApplication.token);
                    map.put("hopeMoney", money);
                    map.put("welfare", welfare);
                    map.put("workYear", workYear);
                    map.put("eduBackground", eduBackground);
                    map.put("flag", flag);
                    map.put("clearing", clearing + "");
                    map.put("page", page + "");
                    xUtils.requestPostHttp(HttpUrl.getInstance().getList(), map, PartTimeModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object jsonData) {
                            PartTimeModel modelAllData = (PartTimeModel) jsonData;
                            List<PartTimeModel.DataBean.PostsBean> partTimePosts = modelAllData.getData().getPosts();
                            if (partTimePosts.size() > 0) {
                                mPartAdapter.addRes(partTimePosts);
                            } else {
                                // An empty page steps page back, so the next load-more asks for
                                // the same page number again.
                                --page;
                            }
                            // The loading state is cleared on both success and empty results,
                            // letting the next scroll to the bottom trigger another load.
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getCancelled(Callback.CancelledException result) {

                        }

                        @Override
                        public void getError(Throwable result, boolean isOnCallback) {
                            // On failure the page counter is rolled back to match the last page
                            // that arrived.
                            --page;
                            mSwipeRefresh.setLoading(false);
                        }
                    });
                } else {
                    Toast.makeText(PartTimeActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mSwipeRefresh.setLoading(false);
                }
            }
        });

        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Subtracts the two header views: the first post row is at position 2 and maps
                    // to index 0. Header taps give -2 or -1, and any exception from the lookup or
                    // the launch is ignored, so such a tap does nothing.
                    PartTimeModel.DataBean.PostsBean postsBean = mPartAdapter.getData(position - 2);
                    JobDetailActivity.actionStart(PartTimeActivity.this, postsBean.getId() + "", "1");
                } catch (Exception e) {

                }
            }
        });

        mPartAdapter.setItemClickListener(new PartTimeAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int position) {
                // This listener fires from the adapter, separate from the ListView row click, and
                // passes the post id and post type to getPostDeliverCount.
                String postid = mPartAdapter.getItem(position).getId() + "";
                String type = mPartAdapter.getItem(position).getPostType();
                CommonUtils.newInstance().getPostDeliverCount(PartTimeActivity.this, postid, type, "1");
            }
        });
    }


    /**
     * Estimates the list's scroll offset in pixels, assuming every row is as tall as the first
     * visible child. Example: first visible position 3, child height 100 and top -40 give 40 + 300
     * = 340; with no children it returns -1.
     */
    public int getScrollY() {
        View c = mListShow.getChildAt(0);
        if (c == null) {
            return -1;
        }
        int firstVisiblePosition = mListShow.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }

    /**
     * Writes the three extras that initView reads back under the same keys.
     */
    public static void actionStart(Context context, String city, String lng, String lat) {
        Intent intent = new Intent(context, PartTimeActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, so the current city and list are kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 matches the CityPickerActivity launches in onClick; the city is
                // read from the extras Bundle.
                case 1://城市选择的返回结果
                    Bundle bundle = data.getExtras();
                    city = bundle.getString("city");
                    mRadioRecommend.setText(city);
                    mRadioRecommendN.setText(city);
                    setData();
                    break;
                case 6:
                    // This case reads the city straight from the intent extra; the update that
                    // follows is the same as in case 1.
                    city = data.getStringExtra("city");
                    mRadioRecommend.setText(city);
                    mRadioRecommendN.setText(city);
                    setData();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.part_time_radio_recommend://城市
                // Checking the twin button keeps the header bar in step with the main bar before
                // the picker opens.
                mRadioRecommendN.setChecked(true);
                startActivityForResult(new Intent(this, CityPickerActivity.class), 1);
                break;
            case R.id.header_benefit_radio_recommend://城市二
                mRadioRecommend.setChecked(true);
                startActivityForResult(new Intent(this, CityPickerActivity.class), 1);
                break;
            case R.id.part_time_radio_type://分类
                // Offset from the bottom of the main button bar to the bottom of mLinearHeight,
                // passed to the popup.
                screenLocal = mLinearHeight.getBottom() - mRadioGroup.getBottom();
                middlePopup = new TopMiddlePopup(PartTimeActivity.this, screenW, screenLocal, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        // The popup position indexes mTypeData and typeList alike, because both
                        // were filled together in initView.
                        String data = mTypeData.get(position);
                        mRadioType.setText(data);
                        mRadioTypeN.setText(data);
                        mRadioTypeN.setChecked(true);
                        // Stores the category id and reloads page 1, so a later load-more keeps
                        // this category.
                        clearing = typeList.get(position).getId();
                        setData();
                    }
                }, mTypeData, 0);
                middlePopup.show(mRadioType);
                break;
            case R.id.part_time_radio_order://排序
                screenLocal = mLinearHeight.getBottom() - mRadioGroup.getBottom();
                middlePopup = new TopMiddlePopup(PartTimeActivity.this, screenW, screenLocal, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        orderContent = mOrderData.get(position);
                        // Sends the id at the clicked position of orderEnglish; the displayed name
                        // comes from mOrderData.
                        orderContentId = orderEnglish.get(position);
                        mRadioOrder.setText(orderContent);
                        mRadioOrderN.setText(orderContent);
                        mRadioOrderN.setChecked(true);
                        setData();
                    }
                }, mOrderData, 0);
                middlePopup.show(mRadioType);
                break;
            case R.id.part_time_radio_filtrate://筛选
                // Opens the filter dialog; the search fields are changed only if the user presses
                // the confirm button.
                getFiltrateData();
                mRadioFiltrateN.setChecked(true);
                break;
            case R.id.header_benefit_radio_type://分类二
                // getChildAt counts only the visible rows, so headerTwo's index is shifted by the
                // first visible position. The popup offset is the distance from headerTwo's bottom
                // to the bottom of mLinearHeight, plus one pixel.
                screenHeader = mLinearHeight.getBottom() - mListShow.getChildAt(1 - mListShow.getFirstVisiblePosition()).getBottom() + 1;
                middlePopup = new TopMiddlePopup(PartTimeActivity.this, screenW, screenHeader, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        String data = mTypeData.get(position);
                        mRadioType.setText(data);
                        mRadioTypeN.setText(data);
                        mRadioType.setChecked(true);
                        clearing = typeList.get(position).getId();
                        setData();
                    }
                }, mTypeData, 0);
                // The popup is anchored on the header type button, and the offset above is
                // measured from the header row.
                middlePopup.show(mRadioTypeN);
                break;
            case R.id.header_benefit_radio_order://排序二
                // Uses the same header-row offset as the header type case.
                screenHeader = mLinearHeight.getBottom() - mListShow.getChildAt(1 - mListShow.getFirstVisiblePosition()).getBottom() + 1;
                middlePopup = new TopMiddlePopup(PartTimeActivity.this, screenW, screenHeader, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        orderContent = mOrderData.get(position);
                        orderContentId = orderEnglish.get(position);
                        mRadioOrder.setText(orderContent);
                        mRadioOrderN.setText(orderContent);
                        mRadioOrder.setChecked(true);
                        setData();
                    }
                }, mOrderData, 0);
                middlePopup.show(mRadioTypeN);
                break;
            case R.id.header_benefit_radio_filtrate://筛选二
                mRadioFiltrate.setChecked(true);
                getFiltrateData();
                break;
        }
    }

    private void getFiltrateData() {
        // Inflates filtrate_job_layout in a bottom dialog; the view setup happens in getLayout
        // once the dialog layout exists.
        MyShowDialog.getVariableDialogFromBottom(PartTimeActivity.this, R.layout.filtrate_job_layout, 500, new BottomDialogInterface() {
            @Override
            public void getLayout(View dialogLayout, final Dialog dialog) {
                ListView listView = (ListView) dialogLayout.findViewById(R.id.filtrate_list_show);
                // A new adapter is built over mFiltrate each time the dialog opens; if the filter
                // request has not returned yet, the list is empty.
                final FiltrateAdapter mFiltrateAdapter = new FiltrateAdapter(PartTimeActivity.this, mFiltrate, R.layout.item_filtrate_one);
                listView.setAdapter(mFiltrateAdapter);

                TextView reset = (TextView) dialogLayout.findViewById(R.id.filtrate_text_reset);
                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset acts only on the adapter; the activity's search fields stay as
                        // they are until the user confirms.
                        mFiltrateAdapter.setReset();
                    }
                });
                TextView sure = (TextView) dialogLayout.findViewById(R.id.filtrate_text_sure);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // initData must run before setSelectData so that the single-choice fields
                        // and welfare start empty and hold only the new selections.
                        initData();
                        setSelectData(mFiltrateAdapter.getAllData());
                        dialog.dismiss();
                    }
                });
            }
        });
        // The filter fields are cleared only when the user confirms. setSelectData then refills
        // them from the adapter's selections.
    }

    /**
     * Empties the single-choice fields and the welfare list.
     */
    private void initData() {
        money = "";//钱
        welfare.clear();//待遇
        workYear = "";//年
        eduBackground = "";//学习背景
    }

    /**
     * Walks every filter group: radio 1 groups collect each selected id into a list, and radio 0
     * groups store a single id. Groups whose ename matches none of the checked names are skipped.
     */
    private void setSelectData(List<FiltrateModel.DataBean.ArrayBean> allList) {
        for (int i = 0; i < allList.size(); i++) {
            FiltrateModel.DataBean.ArrayBean arrayData = allList.get(i);
            // Radio values other than 1 and 0 fall through both branches and are ignored.
            if (arrayData.getRadio() == 1) {//多选
                if (arrayData.getEname().equals("posts")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayData.getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            posts.add(list.get(j).getId() + "");
                        }
                    }
                    LogUtil.getInstance().e("职位=" + new Gson().toJson(posts));
                } else if (arrayData.getEname().equals("welfare")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayData.getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            welfare.add(list.get(j).getId() + "");
                        }
                    }
                    LogUtil.getInstance().e("待遇=" + new Gson().toJson(welfare));
                }
            } else if (arrayData.getRadio() == 0) {//单选
                if (arrayData.getEname().equals("hopeMoney")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayData.getList();
                    // If several items in a single-choice group are selected, each one overwrites
                    // money, so the last selected id is kept.
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            money = list.get(j).getId() + "";
                            LogUtil.getInstance().e("钱=" + money);
                        }
                    }
                } else if (arrayData.getEname().equals("workYear")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayData.getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            workYear = list.get(j).getId() + "";
                            LogUtil.getInstance().e("年=" + workYear);
                        }
                    }
                } else if (arrayData.getEname().equals("eduBackground")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayData.getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            eduBackground = list.get(j).getId() + "";
                            LogUtil.getInstance().e("教育=" + eduBackground);
                        }
                    }
                }
            }
        }
        // Reloads page 1 with the new filter values, which also resets paging.
        setData();
    }

    public void getScreenPixels() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The width in pixels is passed to every TopMiddlePopup built in onClick.
        screenW = metric.widthPixels;     // 屏幕宽度（像素）
    }
}
