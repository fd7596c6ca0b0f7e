/*
 * Renders filter groups. Each row shows a group name above a 3-column grid of its options, handled
 * by a new FiltrateRecyclerAdapter. The group's radio value picks the click behaviour: 0 makes its
 * options single-choice through the inner adapter, and 1 lets each option toggle on its own.
 * Selection lives in the option beans' select flags, which setReset clears across every group
 * before redrawing.
 */
package com.example.jczp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.jczp.R;
import com.example.jczp.helper.TeachBaseAdapter;
import com.example.jczp.model.FiltrateModel;

import java.util.List;

/**
 * 筛选adapter
 */
public class FiltrateAdapter extends TeachBaseAdapter<FiltrateModel.DataBean.ArrayBean> {

    private Context context;

    public FiltrateAdapter(Context context, List<FiltrateModel.DataBean.ArrayBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, FiltrateModel.DataBean.ArrayBean data, int position) {
        TextView name = (TextView) holder.getView(R.id.item_one_filtrate_text);
        name.setText(data.getName());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_one_filtrate_recycler);
        // A new layout manager and inner adapter are made on every bind, so a rebound row starts
        // with no single-choice position pending.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        List<FiltrateModel.DataBean.ArrayBean.ListBean> mListBean = data.getList();
        FiltrateRecyclerAdapter adapter = new FiltrateRecyclerAdapter(mListBean);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Radio values other than 0 and 1 make option taps do nothing.
        adapter.setItemClick(new FiltrateRecyclerAdapter.OnFiltrateItemListener() {
            @Override
            public void setItemListener(int position, TextView textView) {
                if (data.getRadio() == 0) {
                    // Single choice is handed to the inner adapter, which flips the tapped option
                    // and clears the others on its next bind.
                    adapter.setOnlyOne(position);
                } else if (data.getRadio() == 1) {
                    // Multiple choice updates both the view state and the bean flag, so the choice
                    // survives a rebind.
                    if (mListBean.get(position).isSelect()) {
                       textView.setSelected(false);
                       mListBean.get(position).setSelect(false);
                    } else {
                        textView.setSelected(true);
                        mListBean.get(position).setSelect(true);
                    }
                }
            }
        });

    }

    /**
     * 重置数据
     */
    public void setReset() {
        // Walks every group and every option to clear the flags. The notify call rebinds each row
        // with a fresh inner adapter, which then shows the cleared flags.
        List<FiltrateModel.DataBean.ArrayBean> data = getAllData();
        for (int i = 0;i < data.size();i++) {
            List<FiltrateModel.DataBean.ArrayBean.ListBean> listBean = data.get(i).getList();
            for (int j = 0;j < listBean.size();j++) {
                listBean.get(j).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
