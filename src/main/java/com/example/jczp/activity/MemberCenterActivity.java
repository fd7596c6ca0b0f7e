/*
 * Shows the VIP member center screen: a fixed three-column grid of six benefits built locally, a
 * list of advice items from the server, the yearly prices, and a button that opens the membership
 * purchase page. onCreate binds the views, builds both adapters and wires the click handlers;
 * every onResume then posts a request whose callback fills the list, sets the prices, stores the
 * purchase address in toOpen and switches the screen between its member and non-member layouts.
 * The open button reads both toOpen and its own text, so it does nothing before the first response
 * arrives or once the text shows the member state.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.MemberListAdapter;
import com.example.jczp.adapter.MemberRecyclerAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.MemberCenterModel;
import com.example.jczp.model.MemberRecyclerModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP会员中心
 */
public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.memberCenter_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.memberList_text_date)
    TextView mTextDate;
    @BindView(R.id.memberCenter_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.memberCenter_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.memberCenter_text_vipMoney)
    TextView mVipMoney;
    @BindView(R.id.memberCenter_text_originalMoney)
    TextView mOriginalMoney;
    @BindView(R.id.memberList_text_dredge)
    TextView mTextDredge;
    @BindView(R.id.memberList_text_hint)
    TextView mTextHint;
    @BindView(R.id.memberCenter_linear_vip)
    LinearLayout mLinearVIP;
    private MyxUtilsHttp xUtils;
    /**
     * Filled with six entries by getMemberData; this same list instance is the one handed to the
     * grid adapter.
     */
    private List<MemberRecyclerModel> mMemberRecycler = new ArrayList<>();
    private MemberRecyclerAdapter memberAdapter;
    /**
     * Starts empty and is given to listAdapter at construction; the advice from each response
     * reaches the list through listAdapter.updateRes.
     */
    private List<MemberCenterModel.DataBean.AdviceBean> mMemberList = new ArrayList<>();
    private MemberListAdapter listAdapter;
    /**
     * Purchase address with the user id appended, rebuilt on every response; it stays null until
     * the first response, and the open button checks for that.
     */
    private String toOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * The member details are requested again on every resume, so the status, prices and button are
     * re-read whenever the screen comes back to the front, for example after returning from the
     * external purchase page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        // Three columns, so the six benefit entries fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        memberAdapter = new MemberRecyclerAdapter(getMemberData());
        mRecyclerView.setAdapter(memberAdapter);
        // Turns off the grid's own nested scrolling so that it does not scroll separately inside
        // the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The list adapter is created here before any request is made, so the response callback
        // can always call updateRes on it.
        listAdapter = new MemberListAdapter(this, mMemberList, R.layout.item_member_list);
        mListShow.setAdapter(listAdapter);
    }

    private void setData() {
        // No parameters are put into the map, so the request body is empty; 16 is only the map's
        // initial capacity.
        Map<String, Object> map = new HashMap<>(16);
        xUtils.requestPostHttp(HttpUrl.getInstance().getMemberDetail(), map,
                MemberCenterModel.class, new HttpInterface() {
                    @Override
                    public void getDataList(Object object) {
                        // The callback assumes a non-null data object; getData returning null
                        // would throw here, inside the callback.
                        MemberCenterModel model = (MemberCenterModel) object;
                        MemberCenterModel.DataBean data = model.getData();
                        List<MemberCenterModel.DataBean.AdviceBean> advice = data.getAdvice();
                        listAdapter.updateRes(advice);
                        // The user id is appended after a literal "?", so a returned address of
                        // "page" becomes "page?userId=" followed by MyApplication.userid.
                        toOpen = data.getToOpen() + "?userId=" + MyApplication.userid;
                        // Only the string "1" selects the member layout; any other value, null
                        // included, falls through to the non-member branch, because
                        // "1".equals(null) is false.
                        if ("1".equals(data.getMember())) {
                            mTopTitle.setTitleValue("超级VIP");
                            mTextDate.setVisibility(View.VISIBLE);
                            mTextDate.setText("有效期：" + data.getMemberEndDate());
                            // The open button's click handler compares against this exact text, so
                            // changing it here also requires changing the check in setListener.
                            mTextDredge.setText("已开通");
                            mTextHint.setVisibility(View.VISIBLE);
                            mLinearVIP.setVisibility(View.GONE);
                        } else {
                            mTopTitle.setTitleValue("会员中心");
                            mTextDate.setVisibility(View.GONE);
                            mTextDredge.setText("马上开通");
                            mTextHint.setVisibility(View.GONE);
                            mLinearVIP.setVisibility(View.VISIBLE);
                        }
                        // Amounts arrive as strings in hundredths and are shown divided by 100, so
                        // "9900" becomes "￥99.0元/年"; a null or non-numeric amount makes
                        // Double.valueOf throw.
                        mVipMoney.setText("￥" + (Double.valueOf(data.getMemberMoney()) / 100) + "元/年");
                        mOriginalMoney.setText("￥" + (Double.valueOf(data.getOriginalMoney()) / 100) + "元/年");
                    }

                    @Override
                    public void getSuccess(String result) {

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
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTextDredge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purchase page is opened only when an address exists and the button does not
                // show the member text, which the member branch of setData sets.
                if (toOpen != null && !"已开通".equals(mTextDredge.getText().toString())) {
                    // Hands the address to whatever app handles a VIEW intent for it, rather than
                    // showing it inside this app.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(toOpen));
                    startActivity(intent);
                }
            }
        });
        mTextHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteRewardActivity.actionStart(MemberCenterActivity.this);
            }
        });
    }

    /**
     * Entry point that other screens use to open the member center; it needs no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MemberCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called once, from initView; a second call would append another six entries to the same list
     * that the adapter already holds.
     */
    private List<MemberRecyclerModel> getMemberData() {
        MemberRecyclerModel model = new MemberRecyclerModel();
        model.setTitle("会员任务");
        model.setName("推荐好友下载领现金");
        model.setIcon(R.drawable.vip_one);
        mMemberRecycler.add(model);

        model = new MemberRecyclerModel();
        model.setTitle("应聘优先");
        model.setName("投递优先显示简历");
        model.setIcon(R.drawable.vip_two);
        mMemberRecycler.add(model);

        model = new MemberRecyclerModel();
        model.setTitle("专属客服");
        model.setName("24小时解疑答惑");
        model.setIcon(R.drawable.vip_three);
        mMemberRecycler.add(model);

        model = new MemberRecyclerModel();
        model.setTitle("投递特权");
        model.setName("畅快投递不受限");
        model.setIcon(R.drawable.vip_four);
        mMemberRecycler.add(model);

        model = new MemberRecyclerModel();
        model.setTitle("急速沟通");
        model.setName("无门槛看企业电话");
        model.setIcon(R.drawable.vip_five);
        mMemberRecycler.add(model);

        model = new MemberRecyclerModel();
        model.setTitle("用户关怀");
        model.setName("贴心定制化服务");
        model.setIcon(R.drawable.vip_six);
        mMemberRecycler.add(model);

        return mMemberRecycler;
    }
}
