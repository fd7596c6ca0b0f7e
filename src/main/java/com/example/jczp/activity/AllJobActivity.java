/*
 * Shows a paged list of job posts for one city and lets the user narrow it by city, job type, sort
 * order and a bottom filter sheet. The current query lives in fields: city, coordinates, posts,
 * salary, welfare, experience, education, sort id and flag. setData sends all of them with page 1
 * and replaces the adapter's rows, while the load-more listener sends the same fields with the
 * next page number and appends rows. Lookup lists are filled at start: job types by getHavePost,
 * sort names and ids from the shared dictionary in initView, and filter groups by setFiltrateData.
 * Every filter or city change ends in setData, so the list restarts from page one.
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
 * Receives clicks from two copies of the city, type, order and filter buttons through onClick. The
 * ids in its switch tell the pinned bar apart from the copies inside the second list header.
 */
public class AllJobActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.all_top_title)
    TopTitleView mTopTitle;

    /**
     * Its bottom edge is the lower reference point for both popup height calculations in onClick.
     */
    @BindView(R.id.height_linear_one)
    LinearLayout mLinearHeight;

    /**
     * Drives pull-to-refresh through setData and pull-up paging through onLoadMore. It also
     * reports a scroll alpha that is used to show or hide the pinned radio bar.
     */
    @BindView(R.id.all_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    @BindView(R.id.all_list_show)
    ListView mListShow;

    private BGABanner mHeaderBanner;
    private RadioGroup mHeaderGroup;

    /**
     * These are copies of the pinned bar's buttons that live in the second list header. Their text
     * and checked state are kept in step with the bound buttons on every choice.
     */
    private RadioButton mRadioRecommendN;
    private RadioButton mRadioTypeN;
    private RadioButton mRadioOrderN;
    private RadioButton mRadioFiltrateN;

    /**
     * Owns the rows on screen. setData replaces them with updateRes, and load-more appends to them
     * with addRes.
     */
    private WorkFragmentAdapter mBenefitAdapter;
    /**
     * Handed to the adapter at construction. Later rows go through the adapter's own update and
     * add calls, not through this list.
     */
    private List<HomeModel.DataBean.PostsBean> mData = new ArrayList<>();

    private MyxUtilsHttp xUtils;

    /**
     * The pinned copy of the filter bar, shown or hidden by the scroll alpha callback in
     * setListener.
     */
    @BindView(R.id.all_radio_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.all_radio_recommend)
    RadioButton mRadioRecommend;

    @BindView(R.id.all_radio_type)
    RadioButton mRadioType;

    @BindView(R.id.all_radio_order)
    RadioButton mRadioOrder;

    @BindView(R.id.all_radio_filtrate)
    RadioButton mRadioFiltrate;

    /**
     * Rebuilt on every type or order click and kept in a field so that the item listener can
     * dismiss it.
     */
    private TopMiddlePopup middlePopup;

    /**
     * Display name of the chosen sort. orderContentId is the matching id sent as orderContent, and
     * it is null until a sort is picked.
     */
    private String orderContent;
    private String orderContentId;
    private List<String> posts = new ArrayList<>();//type数据，请求时用到
    private String money;//期望薪资
    private List<String> welfare = new ArrayList<>();//待遇
    private String workYear;//工作经验
    private String eduBackground;//学历要求
    /**
     * city, lng and lat come from the launching intent and are sent with every list request. Only
     * city changes later, through the city picker result.
     */
    private String city;
    private String lng;
    private String lat;
    private String flag = "5";//工作类型

    private int screenHeader;//屏幕脱去第一个ListItem的上下状态栏的高度
    private int screenW;//屏幕宽度
    private int screenLocal;//title控件所在的高度

    /**
     * Names from getHavePost, kept in the same order as postsList, so one popup position indexes
     * both lists.
     */
    private List<String> mTypeData = new ArrayList<>();//工作类型
    /**
     * Parallel to orderEnglish: index i of each list describes the same sort type.
     */
    private List<String> mOrderData = new ArrayList<>();//排序

    /**
     * Filter groups for the bottom sheet, filled once by setFiltrateData.
     */
    private List<FiltrateModel.DataBean.ArrayBean> mFiltrate = new ArrayList<>();

    private List<String> orderEnglish = new ArrayList<>();//排序的ID标号

    private List<HavePostModel.DataBean.PostsBean> postsList = new ArrayList<>();

    /**
     * page is the last page requested. allPages comes from the latest page-one response and bounds
     * load-more.
     */
    private int page = 1;
    private int allPages = 1;


    /**
     * Order matters here. initView reads the intent extras and creates the adapter before setData
     * sends city and fills that adapter, and setListener attaches to the adapter that initView
     * built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_job);
        ButterKnife.bind(this);
        initView();
        setData();
        setFiltrateData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        city = getIntent().getStringExtra("city");
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");
        mTopTitle.setTitleValue(getResources().getString(R.string.work_job));
        mTopTitle.setLineGone();
        // Headers are added before setAdapter, which ListView on older Android requires. The
        // footer is added after.
        View viewHeaderOne = LayoutInflater.from(this).inflate(R.layout.view_header_benefit_one, null);
        View viewHeaderTwo = LayoutInflater.from(this).inflate(R.layout.view_header_benefit_two, null);
        mListShow.addHeaderView(viewHeaderOne);
        mListShow.addHeaderView(viewHeaderTwo);
        mHeaderBanner = viewHeaderOne.findViewById(R.id.benefit_bga_banner);
        mHeaderGroup = viewHeaderTwo.findViewById(R.id.header_benefit_radio_group);
        mRadioRecommendN = viewHeaderTwo.findViewById(R.id.header_benefit_radio_recommend);
        // Both city buttons start with the city from the intent.
        mRadioRecommend.setText(city);
        mRadioRecommendN.setText(city);
        mRadioTypeN = viewHeaderTwo.findViewById(R.id.header_benefit_radio_type);
        mRadioOrderN = viewHeaderTwo.findViewById(R.id.header_benefit_radio_order);
        mRadioFiltrateN = viewHeaderTwo.findViewById(R.id.header_benefit_radio_filtrate);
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
        View view = LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null);
        mListShow.addFooterView(view);
        mSwipeRefresh.setItemCount(33);
        // Without dictionary data both order lists stay empty, and the order popup shows nothing.
        // Otherwise the lists stay paired; for example, the third name goes with the third id,
        // stored as a string.
        if (MyApplication.dictionaryModel.getData() != null) {
            List<DictionaryModel.DataBean.SortTypeBean> sortType = MyApplication.dictionaryModel.getData().getSortType();
            for (int a = 0; a < sortType.size(); a++) {
                mOrderData.add(sortType.get(a).getDictName());
                orderEnglish.add(sortType.get(a).getId() + "");
            }
        }
        // screenW must be set before any popup is built in onClick.
        getScreenPixels();
        getHavePost();
    }

    /**
     * Fetches the job type list with an empty request body. Only the data callback does anything,
     * so on an error mTypeData stays empty and the type popups show no rows.
     */
    private void getHavePost() {
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getHaveWork(), map, HavePostModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String success) {

            }

            @Override
            public void getError(Throwable ex, boolean ifGo) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object data) {
                // postsList is replaced, but mTypeData is appended to. This request runs once,
                // from initView.
                postsList = ((HavePostModel) data).getData().getPosts();
                for (int a = 0; a < postsList.size(); a++) {
                    mTypeData.add(postsList.get(a).getDictName());
                }
            }
        });
    }

    /**
     * Restarts the list. It resets page to 1 and sends every current filter field. When data
     * arrives it replaces the adapter rows and records allPages for paging. Fields that are still
     * unset, such as orderContentId before a sort is chosen, are sent as they are.
     */
    private void setData() {
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userid);
        map.put("city", city);
        map.put("orderContent", orderContentId);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("token", MyApplication.token);
        map.put("posts", posts);
        map.put("hopeMoney", money);
        map.put("welfare", welfare);
        map.put("workYear", workYear);
        map.put("eduBackground", eduBackground);
        map.put("flag", flag);
        // The page is sent as text, as in the load-more request.
        map.put("page", "1");
        xUtils.requestPostHttp(HttpUrl.getInstance().getList(), map, HomeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String success) {

            }

            @Override
            public void getError(Throwable ex, boolean ifGo) {
                // An error only stops the refresh spinner; the rows already shown stay.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }


            @Override
            public void getDataList(Object data) {
                // allPages is updated only here, so load-more compares against the total from the
                // last page-one response.
                allPages = ((HomeModel) data).getData().getAllPages();
                List<HomeModel.DataBean.PostsBean> posts = ((HomeModel) data).getData().getPosts();
                mBenefitAdapter.updateRes(posts);
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Fetches the filter groups for the bottom sheet with an empty request body.
     */
    private void setFiltrateData() {
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getHomeFiltrate(), map, FiltrateModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String success) {

            }

            @Override
            public void getError(Throwable ex, boolean ifGo) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object data) {
                // For example, a response of five groups copies indexes 1 to 4, so mFiltrate holds
                // four groups. An empty or one-item array leaves it empty.
                List<FiltrateModel.DataBean.ArrayBean> array = ((FiltrateModel) data).getData().getArray();
                //跳过第一项
                for (int a = 1; a < array.size(); a++) {
                    mFiltrate.add(array.get(a));
                }
            }
        });
    }


    private void setListener() {
        //返回
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Alpha 0 hides the pinned bar so that only the header copy shows; any other value shows
        // the pinned bar.
        mSwipeRefresh.OnListViewScroll(new OnListViewAlpha() {
            @Override
            public void getListViewAlpha(int alpha) {
                if (alpha == 0) {
                    mRadioGroup.setVisibility(View.GONE);
                } else {
                    mRadioGroup.setVisibility(View.VISIBLE);
                }
            }
        });

        // Pull-down refresh reuses setData, so it also resets page to 1.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新实现，请求HTTP
                setData();
            }
        });

        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example with allPages 3: successive loads ask for pages 2 and 3. The next pull
                // makes page 4, fails the check, shows the toast and leaves page at 4 until
                // setData resets it to 1.
                page++;//页码加1
                if (page <= allPages) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", MyApplication.userid);
                    map.put("city", city);
                    map.put("orderContent", orderContentId);
                    map.put("lng", lng);
                    map.put("lat", lat);
                    map.put("token", MyApplication.token);
                    map.put("posts", posts);
                    map.put("hopeMoney", money);
                    map.put("welfare", welfare);
                    map.put("workYear", workYear);
                    map.put("eduBackground", eduBackground);
                    map.put("flag", flag);
                    map.put("page", "" + page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getList(), map, HomeModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String success) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean ifGo) {
                            // Rolling back the page makes a retry ask for the same page. For
                            // example, a failed page 2 sets page back to 1, and the next pull
                            // requests page 2 again.
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getDataList(Object data) {
                            List<HomeModel.DataBean.PostsBean> posts = ((HomeModel) data).getData().getPosts();
                            // An empty page is not appended, and the counter is rolled back as it
                            // is on an error.
                            if (posts.size() > 0) {
                                mBenefitAdapter.addRes(posts);
                            } else {
                                page--;
                            }
                            // setLoading(false) runs on data, on error and when past the last
                            // page, so the view can ask for more again.
                            mSwipeRefresh.setLoading(false);
                        }
                    });
                } else {
                    //没有数据了
                    Toast.makeText(AllJobActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mSwipeRefresh.setLoading(false);
                }
            }
        });

        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has two header views added in initView, so ListView positions 0 and 1
                // are those headers and adapter index = position - 2. For example, tapping the
                // first job row gives position 2, which reads adapter item 0. The headers and the
                // footer have no item.
                int index = position - mListShow.getHeaderViewsCount();
                if (index < 0 || index >= mBenefitAdapter.getCount()) {
                    return;
                }
                HomeModel.DataBean.PostsBean bean = mBenefitAdapter.getData(index);
                // The detail screen gets the post id as a string together with its post flag.
                JobDetailActivity.actionStart(AllJobActivity.this, bean.getId() + "", bean.getPostFlag());
            }
        });

        // These adapter callbacks pass the position straight to getItem, with no header offset,
        // unlike the list click handler above.
        mBenefitAdapter.setItemClickListener(new WorkFragmentAdapter.OnItemClickListener() {
            @Override
            public void benefitClickListener(int position) {
                String id = mBenefitAdapter.getItem(position).getId() + "";
                // Both adapter actions are handed to CommonUtils with the post id. Delivering also
                // passes the post type and the post flag.
                CommonUtils.newInstance().getBenefitExplain(AllJobActivity.this, id);
            }

            @Override
            public void deliverClickListener(int position) {
                String id = mBenefitAdapter.getItem(position).getId() + "";
                String postType = mBenefitAdapter.getItem(position).getPostType();
                String postFlag = mBenefitAdapter.getItem(position).getPostFlag();
                CommonUtils.newInstance().getPostDeliverCount(AllJobActivity.this, id, postType, postFlag);
            }
        });
    }

    /**
     * Callers must supply all three extras; initView reads them back by these same keys.
     */
    public static void actionStart(Context context, String city, String lng, String lat) {
        Intent intent = new Intent(context, AllJobActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        context.startActivity(intent);
    }

    /**
     * Both request codes set city from the result, copy it onto both city buttons and reload from
     * page 1. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //返回城市
                    Bundle bundle = data.getExtras();
                    city = bundle.getString("city");
                    mRadioRecommend.setText(city);
                    mRadioRecommendN.setText(city);
                    setData();
                    break;
                case 6:
                    //返回城市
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
        // Pinned-bar cases check the header copy and header cases check the pinned copy, so the
        // same tab stays selected in both bars.
        switch (v.getId()) {
            case R.id.all_radio_recommend:
                //选择地址
                Intent intent1 = new Intent(this, CityPickerActivity.class);
                startActivityForResult(intent1, 1);
                mRadioRecommendN.setChecked(true);
                break;
            case R.id.all_radio_type:
                // This is the space below the pinned bar. For example, if mLinearHeight ends at
                // 1800 px and the bar at 300 px, screenLocal is 1500.
                screenLocal = mLinearHeight.getBottom() - mRadioGroup.getBottom();
                middlePopup = new TopMiddlePopup(this, screenW, screenLocal, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        // mTypeData and postsList share one order, so the chosen position gives
                        // the post id. posts is cleared first, so only this one type is sent.
                        String value = mTypeData.get(position);
                        mRadioType.setText(value);
                        mRadioTypeN.setText(value);
                        mRadioTypeN.setChecked(true);
                        posts.clear();
                        posts.add(postsList.get(position).getId() + "");
                        setData();
                    }
                }, mTypeData, 0);
                middlePopup.show(mRadioType);
                break;
            case R.id.all_radio_order:
                screenLocal = mLinearHeight.getBottom() - mRadioGroup.getBottom();
                middlePopup = new TopMiddlePopup(this, screenW, screenLocal, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        // The lists are parallel: the same position gives the sort name shown on
                        // both buttons and the id sent as orderContent.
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
            // This only opens the bottom sheet. The query changes only when the sheet's confirm
            // button is pressed.
            case R.id.all_radio_filtrate:
                mRadioFiltrateN.setChecked(true);
                getFiltrateData();
                break;
            case R.id.header_benefit_radio_recommend:
                mRadioRecommend.setChecked(true);
                Intent intentTwo = new Intent(this, CityPickerActivity.class);
                startActivityForResult(intentTwo, 1);
                break;
            case R.id.header_benefit_radio_type:
                // getChildAt counts only the visible rows, so the second header's index is shifted
                // by the first visible position. The popup height is the space from that row's
                // bottom to the bottom of mLinearHeight, plus one pixel.
                screenHeader = mLinearHeight.getBottom() - mListShow.getChildAt(1 - mListShow.getFirstVisiblePosition()).getBottom() + 1;
                // For example, with first visible position 0 the second header is child 1. Once
                // the first header scrolls off, the first visible position is 1 and child 0 is
                // used.
                middlePopup = new TopMiddlePopup(this, screenW, screenHeader, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        middlePopup.dismiss();
                        String value = mTypeData.get(position);
                        mRadioType.setText(value);
                        mRadioTypeN.setText(value);
                        mRadioType.setChecked(true);
                        posts.clear();
                        posts.add(postsList.get(position).getId() + "");
                        setData();
                    }
                }, mTypeData, 0);
                middlePopup.show(mRadioTypeN);
                break;
            case R.id.header_benefit_radio_order:
                // Same height rule as the header type popup. For example, with mLinearHeight
                // ending at 1800 and the header row at 599, the value is 1202.
                screenHeader = mLinearHeight.getBottom() - mListShow.getChildAt(1 - mListShow.getFirstVisiblePosition()).getBottom() + 1;
                middlePopup = new TopMiddlePopup(this, screenW, screenHeader, new AdapterView.OnItemClickListener() {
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
            case R.id.header_benefit_radio_filtrate:
                mRadioFiltrate.setChecked(true);
                getFiltrateData();
                break;
        }
    }

    /**
     * Builds a new FiltrateAdapter over mFiltrate each time the sheet opens. Reset only asks that
     * adapter to clear its choices, and Confirm applies the adapter's data to the query.
     */
    private void getFiltrateData() {
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.filtrate_job_layout,500, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, Dialog dialog) {
                ListView mFiltrateBottomList = view.findViewById(R.id.filtrate_list_show);
                FiltrateAdapter mFiltrateAdapter = new FiltrateAdapter(AllJobActivity.this, mFiltrate, R.layout.item_filtrate_one);
                mFiltrateBottomList.setAdapter(mFiltrateAdapter);
                TextView mReset = view.findViewById(R.id.filtrate_text_reset);
                mReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFiltrateAdapter.setReset();
                    }
                });
                TextView mSure = view.findViewById(R.id.filtrate_text_sure);
                mSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.getInstance().e("选择之后的数据=" + new Gson().toJson(mFiltrateAdapter.getAllData()));
                        // initData must run first because the single-choice fields are assigned
                        // only when an option is selected. Clearing first leaves them empty when
                        // nothing in a group is chosen.
                        initData();
                        setSelectData(mFiltrateAdapter.getAllData());
                        dialog.dismiss();
                    }
                });
            }
        });
        // The salary, welfare, experience and education filters are cleared when the sheet is
        // confirmed, and setSelectData refills them from the confirmed selections.
    }


    /**
     * posts is not touched here, so type ids from the type popup or from an earlier confirm remain
     * in it.
     */
    private void initData() {
        money = "";
        welfare.clear();
        workYear = "";
        eduBackground = "";
    }

    /**
     * Walks the confirmed groups by their radio flag and ename. Radio 1 groups add every selected
     * id to posts or welfare. Radio 0 groups keep a single id in money, workYear or eduBackground,
     * and money is sent as hopeMoney. Groups with other flags or names are skipped, and the method
     * ends with setData so the list reloads from page 1.
     */
    private void setSelectData(List<FiltrateModel.DataBean.ArrayBean> data) {
        for (int a = 0; a < data.size(); a++) {
            FiltrateModel.DataBean.ArrayBean bean = data.get(a);
            if (bean.getRadio() == 1) {//多选
                if (bean.getEname().equals("posts")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = bean.getList();
                    for (int b = 0; b < list.size(); b++) {
                        if (list.get(b).isSelect()) {
                            posts.add(list.get(b).getId() + "");
                        }
                    }
                    LogUtil.getInstance().e("职位=" + new Gson().toJson(posts));
                } else if (bean.getEname().equals("welfare")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = bean.getList();
                    for (int b = 0; b < list.size(); b++) {
                        if (list.get(b).isSelect()) {
                            welfare.add(list.get(b).getId() + "");
                        }
                    }
                    LogUtil.getInstance().e("待遇=" + new Gson().toJson(welfare));
                }
            } else if (bean.getRadio() == 0) {//单选
                if (bean.getEname().equals("hopeMoney")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = bean.getList();
                    // If several options are marked selected, the loop keeps the last one; for
                    // example, selected ids 3 and 7 leave money as "7".
                    for (int b = 0; b < list.size(); b++) {
                        if (list.get(b).isSelect()) {
                            money = list.get(b).getId() + "";
                            LogUtil.getInstance().e("钱=" + money);
                        }
                    }
                } else if (bean.getEname().equals("workYear")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = bean.getList();
                    for (int b = 0; b < list.size(); b++) {
                        if (list.get(b).isSelect()) {
                            workYear = list.get(b).getId() + "";
                            LogUtil.getInstance().e("年=" + workYear);
                        }
                    }
                } else if (bean.getEname().equals("eduBackground")) {
                    List<FiltrateModel.DataBean.ArrayBean.ListBean> list = bean.getList();
                    for (int b = 0; b < list.size(); b++) {
                        if (list.get(b).isSelect()) {
                            eduBackground = list.get(b).getId() + "";
                            LogUtil.getInstance().e("教育=" + eduBackground);
                        }
                    }
                }
            }
        }
        setData();
    }

    /**
     * Only the width is read; it sizes every popup built in onClick.
     */
    public void getScreenPixels() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
    }

}
