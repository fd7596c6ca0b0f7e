// 替身：高德兴趣点搜索。在数据文件 amap/pois.json 中按关键字、城市和周边范围查找，
// 周边搜索按距离由近到远；searchPOIAsyn 在主线程回调（1000 为成功）
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, city;
        private int pageSize = 20, pageNum;

        /** ctgr 为类型：数据文件不分类型，不参与筛选 */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int num) {
            pageNum = num;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private static List<PoiItem> all;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is not kept; nothing is requested from the network service that the SDK's search
     * uses.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = searchPOI();
                if (listener != null) {
                    // The code is 1000 whatever is found, whereas the SDK reports other codes when
                    // a search fails.
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    public PoiResult searchPOI() {
        List<PoiItem> found = new ArrayList<>();
        Map<String, Integer> elsewhere = new LinkedHashMap<>();
        for (PoiItem p : all()) {
            if (!p.getTitle().contains(query.query) && !p.getSnippet().contains(query.query)
                    || bound != null && distance(bound.center, p) > bound.radius) {
                continue;
            }
            String city = p.getCityName();
            if (query.city.isEmpty() || "全国".equals(query.city) || city.contains(query.city) || query.city.contains(city)) {
                found.add(p);
            } else {
                elsewhere.put(city, elsewhere.containsKey(city) ? elsewhere.get(city) + 1 : 1);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distance(bound.center, a), distance(bound.center, b));
                }
            });
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        List<SuggestionCity> cities = new ArrayList<>();
        if (found.isEmpty()) {
            for (Map.Entry<String, Integer> e : elsewhere.entrySet()) {
                cities.add(new SuggestionCity(e.getKey(), e.getValue()));
            }
        }
        return new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))), cities);
    }

    private static float distance(LatLonPoint c, PoiItem p) {
        return CoordinateConverter.calculateLineDistance(new DPoint(c.getLatitude(), c.getLongitude()),
                new DPoint(p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude()));
    }

    private static synchronized List<PoiItem> all() {
        if (all == null) {
            all = new ArrayList<>();
            try (InputStream is = PoiSearch.class.getClassLoader().getResourceAsStream("amap/pois.json")) {
                JSONArray array = new JSONArray(new Scanner(is, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    PoiItem p = new PoiItem(String.valueOf(i + 1), new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                            o.getString("title"), o.getString("snippet"));
                    p.setProvinceName(o.getString("province"));
                    p.setCityName(o.getString("city"));
                    p.setAdName(o.getString("district"));
                    all.add(p);
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("amap/pois.json", e);
            }
        }
        return all;
    }
}
