/*
 * Shows one interview question with its answer, each copied unchanged from the DataBean into its
 * TextView. There is no click handling and no state beyond what TeachBaseAdapter holds.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.InterviewQuestionModel;

import java.util.List;

/**
 * 面试问题解答
 */

public class InterviewAnswerAdapter extends TeachBaseAdapter<InterviewQuestionModel.DataBean> {

    /**
     * The context is only forwarded to the base adapter; this class keeps no reference to it.
     */
    public InterviewAnswerAdapter(Context context, List<InterviewQuestionModel.DataBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, InterviewQuestionModel.DataBean itemData, int position) {

        TextView questionText = (TextView) holder.getView(R.id.interviewQuestion_text_question);
        questionText.setText(itemData.getQuestion());

        TextView answerText = (TextView) holder.getView(R.id.interviewQuestion_text_answer);
        answerText.setText(itemData.getAnswer());

    }
}
