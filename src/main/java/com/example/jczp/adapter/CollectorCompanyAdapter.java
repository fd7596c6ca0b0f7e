/*
 * Binds each favourited company into a row: round logo, name, optional city, industry and staff
 * size, distance, job and sent counts, and a flow of welfare tags. Every optional text field is
 * hidden when empty and shown again otherwise, so recycled rows do not keep stale values. Welfare
 * tags are inflated one TextView each through a TagAdapter over the company's list.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.CollectorCompanyModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 我的收藏 企业
 */

public class CollectorCompanyAdapter extends TeachBaseAdapter<CollectorCompanyModel.DataBean.CompaniesBean> {

    private Context context;

    public CollectorCompanyAdapter(Context context, List<CollectorCompanyModel.DataBean.CompaniesBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        // The context is kept for inflating tag views inside the TagAdapter.
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, CollectorCompanyModel.DataBean.CompaniesBean item, int position) {
        //企业logo
        ImageView companyPicture = (ImageView) viewHolder.getView(R.id.item_company_header);
        // The logo is loaded as a rounded image through CommonUtils.
        CommonUtils.newInstance().setRoundPicture(item.getLogoImagePath(),companyPicture);

        //企业名称
        TextView companyName = (TextView) viewHolder.getView(R.id.item_company_name);
        companyName.setText(item.getCompanyName());

        //企业地址
        TextView companyAddress = (TextView) viewHolder.getView(R.id.item_company_location);
        // Each optional field sets both text and visibility. A recycled row showing a previous
        // company's value is hidden again here.
        if(TextUtils.isEmpty(item.getCity())) {
            companyAddress.setVisibility(View.GONE);
        } else {
            companyAddress.setVisibility(View.VISIBLE);
            companyAddress.setText(item.getCity());
        }

        //企业类型
        TextView companyType = (TextView) viewHolder.getView(R.id.item_company_company);
        if(TextUtils.isEmpty(item.getIndustryType())) {
            companyType.setVisibility(View.GONE);
        } else {
            companyType.setVisibility(View.VISIBLE);
            companyType.setText(item.getIndustryType());
        }

        //员工人数
        TextView companyNumber = (TextView) viewHolder.getView(R.id.item_company_staff);
        if(TextUtils.isEmpty(item.getStaffNumber())) {
            companyNumber.setVisibility(View.GONE);
        } else {
            companyNumber.setVisibility(View.VISIBLE);
            companyNumber.setText(item.getStaffNumber());
        }

        //距离
        TextView distance = (TextView) viewHolder.getView(R.id.item_company_distance);
        // A distance of exactly 0.0 is treated as absent, and the label is hidden.
        // Otherwise the distance is divided by 1000 for km, so 2500 becomes 2.5 before
        // formatting.
        if(item.getDistance() != 0.0) {
            distance.setVisibility(View.VISIBLE);
            double km= item.getDistance() / 1000;
            distance.setText(CommonUtils.newInstance().figureFormat(km)+"km");
        } else {
            distance.setVisibility(View.GONE);
        }

        LinearLayout publishJobs = (LinearLayout) viewHolder.getView(R.id.item_company_linear);

        //招聘职位、人数
        TextView jobCount = (TextView) viewHolder.getView(R.id.item_company_job);
        // Both counts are concatenated with "" so that setText gets a string rather than a
        // resource id.
        jobCount.setText(item.getPostCount()+"");
        TextView peopleCount = (TextView) viewHolder.getView(R.id.item_company_people);
        peopleCount.setText(item.getSendCount()+"");

        //公司福利
        final TagFlowLayout flowLayout = (TagFlowLayout) viewHolder.getView(R.id.item_company_flow);
        List<String> welfare = item.getWelfares();
        //当福利的集合为空的时候
        if(welfare != null && welfare.size() == 0) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
        }
        TagAdapter tagAdapter = new TagAdapter<String>(welfare) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // item_text_label is inflated without attaching to the flow layout. The flow
                // layout adds each returned view itself.
                TextView inflate  = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_label, flowLayout, false);
                inflate.setText(s);  //标签
                return inflate;
            }
        };
        flowLayout.setAdapter(tagAdapter);


    }
}
