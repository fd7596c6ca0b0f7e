/*
 * Binds one task row per list entry: the picture, title, note and points, plus a state label. The
 * label's text, colours and click behaviour depend on whether the task's count is non-zero. A zero
 * count marks a pending task, and tapping its label passes the row position to the listener set
 * through setItemClickListener. That listener is read at click time, so it can be set after the
 * rows are bound.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.TaskCenterModel;

import java.util.List;

public class TaskDetailAdapter extends TeachBaseAdapter<TaskCenterModel.DataBean.TaskCenterBean.TaskListBean> {

    private Context context;

    public TaskDetailAdapter(Context context, List<TaskCenterModel.DataBean.TaskCenterBean.TaskListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final TaskCenterModel.DataBean.TaskCenterBean.TaskListBean taskListBean, final int position) {
        ImageView image = (ImageView) holder.getView(R.id.itemTask_image_picture);
        CommonUtils.newInstance().setPicture(taskListBean.getImg(), R.drawable.circle_big_placeholder, image);
        ((TextView) holder.getView(R.id.itemTask_text_title)).setText(taskListBean.getOpName());
        ((TextView) holder.getView(R.id.itemTask_text_content)).setText(taskListBean.getNote());
        ((TextView) holder.getView(R.id.itemTask_text_integral)).setText("积分+" + taskListBean.getOpValue());
        final TextView state = (TextView) holder.getView(R.id.itemTask_text_state);
        // Any non-zero count, negative included, counts as completed. Both branches set text,
        // colour and background, so a row never keeps the other state's styling.
        if (taskListBean.getNum() != 0) {
            //已完成
            state.setText("已完成");
            state.setTextColor(context.getResources().getColor(R.color.white));
            state.setBackground(context.getResources().getDrawable(R.drawable.task_yellow_background));
        } else {
            // For a pending task the label depends only on the title. The daily sign-in task reads
            // "go sign in", the first-onboarding task reads "not completed" with no call to
            // action, and any other task reads "go complete".
            if ("每日签到".equals(taskListBean.getOpName())) {
                state.setText("去签到");
            } else if ("首次入职".equals(taskListBean.getOpName())) {
                state.setText("未完成");
            } else {
                state.setText("去完成");
            }
            state.setTextColor(context.getResources().getColor(R.color.yellow_normal));
            state.setBackground(context.getResources().getDrawable(R.drawable.task_yellow_line));
        }
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is checked again when tapped, so completed tasks ignore the tap. The
                // listener may still be null, hence the guard.
                if (taskListBean.getNum() == 0) {
                    //去做任务
                    if (itemClickListener != null) {
                        itemClickListener.stateClickListener(position);
                    }
                }
            }
        });
    }

    /**
     * Null until setItemClickListener is called; taps are dropped while it is null.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void stateClickListener(int position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
