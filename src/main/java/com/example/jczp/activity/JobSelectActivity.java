/*
 * Lets the user pick job categories from a two-level tree loaded from the server, with a cap on
 * how many can be chosen, and returns the picks to the caller. The tree's top categories fill the
 * left list, and tapping one copies its children into the right list. Tapping a child toggles it
 * through setSelectData, which keeps the chip row, the parent's highlight and the "确定n/max" bar in
 * step. Posts passed in by the caller are matched to tree indices once the data arrives and
 * replayed as taps. Confirming joins the picks into comma-separated strings and finishes with
 * RESULT_OK.
 */
package com.example.jczp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jczp.R;
import com.example.jczp.adapter.PostFirstAdapter;
import com.example.jczp.adapter.PostSecondAdapter;
import com.example.jczp.adapter.PostSelectAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.PostNewModel;
import com.example.jczp.model.PostRecyclerModel;
import com.example.jczp.model.ResumeJobModel;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择期望职位
 */

public class JobSelectActivity extends BaseActivity {

    @BindView(R.id.postNew_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.postNew_list_first)
    ListView mListFirst;
    @BindView(R.id.postNew_list_second)
    ListView mListSecond;
    @BindView(R.id.releasePost_text_search)
    TextView mTextSearch;
    @BindView(R.id.postNew_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.postNew_text_sure)
    TextView mTextSure;
    @BindView(R.id.postNew_linear_bottom)
    LinearLayout mLinearBottom;


    private PostFirstAdapter firstAdapter;
    private PostSecondAdapter secondAdapter;
    private PostSelectAdapter selectAdapter;
    /**
     * First-level categories from the first top-level post node of the response; their child
     * objects carry the select flags that both lists display and that chip removal clears.
     */
    private List<PostNewModel.DataBean.PostsBean.ChildrenBeanX> mFirstData = new ArrayList<>();

    /**
     * Children of the category at firstPosition; this list, passed to secondAdapter's constructor,
     * is cleared and refilled in place, then the adapter is notified.
     */
    private List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> mSecondData = new ArrayList<>();
    //选中的职位
    private List<PostRecyclerModel> mPostData = new ArrayList<>();
    /**
     * Posts chosen earlier, from the launching intent; each is located in the tree by parentId,
     * then id.
     */
    private List<ResumeJobModel.DataBean.PostListBean> postList;

    //最多可选的职位数量
    private int selectCount = 5;
    /**
     * Index in mFirstData of the category whose children are in the right list; setSelectData tags
     * new picks with it as their parent index.
     */
    private int firstPosition;

    private MyxUtilsHttp xUtils;

    /**
     * The caller gets the result in onActivityResult under request code 989; postList must be
     * Serializable to travel in the intent.
     */
    public static void actionStart(Activity activity, List<ResumeJobModel.DataBean.PostListBean> postList, int selectCount) {
        Intent intent = new Intent(activity, JobSelectActivity.class);
        intent.putExtra("postList", (Serializable) postList);
        intent.putExtra("selectCount", selectCount);
        activity.startActivityForResult(intent, 989);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_hope_new);
        ButterKnife.bind(this);
        // Views must be bound before initView uses them, and adapters must exist before the
        // network callback and the listeners touch them.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("选择期望职位");
        xUtils = new MyxUtilsHttp();
        postList = (List<ResumeJobModel.DataBean.PostListBean>) getIntent().getSerializableExtra("postList");
        // With no "selectCount" extra, the cap stays at 5.
        selectCount = getIntent().getIntExtra("selectCount", 5);

        firstAdapter = new PostFirstAdapter(this, mFirstData, R.layout.item_postnew_first);
        mListFirst.setAdapter(firstAdapter);
        secondAdapter = new PostSecondAdapter(this, mSecondData, R.layout.item_postnew_second);
        mListSecond.setAdapter(secondAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager2);
        selectAdapter = new PostSelectAdapter(mPostData);
        mRecyclerView.setAdapter(selectAdapter);

    }

    /**
     * Posts with no parameters; the tree and the replay of earlier picks only happen once the
     * parsed response arrives.
     */
    private void setData() {
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getReleasePost(), map, PostNewModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                PostNewModel postNewModel = (PostNewModel) object;
                mFirstData = postNewModel.getData().getPosts().get(0).getChildren();
                firstAdapter.updateRes(mFirstData);
                setResultSelect();
            }

            @Override
            public void getSuccess(String result) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });
    }

    //设置选中的数据
    private void setResultSelect() {
        // Builds (category index, child index) pairs for each earlier post. For example, a post
        // with parentId 12 and id 40 becomes (j, k) when mFirstData[j].id is 12 and its child k
        // has id 40.
        List<PostRecyclerModel> modelList = new ArrayList<>();
        //第一层遍历
        for (int i = 0; i < postList.size(); i++) {
            for (int j = 0; j < mFirstData.size(); j++) {
                if (postList.get(i).getParentId() == mFirstData.get(j).getId()) {
                    PostRecyclerModel postRecyclerModel = new PostRecyclerModel();
                    postRecyclerModel.setParentIndex(j);
                    List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> two = mFirstData.get(j).getChildren();
                    //第二层遍历数据
                    for (int k = 0; k < two.size(); k++) {
                        if (postList.get(i).getId() == two.get(k).getId()) {
                            postRecyclerModel.setChildrenIndex(k);
                            modelList.add(postRecyclerModel);
                            break;
                        }
                    }
                    // Stops at the first category whose id matches; if none of its children match,
                    // that post adds nothing.
                    break;
                }
            }
        }

        // Replays each pair as if the user had opened the category and tapped the child, so every
        // part of the screen is updated the same way a real tap updates it.
        for (int i = 0; i < modelList.size(); i++) {
            int one = modelList.get(i).getParentIndex();
            int two = modelList.get(i).getChildrenIndex();
            firstPosition = one;
            firstAdapter.changeBackground(one);
            //赋值第二层
            List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> list = firstAdapter.getItem(one).getChildren();
            mSecondData.clear();
            for (int i1 = 0; i1 < list.size(); i1++) {
                mSecondData.add(list.get(i1));
            }
            secondAdapter.notifyDataSetChanged();
            setSelectData(two);
        }
    }


    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        firstAdapter.setItemClickListener(new PostFirstAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int index, TextView textView) {
                firstPosition = index;
                firstAdapter.changeBackground(index);
                List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> list = firstAdapter.getItem(index).getChildren();
                mSecondData.clear();
                for (int i = 0; i < list.size(); i++) {
                    mSecondData.add(list.get(i));
                }
                secondAdapter.notifyDataSetChanged();
            }
        });

        secondAdapter.setItemClickListener(new PostSecondAdapter.OnItemClickListener() {
            @Override
            public void itemClickListener(int index, TextView textView) {
                // Selecting needs room under the cap, but deselecting is always allowed. With a
                // cap of 5 and 5 chosen, tapping a new item only shows the toast.
                boolean select = secondAdapter.getItem(index).isSelect();

                if (!select) {
                    if (mPostData.size() < selectCount) {
                        setSelectData(index);
                    } else {
                        Toast.makeText(JobSelectActivity.this, "最多只能选择" + selectCount + "个", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    setSelectData(index);
                }

            }
        });

        selectAdapter.setSelectListener(new PostSelectAdapter.OnSelectListener() {
            @Override
            public void selectListener(int index) {
                // Removing a chip must also clear the child's flag in the tree, found through the
                // stored indices, and clear the category's flag once none of its children are
                // still selected.
                PostRecyclerModel postRecyclerModel = mPostData.get(index);
                mPostData.remove(index);
                selectAdapter.notifyDataSetChanged();
                //找到第一层
                PostNewModel.DataBean.PostsBean.ChildrenBeanX one = mFirstData.get(postRecyclerModel.getParentIndex());
                List<PostNewModel.DataBean.PostsBean.ChildrenBeanX.ChildrenBean> two = one.getChildren();
                two.get(postRecyclerModel.getChildrenIndex()).setSelect(false);
                boolean select = false;
                for (int i = 0; i < two.size(); i++) {
                    if (two.get(i).isSelect()) {
                        select = true;
                    }
                }
                if (!select) {
                    one.setSelect(false);
                }
                firstAdapter.notifyDataSetChanged();

                // The right list only needs a refresh when it is showing the category the removed
                // chip came from.
                if (postRecyclerModel.getParentIndex() == firstPosition) {
                    secondAdapter.notifyDataSetChanged();
                }

                if (mPostData.size() == 0) {
                    mLinearBottom.setVisibility(View.GONE);
                } else {
                    mLinearBottom.setVisibility(View.VISIBLE);
                    mTextSure.setText("确定" + mPostData.size() + "/" + selectCount);
                }
            }
        });


        mTextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostSearchActivity.actionStart(JobSelectActivity.this);
            }
        });


        mTextSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.getInstance().e("选中的数据=" + new Gson().toJson(mPostData));
                // Joins fields with commas and no trailing comma. Picks with ids 3 and 7 give
                // "3,7", and with no picks all three strings are empty.
                String content = "";
                String id = "";
                String parentId = "";
                for (int i = 0; i < mPostData.size(); i++) {
                    if (i == mPostData.size() - 1) {
                        content += mPostData.get(i).getContent();
                        id += mPostData.get(i).getId();
                        parentId += mPostData.get(i).getParentId();
                    } else {
                        content += (mPostData.get(i).getContent() + ",");
                        id += (mPostData.get(i).getId() + ",");
                        parentId += (mPostData.get(i).getParentId() + ",");
                    }
                }

                Intent returnValue = new Intent();
                returnValue.putExtra("selectContent", content);
                returnValue.putExtra("selectId", id);
                returnValue.putExtra("selectParentId", parentId);
                setResult(Activity.RESULT_OK, returnValue);
                finish();
            }
        });
    }


    /**
     * Toggles the child at position in the current category. The boolean from changeSelect decides
     * whether the category at firstPosition is marked selected.
     */
    private void setSelectData(int position) {
        boolean change = secondAdapter.changeSelect(position);
        if (change) {
            firstAdapter.changeSelect(firstPosition, true);
            mLinearBottom.setVisibility(View.VISIBLE);
        } else {
            firstAdapter.changeSelect(firstPosition, false);
        }
        if (!secondAdapter.getItem(position).isSelect()) {
            for (int i = 0; i < mPostData.size(); i++) {
                // The flag has just been cleared, so the matching chip is removed: the first one
                // whose content equals this child's name.
                if (secondAdapter.getItem(position).getDictName().equals(mPostData.get(i).getContent())) {
                    mPostData.remove(i);
                    break;
                }
            }
        } else {
            PostRecyclerModel postRecyclerModel = new PostRecyclerModel();
            postRecyclerModel.setContent(secondAdapter.getItem(position).getDictName());
            // The stored indices let chip removal find this child again in mFirstData.
            postRecyclerModel.setParentIndex(firstPosition);
            postRecyclerModel.setChildrenIndex(position);
            postRecyclerModel.setId(secondAdapter.getItem(position).getId());
            postRecyclerModel.setParentId(secondAdapter.getItem(position).getParentId());
            mPostData.add(postRecyclerModel);
            // Scrolls the chip row so the new pick, now last, is in view.
            mRecyclerView.smoothScrollToPosition(mPostData.size() - 1);
        }


        selectAdapter.notifyDataSetChanged();
        // The bottom bar is shown only while something is chosen, and it reads "确定" followed by
        // count/cap, e.g. "确定2/5".
        if (mPostData.size() > 0) {
            mLinearBottom.setVisibility(View.VISIBLE);
            mTextSure.setText("确定" + mPostData.size() + "/" + selectCount);
        } else {
            mLinearBottom.setVisibility(View.GONE);
        }
    }
}
