/*
 * Searches places by the typed keyword and returns the tapped place's longitude and latitude as
 * double extras with RESULT_OK. Each text change and each accepted editor action starts an
 * asynchronous POI search of up to 30 items. onPoiSearched either shows the results or, when the
 * service offers suggested cities and poiCity differs from MyApplication.locationCity, repeats the
 * search once in that city. poiList holds the shown results, and item taps index into it.
 * actionStart opens this screen with request code 5989.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.jczp.R;
import com.example.jczp.adapter.DialogAddressAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChangeAddressSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.changeSearch_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.changeSearch_list_view)
    ListView mListView;
    @BindView(R.id.changeSearch_close_image)
    ImageView mCloseImage;
    private DialogAddressAdapter addressAdapter;
    /**
     * Replaced by each shown result list and cleared in place when the text is emptied; item taps
     * read positions from it, so it must match what the adapter shows.
     */
    private ArrayList<PoiItem> poiList = new ArrayList<>();
    /**
     * Region for the next search: 全国 normally, MyApplication.locationCity for one retry, and set
     * back to 全国 once results are shown.
     */
    private String poiCity = "全国";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address_search);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        addressAdapter = new DialogAddressAdapter(this, poiList, R.layout.item_gambit_dialog);
        mListView.setAdapter(addressAdapter);
    }

    private void setListener() {
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit that leaves text in the field; emptying the field hides
                // the close icon and empties the list.
                if(!TextUtils.isEmpty(s.toString())){
                    mCloseImage.setVisibility(View.VISIBLE);
                    setSearchData();
                }else{
                    mCloseImage.setVisibility(View.GONE);
                    poiList.clear();
                    addressAdapter.updateRes(poiList);
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action ids 0 and 3 that come with a non-null key event are consumed;
                // otherwise returning false leaves the action to the system.
                if (actionId == 0 || actionId == 3) {
                    if (event != null) {
                        if (!TextUtils.isEmpty(mSearchEdit.getText().toString())) {
                            setSearchData();
                        } else {
                            Toast.makeText(ChangeAddressSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes poiList, which holds the results last passed to the adapter.
                LatLonPoint latLonPoint = poiList.get(position).getLatLonPoint();
                double longitude = latLonPoint.getLongitude();
                double latitude = latLonPoint.getLatitude();
                Intent intent = new Intent();
                // Stored as doubles, which ChangeAddressActivity reads back with getDoubleExtra.
                intent.putExtra("longitude",longitude);
                intent.putExtra("latitude",latitude);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void setSearchData() {
        String SearchData = mSearchEdit.getText().toString();
        // Keyword from the field, no type, region from poiCity. A new search object is built each
        // time, and every one reports to this activity.
        PoiSearch.Query query = new PoiSearch.Query(SearchData, "", poiCity);
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public static void actionStart(Activity activity){
        Intent intent = new Intent(activity,ChangeAddressSearchActivity.class);
        // 5989 is the request code that ChangeAddressActivity checks in onActivityResult.
        activity.startActivityForResult(intent,5989);
    }

    @OnClick({R.id.changeSearch_back_image, R.id.changeSearch_close_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changeSearch_back_image:
                finish();
                break;
            case R.id.changeSearch_close_image:
                // Emptying the text also runs afterTextChanged, which hides this icon.
                mSearchEdit.setText("");
                poiList.clear();
                addressAdapter.updateRes(poiList);
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == 1000) {
            List<SuggestionCity> list = poiResult.getSearchSuggestionCitys();
            LogUtil.getInstance().e("建议城市=" + new Gson().toJson(list) + "---\n" + "建议关键字=" + new Gson().toJson(poiResult.getSearchSuggestionKeywords()));
            // When suggested cities exist and the search was not already in the located city, it
            // is repeated there. E.g. poiCity 全国 with suggestions switches to locationCity and
            // searches again, and that second result is shown because the cities now match.
            if (list.size() != 0 && !TextUtils.equals(poiCity, MyApplication.locationCity)) {
                poiCity = MyApplication.locationCity;
                setSearchData();
            } else {
                poiList = poiResult.getPois();
                addressAdapter.updateRes(poiList);
                // Reset so the next keyword starts nationwide again.
                poiCity = "全国";
            }
        }
    }

    /**
     * poi详情查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
