/*
 * Shows task groups. Each row has a title and a nested ScrollViewWithListView filled by a new
 * TaskDetailAdapter with that group's tasks. A state tap in the nested list is passed up as the
 * pair (row position, task position), so the listener can find the task as the group's
 * getTaskList().get(detailPosition).
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.ScrollViewWithListView;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.TaskCenterModel;

import java.util.List;

public class TaskCenterAdapter extends TeachBaseAdapter<TaskCenterModel.DataBean.TaskCenterBean> {

    private Context context;

    public TaskCenterAdapter(Context context, List<TaskCenterModel.DataBean.TaskCenterBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, TaskCenterModel.DataBean.TaskCenterBean item, final int position) {
        TextView textView = (TextView) viewHolder.getView(R.id.taskCenter_text_title);
        textView.setText(item.getName());

        ScrollViewWithListView listView = (ScrollViewWithListView) viewHolder.getView(R.id.taskCenter_list_new);
        List<TaskCenterModel.DataBean.TaskCenterBean.TaskListBean> taskList = item.getTaskList();
        // A new detail adapter on each bind makes a recycled row show the current group's tasks.
        TaskDetailAdapter detailAdapter = new TaskDetailAdapter(context, taskList, R.layout.item_task_center);
        listView.setAdapter(detailAdapter);

        // The captured row position tells which group the nested tap came from; for example,
        // tapping the third task of the second group reports (1, 2).
        detailAdapter.setItemClickListener(new TaskDetailAdapter.OnItemClickListener() {
            @Override
            public void stateClickListener(int detailPosition) {
                if (itemClickListener != null) {
                    itemClickListener.stateClickListener(position, detailPosition);
                }
            }
        });

    }

    public interface OnItemClickListener {
        void stateClickListener(int parentPosition, int detailPosition);
    }

    /**
     * Package-private and null until set; a nested tap is ignored while it is null.
     */
    OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
