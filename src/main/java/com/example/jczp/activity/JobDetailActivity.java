/*
 * Shows one job post. It reads postId and postFlag from the launching intent, requests the post's
 * detail and share data over HTTP, and fills the text views, map marker, photo banner, welfare
 * tags, comment list and recommended-post list from the detail response. Two tab strips mirror
 * each other, and a scroll listener keeps them in step with the section in view; shared flags tell
 * tab-driven scrolling apart from user scrolling. The map's location callback records the user's
 * position as the navigation origin. If no app-wide position exists yet, it stores that position
 * and reloads the detail. Title-bar icons collect, report or share the post, and other clicks open
 * chat, apply, map navigation or the benefit explanation.
 */
package com.example.jczp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.example.jczp.R;
import com.example.jczp.adapter.DialogReportAdapter;
import com.example.jczp.adapter.JobCommentAdapter;
import com.example.jczp.adapter.JobDetailPostAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.IndicatorWidth;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MapUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.OnLoginListener;
import com.example.jczp.model.ChatPostModel;
import com.example.jczp.model.DictionaryModel;
import com.example.jczp.model.JobDetailModel;
import com.example.jczp.model.ShareInfoModel;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Implements the map's location-change listener so that setMapView can register the activity
 * itself to receive position fixes in onMyLocationChange.
 */
public class JobDetailActivity extends BaseActivity implements AMap.OnMyLocationChangeListener {

    @BindView(R.id.job_detail_top_title)
    TopTitleView mTopTitle;

    @BindView(R.id.job_detail_text_online)
    TextView mlTextOnline;

    @BindView(R.id.job_detail_text_submit)
    TextView mTextSubmit;

    @BindView(R.id.job_detail_text_food)
    TextView mTextFood;

    @BindView(R.id.job_detail_text_work)
    TextView mTextWork;

    @BindView(R.id.job_detail_text_hire_age)
    TextView mTextHireAge;

    @BindView(R.id.job_detail_text_hire_sex)
    TextView mTextHireSex;

    @BindView(R.id.job_detail_text_hire_education)
    TextView mTextHireEducation;

    @BindView(R.id.job_detail_text_hire_other)
    TextView mTextHireOther;

    @BindView(R.id.job_detail_text_welfare)
    TextView mTextWelfare;

    @BindView(R.id.job_detail_text_more_recommend)
    TextView mMoreRecommend;

    /**
     * Bound to the recommend-list id, but initView gives it a JobCommentAdapter, so it shows the
     * comment rows from the response's msgList.
     */
    @BindView(R.id.job_detail_list_recommend)
    ScrollViewWithListView mListComment;

    @BindView(R.id.job_detail_name)
    TextView mTextName;

    @BindView(R.id.job_detail_salary)
    TextView mTextSalary;

    @BindView(R.id.job_detail_people_in)
    TextView mTextPeopleIn;

    @BindView(R.id.job_detail_people_out)
    TextView mTextPeopleOut;

    @BindView(R.id.job_detail_date)
    TextView mTextDate;

    @BindView(R.id.job_detail_text_distance)
    TextView mTextDistance;

    @BindView(R.id.job_detail_map_view)
    TextureMapView mMapView;

    @BindView(R.id.job_detail_text_time)
    TextView mTextTime;

    @BindView(R.id.jobDetail_text_type)
    TextView mTextType;

    @BindView(R.id.job_detail_scroll_view)
    ScrollView mScroll;

    /**
     * Second copy of the section tabs. The scroll listener shows it only once the page has
     * scrolled past mTabLayout, and its selection is mirrored with mTabLayout in both directions.
     */
    @BindView(R.id.job_detail_tab_layout_top)
    TabLayout mTopTabLayout;

    @BindView(R.id.job_detail_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.job_detail_linear_company)
    LinearLayout mCompanyLinear;

    @BindView(R.id.job_detail_text_company_name)
    TextView mCompanyName;

    @BindView(R.id.job_detail_text_company_city)
    TextView mCompanyCity;

    @BindView(R.id.job_detail_text_company_type)
    TextView mCompanyType;

    @BindView(R.id.job_detail_text_company_staff)
    TextView mCompanyStaff;

    @BindView(R.id.job_detail_text_company_out)
    TextView mCompanyOut;

    @BindView(R.id.job_detail_text_company_in)
    TextView mCompanyIn;

    /**
     * mLinearTwo, mLinearThree, mLinearFour and mLinearFive anchor tabs 0 to 3. A tab tap scrolls
     * to an anchor's top minus mTabHeight, and the scroll listener maps the offset back to a tab
     * index using the same boundaries.
     */
    @BindView(R.id.job_detail_linear_two)
    LinearLayout mLinearTwo;

    @BindView(R.id.job_detail_linear_three)
    LinearLayout mLinearThree;

    @BindView(R.id.job_detail_linear_four)
    LinearLayout mLinearFour;

    @BindView(R.id.job_detail_bga_banner)
    BGABanner mBgaBanner;

    @BindView(R.id.job_detail_tag_layout)
    TagFlowLayout mTagLayout;

    @BindView(R.id.jobDetail_linear_allTime)
    LinearLayout mLinearAllTime;

    @BindView(R.id.jobDetail_linear_partTime)
    LinearLayout mLinearPartTime;

    @BindView(R.id.jobDetail_text_educationPart)
    TextView mTextEducationPart;

    @BindView(R.id.jobDetail_text_healthyPart)
    TextView mTextHealthyPart;

    @BindView(R.id.jobDetail_text_sexPart)
    TextView mTextSexPart;

    @BindView(R.id.jobDetail_text_heighPart)
    TextView mTextHeighPart;

    @BindView(R.id.jobDetail_list_recommendPost)
    ScrollViewWithListView mListPost;

    @BindView(R.id.jobDetail_linear_five)
    LinearLayout mLinearFive;

    @BindView(R.id.jobDetail_relative_benefit)
    RelativeLayout mRelativeBenefit;

    @BindView(R.id.jobDetail_text_benefitMoney)
    TextView mTextBenefitMoney;

    @BindView(R.id.jobDetail_text_benefitContent)
    TextView mTextBenefitContent;

    @BindView(R.id.jobDetail_linear_age)
    LinearLayout mLinearAge;

    @BindView(R.id.jobDetail_text_workYear)
    TextView mTextWorkYear;

    /**
     * Hidden in initView for any postFlag other than "0", together with the welfare tag layout.
     */
    @BindView(R.id.jobDetail_linear_ifShow)
    LinearLayout mLinearIfJob;

    @BindView(R.id.jobDetail_linear_navigation)
    LinearLayout mLinearNavigation;

    private UiSettings mUiSettings;
    private MyxUtilsHttp xUtils;
    private JobDetailPostAdapter postAdapter;
    private AMap aMap;
    private View locationView;
    private MyLocationStyle myLocationStyle;
    private JobCommentAdapter commentAdapter;
    /**
     * Tab titles. Their order fixes tab indices 0 to 3, which the tab listeners and
     * refreshContent2NavigationFlag map to the four section anchors.
     */
    private List<String> mTitle = new ArrayList<>();
    /**
     * Report reason names, built from reports in the same order. The row index picked in the
     * report dialog can therefore be used to look up the matching dictionary id in reports.
     */
    private List<String> mReport = new ArrayList<>();
    private String postId;
    private String postFlag;
    /**
     * Index from the previous scroll event. When the index changes, content2NavigateFlagInnerLock
     * is released, so tabs are reselected once per section change rather than on every scroll
     * step.
     */
    private int lastTagIndex = 0;
    /**
     * Set false by each tab selection and true by each scroll event. refreshContent2NavigationFlag
     * selects tabs only while it is true.
     */
    private boolean tagFlag;
    /**
     * Height of the inline tab strip, measured once just before its first draw. It is 0 until
     * then, so scroll targets computed earlier do not subtract it.
     */
    private int mTabHeight;
    private boolean content2NavigateFlagInnerLock = false;
    /**
     * Whether the post is currently collected. It starts from the detail response, flips after
     * each successful collect request, and decides whether collectCompany asks for removal or
     * addition.
     */
    private boolean isCollector = false;
    /**
     * tabSelect holds the index of the last tapped tab, and isTab marks that tap as pending. The
     * next refreshContent2NavigationFlag call uses tabSelect instead of the scroll-derived index,
     * then clears isTab.
     */
    private int tabSelect = 0;
    private boolean isTab = false;
    private List<JobDetailModel.DataBean.MsgListBean> mCommentData = new ArrayList<>();
    private List<JobDetailModel.DataBean.PostsBean> mPostData = new ArrayList<>();
    private List<DictionaryModel.DataBean.ReportsBean> reports = new ArrayList<>();
    private ShareInfoModel.DataBean postShare;
    /**
     * True only while refreshContent2NavigationFlag selects tabs itself. The tab listeners, which
     * select() runs synchronously, then skip their smoothScrollTo, so the page is not pulled to a
     * section the user is scrolling past.
     */
    private boolean isScroll = false;
    /**
     * Navigation origin, refreshed by every location fix. These fields stay null or 0 until the
     * first fix arrives.
     */
    private String fromAddress;
    private double fromLng;
    private double fromLat;
    /**
     * Navigation destination, also used for the map marker label, taken from the post in the
     * detail response.
     */
    private String toAddress;
    private Double toLng;
    private Double toLat;
    private int companyId;
    /**
     * Compact post summary serialized to JSON in setData and handed to the chat screen. It is
     * empty until the detail response arrives.
     */
    private String postInfo = "";
    /**
     * Banner image paths. The banner's click delegate also passes this list to the full-screen
     * picture screen.
     */
    private List<String> bannerPic = new ArrayList<>();
    /**
     * appKey and userName (the post's JMessage id) come from the detail response and are passed to
     * the chat screen when online chat is opened.
     */
    private String appKey;
    /**
     * Post type from the detail response. When applying, it is sent as text.
     */
    private int postType;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before the map view receives onCreate and before initView touches
        // any view. initView sets postId, which setData reads, so these three calls must run in
        // this order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        initView();
        setData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must follow the activity lifecycle. Requesting the detail again refreshes
        // fields such as the collect icon each time the screen returns to the foreground.
        mMapView.onResume();
        setData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its own state in the bundle, which onCreate later hands back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    private void initView() {
        // xUtils must be assigned first, because getPostShareInfo at the end of this method uses
        // it, and setData uses it after initView returns.
        xUtils = MyxUtilsHttp.getInstance(this);
        setMapView();
        postId = getIntent().getStringExtra("postId");
        postFlag = getIntent().getStringExtra("postFlag");

        // postFlag "0" shows the full-time block. Any other value, including a missing extra
        // (null), shows the part-time block and hides the requirement row and the welfare tags.
        if ("0".equals(postFlag)) {
            mLinearAllTime.setVisibility(View.VISIBLE);
            mLinearPartTime.setVisibility(View.GONE);
        } else {
            mLinearAllTime.setVisibility(View.GONE);
            mLinearPartTime.setVisibility(View.VISIBLE);
            mLinearIfJob.setVisibility(View.GONE);
            mTagLayout.setVisibility(View.GONE);
        }

        mTopTitle.setTitleValue(getResources().getString(R.string.job_title));
        mTopTitle.setRightImageOneValue(R.drawable.collect_normal);
        mTopTitle.setRightImageTwoValue(R.drawable.report);
        mTopTitle.setRightImageThreeValue(R.drawable.share);

        mTitle.add(getResources().getString(R.string.job_detail));
        mTitle.add(getResources().getString(R.string.job_company_info));
        mTitle.add(getResources().getString(R.string.job_staff_appraise));
        mTitle.add("推荐职位");

        // Report reasons come from the app-wide dictionary. When its data is null, mReport stays
        // empty and the report dialog lists nothing.
        if (MyApplication.dictionaryModel.getData() != null) {
            reports = MyApplication.dictionaryModel.getData().getReports();
            for (int i = 0; i < reports.size(); i++) {
                mReport.add(reports.get(i).getDictName());
            }
        }

        commentAdapter = new JobCommentAdapter(this, mCommentData, R.layout.item_job_comment);
        mListComment.setAdapter(commentAdapter);
        postAdapter = new JobDetailPostAdapter(this, mPostData, R.layout.item_work_list);
        mListPost.setAdapter(postAdapter);
        // Both strips get the same titles in the same order, so an index means the same section in
        // either strip and the listeners can mirror selections by index.
        for (int i = 0; i < mTitle.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab());
            mTabLayout.getTabAt(i).setText(mTitle.get(i));
            mTopTabLayout.addTab(mTopTabLayout.newTab());
            mTopTabLayout.getTabAt(i).setText(mTitle.get(i));
        }

        IndicatorWidth.setIndicatorWidth(mTabLayout, 25);
        IndicatorWidth.setIndicatorWidth(mTopTabLayout, 25);
        getPostShareInfo();

    }

    /**
     * Requests location through the map with the own-position marker hidden. Fixes go to
     * onMyLocationChange because the activity registers itself. aMap is cached, so getMap is
     * fetched only once.
     */
    private void setMapView() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(false);// 不显示比例尺
    }

    /**
     * 获取分享信息
     */
    private void getPostShareInfo() {
        // Asks for this post's share data with type companyPost. The result is stored only in
        // postShare; after an error or cancel, postShare stays null and the share icon does
        // nothing.
        Map<String, Object> run = new HashMap<>();
        run.put("id", postId);
        run.put("type", "companyPost");
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostShare(), run, ShareInfoModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                ShareInfoModel model = (ShareInfoModel) object;
                postShare = model.getData();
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

    private void setData() {
        // Sends the user id, the app-wide coordinates and postId. If the coordinates were still
        // empty, onMyLocationChange fills them and calls this method again.
        Map<String, Object> run = new HashMap<>();
        run.put("userId", MyApplication.userid);
        run.put("lng", MyApplication.lng);
        run.put("lat", MyApplication.lat);
        run.put("postId", postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getJobDetail(), run, JobDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                JobDetailModel model = (JobDetailModel) object;
                // The response fields are read without null checks, so this callback expects
                // getData and getPost to be present.
                appKey = model.getData().getJiguangAppKey();
                // When getOver is "1", the apply button is greyed and its text replaced.
                // onViewClicked later reads that text to decide whether applying is allowed.
                if ("1".equals(model.getData().getOver())) {
                    mTextSubmit.setBackground(getResources().getDrawable(R.drawable.apply_gray_background));
                    mTextSubmit.setText("招聘停止");
                }
                // A collect value other than 0 or 1 leaves both isCollector and the icon as they
                // were.
                if (model.getData().getCollect() == 0) {
                    isCollector = false;
                    mTopTitle.setRightImageOneValue(R.drawable.collect_normal);
                } else if (model.getData().getCollect() == 1) {
                    isCollector = true;
                    mTopTitle.setRightImageOneValue(R.drawable.collect_press);
                }
                JobDetailModel.DataBean.PostBean post = model.getData().getPost();
                postType = post.getPostType();
                userName = post.getJMessageId();
                mTextName.setText(post.getPostName());
                mTextType.setText(post.getPostTypeName());
                mTextDate.setText(post.getAddTime());
                // Money and wage type are joined by a slash; for example, money 200 with wage type
                // X is shown as "200/X".
                mTextSalary.setText(post.getPostMoney() + "/" + post.getWageType());
                mTextPeopleIn.setText("" + post.getPostNumber());
                mTextPeopleOut.setText("" + post.getPostHaveNumber());
                List<String> welfare = model.getData().getWelfare();
                // Each welfare string becomes one inflated label in the tag layout. A new adapter
                // replaces the old one on every reload.
                TagAdapter tagAdapter = new TagAdapter<String>(welfare) {
                    @Override
                    public View getView(FlowLayout parent, int position, String item) {
                        TextView text = (TextView) LayoutInflater.from(JobDetailActivity.this).inflate(R.layout.item_text_label, mTagLayout, false);
                        text.setText(item);
                        return text;
                    }
                };
                mTagLayout.setAdapter(tagAdapter);
                mTextWelfare.setText(post.getWelfareContent());
                // A null reward counts as "0". The value is divided by 100, so "1500" is shown as
                // 15.0 followed by the money_yuan string.
                String inReward = post.getInReward();
                if (post.getInReward() == null) {
                    inReward = "0";
                }
                double reward = Double.valueOf(inReward) / 100;
                mTextBenefitMoney.setText(reward + getResources().getString(R.string.money_yuan));
                mTextBenefitContent.setText("打卡" + post.getInRewardNum() + "天即可领取奖励，中途离职或者旷工不可领取");
                // The reward block is shown only when getIsInReward is exactly 1.
                if (post.getIsInReward() == 1) {
                    mRelativeBenefit.setVisibility(View.VISIBLE);
                } else {
                    mRelativeBenefit.setVisibility(View.GONE);
                }
                mTextFood.setText(post.getRoomBoardContent());
                mTextWork.setText(post.getPostContent());
                mTextHireAge.setText(post.getPostAge());
                mTextHireSex.setText(post.getPostSex());
                mTextHireEducation.setText(post.getEduBackground());
                mTextWorkYear.setText(post.getWorkYear());
                mTextHireOther.setText(post.getOther());
                // The part-time block reuses education and sex, and adds the health-certificate
                // and height fields.
                mTextEducationPart.setText(post.getEduBackground());
                mTextHealthyPart.setText(post.getHealthCertificate());
                mTextSexPart.setText(post.getPostSex());
                mTextHeighPart.setText(post.getHeight());
                // Coordinates arrive as strings. They are parsed here for the camera and for
                // navigation, then parsed again inside setAllMarker for the marker.
                toLat = Double.valueOf(post.getLat());
                toLng = Double.valueOf(post.getLng());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(toLat, toLng), 8));
                //添加职位位置标记
                toAddress = post.getPostAddress();
                setAllMarker(post.getLat(), post.getLng(), toAddress);
                // The time value is divided by 60 before formatting and the minute label is
                // appended, so "300" gives 5. An empty or null time shows 0.
                float timeData = 0;
                String time = model.getData().getTime();
                if (!TextUtils.isEmpty(time)) {
                    timeData = Float.valueOf(time);
                    timeData = timeData / 60;
                }
                mTextTime.setText(CommonUtils.newInstance().figureFormat(timeData) + getResources().getString(R.string.hint_minute));
                // The distance is divided by 1000 and formatted with one decimal. If that string
                // parses to 0 (40 gives 0.04, which one decimal rounds away), the undivided value
                // is shown with an m suffix instead of km.
                double distance = model.getData().getPost().getDistance();
                LogUtil.getInstance().e("距离=" + distance);
                String dis = CommonUtils.newInstance().figureFormat(distance / 1000, "0.0");
                double disData = Double.valueOf(dis);
                if (disData == 0) {
                    mTextDistance.setText(CommonUtils.newInstance().figureFormat(distance, "0.0") + "m");
                } else {
                    mTextDistance.setText(dis + "km");
                }

                mCompanyName.setText(post.getCompanyShortName());
                mCompanyCity.setText(post.getCity());
                mCompanyType.setText(post.getIndustryType());
                mCompanyStaff.setText(post.getStaffNumber());
                mCompanyIn.setText(""+model.getData().getPost_num());
                mCompanyOut.setText("" + post.getCompanySendCount());

                // Used by the company block's click to open the company page. It is 0 until the
                // first detail response.
                companyId = post.getCompanyId();

                List<String> photo = model.getData().getPhoto();
                // The banner is set up only when there are photos. hint holds one empty caption
                // per picture, because setData takes captions as a list parallel to the images.
                if (photo.size() != 0) {
                    mBgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            CommonUtils.newInstance().setBannerPicture(model, itemView);
                        }
                    });
                    // Cleared first so that a reload does not append the same pictures again.
                    bannerPic.clear();
                    List<String> hint = new ArrayList<>();
                    for (int i = 0; i < photo.size(); i++) {
                        bannerPic.add(photo.get(i));
                        hint.add("");
                    }
                    mBgaBanner.setData(bannerPic, hint);
                }

                // The new comment and recommended-post lists are passed to the adapters through
                // updateRes.
                List<JobDetailModel.DataBean.MsgListBean> msgList = model.getData().getMsgList();
                commentAdapter.updateRes(msgList);
                List<JobDetailModel.DataBean.PostsBean> posts = model.getData().getPosts();
                postAdapter.updateRes(posts);

                // Copies the post fields the chat screen needs into a ChatPostModel, then
                // serializes it with Gson into postInfo.
                ChatPostModel chatModel = new ChatPostModel();
                chatModel.setCompanyName(post.getCompanyName());
                chatModel.setCompanyShortName(post.getCompanyShortName());
                chatModel.setEduBackground(post.getEduBackground());
                chatModel.setLogoImagePath(post.getLogoImagePath());
                chatModel.setPostCity(post.getPostCity());
                chatModel.setId(post.getId() + "");
                chatModel.setPostMoney(post.getPostMoney());
                chatModel.setPostTypeName(post.getPostTypeName());
                chatModel.setWageType(post.getWageType());
                chatModel.setWorkYear(post.getWorkYear());
                chatModel.setPostName(post.getPostName());
                chatModel.setPostFlag(post.getPostFlag());
                postInfo = new Gson().toJson(chatModel);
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
     * Builds a marker at the parsed coordinates, with an icon rendered from a view that shows the
     * address. Each call adds one more marker to the map.
     */
    private void setAllMarker(String lat, String lng, String content) {
        LatLng latlng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        MarkerOptions markerOption = new MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory.fromView(getBitmapAllView(content)));
        aMap.addMarker(markerOption);
    }

    /**
     * Inflated with a null parent because the view is only rendered into a bitmap for the marker
     * and never attached; locationView keeps the latest one.
     */
    private View getBitmapAllView(String content) {
        locationView = LayoutInflater.from(this).inflate(R.layout.item_map_post, null);
        TextView mapContent = (TextView) locationView.findViewById(R.id.item_map_content);
        mapContent.setText(content);
        return locationView;
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobDetailActivity.this.finish();
            }
        });

        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectCompany();
            }
        });

        mTopTitle.setRightImageTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCompany();
            }
        });

        mTopTitle.setRightImageThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until getPostShareInfo has stored data in postShare.
                if (postShare == null) {
                    return;
                }
                CommonUtils.newInstance().shareInfo(JobDetailActivity.this, postShare.getWebUrl(), postShare.getLogoPath(),
                        postShare.getTitle(), postShare.getNote());
            }
        });

        mCompanyLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyDetailActivity.actionStart(JobDetailActivity.this, companyId);
            }
        });

        // Tapping a banner item opens the full-screen picture view at that position, using the
        // same bannerPic list the banner displays.
        mBgaBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                BigPictureActivity.actionStart(JobDetailActivity.this, position, bannerPic);
            }
        });

        // The height is read just before the first draw, when layout has run. The listener then
        // removes itself so the measurement happens only once.
        mTabLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mTabLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                mTabHeight = mTabLayout.getHeight();
                return true;
            }
        });

        // A tap records the index for refreshContent2NavigationFlag, scrolls so the section's top
        // sits just below the tab strip, and selects the same index in the inline strip. Selecting
        // an already selected tab there fires only onTabReselected, which ends the mirroring.
        mTopTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int select = tab.getPosition();
                tabSelect = select;
                isTab = true;
                tagFlag = false;

                if (select == 0) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearTwo.getTop() - mTabHeight);
                    }
                    mTabLayout.getTabAt(0).select();
                }

                // Example: with mLinearThree's top at 1200 px and mTabHeight at 100, tab 1 scrolls
                // the page to 1100.
                if (select == 1) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearThree.getTop() - mTabHeight);
                    }
                    mTabLayout.getTabAt(1).select();
                }

                if (select == 2) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearFour.getTop() - mTabHeight);
                    }
                    mTabLayout.getTabAt(2).select();
                }

                if (select == 3) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearFive.getTop() - mTabHeight);
                    }
                    mTabLayout.getTabAt(3).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Same handling as the top strip with the roles swapped. It scrolls the page unless
        // refreshContent2NavigationFlag is driving the selection, then mirrors the index to
        // mTopTabLayout.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int select = tab.getPosition();

                tabSelect = select;
                isTab = true;
                tagFlag = false;

                if (select == 0) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearTwo.getTop() - mTabHeight);
                    }
                    mTopTabLayout.getTabAt(0).select();
                }

                if (select == 1) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearThree.getTop() - mTabHeight);
                    }
                    mTopTabLayout.getTabAt(1).select();
                }

                if (select == 2) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearFour.getTop() - mTabHeight);
                    }
                    mTopTabLayout.getTabAt(2).select();
                }

                if (select == 3) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearFive.getTop() - mTabHeight);
                    }
                    mTopTabLayout.getTabAt(3).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            /*监听滚动*/
            @Override
            public void onScrollChanged() {
                // The pinned strip appears once scrollY reaches the inline strip's top, which is
                // the point where the inline strip has scrolled out of view.
                if (mScroll.getScrollY() >= mTabLayout.getTop()) {
                    mTopTabLayout.setVisibility(View.VISIBLE);
                } else {
                    mTopTabLayout.setVisibility(View.GONE);
                }

                tagFlag = true;

                // Each boundary is a section's top minus mTabHeight. With tops at 400, 1200, 2000
                // and 2800 and a height of 100: scrollY 1100 to 1899 gives 1, 1900 to 2699 gives
                // 2, 2700 and above gives 3, and anything lower gives 0.
                if (mScroll.getScrollY() >= mLinearThree.getTop() - mTabHeight && mScroll.getScrollY() < mLinearFour.getTop() - mTabHeight) {
                    refreshContent2NavigationFlag(1);
                } else if (mScroll.getScrollY() >= mLinearFour.getTop() - mTabHeight && mScroll.getScrollY() < mLinearFive.getTop() - mTabHeight) {
                    refreshContent2NavigationFlag(2);
                } else if (mScroll.getScrollY() >= mLinearFive.getTop() - mTabHeight) {
                    refreshContent2NavigationFlag(3);
                } else if (mScroll.getScrollY() > mLinearTwo.getTop() - mTabHeight) {
                    refreshContent2NavigationFlag(0);
                } else {
                    refreshContent2NavigationFlag(0);
                }
            }
        });

        // Opening a recommended post starts a new detail screen with that post's id and flag, then
        // finishes this one.
        mListPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String postId = postAdapter.getData(position).getId() + "";
                String flag = postAdapter.getData(position).getPostFlag();
                JobDetailActivity.actionStart(JobDetailActivity.this, postId,flag);
                finish();
            }
        });

        // The adapter's benefit and deliver buttons act on the tapped row's post id, and for
        // delivery also on its type and flag.
        postAdapter.setItemClickListener(new JobDetailPostAdapter.OnItemClickListener() {
            @Override
            public void benefitClickListener(int position) {
                String postId = postAdapter.getItem(position).getId() + "";
                CommonUtils.newInstance().getBenefitExplain(JobDetailActivity.this,postId);
            }

            @Override
            public void deliverClickListener(int position) {
                String postId = postAdapter.getItem(position).getId() + "";
                String postType = postAdapter.getItem(position).getPostType();
                String state = postAdapter.getItem(position).getPostFlag();
                CommonUtils.newInstance().getPostDeliverCount(JobDetailActivity.this, postId, postType, state);
            }
        });

    }

    /**
     * 根据nowAtPosition刷新导航栏
     *
     * @param nowAtPosition
     */
    private void refreshContent2NavigationFlag(int nowAtPosition) {
        // A pending tab tap wins once: its index replaces the scroll-derived one. Clearing isTab
        // lets later scroll events decide again.
        if (isTab) {
            if (tabSelect != nowAtPosition) {
                nowAtPosition = tabSelect;
            }
            isTab = false;
        }
        // The lock allows one selection per index change. Further scroll events within the same
        // section skip selection until the index changes.
        if (lastTagIndex != nowAtPosition) {
            content2NavigateFlagInnerLock = false;
        }
        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock = true;
            // isScroll is raised around the select() calls. The tab listeners run synchronously
            // and see it, so they do not start another smoothScrollTo.
            if (tagFlag) {
                isScroll = true;
                mTabLayout.getTabAt(nowAtPosition).select();
                mTopTabLayout.getTabAt(nowAtPosition).select();
                isScroll = false;
            }
        }
        lastTagIndex = nowAtPosition;
    }

    private void reportCompany() {
        // Shows a bottom dialog listing mReport. Tapping a row dismisses the dialog and posts the
        // matching dictionary id, not the reason name, along with the user id, token and postId,
        // then toasts the server's msg. A parse failure is only printed.
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_report_layout, 1, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                TextView mTextCancel = (TextView) view.findViewById(R.id.dialog_report_text_cancel);
                mTextCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                ListView mListShow = (ListView) view.findViewById(R.id.dialog_report_list_show);
                mListShow.setAdapter(new DialogReportAdapter(JobDetailActivity.this, mReport, R.layout.item_text_layout));
                mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int selected, long l) {
                        String valueData = mReport.get(selected);
                        dialog.dismiss();

                        Map<String, Object> run = new HashMap<>();
                        run.put("userId", MyApplication.userid);
                        run.put("token", MyApplication.token);
                        // selected is used as an index into both lists, which is valid because
                        // mReport was built from reports in the same order.
                        int reportId = reports.get(selected).getId();
                        run.put("reportContent", reportId + "");
                        run.put("postId", postId);
                        run.put("flag", "0");


                        xUtils.normalPostHttp(HttpUrl.getInstance().setReport(), run, new NormalInterface() {
                            @Override
                            public void getSuccess(String result) {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    Toast.makeText(JobDetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void getError(Throwable ex, boolean isOnCallback) {

                            }
                        });
                    }
                });
            }
        });

    }

    private void collectCompany() {
        Map<String, Object> run = new HashMap<>();
        run.put("postId", postId);
        run.put("flag", "0");
        // del is "1" to remove an existing collection and "0" to add one, based on the state held
        // locally.
        if (isCollector) {
            run.put("del", "1");
        } else {
            run.put("del", "0");
        }
        xUtils.normalPostHttp(HttpUrl.getInstance().setCollect(), run, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The state and icon flip only after the response parses and contains msg. A
                    // parse failure or a missing msg throws JSONException before the toggle, and
                    // getError leaves everything unchanged.
                    Toast.makeText(JobDetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    isCollector = !isCollector;
                    if (isCollector) {
                        mTopTitle.setRightImageOneValue(R.drawable.collect_press);
                    } else {
                        mTopTitle.setRightImageOneValue(R.drawable.collect_normal);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows callers to start this screen from a non-activity context. In
     * initView, postFlag "0" selects the full-time layout.
     */
    public static void actionStart(Context context, String postId, String postFlag) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("postId", postId);
        intent.putExtra("postFlag", postFlag);
        context.startActivity(intent);
    }

    @OnClick({R.id.job_detail_text_more_recommend, R.id.job_detail_text_online, R.id.job_detail_text_submit,R.id.jobDetail_linear_navigation,
            R.id.jobDetail_relative_benefit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.job_detail_text_more_recommend:
                EvaluateListActivity.actionStart(JobDetailActivity.this, "job", postId);
                break;
            case R.id.job_detail_text_online:
                // Chat opens only after startLogin calls ifLogin. If the detail has not loaded
                // yet, userName and appKey are null and postInfo is empty.
                CommonUtils.newInstance().startLogin(new OnLoginListener() {
                    @Override
                    public void ifLogin() {
                        ChatActivity.actionStart(JobDetailActivity.this, userName, appKey, postInfo);
                    }
                });
                break;
            case R.id.job_detail_text_submit:
                // Whether applying is allowed depends on the button's current text: only while it
                // still reads the apply label is a delivery requested. setData replaces that text
                // when the post is over.
                if (mTextSubmit.getText().toString().equals("立即申请")) {
                    CommonUtils.newInstance().getPostDeliverCount(this, postId, postType + "", postFlag);
                } else {
                    Toast.makeText(JobDetailActivity.this, "该职位已停止招聘, 去看看其他职位吧", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.jobDetail_linear_navigation:
                // The chooser opens only when at least one of the three map apps is installed;
                // otherwise a toast asks the user to install one.
                if (!MapUtil.isGdMapInstalled() && !MapUtil.isBaiduMapInstalled() && !MapUtil.isTencentMapInstalled()) {
                    Toast.makeText(this, "请安装高德，百度或腾讯地图", Toast.LENGTH_SHORT).show();
                } else {
                    getNavigation();
                }
                break;
            case R.id.jobDetail_relative_benefit:
                BenefitExplainActivity.actionAction(this);
                break;
        }
    }

    private void getNavigation() {
        // Bottom dialog with one row per map app, where rows for apps that are not installed are
        // hidden. Each row passes the last location fix as origin and the post's coordinates and
        // address as destination, then closes the dialog.
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_navigation_layout, 1, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                LinearLayout linearGD = (LinearLayout) view.findViewById(R.id.dialogNavigation_linear_gaode);
                if (!MapUtil.isGdMapInstalled()) {
                    linearGD.setVisibility(View.GONE);
                }
                linearGD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapUtil.openGaoDeNavi(JobDetailActivity.this, fromLat, fromLng, fromAddress, toLat, toLng, toAddress);
                        dialog.dismiss();
                    }
                });

                LinearLayout linearBaidu = (LinearLayout) view.findViewById(R.id.dialogNavigation_linear_baidu);
                if (!MapUtil.isBaiduMapInstalled()) {
                    linearBaidu.setVisibility(View.GONE);
                }
                linearBaidu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapUtil.openBaiDuNavi(JobDetailActivity.this, fromLat, fromLng, fromAddress, toLat, toLng, toAddress);
                        dialog.dismiss();
                    }
                });

                LinearLayout linearTX = (LinearLayout) view.findViewById(R.id.dialogNavigation_linear_tengxun);
                if (!MapUtil.isTencentMapInstalled()) {
                    linearTX.setVisibility(View.GONE);
                }
                linearTX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MapUtil.openTencentMap(JobDetailActivity.this, fromLat, fromLng, fromAddress, toLat, toLng, toAddress);
                        dialog.dismiss();
                    }
                });

                // The cancel button uses the same id as in the report dialog's layout, and only
                // dismisses the dialog.
                TextView mTextCancel = (TextView) view.findViewById(R.id.dialog_report_text_cancel);
                mTextCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Each fix updates the navigation origin. The cast to Inner_3dMap_location gives the
        // address of the fix.
        fromLat = location.getLatitude();
        fromAddress = ((Inner_3dMap_location) location).getAddress();
        fromLng = location.getLongitude();

        // Only when no app-wide coordinates exist yet are they set from this fix and the detail
        // requested again with them. Later fixes update just the origin fields.
        if (TextUtils.isEmpty(MyApplication.lat) || TextUtils.isEmpty(MyApplication.lng)) {
            MyApplication.lat = location.getLatitude() + "";
            MyApplication.lng = location.getLongitude() + "";
            setData();
        }
    }

}
