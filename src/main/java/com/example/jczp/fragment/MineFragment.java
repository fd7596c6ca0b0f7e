/*
 * Shows the "mine" tab. ButterKnife binds the profile, wallet, income and entry views in
 * onCreateView, and each onResume with a non-empty MyApplication.token fetches the user profile
 * and fills them. Clicks on the listed ids go through onViewClicked: the benefit and company-enter
 * entries open directly, and any other id goes through CommonUtils.startLogin. Once its ifLogin
 * callback runs, startPage maps the same id to its activity. The binding is released in
 * onDestroyView, so the response handler checks for an unbound view before writing to it.
 */
package com.example.jczp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.jczp.R;
import com.example.jczp.activity.BenefitActivity;
import com.example.jczp.activity.BrowseRecordActivity;
import com.example.jczp.activity.BusinessCooperationActivity;
import com.example.jczp.activity.ChatActivity;
import com.example.jczp.activity.CompanyEnterActivity;
import com.example.jczp.activity.IncomeInformActivity;
import com.example.jczp.activity.InviteRewardActivity;
import com.example.jczp.activity.MemberCenterActivity;
import com.example.jczp.activity.MyCollectorActivity;
import com.example.jczp.activity.MyInterviewActivity;
import com.example.jczp.activity.MyMoneyActivity;
import com.example.jczp.activity.PersonInfoActivity;
import com.example.jczp.activity.ResumeActivity;
import com.example.jczp.activity.SettingActivity;
import com.example.jczp.activity.SuggestActivity;
import com.example.jczp.activity.TaskCenterActivity;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.interfaces.OnLoginListener;
import com.example.jczp.model.User;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 我的页面：用户信息、钱包、收入和各功能入口
 */
public class MineFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.mine_text_resume)
    TextView mTextResume;
    @BindView(R.id.mine_text_collector)
    TextView mTextCollector;
    @BindView(R.id.mine_text_interview)
    TextView mTextInterview;
    @BindView(R.id.mine_text_record)
    TextView mTextRecord;
    @BindView(R.id.mine_card_shape)
    CardView mCardShape;
    @BindView(R.id.mine_image_header)
    CircleImageView mImageHeader;
    @BindView(R.id.mine_text_name)
    TextView mTextName;
    @BindView(R.id.mine_image_boy)
    ImageView mImageBoy;
    @BindView(R.id.mine_image_girl)
    ImageView mImageGirl;
    @BindView(R.id.mine_image_vip)
    ImageView mImageVip;
    @BindView(R.id.mine_image_placeholder)
    ImageView mImagePlaceholder;
    @BindView(R.id.mine_linear_moneyBag)
    LinearLayout mMoneyBag;
    @BindView(R.id.mine_text_incomeInform)
    TextView mIncomeText;
    @BindView(R.id.mine_linear_award)
    LinearLayout mLinearAward;
    @BindView(R.id.mine_linear_suggest)
    LinearLayout mLinearSuggest;
    @BindView(R.id.mine_linear_cooperation)
    LinearLayout mLinearCooperation;
    @BindView(R.id.mine_text_moneyBag)
    TextView mTextMoneyBag;

    /**
     * Set in onCreateView; setData relies on it, and onResume always follows onCreateView, so the
     * field is set whenever setData runs.
     */
    private MyxUtilsHttp xUtils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, container, false);
        // The binding must happen before anything reads the @BindView fields.
        unbinder = ButterKnife.bind(this, view);
        xUtils = MyxUtilsHttp.getInstance(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从其他页面返回时刷新，未登录不请求
        if (!TextUtils.isEmpty(MyApplication.token)) {
            // Because this runs on every resume, returning from pages such as PersonInfoActivity
            // or MyMoneyActivity re-reads the profile. With an empty token, the views keep
            // whatever they showed before.
            setData();
        }
    }

    /**
     * 用户信息
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getMy(), map, User.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            // Errors and cancellations are ignored, so a failed request leaves the previous values
            // on screen.
            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object model) {
                User.DataBean data = ((User) model).getData();
                // After onDestroyView unbinds, mTextName is null, so a response that arrives after
                // teardown is dropped here instead of touching released views. A response with a
                // null data body is dropped the same way.
                if (mTextName == null || data == null) {
                    return;
                }
                // ic_launcher is the placeholder and fallback image for the avatar.
                CommonUtils.newInstance().setPicture(data.getHeadImagePath(), R.mipmap.ic_launcher, mImageHeader);
                mTextName.setText(data.getNickname());
                // Comparing from the literal side tolerates a null sex. "男" shows only the boy
                // icon, "女" shows only the girl icon, and any other value hides both.
                mImageBoy.setVisibility("男".equals(data.getSex()) ? View.VISIBLE : View.GONE);
                mImageGirl.setVisibility("女".equals(data.getSex()) ? View.VISIBLE : View.GONE);
                // 会员显示标识，非会员显示开通会员入口
                boolean isMember = "1".equals(data.getMember());
                // A member value of "1" shows the VIP badge and hides the placeholder; any other
                // value, including null, does the reverse. Exactly one of the two is therefore
                // visible.
                mImageVip.setVisibility(isMember ? View.VISIBLE : View.GONE);
                mImagePlaceholder.setVisibility(isMember ? View.GONE : View.VISIBLE);
                // Both amounts are divided by 100 before formatting. A stored value of 12345, for
                // example, reaches figureFormat as 123.45 with pattern "0.00".
                mTextMoneyBag.setText(CommonUtils.newInstance().figureFormat(data.getMoney() / 100.0, "0.00"));
                mIncomeText.setText(CommonUtils.newInstance().figureFormat(data.getIncomeTotal() / 100.0, "0.00"));
            }
        });
    }

    /**
     * Any id listed here other than benefit and company-enter goes through the login check and
     * then to startPage. An id without a case there would pass the check and do nothing.
     */
    @OnClick({R.id.mine_text_resume, R.id.mine_text_collector, R.id.mine_text_interview, R.id.mine_text_record,
            R.id.mine_image_header, R.id.mine_image_vip, R.id.mine_image_placeholder, R.id.mine_linear_moneyBag,
            R.id.mine_linear_award, R.id.mine_linear_suggest, R.id.mine_linear_cooperation, R.id.mine_image_setting,
            R.id.mine_linear_incomeInform, R.id.mine_linear_companyEnter, R.id.mine_linear_task,
            R.id.mine_linear_benefit, R.id.mine_linear_contactService})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.mine_linear_benefit: // 福利专区
                // The benefit page receives the city and coordinates cached on MyApplication.
                BenefitActivity.actionStart(getContext(), MyApplication.locationCity, MyApplication.lng, MyApplication.lat);
                break;
            case R.id.mine_linear_companyEnter: // 企业入驻
                CompanyEnterActivity.actionStart(getContext());
                break;
            default:
                // view is final so the listener can read its id after login. When ifLogin is
                // invoked is up to CommonUtils.startLogin.
                CommonUtils.newInstance().startLogin(new OnLoginListener() {
                    @Override
                    public void ifLogin() {
                        startPage(view.getId());
                    }
                });
                break;
        }
    }

    /**
     * 需要登录的入口
     */
    private void startPage(int id) {
        // The VIP badge and the placeholder share one case, so members and non-members both reach
        // the member center.
        switch (id) {
            case R.id.mine_text_resume:
                ResumeActivity.actionStart(getActivity());
                break;
            case R.id.mine_text_collector:
                MyCollectorActivity.actionStart(getActivity());
                break;
            case R.id.mine_text_interview:
                MyInterviewActivity.actionStart(getActivity());
                break;
            case R.id.mine_text_record:
                BrowseRecordActivity.actionStart(getActivity());
                break;
            case R.id.mine_image_header:
                // The avatar opens the person-info page in HttpUrl.PERSON_EDIT mode.
                PersonInfoActivity.actionStart(getActivity(), HttpUrl.PERSON_EDIT);
                break;
            case R.id.mine_image_vip:
            case R.id.mine_image_placeholder:
                MemberCenterActivity.actionStart(getActivity());
                break;
            case R.id.mine_linear_moneyBag:
                MyMoneyActivity.actionStart(getActivity());
                break;
            case R.id.mine_linear_incomeInform:
                IncomeInformActivity.actionStart(getActivity());
                break;
            case R.id.mine_linear_award:
                InviteRewardActivity.actionStart(getActivity());
                break;
            case R.id.mine_linear_suggest:
                SuggestActivity.actionStart(getActivity());
                break;
            case R.id.mine_linear_cooperation:
                BusinessCooperationActivity.actionStart(getActivity());
                break;
            case R.id.mine_image_setting:
                SettingActivity.actionStart(getActivity());
                break;
            case R.id.mine_linear_task:
                TaskCenterActivity.actionStart(getActivity());
                break;
            case R.id.mine_linear_contactService: // 在线客服
                // Support chat opens with the JMessage id and app key stored on MyApplication and
                // an empty last argument.
                ChatActivity.actionStart(getActivity(), MyApplication.JMessageId, MyApplication.JMessageAppKey, "");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, which is what the null check in setData's callback
        // depends on.
        unbinder.unbind();
    }
}
