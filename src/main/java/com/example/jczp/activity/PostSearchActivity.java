/*
 * Job search screen: the search field gets the keyboard 500 ms after creation, and the keyboard's
 * search action with non-empty text fills the list with five fixed entries. The list adapter reads
 * mData, which setData clears and refills in place, while the cancel text empties the field and
 * asks the adapter to clear its data. The title bar's back control finishes the activity.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.PostSearchAdapter;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.model.PostSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位搜索的activity
 */

public class PostSearchActivity extends BaseActivity {

    @BindView(R.id.postSearch_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postSearch_edit_search)
    EditText mEditSearch;
    @BindView(R.id.postSearch_text_cancel)
    TextView mTextCancel;
    @BindView(R.id.postSearch_list_show)
    ListView mListShow;

    private PostSearchAdapter searchAdapter;
    /**
     * Shared with searchAdapter; setData changes it in place and then notifies the adapter.
     */
    private List<PostSearchModel> mData = new ArrayList<>();
    /**
     * Holds the last trimmed query, so input of only spaces trims to empty and is rejected with a
     * toast.
     */
    String searchContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_search);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("职位搜索");
        searchAdapter = new PostSearchAdapter(this, mData, R.layout.item_postnew_search);
        mListShow.setAdapter(searchAdapter);
        // Posts the keyboard call to the main thread with a 500 ms delay instead of making it
        // directly in onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtils.newInstance().showInput(mEditSearch);
            }
        },500);
    }

    private void setData() {
        // Replaces any previous results with five fixed entries on every search.
        mData.clear();
        for (int i = 0; i < 5; i++) {
            PostSearchModel searchModel = new PostSearchModel();
            searchModel.setName("电话销售");
            mData.add(searchModel);
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action is handled; returning true consumes it, while
                // returning false for other actions leaves their default handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = mEditSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchContent)) {
                        setData();
                    } else {
                        Toast.makeText(PostSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the field and the shown results together.
                mEditSearch.setText("");
                searchAdapter.clearData();
            }
        });
        searchAdapter.setItemClickListener(new PostSearchAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int position, TextView mText) {

            }
        });
    }

    /**
     * Needs no extras; the screen starts with an empty query and list.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PostSearchActivity.class);
        context.startActivity(intent);
    }
}
