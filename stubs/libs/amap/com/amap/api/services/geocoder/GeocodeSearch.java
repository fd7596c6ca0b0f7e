// 替身：高德地理编码搜索。逆地理编码取数据文件中离坐标最近的兴趣点：
// 在范围内时给出其详细地址，否则只给出所在省市区；在主线程回调（1000 为成功）
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PoiSearch.Query all = new PoiSearch.Query("", "", "");
                all.setPageSize(1);
                PoiSearch search = new PoiSearch(context, all);
                search.setBound(new PoiSearch.SearchBound(query.point, Integer.MAX_VALUE));
                PoiItem near = search.searchPOI().getPois().get(0);
                PoiSearch.SearchBound within = new PoiSearch.SearchBound(query.point, (int) query.radius);
                search.setBound(within);
                String area = near.getProvinceName() + near.getCityName() + near.getAdName();
                String address = search.searchPOI().getPois().isEmpty() ? area : area + near.getSnippet();
                if (listener != null) {
                    // The code is 1000 in every case, whereas the SDK passes other codes when a
                    // search fails.
                    listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(address, near.getCityName(), near.getAdName())), 1000);
                }
            }
        });
    }
}
