// 替身：代替 Emoji 库（com.green.hand.library）的 EmojiBoard 表情面板，点击表情或删除键回调监听
package com.green.hand.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.green.hand.library.EmojiManager;

import java.util.ArrayList;
import java.util.List;

public class EmojiBoard extends GridView {
    private static final String DEL = "/DEL";
    private OnEmojiItemClickListener mListener;

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        final List<String> items = new ArrayList<>(EmojiManager.getEmojis());
        items.add(DEL);
        setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                text.setGravity(Gravity.CENTER);
                text.setText(DEL.equals(items.get(position)) ? "⌫" : items.get(position));
                return text;
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) mListener.onClick(items.get(position));
            }
        });
    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        mListener = listener;
    }

    public interface OnEmojiItemClickListener {
        void onClick(String emoji);
    }
}
