package com.example.jczp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.jczp.R;
import com.example.jczp.activity.CircleMessageActivity;
import com.example.jczp.activity.MoneyListActivity;
import com.example.jczp.activity.MyInterviewActivity;
import com.example.jczp.activity.SystemMessageActivity;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.NoticeModel;

import java.util.HashMap;

import org.xutils.common.Callback;

/**
 * Shows three notice groups: system, progress and money. Each group has an unread badge, the last
 * message and its time. The data is fetched again whenever a "com.zt.chat" broadcast arrives.
 */
public class NoticeFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.notice_count_system)        TextView mCountSystem;//消息数量
    @BindView(R.id.notice_content_system)      TextView mContentSystem;//消息内容
    @BindView(R.id.notice_time_system)         TextView mTimeSystem;//消息时间

    @BindView(R.id.notice_count_progress)      TextView mCountProgress;//消息数量
    @BindView(R.id.notice_content_progress)    TextView mContentProgress;//消息内容
    @BindView(R.id.notice_time_progress)       TextView mTimeProgress;//消息时间

    @BindView(R.id.notice_count_money)         TextView mCountMoney;//消息数量
    @BindView(R.id.notice_content_money)       TextView mContentMoney;//消息内容
    @BindView(R.id.notice_time_money)          TextView mTimeMoney;//消息时间

    private RefreshConversation refreshReceive ;
    private MyxUtilsHttp xUtils;
    private String informType;

    public NoticeFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //加载绑定布局文件
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_notice, container, false);
        // These bindings must be released in onDestroyView, and unbind() may be called only once
        // per bind.
        unbinder = ButterKnife.bind(this, view);

        initView();
        setData();
        setListener();
        return view;
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getActivity());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zt.chat");
        refreshReceive = new RefreshConversation();
        // A new receiver is registered each time a view is created, and onDestroyView unregisters
        // it. Registration and unregistration must stay paired per view lifecycle.
        getContext().registerReceiver(refreshReceive, intentFilter);

    }

    /**
     * The request sends no parameters. Its callback writes straight into the bound views and into
     * shared application state.
     */
    private void setData() {
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getMessageNotice(), map, NoticeModel.class, new HttpInterface() {
            /**
             * 数据解析
             * @param dataList
             */
            @Override
            public void getDataList(Object dataList) {
                if (mCountSystem == null) {
                    return;
                }
                NoticeModel model = (NoticeModel) dataList;
                NoticeModel.DataBean data = model.getData();
                NoticeModel.DataBean.ImFormInfoBean imFormInfo = data.getImFormInfo();
                //定义一个消息总数用来判断
                int messageCount =0;
                 messageCount += imFormInfo.getUnReadCount();
                // Kept for opening SystemMessageActivity on click. It stays null until the first
                // response arrives.
                informType = imFormInfo.getInformType();
                //消息提醒内容
                if (imFormInfo.getUnReadCount()==0) {
                    mCountSystem.setVisibility(View.GONE);
                }else{
                    if (imFormInfo.getUnReadCount()>99){
                        mCountSystem.setText("99+");
                    }else{
                        mCountSystem.setText(""+imFormInfo.getUnReadCount());
                    }

                    mCountSystem.setVisibility(View.VISIBLE);
                }
                mContentSystem.setText(imFormInfo.getMessageContent());
                mTimeSystem.setText(CommonUtils.newInstance().disposeDateToContent(imFormInfo.getMessageTime()));

                NoticeModel.DataBean.JobScheduleInfoBean jobScheduleInfo = data.getJobScheduleInfo();
                messageCount += jobScheduleInfo.getUnReadCount();

                //进度提醒内容
                if (jobScheduleInfo.getUnReadCount()==0){
                    mCountProgress.setVisibility(View.GONE);
                }else{
                    if (jobScheduleInfo.getUnReadCount()>99){
                        mCountProgress.setText("99+");
                    }else{
                        mCountProgress.setText(""+jobScheduleInfo.getUnReadCount());
                    }

                    mCountProgress.setVisibility(View.VISIBLE);
                }
                mContentProgress.setText(jobScheduleInfo.getMessageContent());
                mTimeProgress.setText(CommonUtils.newInstance().disposeDateToContent(jobScheduleInfo.getMessageTime()));

                NoticeModel.DataBean.MoneyMeaasgeInfoBean moneyMeaasgeInfo = data.getMoneyMeaasgeInfo();
                messageCount +=moneyMeaasgeInfo.getUnReadCount();
                //金钱提醒内容
                if (moneyMeaasgeInfo.getUnReadCount()==0){
                    mCountMoney.setVisibility(View.GONE);
                }else{
                    if (moneyMeaasgeInfo.getUnReadCount()>99){
                        mCountMoney.setText("99+");
                    }else{
                        mCountMoney.setText(""+moneyMeaasgeInfo.getUnReadCount());
                    }

                    mCountMoney.setVisibility(View.VISIBLE);
                }
                mContentMoney.setText(moneyMeaasgeInfo.getMessageContent());
                mTimeMoney.setText(CommonUtils.newInstance().disposeDateToContent(moneyMeaasgeInfo.getMessageTime()));

                // Only a parsed response updates this value. An error, a cancel or no response
                // leaves the previous total in place.
                MyApplication.noticeUnCount= messageCount;
            }

            /**
             * 请求失败时
             * @param throwable
             */
            @Override
            public void getError(Throwable throwable, boolean isOnCallback) {

            }

            /**
             * 取消网络请求
             * @param e
             */
            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            /**
             * 请求成功
             * @param result
             */
            @Override
            public void getSuccess(String result) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the binding and the registration made in onCreateView, in the same view
        // lifecycle.
        unbinder.unbind();
        getContext().unregisterReceiver(refreshReceive);
    }

    /**
     * One handler serves four rows. Only the ids listed in the annotation reach this switch.
     */
    @OnClick({R.id.notice_progress_linear, R.id.notice_money_linear, R.id.notice_system_linear,R.id.notice_dynamic_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.notice_progress_linear:
                MyInterviewActivity.actionStart(getContext());
                break;
            case R.id.notice_money_linear:
                MoneyListActivity.actionStart(getContext(),"MyMoneyActivity","money");
                break;
            case R.id.notice_system_linear:
                SystemMessageActivity.actionStart(getContext(),informType);
                break;
            case R.id.notice_dynamic_linear:
                CircleMessageActivity.actionStart(getContext());
                break;
        }
    }



    /**
     * Any broadcast with the filtered action reruns the whole request, and intent extras are
     * ignored. The class is inner rather than static so it can call setData.
     */
    public class RefreshConversation extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            setData();
        }
    }

    private void setListener() {

    }
}
