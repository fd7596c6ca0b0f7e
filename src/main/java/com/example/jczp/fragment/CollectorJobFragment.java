/*
 * Shows the job posts returned by the record endpoint for the current user and lets the user open,
 * inspect or remove them. onCreateView binds the views with ButterKnife, then onActivityCreated
 * builds the list, loads data and registers listeners. setData posts the user and location
 * parameters and hands the parsed posts to the adapter. Pull-to-refresh calls setData again, and
 * so does a successful removal. A long press first stores the post id in postId, then the confirm
 * dialog calls cancelCollect, which reads that id.
 */
package com.example.jczp.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jczp.R;
import com.example.jczp.activity.JobDetailActivity;
import com.example.jczp.adapter.WorkFragmentAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.example.jczp.model.HomeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

/*********
 * 我收藏的职位
 */

public class CollectorJobFragment extends Fragment {
    /**
     * Holds the binding from ButterKnife.bind; onDestroyView calls unbind, which sets mListShow
     * and mSwipeRefresh back to null.
     */
    Unbinder unbinder;
    /**
     * Filled by the generated binding when onCreateView calls ButterKnife.bind, so it is null
     * before that call and after unbind.
     */
    @BindView(R.id.collector_job_list_show)
    ListView mListShow;
    @BindView(R.id.collector_job_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private View inflate;
    private WorkFragmentAdapter mWorkAdapter;
    private List<HomeModel.DataBean.PostsBean> mData = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    public static final String TAG = CollectorJobFragment.class.getSimpleName();
    /**
     * Id of the most recently long-pressed post, kept in a field because the dialog callback that
     * uses it runs later. A second long press before confirming overwrites it.
     */
    private int postId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_collector_job, container, false);
        // Must run before anything touches mListShow or mSwipeRefresh, since those fields stay
        // null until the binding assigns them.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates xUtils and the adapter, which setData uses to send and
        // show results, and setListener needs the adapter to register its item callbacks.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        // The footer occupies the position just after the last post, which is why both click
        // listeners check the position against the adapter count.
        mListShow.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.view_footer_placeholder, null));
        mSwipeRefresh.setItemCount(2000);

        mWorkAdapter = new WorkFragmentAdapter(getContext(), mData, R.layout.item_work_list);
        mListShow.setAdapter(mWorkAdapter);
    }

    private void setData() {
        // Parameters come from the static session and location values in MyApplication, so a
        // refresh sends whatever they hold at that moment.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        map.put("lat", MyApplication.lat);
        map.put("lng", MyApplication.lng);
        map.put("flag", "0");
        xUtils.requestPostHttp(HttpUrl.getInstance().getRecord(), map, HomeModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object response) {
                // The cast relies on HomeModel.class being the response type passed to
                // requestPostHttp.
                HomeModel homeModel = (HomeModel) response;
                List<HomeModel.DataBean.PostsBean> posts = homeModel.getData().getPosts();
                // Replaces the adapter's rows with the fetched posts instead of appending, so each
                // reload shows only the latest result.
                mWorkAdapter.updateRes(posts);

                // A successful load or an error stops the pull-to-refresh spinner; the cancel
                // callback leaves it as it is. The view may already be unbound.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {
                // On failure the list keeps its previous rows, and only the spinner is stopped.
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void getCancelled(Callback.CancelledException e) {

            }

            @Override
            public void getSuccess(String success) {

            }
        });
    }

    private void setListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With 3 posts the footer sits at position 3, and 3 >= getCount() of 3, so tapping
                // the footer does nothing.
                if (i >= mWorkAdapter.getCount()) {
                    return;
                }
                HomeModel.DataBean.PostsBean data = mWorkAdapter.getData(i);
                // The numeric id is turned into a string by concatenating it with an empty string
                // before it is passed to the detail screen.
                JobDetailActivity.actionStart(getContext(), ("" + data.getId()), data.getPostFlag());
            }
        });
        mListShow.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i >= mWorkAdapter.getCount()) {
                    return false;
                }
                HomeModel.DataBean.PostsBean postBean = mWorkAdapter.getData(i);
                postId = postBean.getId();

                MyShowDialog.chooseDialog(getContext(), getResources().getString(R.string.hint_if_delete), new SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog alertDialog) {
                        cancelCollect();
                        alertDialog.dismiss();
                    }

                    @Override
                    public void returnCancel(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                    }
                });
                // Returning true consumes the long press, so onItemClick does not also fire and
                // open the detail screen.
                return true;
            }
        });

        // These callbacks come from buttons inside each row, and they receive the adapter position
        // rather than a ListView position.
        mWorkAdapter.setItemClickListener(new WorkFragmentAdapter.OnItemClickListener() {
            @Override
            public void benefitClickListener(int position) {
                String postId = "" + mWorkAdapter.getItem(position).getId();
                CommonUtils.newInstance().getBenefitExplain(getContext(), postId);
            }

            @Override
            public void deliverClickListener(int position) {
                String postId = "" + mWorkAdapter.getItem(position).getId();
                String postType = mWorkAdapter.getItem(position).getPostType();
                String postFlag = mWorkAdapter.getItem(position).getPostFlag();
                CommonUtils.newInstance().getPostDeliverCount(getActivity(), postId, postType, postFlag);
            }
        });
    }

    private void cancelCollect() {
        Map<String, Object> map = new HashMap<>();
        // Uses the postId field set by the long press that opened the confirm dialog; del "1"
        // together with flag "0" is sent to the setCollect endpoint.
        map.put("postId", postId);
        map.put("flag", "0");
        map.put("del", "1");
        xUtils.normalPostHttp(HttpUrl.getInstance().setCollect(), map, new NormalInterface() {
            @Override
            public void getSuccess(String success) {
                // Reloads the whole list from the server so the removed post disappears. On error
                // nothing is reloaded and the list stays as it was.
                setData();
            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
