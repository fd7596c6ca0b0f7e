/*
 * Shows one topic: a header with the topic's picture, name, text and counters, two sort buttons,
 * and a paged list of posts below. Every full load (opening, changing the sort, pull-to-refresh)
 * resets to page 1 and replaces the list. Scrolling to the end requests the next page and appends
 * it, undoing the page step when the request fails or no pages remain. Like buttons in the list
 * toggle a post's like state through a request, and tapping a post opens its detail. The topic id
 * arrives through the intent extra that actionStart sets.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.GambitListAdapter;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.GambitDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 *   话题详情界面
 */

public class GambitDetailActivity extends BaseActivity {

    @BindView(R.id.gambitDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.gambitDetail_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;
    @BindView(R.id.gambitDetail_list_show)
    ScrollViewWithListView mListShow;
    @BindView(R.id.gambitDetail_text_news)
    TextView mTextNews;
    private MyxUtilsHttp xUtils;

    private List<GambitDetailModel.DataBean.PostListBean> mData = new ArrayList<>();
    private GambitListAdapter listAdapter;

    private String topicId;
    /**
     * Sort code sent to the server: "0" for the recently button, which is the default, and "1" for
     * the hot button.
     */
    private String Sortingtype = "0";

    /**
     * Header views, looked up from the activity after the header is added to the list instead of
     * being bound by annotations.
     */
    ImageView mImageTop;
    TextView mTextGambit;
    TextView mTextTitle;
    TextView mTextContentCount;
    TextView mTextLook;
    TextView mTextCommentCount;
    RadioButton mRadioHot;
    RadioButton mRadioRecently;
    RadioGroup mRadioGroup;

    /**
     * page is the last page requested; totalPage comes from each full load and caps load-more.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gambit_detail);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("话题详情");
        xUtils = MyxUtilsHttp.getInstance(this);
        // Read once, then reused by every request and by the new-post button.
        topicId = getIntent().getStringExtra("topicId");

        // Two views are added as list headers, the topic header and a placeholder, so list
        // positions 0 and 1 are not posts.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_gambit_detail,null);
        mListShow.addHeaderView(headerView);

        View viewFooter = LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder,null);
        mListShow.addHeaderView(viewFooter);

        mImageTop = (ImageView) findViewById(R.id.gambitDetail_image_top);
        mTextGambit = (TextView) findViewById(R.id.gambitDetail_text_gambit);
        mTextTitle = (TextView) findViewById(R.id.gambitDetail_text_title);
        mTextContentCount = (TextView) findViewById(R.id.gambitDetail_text_contentCount);
        mTextLook = (TextView) findViewById(R.id.gambitDetail_text_look);
        mTextCommentCount = (TextView) findViewById(R.id.gambitDetail_text_commentCount);
        mRadioHot = (RadioButton) findViewById(R.id.gambitDetail_radio_hot);
        mRadioRecently = (RadioButton) findViewById(R.id.gambitDetail_radio_recently);
        mRadioGroup = (RadioGroup) findViewById(R.id.gambitDetail_radio_group);

        listAdapter = new GambitListAdapter(this,mData,R.layout.item_gambit_detail);
        mListShow.setAdapter(listAdapter);

        mSwipeRefresh.setItemCount(32);
    }

    private void setData() {
        // Resetting page here makes a later load-more continue from page 2 after any refresh or
        // sort change.
        page = 1;
        Map<String,Object> map = new HashMap<>();
        map.put("topicId",topicId);
        map.put("Sortingtype",Sortingtype);
        map.put("page",""+page);
        xUtils.requestPostHttp(HttpUrl.getInstance().getGambitDetail(), map, GambitDetailModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String s) {

            }

            @Override
            public void getDataList(Object o) {
                GambitDetailModel detailModel = (GambitDetailModel) o;
                // totalPage is refreshed on every full load, so load-more follows the page count
                // of the current sort.
                totalPage = detailModel.getData().getTotalPage();
                GambitDetailModel.DataBean.TopicInfoBean topicInfo = detailModel.getData().getTopicInfo();
                mTextGambit.setText("#"+topicInfo.getTopic());
                mTextTitle.setText(topicInfo.getTopicContent());
                mTextContentCount.setText(topicInfo.getContentCount()+"条内容");
                mTextLook.setText(topicInfo.getCumPageView()+"浏览");
                CommonUtils.newInstance().setPicture(topicInfo.getTopicPicturePath(),R.drawable.banner_placeholder,mImageTop);

                List<GambitDetailModel.DataBean.PostListBean> postList = detailModel.getData().getPostList();
                // updateRes replaces the rows, unlike addRes in load-more.
                listAdapter.updateRes(postList);
                // Only a pull-to-refresh leaves the spinner showing, so it is stopped here when
                // shown; the error path stops it regardless.
                if (mSwipeRefresh.isRefreshing()){
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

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
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // The checked id picks the sort code, any other id keeps the current one, and a
                // full reload from page 1 follows in every case.
                switch (i){
                    case R.id.gambitDetail_radio_hot:
                        Sortingtype = "1";
                        break;
                    case R.id.gambitDetail_radio_recently:
                        Sortingtype = "0";
                        break;
                    default:
                        break;
                }
                setData();
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced first and rolled back when out of range or on error, so it
                // keeps naming the last page loaded; e.g. with totalPage 3 and page 3, the step to
                // 4 fails the check, page returns to 3 and a toast appears.
                page++;
                if (totalPage >= page){
                    Map<String,Object> map = new HashMap<>();
                    map.put("topicId",topicId);
                    map.put("Sortingtype",Sortingtype);
                    map.put("page",""+page);
                    xUtils.requestPostHttp(HttpUrl.getInstance().getGambitDetail(), map, GambitDetailModel.class, new HttpInterface() {
                        @Override
                        public void getSuccess(String s) {

                        }

                        @Override
                        public void getDataList(Object o) {
                            GambitDetailModel detailModel = (GambitDetailModel) o;
                            List<GambitDetailModel.DataBean.PostListBean> postList = detailModel.getData().getPostList();
                            // Appends the next page and clears the loading state so another
                            // load-more can fire.
                            listAdapter.addRes(postList);
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getError(Throwable throwable, boolean b) {
                            // Stepping back on error makes the next load-more ask for the same
                            // page again.
                            page--;
                            mSwipeRefresh.setLoading(false);
                        }

                        @Override
                        public void getCancelled(Callback.CancelledException e) {

                        }
                    });
                }
                else {
                    page--;
                    Toast.makeText(GambitDetailActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mSwipeRefresh.setLoading(false);
                }
            }
        });

        listAdapter.setZanClickListener(new GambitListAdapter.OnZanClickListener() {
            @Override
            public void zanClickListener(int position, TextView zanText) {
                setCircleZan(position,zanText);
            }
        });

        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Positions 0 and 1 are the two header views, so a post's index in the adapter is
                // i - 2.
                if (i < 2){
                    return;
                }
                // The numeric post id is turned into a string and passed with the "gambit" source
                // tag.
                String postId = listAdapter.getItem(i - 2).getPostId() + "";
                CircleDetailActivity.actionStart(GambitDetailActivity.this,postId,"gambit");

            }
        });

    }

    /**
     *  点赞、取消点赞
     */
    private void setCircleZan(final int position,final TextView zanText) {
        // The like state is read before the request, so success flips the state the user saw: 0
        // becomes 1 with the pressed icon, 1 becomes 0 with the plain icon, and any other value
        // leaves icon and state as they are.
        final int likeState = listAdapter.getData(position).getLikeState();
        Map<String,Object> map = new HashMap<>();
        map.put("postId",listAdapter.getData(position).getPostId());
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), map, new NormalInterface() {
            @Override
            public void getSuccess(String s) {

                if (likeState == 0){
                    Drawable drawable= getResources().getDrawable(R.drawable.zan_press);
                    zanText.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                    listAdapter.getData(position).setLikeState(1);
                }
                else if (likeState == 1){
                    Drawable drawable= getResources().getDrawable(R.drawable.zan);
                    zanText.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                    listAdapter.getData(position).setLikeState(0);
                }

                // The count is read from data.likeCount in the response and written to both the
                // text and the model; if parsing fails, the flipped icon and state remain and the
                // count is left unchanged.
                try {
                    JSONObject object = new JSONObject(s);
                    JSONObject object1 = object.getJSONObject("data");
                    int likeCount = object1.getInt("likeCount");
                    zanText.setText(likeCount+"");
                    listAdapter.getData(position).setLikeCount(likeCount);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }

    /**
     * Starts the screen for one topic; initView reads the id back under the same key.
     */
    public static void actionStart(Context context, String topicId){
        Intent intent = new Intent(context,GambitDetailActivity.class);
        intent.putExtra("topicId",topicId);
        context.startActivity(intent);
    }

    @OnClick(R.id.gambitDetail_text_news)
    public void onViewClicked(View view) {
        // Opens the post editor for this topic, passing a label and the topic id.
        if (view.getId() == R.id.gambitDetail_text_news){
            CirclePostActivity.actionStart(this,"话题",topicId);
        }
    }
}
