/*
 * Shows a paged list of circle posts filtered by city, loaded over HTTP through MyxUtilsHttp into
 * a CircleListNewAdapter. The view is inflated once and cached in inflate. initView must run
 * before setData because it creates xUtils and the adapter that the response callbacks use.
 * setData reloads page 1 and replaces the adapter contents, while the load-more listener moves
 * page forward and appends; both read the city from mCityText and share page and totalPage.
 * Pull-to-refresh, a return from the city picker and a flag checked in onResume all lead back to
 * setData, and taps on list items open detail screens or post a zan toggle.
 */
package com.example.jczp.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.example.jczp.activity.CityPickerActivity;
import com.example.jczp.activity.GambitDetailActivity;
import com.example.jczp.adapter.CircleListNewAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.SPUtils;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.CircleListNewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CirclePageNewFragment extends Fragment {

    /**
     * These view references are set only when the cached view is first inflated in onCreateView.
     */
    ListView mListShow;
    SwipeRefreshView mSwipeRefresh;
    TextView mCityText;
    TextView mChangeText;

    /**
     * This list is handed to the adapter in initView; after that, loads change the list shown
     * through the adapter's updateRes and addRes.
     */
    private List<CircleListNewModel.DataBean.ListBean> mData = new ArrayList<>();
    private CircleListNewAdapter listAdapter;
    private String title;
    private View inflate;
    private MyxUtilsHttp xUtils;
    private int position;
    /**
     * Holds the last page requested: setData resets it to 1, load-more moves it forward, and it
     * steps back on an error or when the request goes past the end.
     */
    private int page = 1;
    /**
     * Holds the page count from the most recent setData response, which load-more compares
     * against; it stays 0 until the first response arrives.
     */
    private int totalPage = 0;

    /**
     * Packs the title and position into the arguments bundle that onCreate reads back; a fragment
     * created without these arguments makes getArguments() return null in onCreate.
     */
    public static CirclePageNewFragment newInstance(String title, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("position", position);
        CirclePageNewFragment fragment = new CirclePageNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        // Position defaults to 0 when the argument is absent.
        position = getArguments().getInt("position", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built and wired only on the first call; later calls return the same view, so
        // the list contents and listeners carry over when the view is detached and attached again.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_circle_page_new, container, false);
            mListShow = (ListView) inflate.findViewById(R.id.circleNew_list_show);
            mSwipeRefresh = (SwipeRefreshView) inflate.findViewById(R.id.circleNew_swipe_refresh);
            mCityText = (TextView) inflate.findViewById(R.id.circleNew_city_text);
            mChangeText = (TextView) inflate.findViewById(R.id.circleNew_change_text);
            initView();
            setData();
            setListener();
        }

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Other code can ask for a reload by storing the same value that is used as postType under
        // circle_refresh; the key is overwritten after the reload so the next resume does not
        // reload again.
        String postType = SPUtils.getString("circle_refresh");
        if ("682".equals(postType)) {
            setData();
            SPUtils.putString("circle_refresh", "111");
        }

    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        // The placeholder footer is added before setAdapter, the order that older ListView
        // versions require for footer views.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_footer_placeholder, null);
        mListShow.addFooterView(inflate);
        listAdapter = new CircleListNewAdapter(getContext(), mData, R.layout.item_circle_new_fragment);
        mListShow.setAdapter(listAdapter);
        mSwipeRefresh.setItemCount(31);

        // Copies the located city into the shared static HttpUrl.CIRCLE_CITY and shows it; from
        // then on the label text is the city parameter for every list request.
        HttpUrl.CIRCLE_CITY = MyApplication.locationCity;
        mCityText.setText(MyApplication.locationCity);

    }

    private void setData() {
        // Always restarts at page 1, so the response replaces the list instead of extending it.
        page = 1;

        Map<String, Object> map = new HashMap<>();
        map.put("page", page + "");
        map.put("postType", "682");
        // The city is read from the label, so a city chosen in onActivityResult takes effect on
        // the next call.
        map.put("postCity", mCityText.getText().toString());

        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleType(), map, CircleListNewModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                stopRefresh();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {
                stopRefresh();
            }

            @Override
            public void getDataList(Object data) {
                // Stores totalPage for load-more, replaces the adapter data with this first page
                // and ends the spinner.
                CircleListNewModel circleListModel = (CircleListNewModel) data;
                totalPage = circleListModel.getData().getTotalPage();
                List<CircleListNewModel.DataBean.ListBean> list = circleListModel.getData().getList();
                listAdapter.updateRes(list);
                stopRefresh();
            }
        });
    }

    /**
     * The guard lets error, cancel and data callbacks all call this whether or not the spinner is
     * showing.
     */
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
                // page moves forward before the request so the parameter names the next page; it
                // is moved back on an error or when the result lies past totalPage.
                page++;
                Map<String, Object> map = new HashMap<>();
                map.put("page", page + "");
                map.put("postType", "682");
                map.put("postCity", mCityText.getText().toString());

                xUtils.requestPostHttp(HttpUrl.getInstance().getCircleType(), map, CircleListNewModel.class, new HttpInterface() {

                    @Override
                    public void getSuccess(String result) {
                    }

                    @Override
                    public void getError(Throwable ex, boolean isOnCallback) {
                        // Moving page back makes the next attempt ask for the same page again.
                        page--;
                        mSwipeRefresh.setLoading(false);
                    }

                    @Override
                    public void getCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void getDataList(Object data) {
                        CircleListNewModel circleListModel = (CircleListNewModel) data;
                        List<CircleListNewModel.DataBean.ListBean> list = circleListModel.getData().getList();
                        // Example: with totalPage 3 and page moved from 3 to 4, the check 4 <= 3
                        // fails, so the list is not extended, a hint is shown and page returns to
                        // 3.
                        if (page <= totalPage) {
                            listAdapter.addRes(list);
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.hint_load_more), Toast.LENGTH_SHORT).show();
                            page--;
                        }

                        // The loading state is cleared in both branches.
                        mSwipeRefresh.setLoading(false);
                    }
                });
            }
        });
        listAdapter.setZanClickListener(new CircleListNewAdapter.OnZanClickListener() {
            @Override
            public void zanClickListener(int position, TextView mZan) {
                setCircleZan(position, mZan);
            }

            @Override
            public void itemClickListener(int position) {
                CircleListNewModel.DataBean.ListBean listBean = listAdapter.getItem(position);
                // postFlag chooses the detail screen: 0 opens CircleDetailActivity with a fixed
                // "circle" tag, and any other value opens CircleDetailNewActivity with the flag
                // passed as a string.
                int postFlag = listBean.getPostFlag();
                int postId = listAdapter.getData(position).getPostId();
                if (postFlag == 0) {
                    CircleDetailActivity.actionStart(getContext(), postId + "", "circle");
                } else {
                    CircleDetailNewActivity.actionStart(getContext(), postId + "", postFlag + "");
                }
            }

            @Override
            public void moreClickListener(int position) {
                // Sends a broadcast with a fixed action for whatever receiver handles the more
                // button; the tapped position is not included.
                Intent intent = new Intent();
                intent.setAction("com.zt.circle");
                getActivity().sendBroadcast(intent);
            }

            @Override
            public void gambitClickListener(int position, int index) {
                // index selects a topic from this post's own topic list, and that topic's id opens
                // GambitDetailActivity.
                CircleListNewModel.DataBean.ListBean listBean = listAdapter.getItem(position);
                List<CircleListNewModel.DataBean.ListBean.TopicBean> topicList = listBean.getTopicList();
                int topicId = topicList.get(index).getTopicId();
                GambitDetailActivity.actionStart(getContext(), topicId + "");
            }
        });
        mChangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is the code onActivityResult checks before it takes the chosen
                // city.
                Intent intent = new Intent(getContext(), CityPickerActivity.class);
                intent.putExtra("from", "circle");
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Posts the post id to the zan endpoint. On success it flips the item's icon and likeState
     * between 0 and 1, then shows the likeCount from the response's data object. likeState is read
     * before the request, so the toggle is based on the state at tap time. A value other than 0 or
     * 1 leaves the icon unchanged but still updates the count.
     */
    private void setCircleZan(int position, TextView mZan) {
        CircleListNewModel.DataBean.ListBean item = listAdapter.getData(position);
        int likeState = item.getLikeState();

        Map<String, Object> map = new HashMap<>();
        map.put("postId", listAdapter.getData(position).getPostId());

        xUtils.normalPostHttp(HttpUrl.getInstance().setCircleZan(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                if (likeState == 0) {
                    mZan.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.zan_press), null, null, null);
                    listAdapter.getData(position).setLikeState(1);
                } else if (likeState == 1) {
                    mZan.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.zan), null, null, null);
                    listAdapter.getData(position).setLikeState(0);
                }

                try {
                    // Example: a result of {"data":{"likeCount":5}} sets the label to 5 and the
                    // item's likeCount to 5; a missing key is caught and leaves the count as it
                    // was.
                    JSONObject jo = new JSONObject(result);
                    JSONObject jsonObject1 = jo.getJSONObject("data");
                    int likeCount = jsonObject1.getInt("likeCount");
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for request code 2 is handled. The list reloads even when no
        // city came back; in that case HttpUrl.CIRCLE_CITY becomes null and the label keeps its
        // old city.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            Bundle extras = data.getExtras();
            String aCity = extras.getString("city");
            HttpUrl.CIRCLE_CITY = aCity;
            if (aCity != null) {
                CommonUtils commonUtils = CommonUtils.newInstance();
                // The label shows the city after it passes through CommonUtils.checkLocation, and
                // that label text is what the next request sends, while HttpUrl.CIRCLE_CITY keeps
                // the raw value.
                String city = commonUtils.checkLocation(aCity);
                mCityText.setText(city);
            }
            setData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its container so the next onCreateView can return it into
        // a new one; a view that still has a parent cannot be added to another.
        if (inflate != null) {
            ViewGroup viewGroup = (ViewGroup) inflate.getParent();
            viewGroup.removeView(inflate);
        }
    }

}
