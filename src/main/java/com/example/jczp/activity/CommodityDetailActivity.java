/*
 * Loads a product's details by the integralProductId extra and shows them: one banner image, the
 * name, the price, the sold count, and an HTML page of detail images in a WebView. actionStart is
 * how callers supply the id. initView reads it, and setData posts it and fills the views in the
 * success callback. The exchange button passes the same id to OrderDetailActivity. The views stay
 * empty if the request errors or is cancelled.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.CommodityDetailModel;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityDetailActivity extends BaseActivity {

    @BindView(R.id.commodityDetail_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.commodityDetail_banner)
    BGABanner mBanner;
    @BindView(R.id.commodityDetail_text_name)
    TextView mTextName;
    @BindView(R.id.commodityDetail_text_integral)
    TextView mTextIntegral;
    @BindView(R.id.commodityDetail_text_count)
    TextView mTextCount;
    @BindView(R.id.commodityDetail_web_view)
    WebView mWebView;
    @BindView(R.id.commodityDetail_text_exchange)
    TextView mTextExchange;

    private MyxUtilsHttp xUtils;
    /**
     * Only integralProductId is set before the request; the other fields stay null until the
     * response fills them in setData.
     */
    private String integralProductId,headImg,originalPrice,productName,soldNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);
        // Views must be bound before setData's callback writes into them.
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();

    }

    /**
     * 初始化控件
     */
    private void initView(){
        mTopTitle.setTitleValue("商品详情");
        xUtils = MyxUtilsHttp.getInstance(this);
        Intent intent = getIntent();
        integralProductId = intent.getStringExtra("integralProductId");
    }

    /**
     * 设置数据
     */
    private void setData(){
        Map<String, Object> param = new HashMap<>();
        param.put("integralProductId", integralProductId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getProductDetail(), param, CommodityDetailModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                CommodityDetailModel model = (CommodityDetailModel) object;
                final CommodityDetailModel.DataBean.DetailsBean data =  model.getData().getDetails();
                //设置图片
                mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                        CommonUtils.newInstance().setBannerPicture(model,itemView);
                    }
                });
                // pic and text are parallel lists; one image with an empty caption gives a
                // single-page banner.
                List<String> pic = new ArrayList<>();
                List<String> text = new ArrayList<>();
                headImg = data.getHeadImg();
                pic.add(headImg);
                text.add("");
                mBanner.setData(pic, text);

                //设置名称
                productName = data.getProductName();
                mTextName.setText(productName);

                //设置价格
                originalPrice = data.getOriginalPrice() + "";
                mTextIntegral.setText(originalPrice);

                //设置购买量
                soldNum = data.getSoldNum() + "";
                mTextCount.setText(soldNum);

                //设置详情图片
                List<CommodityDetailModel.DataBean.DetailsBean.ImgListBean> imgListBeans = data.getImgList();
                // Detail images go to the WebView as HTML rather than to the banner.
                simpleJsClick(imgListBeans);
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

    /**
     * 设置点击监听
     */
    private void setListener(){
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same id the detail request used; no response value is needed, so a tap
                // works even before the data loads.
                OrderDetailActivity.actionStart(CommodityDetailActivity.this,integralProductId);
            }
        });
    }

    public static void actionStart(Context context, String integralProductId) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("integralProductId",integralProductId);
        context.startActivity(intent);
    }

    public void simpleJsClick(List<CommodityDetailModel.DataBean.DetailsBean.ImgListBean> imgList) {
        String content = "";
        // Tags are appended in list order, and an empty list produces a page with an empty body.
        for (int i = 0; i < imgList.size(); i++) {
            String img = imgList.get(i).getImg();
            // Each URL is HTML-escaped so a quote cannot close the src attribute early, for
            // example a&b becomes a&amp;b. A null URL gives an empty src.
            content = content + "<img " + "style='width: 100%;' src='" +
                    (img == null ? "" : TextUtils.htmlEncode(img)) + "' mode='widthFix' />";
        }
        // For example, two URLs give the opening html and body tags, then two img tags each
        // stretched to full width, then the closing tags.
        content = "<html><body>" + content + "</body></html>";
        // With a null base URL, relative src values have nothing to resolve against, so the image
        // list needs absolute URLs.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

}
