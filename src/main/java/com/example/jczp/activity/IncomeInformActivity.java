/*
 * Shows an income summary screen. On creation it binds views, fills the income-type picker labels,
 * requests the list of available months, and posts the current month and income-type filters to
 * load totals and a salary list. Both requests answer through getDataList, which updates the
 * fields, text views and adapter. Choosing a type or month in a picker rewrites the shared filter
 * fields monthDate and incomeType and calls setData again, so the screen reflects the last chosen
 * pair. Other buttons open the ranking screen with the loaded total or go back to the home tab.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jczp.R;
import com.example.jczp.adapter.IncomeInformAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.IncomeDateModel;
import com.example.jczp.model.IncomeInformModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeInformActivity extends BaseActivity {
    @BindView(R.id.incomeInform_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.incomeInform_incomeCount_text)
    TextView mIncomeCountText;
    @BindView(R.id.incomeInform_incomeValue_text)
    TextView mIncomeValueText;
    @BindView(R.id.incomeInform_levelValue_text)
    TextView mLevelValueText;
    @BindView(R.id.incomeInform_punchDay_text)
    TextView mPunchDayText;
    @BindView(R.id.incomeInform_workTime_text)
    TextView mWorkTimeText;
    @BindView(R.id.incomeInform_workBenefit_text)
    TextView mWorkBenefitText;
    @BindView(R.id.incomeInform_incomeType_text)
    TextView mIncomeTypeText;
    @BindView(R.id.incomeInform_selectDate_text)
    TextView mSelectDateText;
    @BindView(R.id.incomeInform_incomeValueMonth_text)
    TextView mIncomeValueMonthText;
    @BindView(R.id.incomeInform_list_view)
    ScrollViewWithListView mListView;

    private IncomeInformAdapter informAdapter;
    /**
     * Backing list handed to the adapter when it is built; each response passes its rows to the
     * adapter through updateRes and does not reassign this field.
     */
    private List<IncomeInformModel.DataBean.SalaryListBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    /**
     * Month filter sent as "month". It starts as the same text the date label shows, and after a
     * pick it holds an entry from incomeDate.
     */
    private String monthDate = "全部";
    /**
     * Income-type filter sent as "income". The empty default means no type filter and matches
     * picker index 0.
     */
    private String incomeType = "";
    /**
     * Picker labels. Their order fixes the index-to-filter mapping in selectIncomeType, so
     * reordering them changes which filter each label sends.
     */
    private List<String> incomeTypeData = new ArrayList<>();
    /**
     * Remembered picker positions, so a reopened picker starts on the previous choice instead of
     * the first row.
     */
    private int lastSelectTypeIndex = 0;
    private int lastSelectDateIndex = 0;
    /**
     * Last loaded total in display units, that is the raw total divided by 100. It stays 0 until
     * the first response and is what the ranking screen receives.
     */
    private double incomeValue;
    /**
     * Months returned by the server. The list is empty until the reply to getSelectDate arrives,
     * and the month picker can only offer what is here.
     */
    private List<String> incomeDate = new ArrayList<>();
    private Date laseSelectDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_inform);

        // Must run before initView, because it assigns the @BindView fields that initView uses.
        ButterKnife.bind(this);
        // initView must precede setData, since it creates xUtils and the adapter that the request
        // and its callback use.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("收入统计");
        xUtils = MyxUtilsHttp.getInstance(this);
        incomeTypeData.add("全部收入类型");
        incomeTypeData.add("入职奖励");
        incomeTypeData.add("工资");
        // The label starts on index 0, which agrees with the empty default of incomeType.
        mIncomeTypeText.setText(incomeTypeData.get(0));
        mSelectDateText.setText(monthDate);
        informAdapter = new IncomeInformAdapter(this, mData, R.layout.item_income_inform);
        mListView.setAdapter(informAdapter);
        // The month request is asynchronous, so the month picker shows nothing until its reply has
        // filled incomeDate.
        getSelectDate();
    }

    private void getSelectDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", "0");
        xUtils.requestPostHttp(HttpUrl.getInstance().getIncomeDate(), map, IncomeDateModel.class, new HttpInterface() {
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
                // Replaces the list reference rather than filling the old list; a picker opens
                // with whatever list incomeDate points to at that moment.
                incomeDate = ((IncomeDateModel) obj).getData().getMonthList();
            }
        });
    }

    /**
     * Posts the current monthDate and incomeType pair. It runs once from onCreate and again after
     * every picker choice, and each reply overwrites all the summary fields.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("month", monthDate);
        map.put("income", incomeType);
        xUtils.requestPostHttp(HttpUrl.getInstance().getIncomeInform(), map, IncomeInformModel.class, new HttpInterface() {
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
                IncomeInformModel.DataBean dataBean = ((IncomeInformModel) obj).getData();
                int incomeCount = dataBean.getIncomeCount();
                mIncomeCountText.setText("共收入" + incomeCount + "笔");
                // Amounts arrive in hundredths of the shown unit: an income total of 12345 becomes
                // 123.45. The result is also kept in incomeValue for the ranking screen.
                incomeValue = Double.valueOf(dataBean.getIncomeTotal()) / 100;
                mIncomeValueText.setText("" + incomeValue);
                mLevelValueText.setText("" + dataBean.getRankNum());
                mPunchDayText.setText(dataBean.getDakaCount() + "(天)");
                mWorkTimeText.setText(dataBean.getWorkingTimeTotal() + "(时)");
                // The reward and monthly amounts use the same scale, so 500 shows as 5.0(元).
                mWorkBenefitText.setText(Double.valueOf(dataBean.getInReward()) / 100 + "(元)");
                mIncomeValueMonthText.setText("￥" + Double.valueOf(dataBean.getSumSalaryByMonth()) / 100);
                List<IncomeInformModel.DataBean.SalaryListBean> salaryListbean = dataBean.getSalaryList();
                // The list rows come from the same response, so they always match the totals shown
                // above them.
                informAdapter.updateRes(salaryListbean);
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

    /**
     * Starts this screen without extras; all of its data comes from its own requests.
     */
    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, IncomeInformActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.incomeInform_incomeLevel_text, R.id.incomeInform_incomeType_text,
            R.id.incomeInform_selectDate_text, R.id.incomeInform_muchMoney_text})
    public void onViewClicked(View view) {
        // The click handler for all four bound ids dispatches on the id of the tapped view.
        switch (view.getId()) {
            case R.id.incomeInform_incomeLevel_text://收入排行榜
                // Passes the total from the last response, or 0 if none has arrived yet, which
                // makes the ranking screen show its hint panel.
                IncomeRankingActivity.actionStart(this,incomeValue);
                break;
            case R.id.incomeInform_incomeType_text://选择收入类型
                selectIncomeType();
                break;
            case R.id.incomeInform_selectDate_text://选择日期
                selectIncomeMonth();
                break;
            case R.id.incomeInform_muchMoney_text://多赚钱
                // Starts MainActivity with "home", finishes the instance held in
                // MainActivity.context, and then finishes this screen.
                MainActivity.actionStart(this, "home");
                MainActivity.context.finish();
                finish();
                break;
            default:
                break;
        }
    }

    private void selectIncomeType() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                lastSelectTypeIndex = options1;
                String incomeTypeString = incomeTypeData.get(options1);
                // Maps the picked index to the request value. For example, index 1 sets "inReward"
                // and index 2 sets "salary". Index 0 clears the filter, and any other index leaves
                // incomeType unchanged.
                switch (options1) {
                    case 0:
                        incomeType = "";
                        break;
                    case 1:
                        incomeType = "inReward";
                        break;
                    case 2:
                        incomeType = "salary";
                        break;
                }
                mIncomeTypeText.setText(incomeTypeString);
                // Reloads right away with the new type and the month chosen earlier.
                setData();
            }
        }).build();
        pickerView.setPicker(incomeTypeData);
        // Reopens on the last chosen row; the index is only stored when a choice is confirmed.
        pickerView.setSelectOptions(lastSelectTypeIndex);
        pickerView.show();
    }


    private void selectIncomeMonth() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // If incomeDate is empty or shorter than the index, the pick is ignored and the
                // filter, label and index stay as they were.
                if (options1 >= incomeDate.size()) {
                    return;
                }
                lastSelectDateIndex = options1;
                monthDate = incomeDate.get(options1);
                mSelectDateText.setText(monthDate);
                // Reloads with the new month and the type chosen earlier.
                setData();
            }
        }).build();
        pickerView.setPicker(incomeDate);
        pickerView.setSelectOptions(lastSelectDateIndex);
        pickerView.show();
    }
}
