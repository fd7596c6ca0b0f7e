/*
 * Shows one company's salary evaluation: its average salary, a higher/lower/equal verdict against
 * the other average, post and message counts, a list of salary messages and a bar chart of how
 * those messages spread over seven salary bands. onCreateView inflates the layout only once and
 * then calls initView, which reads the arguments, fills the band labels and bar colors, attaches
 * the list adapter and styles the chart. Each onResume calls setPostData, which posts the company
 * id; its callback fills the text views, hands the message list to the adapter, recomputes the
 * band shares and calls setBarData to redraw. Band labels, colors and shares are index-aligned
 * lists, so bar i uses the label, color and share at index i.
 */
package com.example.jczp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.activity.EvaluateSalaryActivity;
import com.example.jczp.adapter.PostSalaryAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.EvaluateSalaryModel;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class EvaluateSalaryFragment extends Fragment {

    /**
     * The chart, list and text views are looked up once in onCreateView and reused on every data
     * refresh.
     */
    BarChart mBarChart;

    ScrollViewWithListView mListView;

    /**
     * Cached root view, returned again by later onCreateView calls so that views, labels and the
     * adapter are set up once per fragment instance.
     */
    private View inflate;

    TextView mSalaryText, mSalaryStateText, mPostCountText, mProviderNameText;
    private TextView mEvaluateSalaryText;

    private MyxUtilsHttp xUtils;

    private XAxis xAxis;                //X轴
    private YAxis leftYAxis;                //左侧Y轴
    private YAxis rightYAxis;               //右侧Y轴

    /**
     * X-axis labels for the seven salary bands; the axis formatter maps bar index i to the label
     * at index i.
     */
    private List<String> mSalaryValue = new ArrayList<>();
    /**
     * One color per bar, parallel to mSalaryValue.
     */
    private List<Integer> mBarColor = new ArrayList<>();
    /**
     * Initial backing list given to the adapter; later responses reach the adapter through
     * updateRes.
     */
    private List<EvaluateSalaryModel.DataBean.MsgListBean> mData = new ArrayList<>();
    /**
     * Share of messages in each band, from 0.0 to 1.0, index-aligned with mSalaryValue; cleared
     * and refilled on every response.
     */
    private List<Double> mPercentage = new ArrayList<>();

    private String companyId;

    private PostSalaryAdapter salaryAdapter;

    private String companyName;

    /**
     * Stores the id and name in the arguments bundle under the keys that initView reads back, so
     * they survive the fragment being recreated by the system.
     */
    public static EvaluateSalaryFragment newInstance(String companyId, String companyName) {
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        args.putString("companyName", companyName);
        EvaluateSalaryFragment fragment = new EvaluateSalaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and initializes; running initView again would append a
        // second set of seven labels and colors.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_evaluate_salary, container, false);
            mSalaryText = inflate.findViewById(R.id.evaluateSalary_salary_text);
            mSalaryStateText = inflate.findViewById(R.id.evaluateSalary_salaryState_text);
            mPostCountText = inflate.findViewById(R.id.evaluateSalary_postCount_text);
            mProviderNameText = inflate.findViewById(R.id.evaluateSalary_providerName_text);
            mBarChart = inflate.findViewById(R.id.evaluateSalary_bar_chat);
            mListView = inflate.findViewById(R.id.evaluateSalary_list_view);
            mEvaluateSalaryText = inflate.findViewById(R.id.evaluateCompany_evaluateSalary_text);

            initView();
            setListener();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so coming back from EvaluateSalaryActivity shows fresh figures.
        setPostData();
    }

    /**
     * 初始化控件以及数据
     */
    private void initView() {
        // Must run after the views are found, because it sets the adapter on mListView and styles
        // mBarChart.
        xUtils = MyxUtilsHttp.getInstance(getContext());

        // Assumes the fragment was built through newInstance, so the arguments bundle is present.
        companyId = getArguments().getString("companyId");
        companyName = getArguments().getString("companyName");

        // Labels and colors are added in pairs, alternating between two colors; the seven bands
        // match salary1 to salary7 in the response.
        mSalaryValue.add("0-2K");
        mBarColor.add(Color.parseColor("#378EEF"));


        mSalaryValue.add("2-3K");
        mBarColor.add(Color.parseColor("#2CC061"));

        mSalaryValue.add("3-4K");
        mBarColor.add(Color.parseColor("#378EEF"));

        mSalaryValue.add("4-5K");
        mBarColor.add(Color.parseColor("#2CC061"));

        mSalaryValue.add("5-6K");
        mBarColor.add(Color.parseColor("#378EEF"));

        mSalaryValue.add("6-7K");
        mBarColor.add(Color.parseColor("#2CC061"));

        mSalaryValue.add("其他");
        mBarColor.add(Color.parseColor("#378EEF"));

        salaryAdapter = new PostSalaryAdapter(getContext(), mData, R.layout.item_post_salary);

        mListView.setAdapter(salaryAdapter);
        // Called after the labels exist, since the label count and the axis formatter both read
        // mSalaryValue.
        setBarChart();
    }

    /**
     * 设置bar的样式
     */
    private void setBarChart() {
        leftYAxis = mBarChart.getAxisLeft();
        rightYAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();

        mBarChart.setBackgroundColor(Color.WHITE);   //设置背景为白色
        mBarChart.setDrawGridBackground(false);  //是否绘制图表背景的网格线
        mBarChart.setDrawBarShadow(false);       //设置bar没有阴影
        mBarChart.setBorderColor(Color.CYAN);        //设置四条边的颜色

        mBarChart.setTouchEnabled(false); //设置是否可以触摸
        mBarChart.setDragEnabled(false);  //设置是否可以拖拽
        mBarChart.setScaleEnabled(false); //设置是否可以缩放
        mBarChart.setScaleXEnabled(false);//设置x轴是否可以缩放
        mBarChart.setScaleYEnabled(false);//设置y轴是否可以缩放

        mBarChart.setPinchZoom(true);                //若禁用分别在x / y轴缩放,则启用轴缩放

        mBarChart.setDoubleTapToZoomEnabled(true);   //设置是否可以通过双击屏幕放大图表
        mBarChart.setDragDecelerationEnabled(true);  //设置拖拽的时候是否有一点缓冲的感觉
        mBarChart.setDrawBorders(false);             //是否绘制边框

        // 设置动画效果
        mBarChart.animateY(1400, Easing.EasingOption.Linear);

        // 隐藏描述
        mBarChart.getDescription().setEnabled(false);

        // 隐藏图例
        mBarChart.getLegend().setEnabled(false);

        // 隐藏右侧 Y 轴
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawGridLines(false);

        // 隐藏左侧 Y 轴
        leftYAxis.setEnabled(false);
        leftYAxis.setDrawGridLines(false);


        // 设置X轴自定义刻度
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置x轴的显示位置
        // A granularity of 1 keeps labels on whole x values, which are the bar indices 0 to 6.
        xAxis.setGranularity(1f); //设置x轴坐标之间的最小间隔
        // 标签Label个数
        xAxis.setLabelCount(mSalaryValue.size(), false);
        xAxis.setDrawGridLines(false); // 是否绘制x轴的网格线
        xAxis.setCenterAxisLabels(false); //标签不居中
        xAxis.setAxisLineColor(Color.WHITE);
        // 设置自定义薪资区间标签
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index, e.g. 3.0 gives the fourth label,
                // "3-4K".
                return mSalaryValue.get((int) value);
            }
        });

    }

    /**
     * 设置评论薪资的数据
     */
    private void setPostData() {
        // The only request parameter is the company id.
        Map<String, Object> params = new HashMap<>();

        params.put("companyId", companyId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getEvaluateSalary(), params, EvaluateSalaryModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object models) {
                EvaluateSalaryModel salaryModel = (EvaluateSalaryModel) models;
                EvaluateSalaryModel.DataBean data = salaryModel.getData();

                // salary is the other average and companySalary is this company's average; the
                // verdict below compares the two.
                int salary = data.getOtherScore().getOtherAvgSalary();
                int companySalary = data.getScore().getAvgSalary();

                mSalaryText.setText("￥" + companySalary);
                int postCount = data.getPostCount().getPostCount();
                // Concatenating with a string keeps the int from reaching setText(int), which
                // would treat it as a resource id.
                mPostCountText.setText("" + postCount);

                int msgCount = data.getScore().getMsgCount();
                mProviderNameText.setText(msgCount + "");

                // A higher other average marks this company as low. For example, other 5000 and
                // company 4000 gives "偏低" (low) with the little_low icon; equal values give "相等"
                // (equal).
                if (salary > companySalary) {
                    mSalaryStateText.setText("偏低");
                    mSalaryStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(mSalaryStateText.getResources().getDrawable(R.drawable.little_low), null, null, null);
                } else if (salary < companySalary) {
                    mSalaryStateText.setText("偏高");
                    mSalaryStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(mSalaryStateText.getResources().getDrawable(R.drawable.little_high), null, null, null);
                } else {
                    mSalaryStateText.setText("相等");
                    mSalaryStateText.setCompoundDrawablesRelativeWithIntrinsicBounds(mSalaryStateText.getResources().getDrawable(R.drawable.the_same), null, null, null);
                }

                List<EvaluateSalaryModel.DataBean.MsgListBean> msgList = data.getMsgList();
                salaryAdapter.updateRes(msgList);

                // Clearing first keeps the list at exactly seven entries across repeated resumes.
                mPercentage.clear();
                double s1 = 0.0, s2 = 0.0, s3 = 0.0, s4 = 0.0, s5 = 0.0, s6 = 0.0, s7 = 0.0;
                // With no messages every share stays 0.0 instead of dividing by zero. Example:
                // salary3 = 6 and msgCount = 20 gives s3 = 0.3.
                if (msgCount != 0) {
                    s1 = (double) data.getSalary1() / msgCount;
                    s2 = (double) data.getSalary2() / msgCount;
                    s3 = (double) data.getSalary3() / msgCount;
                    s4 = (double) data.getSalary4() / msgCount;
                    s5 = (double) data.getSalary5() / msgCount;
                    s6 = (double) data.getSalary6() / msgCount;
                    s7 = (double) data.getSalary7() / msgCount;
                }

                // The order s1 to s7 must match the label order in initView.
                mPercentage.add(s1);
                mPercentage.add(s2);
                mPercentage.add(s3);
                mPercentage.add(s4);
                mPercentage.add(s5);
                mPercentage.add(s6);
                mPercentage.add(s7);
                // Rebuilds the chart from the new shares.
                setBarData();
            }

            // Only getDataList updates the screen; on error or cancel the previous values stay
            // shown.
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

    /**
     * 设置条形图数据源
     */
    private void setBarData() {
        List<IBarDataSet> sets = new ArrayList<>();
        // The empty label is never visible because the legend is disabled in setBarChart.
        BarDataSet barDataSet = new BarDataSet(getBarData(), "");

        // 设置颜色
        barDataSet.setColors(mBarColor);
        // Values are not drawn, so the text size and formatter below take effect only if drawing
        // is turned on.
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextSize(10f);
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return value + "";
            }
        });

        sets.add(barDataSet);

        // 设置条形图数据源
        BarData barData = new BarData(sets);

        // With one data set this gives 0.5 / 1 / 10 * 9 = 0.45 of the space between two x values.
        float barWidth = (float) (0.5 / (sets.size()) / 10 * 9);
        // 设置条形宽度
        barData.setBarWidth(barWidth);

        // clear() 方法可以清除掉 图表上原有的东西
        mBarChart.clear();
        // 数据要最后填充
        mBarChart.setData(barData);
    }


    /**
     * 获取条形图所需要的类型集合
     */
    private List<BarEntry> getBarData() {
        // Each entry takes the band index as x and the share as a percentage as y, e.g. 0.3
        // becomes a bar of height 30.
        List<BarEntry> list = new ArrayList<>();
        for (int i = 0; i < mPercentage.size(); i++) {
            list.add(new BarEntry(i, (float) (mPercentage.get(i) * 100)));
        }
        return list;
    }

    private void setListener() {
        mEvaluateSalaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detailed salary screen for the same company id and name.
                EvaluateSalaryActivity.actionStart(getActivity(), companyId,
                        companyName);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is detached from its old parent because the next onCreateView returns
        // this same object, and a view can have only one parent.
        if (inflate != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }

}
