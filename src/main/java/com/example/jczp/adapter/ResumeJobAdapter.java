/*
 * Binds work-experience entries into rows of a TeachBaseAdapter list, filling in the date range,
 * company name and work content. Taps on a row's edit text and delete image go to one
 * OnResumeClickListener with that row's position. The listener must be set through setResumeClick
 * before the first tap, because both click handlers call it without a check.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.ResumeJobModel;

import java.util.List;

public class ResumeJobAdapter extends TeachBaseAdapter<ResumeJobModel.DataBean.ExperienceBean> {

    private OnResumeClickListener resumeClickListener;

    public ResumeJobAdapter(Context context, List<ResumeJobModel.DataBean.ExperienceBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, ResumeJobModel.DataBean.ExperienceBean item, final int position) {
        TextView yearText = (TextView) viewHolder.getView(R.id.resume_text_year_ago);
        // For example, a start of "2018.03" and an end of "2019.06" give "2018.03-2019.06";
        // through string concatenation a null date shows as the text "null".
        yearText.setText(item.getStartDate() + "-" + item.getEndDate());

        TextView nameText = (TextView) viewHolder.getView(R.id.resume_text_company_ago);
        nameText.setText(item.getCompanyName());

        TextView differentText = (TextView) viewHolder.getView(R.id.resume_text_work_content);
        differentText.setText(item.getWorkContent());

        TextView editText = (TextView) viewHolder.getView(R.id.resume_text_work_edit);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resumeClickListener.OnEditListener(position);
            }
        });

        ImageView deleteImage = (ImageView) viewHolder.getView(R.id.resume_text_work_delete);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resumeClickListener.OnDeleteListener(position);
            }
        });
    }

    /**
     * Both callbacks get the position of the tapped row; the adapter does not change its own data
     * in response.
     */
    public interface OnResumeClickListener {
        void OnEditListener(int position);

        void OnDeleteListener(int position);
    }

    /**
     * Replaces any earlier listener; one listener serves every row.
     */
    public void setResumeClick(OnResumeClickListener resumeClick) {
        this.resumeClickListener = resumeClick;
    }
}
