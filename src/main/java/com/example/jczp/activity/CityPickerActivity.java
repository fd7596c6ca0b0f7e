/*
 * Lets the user choose a city from an IndexableLayout list and returns it to the caller as the
 * "city" extra with RESULT_OK. The "from" extra picks the data source: "circle" reads cities from
 * the bundled province.json, and anything else posts to the job-city endpoint and fills the list
 * when the response arrives. Both paths wrap each name in a UserEntity and add a
 * BannerHeaderAdapter header. The header offers the located city, a fixed hot-city grid in the
 * circle flow, and a country-wide choice. initview must run before onlisten, because onlisten
 * attaches to the ContactAdapter that initview creates.
 */
package com.example.jczp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.adapter.CYBChangeCityGridViewAdapter;
import com.example.jczp.adapter.ContactAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.QGridView;
import com.example.jczp.helper.ToastUtil;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.CityListModel;
import com.example.jczp.model.CityModel;
import com.example.jczp.model.GetJsonDataUtil;
import com.example.jczp.model.UserEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CityPickerActivity extends BaseActivity {
    private ContactAdapter mAdapter;
    private IndexableLayout indexableLayout;
    private ImageView pic_contact_back;
    private MyxUtilsHttp xUtils;
    private Intent intent;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    private String from;
    /**
     * Rebuilt from hotCity on each header bind; the grid's click listener reads this field by
     * position, so it must match the grid's adapter.
     */
    private ArrayList<String> hotList;
    //热门城市
    private String[] hotCity = {"烟台", "青岛", "潍坊", "临沂", "南京", "芜湖"};
    /**
     * Read once in initview; the header shows this value and returns whatever text it displays.
     */
    private String locationCity;
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_contact);
        initview();
        onlisten();
    }

    public void initview() {
        from = getIntent().getStringExtra("from");
        xUtils = MyxUtilsHttp.getInstance(this);
        // The incoming intent is reused as the result intent, so any extras the caller sent, such
        // as "from", go back along with "city".
        intent = getIntent();
        locationCity = MyApplication.locationCity;
        pic_contact_back = (ImageView) findViewById(R.id.pic_contact_back);
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // Only the exact string "circle" selects the local file; a missing extra gives null and
        // falls to the network path.
        if("circle".equals(from)){
            initCircleAdapter();
        }else {
            initWorkAdapter();
        }
    }

    /**
     * 初始化适配器/市列表数据  圈子
     */
    private void initCircleAdapter() {
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        List<UserEntity> mDatas = new ArrayList<>();
        List<String> citys = new ArrayList<>();
        List<String> cityDatas = new ArrayList<>();

        String state = "province.json";
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(this, state);
        // The JSON must be a list of provinces, each with a city list. Names are flattened in
        // province order: for example, two provinces with 3 and 2 cities give 5 entries.
        List<CityModel> mCityList = (List<CityModel>) new Gson().fromJson(json, new TypeToken<List<CityModel>>() {
        }.getType());
        for (int i = 0; i < mCityList.size(); i++) {
            //获取city数据
            List<CityModel.CityBean> mcityBean = mCityList.get(i).getCity();
            //添加城市
            for (int j = 0; j < mcityBean.size(); j++) {
                citys.add(mcityBean.get(j).getName());
                cityDatas.add(mcityBean.get(j).getName());
            }
        }
        // citys and cityDatas hold the same names at the same indexes, so each UserEntity receives
        // the name twice.
        for (int i = 0; i < citys.size(); i++) {
            mDatas.add(new UserEntity(citys.get(i), cityDatas.get(i)));
        }
        mAdapter.setDatas(mDatas);
        indexableLayout.setCompareMode(0);
        List<String> bannerDatas = new ArrayList<>();
        // A single empty entry; onBindContentViewHolder ignores the entity, so this value is never
        // shown.
        bannerDatas.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, bannerDatas);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    /**
     * 初始化适配器/市列表数据
     */
    public void initWorkAdapter() {
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        Map<String, Object> param = new HashMap<>();
        // Posts an empty parameter map. Until the callback fires the list has no items and no
        // header, and on an error or cancel it stays that way.
        xUtils.requestPostHttp(HttpUrl.getInstance().getJobCity(), param, CityListModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                CityListModel model = (CityListModel) object;
                List<CityListModel.DataBean.CitiesBean> data = model.getData().getCities();
                List<UserEntity> mDatas = new ArrayList<>();
                List<String> citys = new ArrayList<>();
                List<String> cityDatas = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    citys.add(data.get(i).getShortname());
                    cityDatas.add(data.get(i).getShortname());
                }
                for (int i = 0; i < citys.size(); i++) {
                    mDatas.add(new UserEntity(citys.get(i), cityDatas.get(i)));
                }
                mAdapter.setDatas(mDatas);
                indexableLayout.setCompareMode(0);
                List<String> bannerDatas = new ArrayList<>();
                bannerDatas.add("");
                mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, bannerDatas);
                // On this path the header is added only after data arrives, so nothing shows while
                // loading.
                indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

        });
    }

    public void onlisten() {
        pic_contact_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // mAdapter exists here because both initview branches create it synchronously; the network
        // branch creates it before the request is sent.
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // A non-negative originalPosition means a list city was tapped. A negative one
                // only shows a toast, and the screen stays open.
                if (originalPosition >= 0) {
                    intent.putExtra("city", entity.getNick());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showShort(CityPickerActivity.this, "选中Header/Footer:" + entity.getNick() + "  当前位置:" + currentPosition);
                }
            }
        });
    }

    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<?> datas) {
            super(index, title, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            // Inflated with attachToRoot false because the RecyclerView attaches the holder's view
            // itself.
            View view = LayoutInflater.from(CityPickerActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            final VH vh = (VH) holder;
            // Replacing hotList here points the grid listener, which reads the activity field, at
            // the list the new grid adapter shows.
            hotList = new ArrayList<String>();
            for (int i = 0; i < hotCity.length; i++) {
                hotList.add(hotCity[i]);
            }
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(CityPickerActivity.this, hotList);
            // In the circle flow the country option is hidden and the hot-city block shown.
            // Otherwise the hot-city block is hidden and the country option keeps its layout
            // visibility.
            if("circle".equals(from)){
                vh.mTextCountry.setVisibility(View.GONE);
                vh.item_header_hotCity_linear.setVisibility(View.VISIBLE);
            }else {
                vh.item_header_hotCity_linear.setVisibility(View.GONE);
            }
            vh.mTextCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns a fixed country-wide string instead of a city name.
                    intent.putExtra("city","全国");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    intent.putExtra("city", hotList.get(arg2));
                    setResult(RESULT_OK, intent);
                    finish();

                }
            });
            vh.item_header_city_dw.setText(locationCity);
            vh.item_header_city_dw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the shown text, which is the locationCity set just above.
                    intent.putExtra("city", vh.item_header_city_dw.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();

                }
            });
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {

            TextView item_header_city_dw;
            GridView head_home_change_city_gridview;
            TextView mTextCountry;
            LinearLayout item_header_hotCity_linear;

            public VH(View itemView) {
                super(itemView);
                // The view is cast to QGridView but stored as a GridView, so QGridView must extend
                // GridView.
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_hotCity_linear = (LinearLayout) itemView.findViewById(R.id.item_header_hotCity_linear);
                item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);
                mTextCountry = (TextView) itemView.findViewById(R.id.cityHeader_text_country);
            }
        }
    }

}
