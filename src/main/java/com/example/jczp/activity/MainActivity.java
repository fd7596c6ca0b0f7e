/*
 * Hosts the app's five bottom tabs. Home, card and mine are fragments created on first selection
 * inside main_frame and afterwards only hidden or shown, while circle and message are each a
 * TabLayout plus ViewPager panel made visible only for their own tab. onCreate restores token and
 * userid from the "login" preferences into MyApplication, then starts requests that fill shared
 * MyApplication fields (dictionary, the service chat account, share info) and, when logged in, the
 * unread badge on the message tab. Two broadcast receivers, registered in onCreate and
 * unregistered in onDestroy, move the circle pager and refresh the badge.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.CirclePageAdapter;
import com.example.jczp.adapter.WorkPagerAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.fragment.ChatFragment;
import com.example.jczp.fragment.MineFragment;
import com.example.jczp.fragment.NoticeFragment;
import com.example.jczp.fragment.PunchCardFragment;
import com.example.jczp.fragment.WorkFragment;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.DictionaryModel;
import com.example.jczp.model.ShareInfoModel;
import com.example.jczp.versions.UpdateStatus;
import com.example.jczp.versions.UpdateVersionUtil;
import com.example.jczp.versions.VersionInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页面：底部导航（首页、圈子、打卡、消息、我的）
 */
public class MainActivity extends BaseActivity {

    //其他页面通过它关闭当前主页
    public static Activity context;

    @BindView(R.id.main_tab_home)
    TextView mTabHome;
    @BindView(R.id.main_tab_circle)
    TextView mTabCircle;
    @BindView(R.id.main_tab_card)
    TextView mTabCard;
    @BindView(R.id.main_tab_message)
    TextView mTabMessage;
    @BindView(R.id.main_tab_mine)
    TextView mTabMine;
    @BindView(R.id.main_message_count)
    TextView mMessageCount;
    @BindView(R.id.main_circle_linear)
    View mCircleLinear;
    @BindView(R.id.main_message_linear)
    View mMessageLinear;
    @BindView(R.id.main_circle_tab)
    TabLayout mCircleTab;
    @BindView(R.id.main_circle_pager)
    ViewPager mCirclePager;
    @BindView(R.id.main_message_tab)
    TabLayout mMessageTab;
    @BindView(R.id.main_message_pager)
    ViewPager mMessagePager;
    /**
     * Order is home, circle, card, message, mine, and a position in this array is the tab index
     * used by selectTab and tabOf.
     */
    private TextView[] mTabs;
    //首页、打卡、我的放在 main_frame 里，圈子和消息各是一组可滑动的页面
    //首页、打卡、我的（第 0、2、4 个标签）
    private Fragment[] mFragments = new Fragment[3];
    /**
     * Empty until getCircleTitle succeeds. While empty, selecting the circle tab triggers the
     * fetch and the post button does nothing.
     */
    private List<String> mCircleTitles = new ArrayList<>();
    //圈子页“查看更多”话题：切到话题页
    private BroadcastReceiver mSelectTitleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mCirclePager.setCurrentItem(2);
        }
    };
    //聊天、通知、钱包明细、面试页关闭或来了推送：刷新“消息”上的未读数
    private BroadcastReceiver mChatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The badge is only fetched while a token is set, meaning the user is logged in.
            if (!TextUtils.isEmpty(MyApplication.token)) {
                getPushCount();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = this;
        // Built after ButterKnife.bind, because the tab fields are null before binding.
        mTabs = new TextView[]{mTabHome, mTabCircle, mTabCard, mTabMessage, mTabMine};
        mCircleTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The message pager gets a fixed two-page adapter here, while the circle pager only gets
        // its adapter once the titles arrive.
        mMessagePager.setAdapter(new WorkPagerAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(new ChatFragment(), new NoticeFragment()), Arrays.asList("聊天", "通知")));
        mMessageTab.setupWithViewPager(mMessagePager);
        registerReceiver(mSelectTitleReceiver, new IntentFilter(HttpUrl.SELECT_TITLE));
        registerReceiver(mChatReceiver, new IntentFilter(HttpUrl.CHAT_BROADCAST));
        // The start tab and its fragment are set up before the login state below is read into
        // MyApplication.
        selectTab(tabOf(getIntent().getStringExtra("from")));
        //登录状态以 "login" 里的 isLogin 为准（同 LoginActivity.isLogin()），退出登录后为空
        SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
        boolean isLogin = login.getBoolean("isLogin", false);
        // When isLogin is false, both values become "" even if old keys are still stored.
        MyApplication.token = isLogin ? login.getString("token", "") : "";
        MyApplication.userid = isLogin ? login.getString("userid", "") : "";
        // These three requests run whether or not the user is logged in; the ones inside the if
        // need a token.
        getDictionary();
        getServiceInfo();
        checkVersion();
        if (!TextUtils.isEmpty(MyApplication.token)) {
            updateVisitTime();
            getPushCount();
            getShareInfo();
        }
    }

    //from: "circle" 圈子，"card" 打卡，其余（""、"home"、"login"）首页
    private int tabOf(String from) {
        // The string literal is the receiver of equals, so a missing extra (null) falls through to
        // 0, home.
        if ("circle".equals(from)) {
            return 1;
        } else if ("card".equals(from)) {
            return 2;
        }
        return 0;
    }

    /**
     * For example, index 3 marks the message tab selected, shows only the message panel and hides
     * every fragment, adding none because 3 is odd. Index 4 hides the others and then adds or
     * shows mFragments[2].
     */
    private void selectTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        mCircleLinear.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        mMessageLinear.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Even tab indexes 0, 2 and 4 map to mFragments slots 0, 1 and 2 through index / 2.
        if (index % 2 == 0) {
            if (mFragments[index / 2] == null) {
                // Index 4 is neither 0 nor 2 and so gets MineFragment; each slot is filled once
                // and reused afterwards.
                mFragments[index / 2] = index == 0 ? new WorkFragment() : index == 2 ? new PunchCardFragment() : new MineFragment();
                transaction.add(R.id.main_frame, mFragments[index / 2]);
            } else {
                transaction.show(mFragments[index / 2]);
            }
        }
        // Allows the commit even after the activity has saved its state, where a plain commit
        // would throw.
        transaction.commitAllowingStateLoss();
        // Titles are fetched on the first visit to the circle tab, and again only if an earlier
        // fetch left the list empty.
        if (index == 1 && mCircleTitles.isEmpty()) {
            getCircleTitle();
        }
    }

    @OnClick({R.id.main_tab_home, R.id.main_tab_circle, R.id.main_tab_card, R.id.main_tab_message, R.id.main_tab_mine,
            R.id.main_circle_post, R.id.main_circle_person})
    public void onViewClicked(View view) {
        // Matches by view identity; the post and person buttons are not in mTabs and fall through
        // to the checks below.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                selectTab(i);
            }
        }
        //圈子：在当前圈子发帖（话题、推荐页发到求职墙）；个人主页
        if (view.getId() == R.id.main_circle_post && !mCircleTitles.isEmpty()) {
            // The pager position indexes mCircleTitles directly, which works because the same list
            // was given to CirclePageAdapter.
            CirclePostActivity.actionStart(this, mCircleTitles.get(mCirclePager.getCurrentItem()), "");
        } else if (view.getId() == R.id.main_circle_person) {
            CirclePersonActivity.actionStart(this);
        }
    }

    //字典数据（学历、职位、薪资、举报类型等），供各页面使用
    private void getDictionary() {
        Map<String, Object> map = new HashMap<>();
        MyxUtilsHttp.getInstance(this).requestPostHttp(HttpUrl.getInstance().getDictionary(), map, DictionaryModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object dataList) {
                // Replaces the shared dictionary only when a parsed response arrives; otherwise
                // the previous value stays.
                MyApplication.dictionaryModel = (DictionaryModel) dataList;
            }
        });
    }

    //圈子标题（类型），第 MyApplication.CircleIndex 个为当前圈子
    private void getCircleTitle() {
        MyxUtilsHttp.getInstance(this).normalPostHttp(HttpUrl.getInstance().getCircleTitle(), new HashMap<String, Object>(), new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONArray data = new JSONObject(result).getJSONArray("data");
                    // Cleared before refilling so a repeated fetch does not duplicate titles.
                    mCircleTitles.clear();
                    for (int i = 0; i < data.length(); i++) {
                        mCircleTitles.add(data.getJSONObject(i).getString("dictName"));
                    }
                    // The adapter must be set before setupWithViewPager so the tabs are built from
                    // its titles, and only then is the page selected.
                    mCirclePager.setAdapter(new CirclePageAdapter(getSupportFragmentManager(), mCircleTitles));
                    mCircleTab.setupWithViewPager(mCirclePager);
                    mCirclePager.setCurrentItem(MyApplication.CircleIndex);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    //客服的聊天账号
    private void getServiceInfo() {
        MyxUtilsHttp.getInstance(this).normalPostHttp(HttpUrl.getInstance().getServiceInfo(), new HashMap<String, Object>(), new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result).getJSONObject("data");
                    // Both values are read before being stored, but if the second key is missing
                    // the first has already been stored.
                    MyApplication.JMessageId = data.getString("JMessageId");
                    MyApplication.JMessageAppKey = data.getString("JMessageAppKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    //检测新版本：wifi 下直接下载，手机网络先提示流量
    private void checkVersion() {
        UpdateVersionUtil.checkVersion(this, new UpdateVersionUtil.UpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, VersionInfo versionInfo) {
                // Only UpdateStatus.YES and UpdateStatus.NOWIFI open a dialog, with mode 2 and 1
                // respectively; any other status shows nothing.
                if (updateStatus == UpdateStatus.YES) {
                    UpdateVersionUtil.showDialog(MainActivity.this, versionInfo, 2);
                } else if (updateStatus == UpdateStatus.NOWIFI) {
                    UpdateVersionUtil.showDialog(MainActivity.this, versionInfo, 1);
                }
            }
        });
    }

    //分享职位：报名成功后的分享和每日分享用的链接、图片、标题和描述
    private void getShareInfo() {
        Map<String, Object> map = new HashMap<>();
        // Requests the share info for type "post" and stores it in MyApplication for other
        // screens.
        map.put("type", "post");
        MyxUtilsHttp.getInstance(this).requestPostHttp(HttpUrl.getInstance().getShareInfo(), map, ShareInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getDataList(Object dataList) {
                ShareInfoModel.DataBean data = ((ShareInfoModel) dataList).getData();
                MyApplication.postUrl = data.getWebUrl();
                MyApplication.postPicture = data.getLogoPath();
                MyApplication.postTitle = data.getTitle();
                MyApplication.postDescribe = data.getNote();
            }
        });
    }

    //更新最后访问时间
    private void updateVisitTime() {
        MyxUtilsHttp.getInstance(this).normalPostHttp(HttpUrl.getInstance().updateVisitTime(), new HashMap<String, Object>(), new NormalInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    //企业发来的未读消息数，显示在“消息”上
    private void getPushCount() {
        MyxUtilsHttp.getInstance(this).normalPostHttp(HttpUrl.getInstance().getPushCount(), new HashMap<String, Object>(), new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    // For example, 0 hides the badge, 7 shows "7" and 150 shows "99+".
                    int count = new JSONObject(result).getJSONObject("data").getInt("count");
                    mMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    mMessageCount.setText(count > 99 ? "99+" : count + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the two registerReceiver calls in onCreate; unregistering a receiver that was
        // never registered would throw.
        unregisterReceiver(mSelectTitleReceiver);
        unregisterReceiver(mChatReceiver);
    }

    //碎片经 getActivity() 发起的请求（如打卡地图 999）结果回到这里，交给各个碎片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FragmentActivity marks requests started through a fragment's own startActivityForResult
        // in the upper 16 bits and routes them itself. Plain codes, for example 999 (999 &
        // 0xffff0000 is 0), are forwarded here to every fragment created so far.
        if ((requestCode & 0xffff0000) == 0) {
            for (Fragment fragment : mFragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public static void actionStart(Context context, String from) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from", from);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
