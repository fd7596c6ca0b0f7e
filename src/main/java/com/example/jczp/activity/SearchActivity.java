/*
 * Runs the search screen. It shows the chosen city, a tag list of past searches stored with
 * LitePal, a tag list of hot terms fetched from the server, and a suggestion list that the server
 * fills as the user types. A tag click or a keyboard search goes through searchInfo, which first
 * records the term in the history table and then opens SearchContentActivity; a suggestion click
 * opens that screen directly. The isSelect flag ties the click handlers to the text watcher, so
 * text placed by a click does not start a fresh suggestion request. MyApplication.locationCity is
 * shared state, set from the launch intent and again after a city is picked.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.SearchOneAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.model.HistorySearchModel;
import com.example.jczp.model.SearchOneModel;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;
import org.xutils.common.Callback;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_text_location)
    TextView mTextLocation;
    @BindView(R.id.search_linear_location)
    LinearLayout mLinearLocation;
    @BindView(R.id.search_image_delete)
    ImageView mImageDelete;
    @BindView(R.id.search_text_search)
    EditText mEditSearch;
    @BindView(R.id.search_text_cancel)
    TextView mTextCancel;
    @BindView(R.id.search_tag_history)
    TagFlowLayout mTagHistory;
    @BindView(R.id.search_tag_hot)
    TagFlowLayout mTagHot;
    @BindView(R.id.search_list_show_hint)
    ListView mListShow;

    /**
     * Shared HTTP helper obtained in initView; every server request here goes through it, so
     * initView must run before setData.
     */
    private MyxUtilsHttp xUtils;
    /**
     * History tag texts. The history TagAdapter wraps this same list, so it is changed in place
     * (clear, then add) and followed by notifyDataChanged rather than replaced.
     */
    private List<String> mHistory = new ArrayList<>();
    /**
     * Hot terms, appended while the hot-search response is parsed; tag clicks index into it by
     * position.
     */
    private List<String> mHot = new ArrayList<>();
    /**
     * Backing list handed to the suggestion adapter; later results arrive through updateRes.
     */
    private List<String> mData = new ArrayList<>();
    private SearchOneAdapter searchAdapter;
    private TagAdapter<String> tagAdapter;

    /**
     * Term of the current search, set by a tag click or keyboard search and read by searchInfo and
     * addDataToSQL.
     */
    private String searchContent;
    /**
     * Set just before a tag or suggestion click calls setText, so afterTextChanged skips the
     * suggestion request for that text, then clears it for the next edit.
     */
    private boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);

        // Order matters: initView creates xUtils and fills mHistory, and setData needs both for
        // its request and for the history adapter.
        initView();
        setData();
        setListener();

    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);

        //获取当前选择的城市
        MyApplication.locationCity = getIntent().getStringExtra("location");
        // The city passed by actionStart under "location" is written to the shared static before
        // it is shown, so the label and the static start out equal.
        mTextLocation.setText(MyApplication.locationCity);
        //查询历史记录
        List<HistorySearchModel> historyList = LitePal.findAll(HistorySearchModel.class);
        // Every stored history row becomes a tag, in the order findAll returns them.
        for (int i = 0; i < historyList.size(); i++) {
            mHistory.add(historyList.get(i).getContent());
        }
        searchAdapter = new SearchOneAdapter(this, mData, R.layout.item_work_search_one_list);
        mListShow.setAdapter(searchAdapter);
    }

    private void setData() {
        //历史搜索
        tagAdapter = new TagAdapter<String>(mHistory) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_text_search,
                        mTagHot, false);
                tv.setText(s);
                return tv;
            }
        };
        mTagHistory.setAdapter(tagAdapter);
        //热门搜索
        Map<String, Object> map = new HashMap<>();
        // The hot-search request is posted with an empty parameter map; getError does nothing, so
        // on failure the hot tags stay empty.
        xUtils.normalPostHttp(HttpUrl.getInstance().getHotSearch(), map, new NormalInterface() {
            @Override
            public void getSuccess(String content) {
                try {
                    JSONObject jobPage = new JSONObject(content);
                    JSONObject job = jobPage.getJSONObject("data");
                    JSONArray arr = job.getJSONArray("list");
                    // Expected shape: data.list is an array of objects, each with a searchContent
                    // string. A new TagAdapter over mHot is set after each item, so the row shows
                    // every term added so far; if parsing throws partway, the terms added before
                    // the failure stay shown.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jo = arr.getJSONObject(i);
                        String searchContent = jo.getString("searchContent");
                        mHot.add(searchContent);
                        mTagHot.setAdapter(new TagAdapter<String>(mHot) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_text_search,
                                        mTagHot, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }
        });
    }

    private void setListener() {
        //历史搜索标签点击
        mTagHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // isSelect is set before setText because setText runs afterTextChanged right away;
                // that call then clears the flag instead of requesting suggestions.
                searchContent = mHistory.get(position);
                isSelect = true;
                mEditSearch.setText(searchContent);
                //搜索结果页面
                LogUtil.getInstance().e("历史搜索=" + searchContent);
                // Saves the term to history and opens the results screen.
                searchInfo();
                return false;
            }
        });
        //热门搜索标签点击
        mTagHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchContent = mHot.get(position);
                isSelect = true;
                mEditSearch.setText(searchContent);
                //搜索结果
                LogUtil.getInstance().e("热门搜索=" + searchContent);
                searchInfo();
                return false;
            }
        });
        //键盘搜索操作
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索功能
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search IME action is handled. The text is trimmed, so input of only
                    // spaces counts as empty and shows the hint toast instead of searching.
                    searchContent = mEditSearch.getText().toString().trim();
                    //搜索结果页面
                    if (!TextUtils.isEmpty(searchContent)) {
                        searchInfo();
                    } else {
                        Toast.makeText(SearchActivity.this, getResources().getString(R.string.hint_chat_search), Toast.LENGTH_SHORT).show();
                    }
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        //搜索框输入监听
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed text asks the server for suggestions. Text set by a tag or suggestion
                // click is skipped once.
                if (!isSelect) {
                    searchHint(editable.toString().trim());
                } else {
                    isSelect = false;
                }
            }
        });
        //推荐词点击
        mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Unlike tag clicks and keyboard search, this path skips searchInfo, so the picked
                // suggestion is not written to history and searchContent keeps its old value.
                String content = searchAdapter.getData(position);
                isSelect = true;
                mEditSearch.setText(content);
                //跳转到搜索内容页面
                SearchContentActivity.actionStart(SearchActivity.this, content);
            }
        });
    }

    /**
     * 搜索框推荐提示
     */
    private void searchHint(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", content);
        // The response is parsed into SearchOneModel. A non-empty list replaces the suggestion
        // rows and shows the list, and an empty one hides it. The error and cancel callbacks do
        // nothing, which leaves the list as it was.
        xUtils.requestPostHttp(HttpUrl.getInstance().getHomeHint(), map, SearchOneModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object data) {
                SearchOneModel bean = (SearchOneModel) data;
                List<String> list2 = bean.getData().getList();
                if (list2.size() != 0) {
                    mListShow.setVisibility(View.VISIBLE);
                    searchAdapter.updateRes(list2);

                } else {
                    mListShow.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String content) {

            }
        });

    }

    /**
     * 搜索列表
     */
    private void searchInfo() {
        //保存数据到数据库
        addDataToSQL();
        //跳转到搜索内容页面
        SearchContentActivity.actionStart(SearchActivity.this, searchContent);
    }

    /**
     * Keeps the history table to the five newest rows plus the current term. It reads the five
     * newest rows by contentDate, deletes every row, and saves copies of those five back. If the
     * term was not among them, it is saved with the current time and mHistory is reloaded.
     * Example: with seven rows and a new term, the two oldest are dropped and the table ends with
     * six; a repeated term leaves five rows and keeps its old date.
     */
    private void addDataToSQL() {
        //查询数据库数据
        List<HistorySearchModel> list = LitePal.order("contentDate desc").limit(5).find(HistorySearchModel.class);
        LitePal.deleteAll(HistorySearchModel.class);
        LogUtil.getInstance().e("查询的数据1=" + new Gson().toJson(list));
        //遍历最近5条数据，判断是否保存过当前数据
        boolean isExist = false;
        // Walking from the end of the descending list re-inserts the oldest row first, so the new
        // rows follow date order.
        for (int i = list.size() - 1; i >= 0; i--) {
            // Fresh objects are saved because the rows behind the queried ones were just deleted.
            HistorySearchModel data1 = new HistorySearchModel();
            data1.setContentDate(list.get(i).getContentDate());
            data1.setContent(list.get(i).getContent());
            data1.save();
            if (list.get(i).getContent().equals(searchContent)) {
                isExist = true;
            }
        }
        //如果没有添加过当前数据，保存该数据
        if (!isExist) {
            HistorySearchModel historySearchModel = new HistorySearchModel();
            historySearchModel.setContent(searchContent);
            historySearchModel.setContentDate(new Date());
            historySearchModel.save();
            // Reloads the tags from the table, so rows dropped by the trim disappear from the
            // screen.
            List<HistorySearchModel> cachList2 = LitePal.findAll(HistorySearchModel.class);
            mHistory.clear();
            for (int i = 0; i < cachList2.size(); i++) {
                mHistory.add(cachList2.get(i).getContent());
            }
            tagAdapter.notifyDataChanged();
        }
    }

    //跳转
    public static void actionStart(Context context, String content) {
        // The city name travels under the "location" extra, which initView reads back.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("location", content);
        context.startActivity(intent);
    }

    @OnClick({R.id.search_linear_location, R.id.search_text_cancel, R.id.search_image_delete})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.search_linear_location:
                //选择城市
                intent = new Intent(this, CityPickerActivity.class);
                // Request code 1 is the code onActivityResult handles for the picked city.
                startActivityForResult(intent, 1);
                break;
            case R.id.search_text_cancel:
                // Cancel hides the keyboard and the suggestion list and clears the box; the
                // cleared text still passes through afterTextChanged.
                CommonUtils.newInstance().hideInput(this);
                mListShow.setVisibility(View.GONE);
                mEditSearch.setText("");
                break;
            case R.id.search_image_delete:
                //清空历史搜索
                mHistory.clear();
                tagAdapter.notifyDataChanged();
                LitePal.deleteAll(HistorySearchModel.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 1 is handled. The "city" extra is normalized by
        // checkLocation and written to both the label and the shared static; a missing city
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Bundle extras = data.getExtras();
                    String city = extras.getString("city");
                    if (city != null) {
                        mTextLocation.setText(CommonUtils.newInstance().checkLocation(city));
                        MyApplication.locationCity = CommonUtils.newInstance().checkLocation(city);
                    }
                    break;
            }
        }
    }
}
