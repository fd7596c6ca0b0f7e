/*
 * Shows a paged list of group job posts, loaded from the list endpoint with fixed filters (flag 6,
 * clearing 0) and with the city and coordinates that actionStart passes in; it adds a banner
 * header, pull-to-refresh and load-more. Each successful first load also starts a background
 * ticker. Once a second the ticker posts a message to a UI-thread handler, which subtracts 1000 ms
 * from each post's positive groupEndTime and redraws the list. Tapping join on a post with time
 * left saves its id in postId and goes through the login check. After login it fetches the user
 * profile and opens the detail web page built from that profile. Refresh and load-more share the
 * page counter page and the total allPages.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.adapter.GroupWorkAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.interfaces.OnLoginListener;
import com.example.jczp.model.PartTimeModel;
import com.example.jczp.model.User;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团找工作
 */

public class GroupWorkActivity extends BaseActivity {

    @BindView(R.id.groupWork_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.groupWork_list_view)
    ListView mListView;
    @BindView(R.id.groupWork_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    /**
     * Banner found inside the list header view that initView inflates; ButterKnife does not bind
     * it.
     */
    private BGABanner mHeaderBanner;
    /**
     * Read from the intent extras once in initView and resent with every list request; postId
     * holds the post from the last join tap until getUserInfo uses it.
     */
    private String lng, lat, city, postId;
    private MyxUtilsHttp xUtils;
    private GroupWorkAdapter workAdapter;
    /**
     * Handed to the adapter when it is created; the countdown handler later points this field at
     * the adapter's own list.
     */
    private List<PartTimeModel.DataBean.PostsBean> mData = new ArrayList<>();
    /**
     * page is the last page shown and starts at 1; allPages comes from each first-page response
     * and caps load-more.
     */
    private int page = 1, allPages;
    /**
     * Sent as the welfare filter in every request; this class never adds to it, so every request
     * sends it empty.
     */
    private List<String> welfare = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_work);
        // Binding must come after setContentView and before initView touches the views;
        // setListener comes last because it registers on workAdapter, which initView creates.
        ButterKnife.bind(this);
        initView();
        setListData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("拼团找工作");
        mTopTitle.setRightTextValue("我的报名");
        mTopTitle.setLineGone();

        xUtils = MyxUtilsHttp.getInstance(this);
        city = getIntent().getStringExtra("city");
        lng = getIntent().getStringExtra("lng");
        lat = getIntent().getStringExtra("lat");

        // Header and footer are added before setAdapter, which older ListView versions require;
        // the footer is a placeholder, and the header holds the banner.
        View view = LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null);
        mListView.addFooterView(view);
        View view2 = LayoutInflater.from(this).inflate(R.layout.view_header_benefit_one, null);
        mListView.addHeaderView(view2);
        mHeaderBanner = view2.findViewById(R.id.benefit_bga_banner);

        workAdapter = new GroupWorkAdapter(this, mData, R.layout.item_group_work);
        mListView.setAdapter(workAdapter);

        mSwipeRefresh.setItemCount(31);
    }

    /**
     * Loads the first page at start; unlike the refresh request it also fills the banner and
     * starts the countdown ticker, and it ignores errors.
     */
    public void setListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("welfare", welfare);
        map.put("orderContent", "");
        map.put("hopeMoney", "");
        map.put("workYear", "");
        map.put("eduBackground", "");
        map.put("flag", "6");
        map.put("clearing", "0");
        // Always page 1 here, which matches the initial value of the field page.
        map.put("page", "1");
        xUtils.requestPostHttp(HttpUrl.getInstance().getList(), map, PartTimeModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object bean) {
                // Stored so load-more knows where to stop.
                allPages = ((PartTimeModel) bean).getData().getAllPages();
                List<PartTimeModel.DataBean.BannerBean> banner = ((PartTimeModel) bean).getData().getBanner();
                // An empty banner list leaves the header banner unset.
                if (banner.size() != 0) {
                    mHeaderBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                            CommonUtils.newInstance().setBannerPicture(model, itemView);
                        }
                    });

                    List<String> imgWeb = new ArrayList<>();
                    List<String> imgTitle = new ArrayList<>();
                    for (int i = 0; i < banner.size(); i++) {
                        imgWeb.add(banner.get(i).getImageurl());
                        // One empty title per image keeps both lists the same length for setData.
                        imgTitle.add("");
                    }
                    mHeaderBanner.setData(imgWeb, imgTitle);
                }

                List<PartTimeModel.DataBean.PostsBean> postsList = ((PartTimeModel) bean).getData().getPosts();

                // Replaces the adapter's rows with this first page.
                workAdapter.updateRes(postsList);

                // The per-second countdown starts only once there are rows to count down.
                updateTime();

                // Also stops the spinner if a pull-to-refresh was showing.
                if (mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Starts a new thread that sends message 0 to handler once a second until onDestroy sets
     * isThreadWork; an interrupt during the sleep ends the thread early.
     */
    private void updateTime() {
        //更新计时器
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isThreadWork) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Posting through handler moves the row updates onto the UI thread, where the
                    // adapter and list are drawn.
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * Created on the main thread together with the activity, so handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                List<PartTimeModel.DataBean.PostsBean> allData = workAdapter.getAllData();
                for (int i = 0; i < allData.size(); i++) {
                    long groupEndTime = allData.get(i).getGroupEndTime();
                    // Only positive times are reduced: 5000 ticks down to 4000, then 3000, and so
                    // on to 0, where it stops; a value of 500 becomes -500 after one tick and
                    // stays there. joinClickListener treats 0 or below as ended.
                    if (groupEndTime > 0) {
                        allData.get(i).setGroupEndTime(groupEndTime - 1000);//每次-1秒
                    }
                }

                mData = allData;
                // Redraws the rows so each visible countdown shows its new value.
                workAdapter.notifyDataSetChanged();
            }
        }
    };


    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplyActivity.actionStart(GroupWorkActivity.this);
            }
        });

        // Reloads page 1 with the same filters as setListData, but it does not rebuild the banner
        // or start a new ticker.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Map<String, Object> map = new HashMap<>();
                map.put("city", city);
                map.put("lng", lng);
                map.put("lat", lat);
                map.put("orderContent", "");
                map.put("hopeMoney", "");
                map.put("welfare", welfare);
                map.put("workYear", "");
                map.put("eduBackground", "");
                map.put("flag", "6");
                map.put("clearing", "0");
                map.put("page", "1");
                xUtils.requestPostHttp(HttpUrl.getInstance().getList(), map, PartTimeModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Only a failure stops the spinner here; a cancelled request leaves it as
                        // it is.
                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getDataList(Object bean) {
                        allPages = ((PartTimeModel) bean).getData().getAllPages();
                        List<PartTimeModel.DataBean.PostsBean> postsList = ((PartTimeModel) bean).getData().getPosts();

                        // Swaps in the new first page, so rows added by earlier load-more calls
                        // are dropped.
                        workAdapter.updateRes(postsList);
                        // 列表已重新从第一页加载
                        page = 1;

                        if (mSwipeRefresh.isRefreshing()) {
                            mSwipeRefresh.setRefreshing(false);
                        }

                    }
                });
            }
        });

        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the check and lowered again on each path that loads
                // nothing. With allPages 3 and page 3, page becomes 4, fails the check, goes back
                // to 3, and the hint is shown.
                page++;
                if (page <= allPages) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("city", city);
                    map.put("lng", lng);
                    map.put("lat", lat);
                    map.put("orderContent", "");
                    map.put("hopeMoney", "");
                    map.put("welfare", welfare);
                    map.put("workYear", "");
                    map.put("eduBackground", "");
                    map.put("flag", "6");
                    map.put("clearing", "0");
                    map.put("page", page+"");
                    xUtils.requestPostHttp(HttpUrl.getInstance().getList(), map, PartTimeModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String result) {

                        }

                        @Override
                        public void getError(Throwable ex, boolean isOnCallback) {
                            // Undoes the raise so the next load-more asks for the same page again.
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void getDataList(Object bean) {
                            List<PartTimeModel.DataBean.PostsBean> postsList = ((PartTimeModel) bean).getData().getPosts();

                            // Appends to the existing rows; the running ticker counts these down
                            // too, because it reads the adapter's full list on every tick.
                            workAdapter.addRes(postsList);

                            mSwipeRefresh.setLoading(false);
                        }
                    });
                } else {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    Toast.makeText(GroupWorkActivity.this, getResources().getString(R.string.download_more_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Tapping a row does nothing; only the join button acts.
        workAdapter.setLayoutClickListener(new GroupWorkAdapter.OnLayoutClickListener() {
            @Override
            public void itemClickListener(int item) {

            }

            @Override
            public void joinClickListener(int item) {
                // Saved in a field because getUserInfo runs later, from the login callback, and
                // reads it there.
                postId = workAdapter.getData(item).getId() + "";
                // 0 or below means the countdown for this post has finished.
                if (workAdapter.getData(item).getGroupEndTime() <= 0) {
                    Toast.makeText(GroupWorkActivity.this, "拼团时间已结束", Toast.LENGTH_SHORT).show();
                } else {
                    // getUserInfo runs only through the ifLogin callback.
                    CommonUtils.newInstance().startLogin(new OnLoginListener() {
                        @Override
                        public void ifLogin() {
                            getUserInfo();
                        }
                    });
                }
            }
        });

    }


    /**
     * Fetches the profile with an empty parameter map, builds the detail page URL from it and the
     * saved postId, and opens that page; errors and cancellation are ignored.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getUserInfo(), map, User.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object bean) {
                User.DataBean data = ((User) bean).getData();
                // The birthday is parsed as a whole number, and the age is the current calendar
                // year minus it; a value that is not a plain integer throws NumberFormatException
                // here.
                int yearNum = Integer.parseInt(data.getBirthday());
                Calendar ca = Calendar.getInstance();
                int year = ca.get(Calendar.YEAR);
                int age = year - yearNum;

                // The first argument is fixed to "0", and the user id comes from
                // MyApplication.userid rather than from the profile.
                String groupWorkDetail = HttpUrl.getInstance().getGroupDetail("0", postId, data.getAccount(), data.getSex(), MyApplication.userid, age + "", data.getNickname());

                GroupWorkDetailActivity.actionStart(GroupWorkActivity.this, groupWorkDetail, postId);

            }
        });
    }


    /**
     * The extra keys must match the ones initView reads.
     */
    public static void actionStart(Context activity, String city, String lng, String lat) {
        Intent intent = new Intent(activity, GroupWorkActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        activity.startActivity(intent);
    }


    /**
     * Starts false; onDestroy sets it true, and each ticker loop then exits after its current
     * sleep.
     */
    private boolean isThreadWork = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isThreadWork = true;
    }

}
