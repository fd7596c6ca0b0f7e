/*
 * Shows a list of money transactions with income and expense totals, filtered by transaction type
 * and month through two picker dialogs. On creation it fills the type options, attaches an adapter
 * to the list, starts an asynchronous fetch of the selectable months, and requests the list. Each
 * picker choice updates the shared filter fields incomeType or monthDate and calls setData again,
 * whose callback refreshes the totals and replaces the adapter's rows. The extras "from" and
 * "type" set the title and choose which endpoint is queried, and tapping a row opens the detail
 * screen for that row's id.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jczp.R;
import com.example.jczp.adapter.MoneyDetailAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.IncomeDateModel;
import com.example.jczp.model.MoneyListModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyListActivity extends BaseActivity {

    @BindView(R.id.moneyList_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.moneyList_transactionType_text)
    TextView mTransactionTypeText;
    @BindView(R.id.moneyList_selectDate_text)
    TextView mSelectDateText;
    @BindView(R.id.moneyList_incomeValueMonth_text)
    TextView mIncomeValueMonthText;
    @BindView(R.id.moneyList_expendValueMonth_text)
    TextView mExpendValueMonthText;
    @BindView(R.id.moneyList_list_view)
    ScrollViewWithListView mListView;

    private MoneyDetailAdapter detailAdapter;
    private List<MoneyListModel.DataBeanX.DataBean> mData = new ArrayList<>();
    private List<String> transactionTypeData = new ArrayList<>();     // 交易类型
    /**
     * Index into transactionTypeData; it starts at 0, so the type picker first opens on the
     * all-types entry.
     */
    private int lastSelectTypeIndex;           // 上次选择的交易类型
    /**
     * Index into incomeDate, used to preselect the month picker the next time it opens.
     */
    private int lastSelectDateIndex = 0;        // 上次选择的交易时间
    /**
     * The default is the all-months value, and it is sent as salaryMonth until a month is picked.
     */
    private String monthDate = "全部";          // 交易时间默认选择全部（获取所有的交易）
    /**
     * Server code for the type filter, set only by the type picker, which maps each picker index
     * to a fixed code.
     */
    private String incomeType;               // 交易类型
    /**
     * Replaced by the list from the income-date request, so it stays empty until that response
     * arrives.
     */
    private List<String> incomeDate = new ArrayList<>();   // 可选的交易时间
    private MyxUtilsHttp xUtils;
    Calendar selectedDate = Calendar.getInstance();

    /**
     * Compared with "share" in setData to choose between the share-money endpoint and the filtered
     * account-list endpoint.
     */
    private String type;     // 调用的哪个接口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_list);
        ButterKnife.bind(this);

        // initView must run first because it creates xUtils and the adapter that setData and
        // setListener use.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);

        // UI显示
        // 1、获取我的钱包，还是申请提现   2、获取类型
        type = getIntent().getStringExtra("type");
        String from = getIntent().getStringExtra("from");
        // Only these two values of from set a title; any other value leaves the title view as it
        // is.
        if ("MyMoneyActivity".equals(from)) {   // 我的钱包
            mTopTitle.setTitleValue(getResources().getString(R.string.money_detail));
        } else if ("DrawMoneyActivity".equals(from)) {   // 申请提现 --> 提现记录
            mTopTitle.setTitleValue(getResources().getString(R.string.draw_recorder));
        }
        mTopTitle.setLineGone();

        // The order matters: each label's picker position is the index that selectIncomeType's
        // switch turns into a server code.
        transactionTypeData.add("全部交易类型");
        transactionTypeData.add("入职奖励");
        transactionTypeData.add("提现");
        transactionTypeData.add("工资");

        mTransactionTypeText.setText("全部交易类型");
        mSelectDateText.setText(monthDate);

        // 默认加载数据列表
        detailAdapter = new MoneyDetailAdapter(this, mData, R.layout.item_money_list);
        mListView.setAdapter(detailAdapter);

        // 获取交易时间
        getSelectDate();
    }

    private void getSelectDate() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map; errors and cancellation are ignored, so incomeDate keeps
        // its previous value.
        xUtils.requestPostHttp(HttpUrl.getInstance().getIncomeDate(), map, IncomeDateModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object objmodel) {
                IncomeDateModel model = (IncomeDateModel) objmodel;
                // 请求的数据
                IncomeDateModel.DataBean data = model.getData();
                // Replaces the field's reference, so later calls to selectIncomeMonth hand this
                // server list to the picker.
                incomeDate = data.getMonthList();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    private void setData() {
        // 向服务器获取数据
        Map<String, Object> map = new HashMap<>();
        String url;
        // For the share endpoint no filter parameters are sent, so the type and month pickers have
        // no effect on that request.
        if (type.equals("share")) {
            url = HttpUrl.getInstance().getShareMoneyDetail();
        } else {
            url = HttpUrl.getInstance().getAccountListNew();
            // 交易时间
            map.put("salaryMonth", monthDate);
            // 交易类型
            map.put("income", incomeType);
        }

        xUtils.requestPostHttp(url, map, MoneyListModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object objmodel) {
                MoneyListModel model = (MoneyListModel) objmodel;
                // 请求的数据
                MoneyListModel.DataBeanX data = model.getData();

                // 收入资金
                int inMoney = data.getInMoney();
                // Amounts arrive as integers in hundredths. For example, inMoney 1250 becomes 12.5
                // and 100 becomes 1.0 through Double's string form.
                mIncomeValueMonthText.setText("" + (Double.valueOf(inMoney) / 100.0));
                // 支出资金
                int outMoney = data.getOutMoney();
                mExpendValueMonthText.setText("" + (Double.valueOf(outMoney) / 100.0));
                // list数据
                List<MoneyListModel.DataBeanX.DataBean> data1 = data.getData();
                // The whole row set goes to the adapter, so each filter change replaces the shown
                // rows instead of appending to them.
                detailAdapter.updateRes(data1);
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
            public void onClick(View v) {
                finish();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current rows, which the most recent setData
                // response filled.
                MoneyListModel.DataBeanX.DataBean item = detailAdapter.getData(position);
                int id1 = item.getId();
                MoneyDetailActivity.actionStart(MoneyListActivity.this, "" + id1);
            }
        });
    }

    /**
     * 启动活动
     */
    public static void actionStart(Context context, String from, String type) {
        Intent intent = new Intent(context, MoneyListActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        // Android requires this flag when the context passed in is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Both views share one handler, which dispatches on the id of the clicked view.
     */
    @OnClick({R.id.moneyList_transactionType_text, R.id.moneyList_selectDate_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.moneyList_transactionType_text:       // 交易类型
                selectIncomeType();
                break;
            case R.id.moneyList_selectDate_text:      // 交易时间
                selectIncomeMonth();
                break;
        }
    }

    /**
     * 弹出框（交易类型）
     */
    private void selectIncomeType() {
        //条件选择器
        OptionsPickerView pourTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Remembered so that the next opening of this picker preselects the same entry.
                lastSelectTypeIndex = options1;
                String incomeTypeText = transactionTypeData.get(options1);
                // Example: choosing the third entry gives options1 = 2, which sends "cashOut"; the
                // all-types entry at 0 sends an empty string.
                switch (options1) {
                    case 0:     // 全部交易类型
                        incomeType = "";
                        break;
                    case 1:     // 入职奖励
                        incomeType = "inReward";
                        break;
                    case 2:     // 提现
                        incomeType = "cashOut";
                        break;
                    case 3:
                        incomeType = "income";      // 工资
                        break;
                }
                mTransactionTypeText.setText(incomeTypeText);
                // 根据条件选择获取数据
                setData();
            }
        }).build();

        pourTimePicker.setPicker(transactionTypeData);//添加数据
        // Reopens on the type chosen last time, or on entry 0 before any choice.
        pourTimePicker.setSelectOptions(lastSelectTypeIndex);
        pourTimePicker.show();
    }

    /**
     * 弹出框（选择交易时间）
     */
    private void selectIncomeMonth() {
        //条件选择器
        OptionsPickerView pourTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // When no months are loaded, the selection is ignored: no request is made and the
                // shown month does not change.
                if (incomeDate.size() != 0) {
                    lastSelectDateIndex = options1;
                    // monthDate is taken directly from the server's list, and that exact string is
                    // then sent as salaryMonth.
                    monthDate = incomeDate.get(options1);
                    mSelectDateText.setText(monthDate);

                    // 根据条件选择获取数据
                    setData();
                }
            }
        }).build();

        // Passes whatever incomeDate holds right now; if the month request has not answered yet,
        // this is the empty initial list.
        pourTimePicker.setPicker(incomeDate);//添加数据
        pourTimePicker.setSelectOptions(lastSelectDateIndex);
        pourTimePicker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sends the implicit action com.zt.chat every time this screen is destroyed, reaching any
        // receiver registered for that action.
        Intent intent = new Intent();
        intent.setAction("com.zt.chat");
        sendBroadcast(intent);
    }
}
