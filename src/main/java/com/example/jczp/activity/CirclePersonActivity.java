/*
 * Shows the user's own circle page: a profile header with counts, and a list whose rows depend on
 * which radio tab is checked. httpUrl holds the endpoint for the current tab; onCheckedChanged
 * swaps it and reloads through setData, and pull-to-refresh reloads the same endpoint. Callbacks
 * from the adapter start a delete, after a confirm dialog, or a like toggle. A successful delete
 * reloads both the list, through deleteRefresh, and the header counts, through getCircleInfo.
 * Coming back from profile editing with request code 2 and RESULT_OK also reloads the header.
 */
package com.example.jczp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.CirclePersonAdapter;
import com.example.jczp.helper.CircleImageView;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.example.jczp.model.CircleInfoModel;
import com.example.jczp.model.CircleTypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CirclePersonActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.circlePerson_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.circlePerson_radio_message)
    RadioButton mRadioMessage;
    @BindView(R.id.circlePerson_radio_reply)
    RadioButton mRadioReply;
    @BindView(R.id.circlePerson_radio_zan)
    RadioButton mRadioZan;
    @BindView(R.id.circlePerson_radio_collect)
    RadioButton mRadioCollect;
    @BindView(R.id.circlePerson_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.circlePerson_list_show)
    ListView mListShow;
    @BindView(R.id.circlePerson_circle_image)
    CircleImageView mCircleImage;
    @BindView(R.id.circlePerson_text_edit)
    TextView mTextEdit;
    @BindView(R.id.circlePerson_image_boy)
    ImageView mImageBoy;
    @BindView(R.id.circlePerson_image_girl)
    ImageView mImageGirl;
    @BindView(R.id.circlePerson_text_name)
    TextView mTextName;
    @BindView(R.id.circlePerson_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    /**
     * Handed to the adapter when it is built; rows are read back through
     * personAdapter.getData(position).
     */
    private List<CircleTypeModel.DataBean.ListBean> mData = new ArrayList<>();
    private CirclePersonAdapter personAdapter;

    private MyxUtilsHttp xUtils;
    /**
     * Every list reload posts to this URL, so changing it is all that switching tabs needs;
     * initView starts it on the user-post endpoint.
     */
    private String httpUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_person);
        ButterKnife.bind(this);
        initView();
        // The header and list requests go out one after the other without waiting, and each
        // callback updates only its own views, so the order in which they arrive does not matter.
        getCircleInfo();
        setData();
        setListener();
    }

    private void initView() {
        //设置标题栏的值
        mTopTitle.setTitleValue(getResources().getString(R.string.circle_person_title));
        xUtils = MyxUtilsHttp.getInstance(this);
        httpUrl = HttpUrl.getInstance().getUserPost();
        personAdapter = new CirclePersonAdapter(this, mData, R.layout.item_circle_person_fragment);
        mListShow.setAdapter(personAdapter);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void getCircleInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userType", "0");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleInfo(), map, CircleInfoModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {
            }

            @Override
            public void getDataList(Object result) {
                CircleInfoModel model = (CircleInfoModel) result;
                CircleInfoModel.DataBean data = model.getData();
                // Each tab label puts its count on the first line and its caption on the second.
                mRadioMessage.setText(data.getPostCount() + "\n" + getResources().getString(R.string.circle_my_message));
                mRadioReply.setText(data.getCommentCount() + "\n" + getResources().getString(R.string.circle_my_reply));
                mRadioZan.setText(data.getLikeCount() + "\n" + getResources().getString(R.string.circle_my_zan));
                mRadioCollect.setText(data.getCollectCount() + "\n" + "我的收藏");
                CommonUtils.newInstance().setPicture(data.getHeadImagePath(),R.mipmap.ic_launcher,mCircleImage);
                mTextName.setText(data.getNickname());
                // The sex value is compared with a string resource and then with a literal; if
                // neither matches, both icons keep the visibility the layout gave them.
                if (getResources().getString(R.string.man).equals(data.getSex()))
                    mImageBoy.setVisibility(View.VISIBLE);
                else if ("女".equals(data.getSex()))
                    mImageGirl.setVisibility(View.VISIBLE);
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
        // Every list endpoint is called with an empty parameter map.
        HashMap map = new HashMap<>();
        xUtils.requestPostHttp(httpUrl,
                map,
                CircleTypeModel.class,
                new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object result) {
                        CircleTypeModel model = (CircleTypeModel) result;
                        List<CircleTypeModel.DataBean.ListBean> list = model.getData().getList();
                        personAdapter.updateRes(list);
                        // Scrolls back to the top so a new tab or a refresh starts at the first
                        // row.
                        mListShow.smoothScrollToPosition(0);
                        if (mSwipeRefresh.isRefreshing())
                            mSwipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        mSwipeRefresh.setRefreshing(false);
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

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });

        personAdapter.setDeleteMessageListener(new CirclePersonAdapter.OnDeleteMessageListener() {
            @Override
            public void deleteMessageListener(int position) {
                // The post id is read before the dialog opens, so confirming deletes the row that
                // was tapped even if the list reloads while the dialog is showing.
                final int postId = personAdapter.getData(position).getPostId();
                MyShowDialog.chooseDialog(CirclePersonActivity.this, getResources().getString(R.string.hint_delete_circle), new SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        dialog.dismiss();
                        deleteCircleMessage(postId + "");
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void goodClickListener(int position, TextView zan) {
                setCircleZan(position, zan);
            }
        });
    }

    private void setCircleZan(final int position, final TextView zanText) {
        // The like state is read before the request; on success the branch below flips it, so 0
        // gets the pressed icon and becomes 1, 1 gets the plain icon and becomes 0, and any other
        // value leaves the icon and state as they were.
        final int likeState = personAdapter.getData(position).getLikeState();
        Map<String, Object> map = new HashMap<>();
        map.put("postId", personAdapter.getData(position).getPostId());
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                // Nothing changes until the server answers; on error both the icon and the state
                // stay as they were.
                if (likeState == 0) {
                    zanText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan_press), null, null, null);
                    personAdapter.getData(position).setLikeState(1);
                } else if (likeState == 1) {
                    zanText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zan), null, null, null);
                    personAdapter.getData(position).setLikeState(0);
                }
                // The count comes from data.likeCount in the response, not from adding or taking
                // one locally; if parsing fails, the icon and state have already flipped but the
                // count text keeps its old value.
                try {
                    JSONObject object = new JSONObject(result);
                    int likeCount = object.getJSONObject("data").getInt("likeCount");
                    zanText.setText(likeCount + "");
                    personAdapter.getData(position).setLikeCount(likeCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CirclePersonActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.circlePerson_text_edit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.circlePerson_text_edit) {
            // Passes 2, the same value onActivityResult checks before reloading the header.
            PersonInfoActivity.actionStart(CirclePersonActivity.this,2);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not listed here leaves httpUrl unchanged, but setData still reloads the list.
        switch (checkedId) {
            case R.id.circlePerson_radio_message:
                httpUrl = HttpUrl.getInstance().getUserPost();
                break;
            case R.id.circlePerson_radio_zan:
                httpUrl = HttpUrl.getInstance().getUserLike();
                break;
            case R.id.circlePerson_radio_collect:
                httpUrl = HttpUrl.getInstance().getUserCollect();
                break;
            case R.id.circlePerson_radio_reply:
                httpUrl = HttpUrl.getInstance().getUserReply();
                break;
        }
        // Reloads on every check change, including the change to the same tab's endpoint.
        setData();
    }


    //删除话题
    public void deleteCircleMessage(String postId) {
        Map<String, Object> map = new HashMap<>();
        map.put("postId", postId);

        xUtils.normalPostHttp(HttpUrl.getInstance().deleteCircleMessage(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Shows the server's msg text, then reloads; if the response does not parse,
                    // neither reload runs.
                    Toast.makeText(CirclePersonActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    deleteRefresh();
                    getCircleInfo();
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The header is reloaded only when the edit screen returns OK with request code 2; other
        // results leave it as it is.
        if (resultCode==RESULT_OK && requestCode==2) {
            getCircleInfo();
        }
    }

    /**
     * Same request as setData but without the scroll to the top, so after a delete the list stays
     * near where the user was, and an error here leaves the spinner untouched.
     */
    private void deleteRefresh() {
        HashMap map = new HashMap<>();
        xUtils.requestPostHttp(httpUrl,
                map,
                CircleTypeModel.class,
                new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object result) {
                        CircleTypeModel model = (CircleTypeModel) result;
                        List<CircleTypeModel.DataBean.ListBean> list = model.getData().getList();
                        personAdapter.updateRes(list);
                        if (mSwipeRefresh.isRefreshing())
                            mSwipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }
                });
    }
}
