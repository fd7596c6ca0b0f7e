/*
 * Shows a titled list of records fetched from the server. onCreate inflates the layout, binds the
 * views and attaches an adapter that starts empty. It then sends one POST request with no
 * parameters and wires the back button. The list from the parsed response is handed to the
 * adapter, and actionStart is how other screens open this one.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.ReturnListAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.ReturnListModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnListActivity extends BaseActivity {

    @BindView(R.id.returnList_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.returnList_list_show)
    ListView mListShow;

    private MyxUtilsHttp xUtils;
    private List<ReturnListModel.DataBean.ListBean> mData = new ArrayList<>();
    private ReturnListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_list);
        // bind must follow setContentView, because it looks up views in the inflated layout. It
        // must also precede initView, which uses those views.
        ButterKnife.bind(this);
        initView();
        // setData runs after initView because its callback uses xUtils and listAdapter, which are
        // created there.
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);

        mTopTitle.setTitleValue("申请记录");
        // The adapter starts from the empty mData list, so the list view shows nothing until the
        // response arrives.
        listAdapter = new ReturnListAdapter(this, mData, R.layout.item_return_list);
        mListShow.setAdapter(listAdapter);
    }

    private void setData() {
        // No parameters are sent; 16 is only the map's initial capacity.
        Map<String, Object> parameterMap = new HashMap<>(16);

        xUtils.requestPostHttp(HttpUrl.getInstance().getReturnList(), parameterMap, ReturnListModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            // Receives the response already parsed into ReturnListModel, the class passed to
            // requestPostHttp, so this cast matches it.
            @Override
            public void getDataList(Object object) {
                ReturnListModel model = (ReturnListModel) object;
                List<ReturnListModel.DataBean.ListBean> dataList = model.getData().getList();
                listAdapter.updateRes(dataList);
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

    }

    /**
     * No extras are needed, because the request this screen sends takes no parameters.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReturnListActivity.class);
        context.startActivity(intent);
    }
}
