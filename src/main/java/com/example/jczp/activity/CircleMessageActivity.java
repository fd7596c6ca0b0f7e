/*
 * Shows the logged-in user's circle messages as a paged list with pull-to-refresh and load-more.
 * setData asks for page 0 and replaces the adapter's rows. The load-more listener moves page
 * forward, appends what comes back, and moves page back when the server has no more pages or the
 * request fails. Both paths share page and totalPage, and totalPage is set only by a page-0 load.
 * Tapping a row opens one of two detail screens, picked by the post's postFlag.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.CircleMessageAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.CircleMessageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class CircleMessageActivity extends BaseActivity {
    @BindView(R.id.circleMessage_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.circleMessage_list_show)
    ListView mListShow;
    @BindView(R.id.circleMessage_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private CircleMessageAdapter messageAdapter;
    private MyxUtilsHttp xUtils;

    /**
     * Handed to the adapter when it is built; rows are then read back through
     * messageAdapter.getData(position), not through this list.
     */
    private List<CircleMessageModel.DataBean.ListBean> mMessage = new ArrayList<>();
    /**
     * Index of the last page asked for, with 0 as the first page; setData resets it and load-more
     * moves it up or back.
     */
    private int page = 0;
    /**
     * Taken from each page-0 response; load-more compares page against it to decide whether new
     * rows are kept.
     */
    private int totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_message);
        // Must run before initView, because binding is what fills the @BindView fields that
        // initView uses.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        //设置标题栏的值
        mTopTitle.setTitleValue(getResources().getString(R.string.circle_message_title));
        xUtils = MyxUtilsHttp.getInstance(this);
        // Added before setAdapter, which older ListView versions require for footers; the footer
        // adds one row past the adapter's count, and the item-click handler guards against it.
        mListShow.addFooterView(LayoutInflater.from(this).inflate(R.layout.view_footer_placeholder, null));
        messageAdapter = new CircleMessageAdapter(this, mMessage,
                R.layout.item_circle_message);
        mListShow.setAdapter(messageAdapter);

        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setItemCount(31);
    }

    /**
     * Serves both the first load and pull-to-refresh, so it resets page to 0 and the next
     * load-more asks for page 1.
     */
    private void setData() {
        page = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        map.put("page", page + "");
        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleUser(),
                map,
                CircleMessageModel.class,
                new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object result) {
                        CircleMessageModel model = (CircleMessageModel) result;
                        List<CircleMessageModel.DataBean.ListBean> list = model.getData().getList();
                        // The only place totalPage changes, so the load-more limit follows the
                        // most recent full reload.
                        totalPage = model.getData().getTotalPage();
                        messageAdapter.updateRes(list);
                        // The first load from onCreate has no spinner showing, so the spinner is
                        // stopped only when a pull-to-refresh started it.
                        if (mSwipeRefresh.isRefreshing())
                            mSwipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // On failure the spinner stops and the rows from the last good load stay
                        // on screen.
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
        //加载更多
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page goes up before the request so the request carries the next page number; the
                // out-of-range and error branches both step it back, leaving page at the last page
                // that actually loaded.
                page++;
                Map<String, Object> map = new HashMap<>();
                map.put("userId", MyApplication.userid);
                map.put("token", MyApplication.token);
                map.put("page", page + "");
                xUtils.requestPostHttp(HttpUrl.getInstance().getCircleUser(), map, CircleMessageModel.class, new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object result) {
                        CircleMessageModel model = (CircleMessageModel) result;
                        List<CircleMessageModel.DataBean.ListBean> list = model.getData().getList();
                        // Example: with totalPage 3 and page just raised from 3 to 4, 4 > 3, so
                        // the rows are dropped, page goes back to 3 and the no-more hint is shown;
                        // with page 2, the rows are appended.
                        if (page <= totalPage) {
                            messageAdapter.addRes(list);
                        } else {
                            page--;
                            Toast.makeText(CircleMessageActivity.this, getResources().getString(R.string.hint_load_more), Toast.LENGTH_SHORT).show();
                        }
                        // Cleared on both branches so that a later scroll to the bottom can start
                        // another load.
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Undoes the increment so retrying asks for the same page again.
                        page--;
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }
                });
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the footer row arrives with position equal to the adapter count and is
                // ignored, since getData has no row there.
                if (position >= messageAdapter.getCount())
                    return;
                String postId = messageAdapter.getData(position).getPostId();
                String postFlag = messageAdapter.getData(position).getPostFlag() + "";
                // A flag of 0 opens CircleDetailActivity with the post id and the tag "circle";
                // any other value opens CircleDetailNewActivity with the id and the flag as a
                // string.
                if (messageAdapter.getData(position).getPostFlag() == 0)
                    CircleDetailActivity.actionStart(CircleMessageActivity.this, postId + "", "circle");
                else
                    CircleDetailNewActivity.actionStart(CircleMessageActivity.this, postId, postFlag);
            }
        });
    }

    /**
     * No extras are needed, because the requests read the user id and token from MyApplication.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CircleMessageActivity.class);
        context.startActivity(intent);
    }
}
