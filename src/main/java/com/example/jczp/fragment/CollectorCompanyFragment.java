/*
 * Lists the companies the logged-in user has collected and lets the user open or remove them.
 * ButterKnife binds the list and refresh view in onCreateView, then onActivityCreated creates the
 * HTTP helper and adapter before the first load, which the callbacks rely on. setData posts the
 * stored user id and token and replaces the adapter data. A long press stores the company id in a
 * field and asks for confirmation; when the removal request succeeds, the list is reloaded through
 * setData. onDestroyView clears the bindings.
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
import com.example.jczp.activity.CompanyDetailActivity;
import com.example.jczp.adapter.CollectorCompanyAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SwipeRefreshView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.interfaces.SureAndCancelInterface;
import com.example.jczp.model.CollectorCompanyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

public class CollectorCompanyFragment extends Fragment {

    public final static String TAG = CollectorCompanyFragment.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.collector_company_list_show)
    ListView mListShow;
    @BindView(R.id.collector_company_swipe_refresh)
    SwipeRefreshView mSwipeRefresh;

    private View inflate;
    /**
     * This list is handed to the adapter in initView; each response replaces the adapter contents
     * through updateRes.
     */
    private List<CollectorCompanyModel.DataBean.CompaniesBean> mData = new ArrayList<>();
    private CollectorCompanyAdapter companyAdapter;
    private MyxUtilsHttp xUtils;

    /**
     * The long-press handler sets this, and cancelCollect reads it after the dialog is confirmed,
     * so it holds the company from the last long press.
     */
    private int companyId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_collector_company, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every onActivityCreated, after onCreateView has bound the views.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        companyAdapter = new CollectorCompanyAdapter(getContext(), mData, R.layout.item_company_list);
        mListShow.setAdapter(companyAdapter);

    }

    private void setData() {
        Map<String, Object> map = new HashMap<>();
        // The credentials come from static fields on MyApplication and are read when the request
        // is built.
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);

        xUtils.requestPostHttp(HttpUrl.getInstance().getCompanyCollector(), map, CollectorCompanyModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {
                stopRefreshing();
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getDataList(Object data) {
                CollectorCompanyModel collectorCompanyModel = (CollectorCompanyModel) data;
                List<CollectorCompanyModel.DataBean.CompaniesBean> companies = collectorCompanyModel.getData().getCompanies();
                companyAdapter.updateRes(companies);
                // A data response or an error ends the refresh spinner.
                stopRefreshing();

            }
        });
    }

    private void stopRefreshing() {
        // The null check matters because unbind in onDestroyView sets mSwipeRefresh to null while
        // a request may still be pending.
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
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click reads the adapter item at the tapped position; no header views are
                // added to this list, so positions match the adapter's data.
                int companyId = companyAdapter.getData(position).getId();
                CompanyDetailActivity.actionStart(getContext(),companyId);
            }
        });
        mListShow.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                companyId = companyAdapter.getData(position).getId();
                MyShowDialog.chooseDialog(getContext(), getResources().getString(R.string.hint_if_delete), new SureAndCancelInterface() {
                    @Override
                    public void returnSure(AlertDialog dialog) {
                        cancelCollect();
                        dialog.dismiss();
                    }

                    @Override
                    public void returnCancel(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    private void cancelCollect() {
        Map<String, Object> map = new HashMap<>();
        // Sends flag and del both as "1" with the stored id; the list reloads only on success, and
        // an error leaves it unchanged.
        map.put("companyId", companyId);
        map.put("flag", "1");
        map.put("del", "1");

        xUtils.normalPostHttp(HttpUrl.getInstance().setCollect(), map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                setData();
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
