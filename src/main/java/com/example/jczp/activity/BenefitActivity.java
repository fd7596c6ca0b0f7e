/*
 * Shows a paged list of job posts that can be narrowed by city, position type, sort order and a
 * set of extra filter groups, with a banner and two header rows above the list. onCreate binds the
 * views and then calls initView, setData, setFiltrateData and setListener in that order. initView
 * reads the city and coordinates from the launching intent and fetches the position types, setData
 * loads page one and the banner, setFiltrateData loads the filter groups, and setListener wires
 * refresh, load-more and clicks. Each filter choice writes into shared fields (city, posts,
 * orderContentId, money, welfare, workYear, eduBackground) and then calls setData, which sends all
 * of them together. The filter bar exists twice: one copy scrolls inside the second list header
 * and one pinned copy is shown whenever the scroll callback reports a position other than 0, and
 * clicking either copy checks its twin.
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
import com.example.jczp.adapter.WorkFragmentAdapter;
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
import com.example.jczp.model.HavePostModel;
import com.example.jczp.model.HomeModel;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the clicks of both filter bars itself through onClick, so each of the eight radio
 * buttons registered in initView is dispatched there by its view id.
 */
public class BenefitActivity extends BaseActivity implements View.OnClickListener {


    private int screenLocal;       //悬浮固定view底部所在屏幕位置
    private int screenW;           //屏幕宽度
    /**
     * Space below the second list header, measured when a popup is opened from the scrolling
     * header bar; it is the counterpart of screenLocal.
     */
    private int screenHeader;

    /**
     * Views marked with BindView belong to the pinned bar and the page layout and are filled by
     * ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.benefit_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.benefit_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.benefit_list_show)
    ListView mListShow;

    /**
     * Lives in the first header view and is looked up by hand in initView, because header views
     * are inflated separately from the activity layout.
     */
    private BGABanner mHeaderBanner;
    /**
     * Backing list handed to the adapter at construction; later pages go through the adapter's
     * updateRes and addRes.
     */
    private List<HomeModel.DataBean.PostsBean> mData = new ArrayList<>();
    private WorkFragmentAdapter mBenefitAdapter;

    /**
     * Sent with every list request and shown as the text of both city buttons; it starts as the
     * intent extra and is replaced by the city picker result.
     */
    private String city;

    private String lng;
    private String lat;

    private MyxUtilsHttp xUtils;

    @BindView(R.id.benefit_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.benefit_radio_recommend)
    RadioButton mRadioRecommend;
    @BindView(R.id.benefit_radio_type)
    RadioButton mRadioType;
    @BindView(R.id.benefit_radio_order)
    RadioButton mRadioOrder;
    @BindView(R.id.benefit_radio_filtrate)
    RadioButton mRadioFiltrate;
    @BindView(R.id.height_linear_one)
    LinearLayout mLinearHeight;

    /**
     * These header-bar twins of the pinned radio buttons are found in the second header view; text
     * and checked state are mirrored between each pair by hand.
     */
    private RadioGroup mHeaderGroup;
    private RadioButton mRadioRecommendN;
    private RadioButton mRadioTypeN;
    private RadioButton mRadioOrderN;
    private RadioButton mRadioFiltrateN;

    /**
     * Only the most recently opened popup is held here, and its item listener dismisses it through
     * this field.
     */
    private TopMiddlePopup middlePopup;

    /**
     * Position ids sent as "posts"; a type popup selection replaces the contents with one id,
     * while the filter dialog appends the selected ids.
     */
    private List<String> posts = new ArrayList<>();
    private List<String> welfare = new ArrayList<>();
    /**
     * These single-value filters and the welfare list are emptied by initData and refilled by
     * setSelectData before each confirmed filter search.
     */
    private String money;    //积分
    private String workYear;    //工作年限
    private String eduBackground;    //学历
    /**
     * Sent unchanged as "flag" with every list request; nothing in this class changes it.
     */
    private String flag = "2";

    /**
     * Display names for the type popup, filled in getHavePost in the same order as postsList so
     * that one popup index can be used for both.
     */
    private List<String> mTypeData = new ArrayList<>();
    /**
     * Display names for the sort popup, kept index-aligned with orderEnglish, which holds the
     * matching ids.
     */
    private List<String> mOrderData = new ArrayList<>();

    /**
     * Position entries from the type request, read by index when a type is picked to get the id
     * placed into posts.
     */
    private List<HavePostModel.DataBean.PostsBean> postsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_benefit);

        ButterKnife.bind(this);

        // initView must run first because it creates xUtils and reads city, lng and lat, all of
        // which setData and setFiltrateData use.
        initView();
        setData();
        setFiltrateData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        // These extras are written by actionStart; when the activity is started some other way
        // they stay null and are sent as null.
        city = getIntent().getStringExtra("city");
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");

        mTopTitle.setTitleValue(getResources().getString(R.string.work_benefit));
        mTopTitle.setLineGone();

        // Both headers are inflated with a null parent and added ahead of the adapter, so list
        // positions 0 and 1 are these headers and adapter row 0 sits at position 2.
        View view = LayoutInflater.from(this).inflate(R.layout.view_header_benefit_one, null);
        View view1 = LayoutInflater.from(this).inflate(R.layout.view_header_benefit_two, null);
        mListShow.addHeaderView(view);
        mListShow.addHeaderView(view1);

        mHeaderBanner = (BGABanner) view.findViewById(R.id.benefit_bga_banner);

        mHeaderGroup = (RadioGroup) view1.findViewById(R.id.header_benefit_radio_group);
        mRadioRecommendN = (RadioButton) view1.findViewById(R.id.header_benefit_radio_recommend);
        mRadioRecommendN.setText(city);
        mRadioRecommend.setText(city);
        mRadioTypeN = (RadioButton) view1.findViewById(R.id.header_benefit_radio_type);
        mRadioOrderN = (RadioButton) view1.findViewById(R.id.header_benefit_radio_order);
        mRadioFiltrateN = (RadioButton) view1.findViewById(R.id.header_benefit_radio_filtrate);

        // Both bars share this activity as listener; onClick tells them apart by view id.
        mRadioRecommend.setOnClickListener(this);
        mRadioType.setOnClickListener(this);
        mRadioOrder.setOnClickListener(this);
        mRadioFiltrate.setOnClickListener(this);

        mRadioRecommendN.setOnClickListener(this);
        mRadioTypeN.setOnClickListener(this);
        mRadioOrderN.setOnClickListener(this);
        mRadioFiltrateN.setOnClickListener(this);

        mBenefitAdapter = new WorkFragmentAdapter(this, mData, R.layout.item_work_list);
        mListShow.setAdapter(mBenefitAdapter);
        // The footer is added after the adapter, so it sits at position count plus two and the
        // item click handler must skip it.
        mListShow.addFooterView(LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null));
        mSwipeRefresh.setItemCount(33);

        // The sort options come from the dictionary held in MyApplication; if it has no data both
        // sort lists stay empty and the sort popup shows nothing.
        if (MyApplication.dictionaryModel.getData() != null) {
            List<DictionaryModel.DataBean.SortTypeBean> sortType = MyApplication.dictionaryModel.getData().getSortType();
            for (int i = 0; i < sortType.size(); i++) {
                mOrderData.add(sortType.get(i).getDictName());
                // The id is kept as a string at the same index as its name, so the sort popup can
                // map a picked row back to the value sent as orderContent.
                orderEnglish.add(sortType.get(i).getId() + "");
            }
        }

        getScreenPixels();
        // The request is asynchronous, so the type popup is empty until the response has arrived
        // and appended its names.
        getHavePost();

    }

    private void getHavePost() {
        Map<String, Object> map = new HashMap<>();
        // Sent with an empty parameter map; on success the names are appended to mTypeData, and
        // errors and cancels are ignored, leaving the type list empty.
        xUtils.requestPostHttp(HttpUrl.getInstance().getHaveWork(), map, HavePostModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object DataList) {
                postsList = ((HavePostModel) DataList).getData().getPosts();
                for (int i = 0; i < postsList.size(); i++) {
                    mTypeData.add(postsList.get(i).getDictName());
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String success) {

            }
        });
    }

    private int page = 1;
    private int allPages = 1;
    /**
     * Reloads page one with every current filter; refresh, the city picker result, both popups and
     * the filter dialog all end here.
     */
    private void setData() {
        // the list is reloaded from the first page, so paging starts over
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userid);
        map.put("city", city);//城市
        // orderContentId stays null until a sort option is picked, so the first request goes out
        // without a chosen order.
        map.put("orderContent", orderContentId);//排序
        map.put("lng", lng);//经度
        map.put("lat", lat);//纬度
        map.put("token", MyApplication.token);//token
        map.put("posts", posts);//职位ID
        map.put("hopeMoney", money);//积分
        map.put("welfare", welfare);//福利
        map.put("workYear", workYear);//工作年限
        map.put("eduBackground", eduBackground);//学历
        map.put("flag", flag);
        // A literal "1" is sent here, while load-more sends its own counter, so the two requests
        // differ only in the page value.
        map.put("page", "1");//页数

        xUtils.requestPostHttp(HttpUrl.getInstance().getList(), map, HomeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object DataList) {
                // allPages is refreshed on every reload and is the upper bound that load-more
                // checks before asking for another page.
                allPages = ((HomeModel) DataList).getData().getAllPages();
                //设置banner
                List<HomeModel.DataBean.BannerBean> list = ((HomeModel) DataList).getData().getBanner();
                // The banner adapter and data are set only when the response has banner entries,
                // so an empty banner list leaves the previous banner in place.
                if (list.size() != 0) {
                    mHeaderBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {

                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            CommonUtils.newInstance().setBannerPicture(model, itemView);
                        }
                    });

                    // Image urls and titles are built as two lists in the same order, which is how
                    // BGABanner pairs them with each other.
                    List<String> mBannerImg = new ArrayList<>();
                    List<String> mBannerTitle = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        mBannerImg.add(list.get(i).getImageurl());
                        mBannerTitle.add(list.get(i).getTitle());
                    }
                    mHeaderBanner.setData(mBannerImg, mBannerTitle);
                }
                //设置list
                List<HomeModel.DataBean.PostsBean> res = ((HomeModel) DataList).getData().getPosts();
                mBenefitAdapter.updateRes(res);

                // The refresh spinner is stopped here on success and in the error callback. The
                // cancel callback leaves it running.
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

            @Override
            public void getSuccess(String success) {

            }
        });
    }

    /**
     * Filter groups shown in the bottom dialog; the same list object is handed to each new
     * FiltrateAdapter, so groups load only once per activity.
     */
    private List<FiltrateModel.DataBean.ArrayBean> mFiltrate = new ArrayList<>();

    private void setFiltrateData() {
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getHomeFiltrate(), map, FiltrateModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object DataList) {
                List<FiltrateModel.DataBean.ArrayBean> list =
                        ((FiltrateModel) DataList).getData().getArray();
                // Starts at index 1, so the first group of the response is never added; a response
                // with one group or none leaves mFiltrate empty.
                for (int i = 1; i < list.size(); i++) {
                    mFiltrate.add(list.get(i));
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String success) {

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

        // The pinned bar is hidden when the callback reports position 0 and shown otherwise, so
        // only one filter bar is visible at a time.
        mSwipeRefresh.OnListViewScroll(new OnListViewAlpha() {
            @Override
            public void getListViewAlpha(int position) {
                if (position == 0) {
                    mRadioGroup.setVisibility(View.GONE);
                } else {
                    mRadioGroup.setVisibility(View.VISIBLE);
                }
            }
        });
        //数据刷新操作
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the check; with allPages 3 and page 3 it becomes 4,
                // the toast is shown, and it stays 4 until setData resets it.
                page++;
                if (page<=allPages){
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", MyApplication.userid);
                    map.put("city", city);//城市
                    map.put("orderContent", orderContentId);//排序
                    map.put("lng", lng);//经度
                    map.put("lat", lat);//纬度
                    map.put("token", MyApplication.token);//token
                    map.put("posts", posts);//职位ID
                    map.put("hopeMoney", money);//积分
                    map.put("welfare", welfare);//福利
                    map.put("workYear", workYear);//工作年限
                    map.put("eduBackground", eduBackground);//学历
                    map.put("flag", flag);
                    map.put("page", page+"");//页数
                    xUtils.requestPostHttp(HttpUrl.getInstance().getList(), map, HomeModel.class, new HttpInterface() {
                        @Override
                        public void getDataList(Object DataList) {
                            List<HomeModel.DataBean.PostsBean> res = ((HomeModel) DataList).getData().getPosts();
                            if (res.size()>0){
                                mBenefitAdapter.addRes(res);
                            }else {
                                // An empty page steps the counter back, so the next load-more asks
                                // for the same page again instead of skipping it.
                                page--;
                            }
                            // Loading is cleared on a successful response, on error or in the
                            // no-more-data branch, not on cancel.
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // A failed page is likewise stepped back so it is requested again on
                            // the next load-more.
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getSuccess(String success) {

                        }
                    });
                }else{
                    // Loading is cleared here as well, since no request is made in this branch.
                    Toast.makeText(BenefitActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mSwipeRefresh.setLoading(false);
                }

            }
        });

        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // two header views precede the adapter items and a footer follows them
                int index = position - mListShow.getHeaderViewsCount();
                if (index < 0 || index >= mBenefitAdapter.getCount()) {
                    return;
                }
                HomeModel.DataBean.PostsBean mInfo = mBenefitAdapter.getData(index);
                // The job id is sent to the detail screen as a string together with the post flag
                // of the clicked row.
                JobDetailActivity.actionStart(BenefitActivity.this,mInfo.getId()+"",mInfo.getPostFlag());
            }
        });

        // The delegate is set with an empty body, so tapping a banner item does nothing.
        mHeaderBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            }
        });

        mBenefitAdapter.setItemClickListener(new WorkFragmentAdapter.OnItemClickListener() {
            @Override
            public void benefitClickListener(int position) {
                // This position comes from the adapter callback, not from the ListView, so no
                // header offset is subtracted here.
                String mWorkId = mBenefitAdapter.getItem(position).getId()+"";
                CommonUtils.newInstance().getBenefitExplain(BenefitActivity.this, mWorkId);
            }

            @Override
            public void deliverClickListener(int position) {

            }
        });
    }

    /**
     * Estimates how far the list has scrolled by assuming every row has the height of the first
     * visible child. With first visible position 3, child height 200 and child top -50, it returns
     * 50 + 3 * 200 = 650; it returns -1 before any child is laid out.
     */
    public int getScrollY() {
        View c = mListShow.getChildAt(0);
        if (c == null) return -1;
        int iFirstVisiblePosition = mListShow.getFirstVisiblePosition();
        return -c.getTop() + iFirstVisiblePosition * c.getHeight();
    }

    /**
     * The extra keys must match the ones read in initView.
     */
    public static void actionStart(Context context, String city,String lng,String lat) {
        Intent intent = new Intent(context, BenefitActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelling the picker keeps the current city and
        // list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request 1 reads the city from the extras bundle and request 6 reads it as a
                    // string extra; both then update the two city buttons and reload page one.
                    Bundle extras = data.getExtras();
                    city = extras.getString("city");
                    mRadioRecommend.setText(city);
                    mRadioRecommendN.setText(city);
                    setData();
                    break;
                case 6:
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
            case R.id.benefit_radio_recommend:
                // The twin button in the other bar is checked first, so both bars show the same
                // section while the picker is open.
                mRadioRecommendN.setChecked(true);
                Intent intent1 = new Intent(BenefitActivity.this, CityPickerActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.benefit_radio_type:
                // The popup is given the space between the bottom of the pinned bar and the bottom
                // of the page layout; with bottoms 1920 and 300 it gets 1620.
                screenLocal = mLinearHeight.getBottom() - mRadioGroup.getBottom();
                middlePopup = new TopMiddlePopup(BenefitActivity.this, screenW, screenLocal, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        String type = mTypeData.get(position);
                        mRadioType.setText(type);
                        mRadioTypeN.setText(type);
                        mRadioTypeN.setChecked(true);
                        posts.clear();
                        // The popup index is used for both mTypeData and postsList, which holds
                        // because mTypeData was built from postsList in order.
                        posts.add(postsList.get(position).getId() + "");
                        setData();
                    }
                }, mTypeData, 0);
                middlePopup.show(mRadioType);
                break;
            case R.id.benefit_radio_order:
                screenLocal = mLinearHeight.getBottom() - mRadioGroup.getBottom();
                middlePopup = new TopMiddlePopup(BenefitActivity.this, screenW, screenLocal, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        // The sort name is shown on both buttons while the matching id from
                        // orderEnglish is what setData sends.
                        orderContent = mOrderData.get(position);
                        orderContentId = orderEnglish.get(position);
                        mRadioOrder.setText(orderContent);
                        mRadioOrderN.setText(orderContent);
                        mRadioOrderN.setChecked(true);
                        setData();
                    }
                }, mOrderData, 0);
                middlePopup.show(mRadioType);
                break;
            case R.id.benefit_radio_filtrate:
                mRadioFiltrateN.setChecked(true);
                // Opens the filter dialog; the chosen values are applied only when its confirm
                // button is tapped.
                getFiltrateData();
                break;

            case R.id.header_benefit_radio_recommend:
                mRadioRecommend.setChecked(true);
                Intent intentN = new Intent(BenefitActivity.this, CityPickerActivity.class);
                startActivityForResult(intentN, 1);
                break;
            case R.id.header_benefit_radio_type:
                // getChildAt counts only the visible rows, so the second header's index is shifted
                // by the first visible position. With mLinearHeight bottom 1920 and that child's
                // bottom 400, the popup gets 1920 - 400 + 1 = 1521.
                screenHeader = mLinearHeight.getBottom() - mListShow.getChildAt(1 - mListShow.getFirstVisiblePosition()).getBottom()+1;
                middlePopup = new TopMiddlePopup(BenefitActivity.this, screenW, screenHeader, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        String type = mTypeData.get(position);
                        mRadioType.setText(type);
                        mRadioTypeN.setText(type);
                        mRadioType.setChecked(true);
                        posts.clear();
                        posts.add(postsList.get(position).getId() + "");
                        setData();
                    }
                }, mTypeData, 0);
                middlePopup.show(mRadioTypeN);
                break;
            case R.id.header_benefit_radio_order:
                // Measured from the second header as it currently sits on screen, like the type
                // case above, so the popup opens just below the scrolling bar.
                screenHeader = mLinearHeight.getBottom() - mListShow.getChildAt(1 - mListShow.getFirstVisiblePosition()).getBottom()+1;
                middlePopup = new TopMiddlePopup(BenefitActivity.this, screenW, screenHeader, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        orderContent = mOrderData.get(position);
                        orderContentId = orderEnglish.get(position);
                        mRadioOrder.setText(orderContent);
                        mRadioOrderN.setText(orderContent);
                        // From the header bar it is the pinned button that gets checked, so the
                        // pinned bar matches once it becomes visible.
                        mRadioOrder.setChecked(true);
                        setData();
                    }
                }, mOrderData, 0);
                middlePopup.show(mRadioTypeN);
                break;
            case R.id.header_benefit_radio_filtrate:
                mRadioFiltrate.setChecked(true);
                getFiltrateData();
                break;
        }
    }

    /**
     * orderContent holds the shown sort name and orderContentId the id sent with each list
     * request; both are set together by the sort popups.
     */
    private String orderContent;
    private String orderContentId;
    private List<String> orderEnglish = new ArrayList<>();

    private void getFiltrateData() {
        // The dialog is built from a bottom-sheet layout; the 500 and the layout are handed to
        // MyShowDialog as they stand.
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.filtrate_job_layout, 500, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                ListView listView = (ListView) view.findViewById(R.id.filtrate_list_show);
                // A new adapter is created each time the dialog opens, but it wraps the same
                // mFiltrate list, so its contents carry over to the next opening.
                final FiltrateAdapter mFiltrateAdapter = new FiltrateAdapter(BenefitActivity.this, mFiltrate, R.layout.item_filtrate_one);
                listView.setAdapter(mFiltrateAdapter);

                TextView reset = (TextView) view.findViewById(R.id.filtrate_text_reset);
                reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset works only inside the adapter; the search fields are not touched
                        // until confirm is tapped.
                        mFiltrateAdapter.setReset();

                    }
                });

                TextView sure = (TextView) view.findViewById(R.id.filtrate_text_sure);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The previous single-value filters and welfare are cleared before the new
                        // selection is read, and setSelectData then reloads page one and the
                        // dialog is closed.
                        initData();
                        setSelectData(mFiltrateAdapter.getAllData());
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void initData() {
        // posts is not cleared here, so ids from the type popup stay in place and the filter
        // dialog appends to them.
        money = "";
        welfare.clear();
        workYear = "";
        eduBackground = "";
    }

    /**
     * Groups with radio 1 collect every selected id into a list, and groups with radio 0 keep one
     * value; if several options are selected in a radio 0 group, the last one wins. For example, a
     * welfare group with options 3 and 7 selected adds "3" and "7", while a workYear group with 2
     * and 5 selected ends with workYear "5".
     */
    private void setSelectData(List<FiltrateModel.DataBean.ArrayBean> mFiltrate1) {
        for (int i = 0; i < mFiltrate1.size(); i++) {
            FiltrateModel.DataBean.ArrayBean arrayBean = mFiltrate1.get(i);
            if (arrayBean.getRadio() == 1) {
                // Groups are matched by their ename, so a group with any other ename is skipped.
                if (arrayBean.getEname().equals("posts")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            posts.add(list.get(j).getId() + "");
                        }
                    }
                    LogUtil.getInstance().e("职位=" + new Gson().toJson(posts));
                }else if (arrayBean.getEname().equals("welfare")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            welfare.add(list.get(j).getId() + "");
                        }
                    }
                    LogUtil.getInstance().e("待遇=" + new Gson().toJson(welfare));
                }


            }else if (arrayBean.getRadio() == 0) {
                if (arrayBean.getEname().equals("hopeMoney")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            money = list.get(j).getId() + "";
                            LogUtil.getInstance().e("钱=" + money);
                        }
                    }
                }else if (arrayBean.getEname().equals("workYear")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            workYear = list.get(j).getId() + "";
                            LogUtil.getInstance().e("年=" + workYear);
                        }
                    }
                }else if (arrayBean.getEname().equals("eduBackground")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = arrayBean.getList();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isSelect()) {
                            eduBackground = list.get(j).getId() + "";
                            LogUtil.getInstance().e("教育=" + eduBackground);
                        }
                    }
                }


            }
        }
        // The reload runs after every group has been read, so the request carries the whole new
        // selection at once.
        setData();
    }
    //获取分辨率
    public void getScreenPixels() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only the width is kept; it is passed as screenW to each TopMiddlePopup as the popup
        // width.
        screenW = dm.widthPixels;        //宽度像素
    }
}
