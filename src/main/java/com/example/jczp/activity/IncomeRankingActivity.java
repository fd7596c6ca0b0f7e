/*
 * Shows the income leaderboard. The caller's income total comes in an intent extra and decides
 * whether a hint panel appears. One request with no parameters then fetches the ranked list and
 * the current user's own entry. The reply fills the adapter and, when an own entry is present, the
 * user's phone, rank, amount and avatar. Clicks either hide the hint or go back to the home tab.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.IncomeRankingAdapter;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.IncomeRankingModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IncomeRankingActivity extends BaseActivity {
    @BindView(R.id.incomeRanking_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.incomeRanking_list_view)
    ScrollViewWithListView mListView;
    @BindView(R.id.incomeRanking_noHint_relative)
    RelativeLayout mHintRelative;
    @BindView(R.id.incomeRanking_number_text)
    TextView mNumberText;
    @BindView(R.id.incomeRanking_header_picture)
    CircleImageView mHeaderImage;
    @BindView(R.id.incomeRanking_phone_text)
    TextView mPhoneText;
    @BindView(R.id.incomeRanking_money_text)
    TextView mMoneyText;

    private IncomeRankingAdapter rankingAdapter;
    /**
     * Backing list given to the adapter when it is built; replies pass new rows through updateRes.
     */
    private List<IncomeRankingModel.DataBean.ListBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    /**
     * Total passed by the caller. It is 0 when the extra is absent.
     */
    private double incomeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_ranking);

        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("收入排行榜");
        xUtils = MyxUtilsHttp.getInstance(this);
        // Reads the key that actionStart writes. A default of 0 means a missing extra is treated
        // like a zero income.
        incomeValue = getIntent().getDoubleExtra("incomeValue", 0);
        // Exact zero, whether sent or defaulted, for example when the summary screen opened this
        // before its totals loaded, shows the hint. Any other value leaves the panel's visibility
        // as set in the layout.
        if (incomeValue == 0) {
            mHintRelative.setVisibility(View.VISIBLE);
        }
        rankingAdapter = new IncomeRankingAdapter(this, mData, R.layout.item_income_ranking);
        mListView.setAdapter(rankingAdapter);
    }

    private void setData() {
        // Empty body: the ranking request carries no filters.
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getIncomeLevel(), map, IncomeRankingModel.class, new HttpInterface() {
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
            public void getDataList(Object obj) {
                IncomeRankingModel rankingModel = ((IncomeRankingModel) obj);
                IncomeRankingModel.DataBean.MyselfBean myselfBean = rankingModel.getData().getMyself();
                List<IncomeRankingModel.DataBean.ListBean> listBean = rankingModel.getData().getList();
                // The list is updated before the own-entry check, so rankings still show when the
                // reply has no own entry.
                rankingAdapter.updateRes(listBean);
                // Without an own entry, the own-row views keep the values from the layout.
                if (myselfBean != null) {
                    String telephone = myselfBean.getAccount();
                    // The account is passed through gonePhone before it is displayed.
                    mPhoneText.setText(CommonUtils.newInstance().gonePhone(telephone));
                    int rankingNumber = myselfBean.getRankNum();
                    mNumberText.setText(rankingNumber + "");
                    int operatemoney = myselfBean.getOperateMoney();
                    // The cast to double comes before the division, so 1234 shows as 12.34元 rather
                    // than the integer result 12.
                    mMoneyText.setText((double) operatemoney / 100 + "元");
                    // Loads the avatar path into the circular image, with logo_blue given as the
                    // default drawable.
                    CommonUtils.newInstance().setPicture(myselfBean.getHeadImagePath(), R.drawable.logo_blue, mHeaderImage);
                }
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
    }

    public static void actionStart(Context mContext, double incomeValue) {
        Intent intent = new Intent(mContext, IncomeRankingActivity.class);
        // The key must match the one read in initView, or the screen always sees 0 and shows the
        // hint.
        intent.putExtra("incomeValue", incomeValue);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.incomeRanking_RankingText_text, R.id.incomeRanking_muchMoney_text})
    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view; ids other than these two do nothing.
        switch (view.getId()) {
            case R.id.incomeRanking_RankingText_text://隐藏提示
                mHintRelative.setVisibility(View.GONE);
                break;
            case R.id.incomeRanking_muchMoney_text://多赚钱
                MainActivity.actionStart(this, "home");
                // Finishes the MainActivity instance held in its static context after starting the
                // home tab, then closes this screen.
                MainActivity.context.finish();
                finish();
                break;
        }
    }
}
