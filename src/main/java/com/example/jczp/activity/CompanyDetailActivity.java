/*
 * Shows one company's detail screen. The integer company id comes from the launching intent, and
 * the code fetches the company's detail and share data over HTTP, then fills a photo banner,
 * profile fields, an open-jobs list and a staff-comment list. Two TabLayouts carry the same three
 * tabs: one sits inline and one is pinned at the top, shown once the inline one scrolls out of
 * view. They are kept in step with each other and with the ScrollView: tapping a tab scrolls to
 * its section, and scrolling selects the tab of the section reached. The flags isTab, isScroll,
 * tagFlag and a lock stop those two directions from re-triggering each other. Title-bar icons
 * toggle the favourite state, open a bottom report dialog built from the app-wide dictionary, and
 * share the company.
 */
package com.example.jczp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.adapter.CompanyCommentAdapter;
import com.example.jczp.adapter.CompanyJobAdapter;
import com.example.jczp.adapter.DialogReportAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.IndicatorWidth;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.model.CompanyDetailModel;
import com.example.jczp.model.DictionaryModel;
import com.example.jczp.model.ShareInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CompanyDetailActivity extends BaseActivity {

    //公司标签
    @BindView(R.id.company_detail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.company_detail_bga_banner)
    BGABanner mBgaBanner;
    @BindView(R.id.company_detail_text_company)
    TextView mTextCompany;
    @BindView(R.id.companyDetail_text_explain)
    TextView mTextExplainAll;
    @BindView(R.id.company_detail_text_address)
    TextView mTextAddress;
    @BindView(R.id.companyDetail_staffCount_text)
    TextView mStaffCountText;
    @BindView(R.id.companyDetail_grade_text)
    TextView mGradeText;
    @BindView(R.id.companyDetail_salary_text)
    TextView mSalaryText;
    @BindView(R.id.company_detail_list_comment)
    ScrollViewWithListView mListComment;
    @BindView(R.id.company_detail_text_more_comment)
    TextView mTextMoreComment;
    //选框
    @BindView(R.id.detail_tab_layout_top)
    TabLayout mTopTabLayout;
    @BindView(R.id.company_detail_tab_layout)
    TabLayout mTabLayout;
    /**
     * Filled once by the pre-draw listener in setListener and 0 until then, so any scroll target
     * computed before the first draw uses the raw section top.
     */
    private int mTabHeight;//TabLayout的高度
    //职位列表
    @BindView(R.id.company_detail_list_job)
    ScrollViewWithListView mListJob;
    //公司信息
    @BindView(R.id.company_detail_text_city)
    TextView mTextCity;
    @BindView(R.id.company_detail_text_nature)
    TextView mTextNature;
    @BindView(R.id.company_detail_text_people)
    TextView mTextPeople;
    @BindView(R.id.company_detail_text_post)
    TextView mTextPost;
    @BindView(R.id.company_detail_text_money)
    TextView mTextMoney;
    @BindView(R.id.company_detail_text_date)
    TextView mTextDate;
    @BindView(R.id.company_detail_text_base_salary)
    TextView mTextBaseSalary;
    @BindView(R.id.company_detail_text_explain)
    TextView mTextExplain;
    @BindView(R.id.company_detail_text_set)
    TextView mTextSet;
    @BindView(R.id.company_detail_text_on)
    TextView mTextOn;
    @BindView(R.id.company_detail_text_register)
    TextView mTextRegister;
    @BindView(R.id.company_detail_text_over_salary)
    TextView mTextOverSalary;
    @BindView(R.id.company_detail_linear_two)
    LinearLayout mLinearTwo;
    @BindView(R.id.company_detail_text_all)
    TextView mTextAll;
    @BindView(R.id.company_detail_text_in)
    TextView mTextIn;
    @BindView(R.id.company_detail_linear_three)
    LinearLayout mLinearThree;
    @BindView(R.id.company_detail_first_linear)
    LinearLayout mFirstLinear;
    @BindView(R.id.company_detail_scroll)
    ScrollView mScroll;

    /**
     * Backing list handed to the jobs adapter; the response data reaches the screen through
     * jobAdapter.updateRes rather than through this field directly.
     */
    private List<CompanyDetailModel.DataBean.PostsBean> mJobData = new ArrayList<>();
    private CompanyJobAdapter jobAdapter;
    private List<CompanyDetailModel.DataBean.MessageBoardBean> mCommentData = new ArrayList<>();
    private CompanyCommentAdapter commentAdapter;
    /**
     * Report reason names, kept index-aligned with reports so a tapped dialog row can be mapped
     * back to its dictionary id.
     */
    private List<String> mReport = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    /**
     * Photo URLs rebuilt on each detail load and passed to BigPictureActivity when a banner image
     * is tapped.
     */
    private List<String> bannerPic = new ArrayList<>();
    /**
     * Section index chosen by the previous scroll callback; when a new callback computes a
     * different one, the lock below is released.
     */
    private int lastTagIndex = 0;
    /**
     * Set after tabs are selected for the current section, so further scroll events inside the
     * same section do not select them again.
     */
    private boolean content2NavigateFlagInnerLock = false;
    /**
     * Index of the tab last selected, read once by refreshContent2NavigationFlag to override the
     * section computed from the scroll position.
     */
    private int tabSelect = 0;
    private boolean isTab = false;//判断是不是tab发生改变
    private boolean isScroll = false;//判断是不是滑动改变了Tab
    private MyxUtilsHttp xUtils;
    private String companyId;//公司Id
    private String companyName;//公司名字
    /**
     * Mirrors the server's collect flag and decides whether collectCompany sends del "1" or "0".
     */
    private boolean isCollector = false;
    /**
     * Dictionary entries for report reasons, in the same order as mReport.
     */
    private List<DictionaryModel.DataBean.ReportCompanyBean> reports = new ArrayList<>();
    private List<String> banner = new ArrayList<>();
    /**
     * Null until the share request succeeds; the share icon does nothing while it is null.
     */
    private ShareInfoModel.DataBean companyShare;//分享信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before initView touches them, and initView sets
        // xUtils and companyId before setData and setListener use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> param = new HashMap<>();
        param.put("companyId", companyId);
        param.put("userId", MyApplication.userid);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyDetail(), param, CompanyDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String resultString) {

            }

            @Override
            public void getError(Throwable errorThrowable, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object object) {
                CompanyDetailModel modelThis = (CompanyDetailModel) object;
                CompanyDetailModel.DataBean dataBean = modelThis.getData();
                // For example, a msgCount of "12" produces the text 来自12员工评价.
                String userCount = dataBean.getMsgCount();
                mStaffCountText.setText("来自" + userCount + "员工评价");

                CompanyDetailModel.DataBean.ComprehensiveBean comprehensiveBean = dataBean.getComprehensive();
                int dataSalary = comprehensiveBean.getSalary();
                int dataGrade = comprehensiveBean.getScore();
                mGradeText.setText(dataGrade + "");
                // For example, a salary of 8000 displays as ￥8000, and a score of 4 as 4.
                mSalaryText.setText("￥" + dataSalary);

                List<CompanyDetailModel.DataBean.MessageBoardBean> dataMessageBoard = dataBean.getMessageBoard();
                commentAdapter.updateRes(dataMessageBoard);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Creates the HTTP helper, the adapters, and the tab and report titles, then starts the
     * share-info request.
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        // A missing extra falls back to -1, so the requests then send "-1". An id of 42 becomes
        // the string "42".
        companyId = getIntent().getIntExtra("companyId", -1) + "";
        mTopTitle.setTitleValue(getResources().getString(R.string.company_title));
        mTopTitle.setRightImageOneValue(R.drawable.collect_normal);
        mTopTitle.setRightImageTwoValue(R.drawable.report);
        mTopTitle.setRightImageThreeValue(R.drawable.share);
        //公司在招职位展示
        jobAdapter = new CompanyJobAdapter(this, mJobData, R.layout.item_work_list);
        mListJob.setAdapter(jobAdapter);
        //员工评论
        commentAdapter = new CompanyCommentAdapter(this, mCommentData, R.layout.item_company_comment);
        mListComment.setAdapter(commentAdapter);

        //选框添加头布局
        mTitle.add(getResources().getString(R.string.company_tab_one));
        mTitle.add(getResources().getString(R.string.company_tab_two));
        mTitle.add(getResources().getString(R.string.company_tab_three));
        //Report
        if (MyApplication.dictionaryModel.getData() != null) {
            reports = MyApplication.dictionaryModel.getData().getReport_company();
            for (int i = 0; i < reports.size(); i++) {
                mReport.add(reports.get(i).getDictName());
            }
        }
        //TabLayout控件
        for (int i = 0; i < mTitle.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab());
            mTabLayout.getTabAt(i).setText(mTitle.get(i));
            mTopTabLayout.addTab(mTopTabLayout.newTab());
            mTopTabLayout.getTabAt(i).setText(mTitle.get(i));
        }
        IndicatorWidth.setIndicatorWidth(mTabLayout, 40);
        IndicatorWidth.setIndicatorWidth(mTopTabLayout, 40);
        getCompanyShareInfo();//公司分享信息
    }

    /**
     * Requests share data for this company with type "talentCompany" and keeps only the data part
     * for the share icon; failures are ignored.
     */
    private void getCompanyShareInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", companyId);
        param.put("type", "talentCompany");
        xUtils.requestPostHttp(HttpUrl.getInstance().getPostShare(), param, ShareInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String resultString) {

            }

            @Override
            public void getError(Throwable errorThrowable, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object object) {
                ShareInfoModel modelThis = (ShareInfoModel) object;
                companyShare = modelThis.getData();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Loads the full company detail once: favourite state, banner photos, profile fields and open
     * jobs.
     */
    private void setData() {
        Map<String, Object> param = new HashMap<>();
        param.put("companyId", companyId);
        param.put("userId", MyApplication.userid);
        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyDetail(), param, CompanyDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String resultString) {

            }

            @Override
            public void getError(Throwable errorThrowable, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object object) {
                CompanyDetailModel modelThis = (CompanyDetailModel) object;
                int collect = modelThis.getData().getCollect();
                // Only 0 and 1 are handled; any other value keeps isCollector false and the normal
                // icon set in initView.
                if (0 == collect) {
                    isCollector = false;
                    mTopTitle.setRightImageOneValue(R.drawable.collect_normal);
                } else if (1 == modelThis.getData().getCollect()) {
                    isCollector = true;
                    mTopTitle.setRightImageOneValue(R.drawable.collect_press);
                }
                banner = modelThis.getData().getPhoto();
                //刷新BannerView
                if (banner.size() != 0) {
                    mBgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            CommonUtils.newInstance().setBannerPicture(model, itemView);
                        }
                    });
                    bannerPic.clear();
                    // The banner takes a caption list parallel to the models; each image gets an
                    // empty caption.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < banner.size(); i++) {
                        bannerPic.add(banner.get(i));
                        list.add("");
                    }
                    mBgaBanner.setData(bannerPic, list);
                }
                //公司基本信息
                CompanyDetailModel.DataBean.CompanyBean dataCompany = modelThis.getData().getCompany();
                // Without a company block the profile texts keep their layout defaults and
                // companyName stays null, which is then passed on to StaffEvaluateActivity.
                if (dataCompany != null) {
                    companyName = dataCompany.getCompanyName();
                    mTextCompany.setText(companyName);
                    mTextCity.setText(dataCompany.getCity());
                    mTextNature.setText(dataCompany.getIndustryType());
                    mTextPeople.setText(dataCompany.getStaffNumber());
                    mTextAll.setText(dataCompany.getPostCount() + "");
                    mTextIn.setText(dataCompany.getSendCount() + "");
                    mTextExplainAll.setText(dataCompany.getSynopsis());
                    mTextAddress.setText(dataCompany.getCompanyAddress());
                }
                //数据
                List<CompanyDetailModel.DataBean.PostsBean> dataPosts = modelThis.getData().getPosts();
                jobAdapter.updateRes(dataPosts);
                // For example, three posts produce the text 在招职位(3个).
                mTextPost.setText("在招职位" + "(" + dataPosts.size() + "个)");
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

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
        //收藏
        mTopTitle.setRightImageOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectCompany();
            }
        });
        //举报
        mTopTitle.setRightImageTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCompany();
            }
        });
        //分享
        mTopTitle.setRightImageThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the share request has returned is ignored.
                if (companyShare == null) {
                    return;
                }
                CommonUtils.newInstance().shareInfo(CompanyDetailActivity.this, companyShare.getWebUrl(), companyShare.getLogoPath(), companyShare.getTitle(), companyShare.getNote());
            }
        });
        //轮播图点击事件
        mBgaBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Opens the full-size viewer at the tapped index over the same URL list the banner
                // shows.
                BigPictureActivity.actionStart(CompanyDetailActivity.this, position, bannerPic);
            }
        });
        //监听Tab高度
        mTabLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mTabLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                mTabHeight = mTabLayout.getHeight();
                LogUtil.getInstance().e("TabLayout的高度=" + mTabHeight);
                return true;
            }
        });
        //顶部TabLayout的监听事件
        mTopTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取点击的序列
                int i = tab.getPosition();
                tabSelect = i;
                isTab = true;
                tagFlag = false;
                if (i == 0) {
                    if (!isScroll) {
                        // The section's top minus the tab height, so the section starts just under
                        // the pinned bar. A mLinearTwo top of 900 with a tab height of 120 scrolls
                        // to 780.
                        mScroll.smoothScrollTo(0, mLinearTwo.getTop() - mTabHeight);
                    }
                    mTabLayout.getTabAt(0).select();
                }
                if (i == 1) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearThree.getTop() - mTabHeight);
                    }
                    mTabLayout.getTabAt(1).select();
                }
                if (i == 2) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mListComment.getTop() - mTabHeight);
                    }
                    mTabLayout.getTabAt(2).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //监听Tab的点击事件
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取点击的序列
                int i = tab.getPosition();
                tabSelect = i;
                isTab = true;
                tagFlag = false;
                if (i == 0) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearTwo.getTop() - mTabHeight);
                    }
                    mTopTabLayout.getTabAt(0).select();
                }
                if (i == 1) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mLinearThree.getTop() - mTabHeight);
                    }
                    mTopTabLayout.getTabAt(1).select();
                }
                if (i == 2) {
                    if (!isScroll) {
                        mScroll.smoothScrollTo(0, mListComment.getTop() - mTabHeight);
                    }
                    mTopTabLayout.getTabAt(2).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //滑选框
        mScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The pinned bar appears once scrolling reaches the inline TabLayout's top. With
                // an inline top of 600, a scrollY of 600 shows it and 599 hides it.
                if (mScroll.getScrollY() >= mTabLayout.getTop()) {
                    mTopTabLayout.setVisibility(View.VISIBLE);
                } else {
                    mTopTabLayout.setVisibility(View.GONE);
                }
                // Marks the coming tab selection as caused by scrolling; the tab listeners reset
                // it to false.
                tagFlag = true;
                // Checks run from the lowest section upward, so the deepest section already passed
                // wins. For example, with mTabHeight 120 and mLinearThree at top 1500, any scrollY
                // from 1380 on selects tab 1 until the comment list's threshold is passed.
                if (mScroll.getScrollY() >= (mListComment.getTop() - mTabHeight)) {
                    refreshContent2NavigationFlag(2);
                } else if (mScroll.getScrollY() >= (mLinearThree.getTop() - mTabHeight)) {
                    refreshContent2NavigationFlag(1);
                } else if (mScroll.getScrollY() > (mLinearTwo.getTop() - mTabHeight)) {
                    refreshContent2NavigationFlag(0);
                } else {
                    refreshContent2NavigationFlag(0);
                }
            }
        });
        //岗位详情
        mListJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyDetailModel.DataBean.PostsBean postsBean = jobAdapter.getData(position);
                JobDetailActivity.actionStart(CompanyDetailActivity.this, postsBean.getId() + "", postsBean.getPostFlag());
            }
        });
        //在招职位item中按钮点击事件
        jobAdapter.setItemClickListener(new CompanyJobAdapter.OnItemClickListener() {
            @Override
            public void benefitClickListener(int position) {
                int postId = jobAdapter.getItem(position).getId();
                CommonUtils.newInstance().getBenefitExplain(CompanyDetailActivity.this, postId + "");
            }

            @Override
            public void deliverClickListener(int position) {
                int postId = jobAdapter.getItem(position).getId();
                String postType = jobAdapter.getItem(position).getPostType();
                String postFlag = jobAdapter.getItem(position).getPostFlag();
                CommonUtils.newInstance().getPostDeliverCount(CompanyDetailActivity.this, postId + "", postType, postFlag);
            }
        });
    }

    private boolean tagFlag;//用来区分Tag改变到底是点击的还是滑动ScrollView导致改变的

    /**
     * Receives the section index computed from the scroll position and selects that tab on both
     * layouts, at most once per section change.
     */
    private void refreshContent2NavigationFlag(int tag) {
        int lastTag = tag;
        // After a tap, the first scroll event uses the tapped index instead of the computed one.
        // If the user taps tab 2 while at section 0, the first call computes 0 but uses 2. Since
        // lastTagIndex 0 differs from 2, the lock is released and tab 2 is kept rather than
        // jumping back to 0.
        if (isTab) {
            if (tabSelect != tag) {
                lastTag = tabSelect;
            }
            isTab = false;
        }
        // The lock is released only when the section changes, so a long scroll within one section
        // selects tabs once and not on every pixel.
        if (lastTagIndex != lastTag) {
            content2NavigateFlagInnerLock = false;
        }
        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock = true;
            if (tagFlag) {//只有tag内容切换是由滑动引起的，才会刷新Button的状态，否则只刷新一次，防止闪烁及滑动卡顿问题
                // isScroll stays true around these selects so the tab listeners, which select()
                // fires, skip smoothScrollTo and do not pull the view away from where the user
                // scrolled. Those listeners also set isTab, which the next call clears because
                // tabSelect then equals the computed section.
                isScroll = true;
                mTabLayout.getTabAt(lastTag).select();
                mTopTabLayout.getTabAt(lastTag).select();
                isScroll = false;
            }
        }
        // Stored even while the lock is held, so the next call compares against the latest
        // section.
        lastTagIndex = lastTag;
    }

    /**
     * ButterKnife click handler; it opens staff evaluations for this company id, with a null name
     * if the detail has not loaded yet.
     */
    @OnClick(R.id.company_detail_text_more_comment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_detail_text_more_comment:
                //更多评论
                StaffEvaluateActivity.actionStart(this, companyId, companyName);
                break;
        }
    }

    /**
     * Shows a bottom dialog listing the report reasons. The tapped position indexes both mReport,
     * for the name, and reports, for the id sent as reportContent. The dialog closes before the
     * request goes out, and the server's msg is shown as a toast.
     */
    private void reportCompany() {
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_report_layout, 1, new BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                TextView mButtonCancel = view.findViewById(R.id.dialog_report_text_cancel);
                mButtonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ListView mListReport = view.findViewById(R.id.dialog_report_list_show);
                mListReport.setAdapter(new DialogReportAdapter(CompanyDetailActivity.this, mReport, R.layout.item_text_layout));
                mListReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String reportName = mReport.get(position);
                        dialog.dismiss();
                        Map<String, Object> param = new HashMap<>();
                        param.put("userId", MyApplication.userid);
                        param.put("token", MyApplication.token);
                        param.put("reportContent", reports.get(position).getId() + "");
                        param.put("companyId", companyId);
                        param.put("flag", "1");
                        xUtils.normalPostHttp(HttpUrl.getInstance().setReport(), param, new NormalInterface() {
                            @Override
                            public void getSuccess(String result) {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    // If the reply is not JSON or lacks msg, the JSONException is
                                    // printed and no toast appears.
                                    Toast.makeText(CompanyDetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void getError(Throwable errorThrowable, boolean isOnCallback) {

                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Sends a toggle request in which del "1" removes the favourite and del "0" adds it, chosen
     * from the current isCollector.
     */
    private void collectCompany() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", MyApplication.userid);
        param.put("token", MyApplication.token);
        param.put("companyId", companyId);
        param.put("flag", "1");
        //取消1，收藏0
        if (isCollector) {
            param.put("del", "1");
        } else {
            param.put("del", "0");
        }
        xUtils.normalPostHttp(HttpUrl.getInstance().setCollect(), param, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    // isCollector and the icon flip only after the reply parses and msg is read. A
                    // reply that fails either step throws before the flip, so local state stays as
                    // it was.
                    JSONObject object = new JSONObject(result);
                    Toast.makeText(CompanyDetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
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
            public void getError(Throwable errorThrowable, boolean isOnCallback) {

            }
        });
    }

    /**
     * Starts the screen with the company id stored as an int extra, which initView reads back with
     * getIntExtra.
     */
    public static void actionStart(Context context, int companyId) {
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }
}
