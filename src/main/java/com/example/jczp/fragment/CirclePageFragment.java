/*
 * Shows one tab of circle posts as a paged ListView with pull-to-refresh and load-more. The tab
 * title from newInstance sets the post type and, for the recommended tab, the request url. setData
 * reloads page 1 and replaces the list, while load-more requests the next page and appends it.
 * page and totalPage are shared between these two paths, and a stored circle_refresh flag read in
 * onResume triggers one reload after a post of this type. Like taps flip a post's like state and
 * take the count from the server.
 */
package com.example.jczp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jczp.R;
import com.example.jczp.activity.CircleDetailActivity;
import com.example.jczp.activity.CircleDetailNewActivity;
import com.example.jczp.adapter.CircleListAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SPUtils;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.CircleTypeModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子的一个类型下的帖子列表，下拉刷新，上拉加载
 */
public class CirclePageFragment extends Fragment {

    ListView mListShow;
    SwipeRefreshView mSwipeRefresh;

    private List<CircleTypeModel.DataBean.ListBean> mData = new ArrayList<>();
    private CircleListAdapter listAdapter;
    /**
     * Root view, inflated once and reused across onCreateView calls; onDestroyView detaches it
     * from its parent so it can be returned again.
     */
    private View inflate;
    private MyxUtilsHttp xUtils;
    private String title;
    //帖子类型，与发帖页一致："同城" 682，其余 184
    private String postType;
    /**
     * Page last requested, starting at 1. totalPage comes from the latest first-page response and
     * stays 0 until one arrives.
     */
    private int page = 1;
    private int totalPage = 0;

    public static CirclePageFragment newInstance(String title, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("position", position);
        CirclePageFragment fragment = new CirclePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from newInstance, since getArguments is read here without a null
        // check.
        title = getArguments().getString("title");
        postType = "同城".equals(title) ? "682" : "184";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup and the first load run only on the first call; later calls return the cached view
        // with its list and listeners intact.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_circle_page, container, false);
            mListShow = (ListView) inflate.findViewById(R.id.circlePage_list_show);
            mSwipeRefresh = (SwipeRefreshView) inflate.findViewById(R.id.circlePage_swipe_refresh);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        //发布了本类型的帖子后刷新一次
        if (postType.equals(SPUtils.getString("circle_refresh"))) {
            // Calling equals on postType, which is never null, keeps a missing flag from throwing.
            // After the reload the flag is overwritten with 111, so the reload happens once.
            setData();
            SPUtils.putString("circle_refresh", "111");
        }
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.view_footer_placeholder, null);
        // The footer is added before setAdapter, which older Android versions require for ListView
        // footers.
        mListShow.addFooterView(footer);
        listAdapter = new CircleListAdapter(getContext(), mData, R.layout.item_circle_fragment);
        mListShow.setAdapter(listAdapter);
        mSwipeRefresh.setItemCount(31);
    }

    /**
     * 标题为"推荐"时取推荐列表，其余按类型和城市取
     */
    private void requestList(HttpInterface httpInterface) {
        Map<String, Object> map = new HashMap<>();
        // page is read at call time, so callers must set it first: setData resets it to 1 and
        // load-more increments it.
        map.put("page", page + "");
        map.put("postType", postType);
        map.put("postCity", HttpUrl.CIRCLE_CITY);
        String url = "推荐".equals(title) ? HttpUrl.getInstance().getRecommendList() : HttpUrl.getInstance().getCircleType();
        xUtils.requestPostHttp(url, map, CircleTypeModel.class, httpInterface);
    }

    private void setData() {
        // Resetting to 1 means a pull-to-refresh after several load-mores starts over from the
        // first page.
        page = 1;
        requestList(new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getDataList(Object data) {
                CircleTypeModel model = (CircleTypeModel) data;
                totalPage = model.getData().getTotalPage();
                listAdapter.updateRes(model.getData().getList());
                // stopRefresh runs on success, error and cancel, so the spinner is turned off
                // whatever the outcome.
                stopRefresh();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                stopRefresh();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mSwipeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments first and rolls back if past the end. With totalPage 3 and page 3,
                // page becomes 4, exceeds 3 and returns to 3, and the no-more toast shows. Before
                // any first-page response totalPage is 0, so the same happens.
                page++;
                if (page > totalPage) {
                    page--;
                    mSwipeRefresh.setLoading(false);
                    Toast.makeText(getContext(), getResources().getString(R.string.hint_load_more), Toast.LENGTH_SHORT).show();
                    return;
                }
                requestList(new HttpInterface() {
                    @Override
                    public void getSuccess(String result) {

                    }

                    @Override
                    public void getDataList(Object data) {
                        listAdapter.addRes(((CircleTypeModel) data).getData().getList());
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // On error the page is rolled back, so the next load-more requests the
                        // same page again.
                        page--;
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }
                });
            }
        });
        listAdapter.setZanClickListener(new CircleListAdapter.OnZanClickListener() {
            @Override
            public void zanClickListener(int position, TextView textView) {
                setCircleZan(position, textView);
            }

            @Override
            public void itemClickListener(int position) {
                CircleTypeModel.DataBean.ListBean item = listAdapter.getData(position);
                //普通帖子进旧详情，其余进资讯详情
                if (item.getPostFlag() == 0) {
                    CircleDetailActivity.actionStart(getContext(), item.getPostId() + "", "circle");
                } else {
                    CircleDetailNewActivity.actionStart(getContext(), item.getPostId() + "", item.getPostFlag() + "");
                }
            }
        });
    }

    /**
     * 点赞、取消点赞，数量以服务器返回的为准
     */
    private void setCircleZan(final int position, final TextView mZan) {
        // The state is captured before the request, and the success handler flips this captured
        // value rather than rereading the item.
        final int likeState = listAdapter.getData(position).getLikeState();
        Map<String, Object> map = new HashMap<>();
        map.put("postId", listAdapter.getData(position).getPostId());
        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                // Worked case: likeState 1 becomes 0 with the zan icon; likeState 0, or any other
                // value, becomes 1 with zan_press.
                listAdapter.getData(position).setLikeState(likeState == 1 ? 0 : 1);
                mZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(likeState == 1 ? R.drawable.zan : R.drawable.zan_press), null, null, null);
                try {
                    // If data or likeCount is missing, the JSONException is caught after the state
                    // and icon have already changed, so the old count stays shown.
                    int likeCount = new JSONObject(result).getJSONObject("data").getInt("likeCount");
                    mZan.setText(likeCount + "");
                    listAdapter.getData(position).setLikeCount(likeCount);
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
    public void onDestroyView() {
        super.onDestroyView();
        // A View can have only one parent, so the cached root is removed here to let the next
        // onCreateView attach it again.
        if (inflate != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
    }
}
