/*
 * Lets the user write an evaluation of a company or a job, attach up to three pictures and submit
 * it. actionStart passes the "from" and "id" extras, which initView reads. The picture grid is
 * backed by mPicture, whose last element is kept as an empty-string slot standing for the grid
 * cell that opens the picker. Tapping post reads the text into mEditValue, then either uploads the
 * pictures and posts with the returned picture string, or posts at once with an empty one. The
 * flag toggled by the select text goes into the same request, and a parsed success message closes
 * the screen.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.adapter.SelectPictureAdapter;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.http.UploadPictureInterface;
import com.example.jczp.interfaces.OnSelectPicInterface;
import com.example.jczp.model.SelectPictureModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 发表评价的activity
 */

public class PostEvaluateActivity extends BaseActivity {

    @BindView(R.id.evaluatePost_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.evaluatePost_edit_content)
    EditText mEditContent;
    @BindView(R.id.evaluatePost_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.evaluatePost_text_select)
    TextView mTextSelect;
    @BindView(R.id.evaluatePost_text_post)
    TextView mTextPost;

    /**
     * Shares mPicture with this activity; changes made here to the list are followed by
     * notifyDataSetChanged so the grid redraws.
     */
    private SelectPictureAdapter pictureAdapter;
    /**
     * Picture paths in display order, followed by one "" entry for the picker cell; filling
     * through the picker keeps it at most three paths plus that entry.
     */
    private List<String> mPicture = new ArrayList<>();
    private MyxUtilsHttp xUtils;
    /**
     * Extras from actionStart: from is compared with "company" and "job" to pick the comment URL,
     * and id is sent as companyId or postId accordingly.
     */
    private String from, id;
    /**
     * Toggled by the select text and starting at true; true is sent as flag "1", false as "0".
     */
    private boolean isSelect = true;
    /**
     * mEditValue is the content captured when post is tapped and read later by postMessageTwo,
     * after any upload; commentUrl is set in postMessageTwo.
     */
    private String mEditValue, commentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_evaluate);
        ButterKnife.bind(this);
        // Order matters: initView creates the adapter before setData notifies it and before
        // setListener registers listeners on it.
        initView();
        setData();
        setListener();
    }

    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
        mTopTitle.setTitleValue(getResources().getString(R.string.post_title));
        // Three-column vertical grid, so three pictures plus the picker cell wrap onto a second
        // row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        pictureAdapter = new SelectPictureAdapter(mPicture, this, mPicture.size());
        mRecyclerView.setAdapter(pictureAdapter);
    }

    private void setData() {
        // Seeds the list with the empty picker slot, so the grid starts with a single cell.
        mPicture.add("");
        pictureAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pictureAdapter.setImageClickListener(new SelectPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClick(int position) {
                // Fewer than four cells means fewer than three pictures besides the slot; at four
                // cells any tap only shows the limit hint.
                if (pictureAdapter.getItemCount() < 4) {
                    // Only the last cell, the empty slot, opens the picker; taps on existing
                    // pictures do nothing here.
                    if (position == pictureAdapter.getItemCount() - 1) {
                        // Asks the picker for up to three items; the callback still trims the
                        // result to what fits.
                        selectPic(3, new OnSelectPicInterface() {
                            @Override
                            public void selectPic(List<LocalMedia> mList) {
                                // Drops the trailing slot so new paths are appended before it is
                                // re-added.
                                mPicture.remove(pictureAdapter.getItemCount() - 1);
                                for (int i = 0; i < mList.size(); i++) {
                                    // Caps real paths at three. Example: with two pictures the
                                    // picker returns two; after removing the slot the size is 2,
                                    // the first path makes it 3, the second is skipped, and
                                    // re-adding the slot gives four cells, so the next tap shows
                                    // the limit hint.
                                    if (mPicture.size() < 3) {
                                        mPicture.add(mList.get(i).getPath());
                                    }
                                }
                                mPicture.add("");
                                pictureAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    Toast.makeText(PostEvaluateActivity.this,
                            getResources().getString(R.string.hint_select_count),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void closeImage(int position) {
                // The adapter removes the entry at the position it reports and handles its own
                // redraw.
                pictureAdapter.removeItem(position);
            }
        });
    }

    /**
     * Starts the screen with the extras initView reads; from decides in postMessageTwo which URL
     * and id key are used.
     */
    public static void actionStart(Context context, String from, String id) {
        Intent intent = new Intent(context, PostEvaluateActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @OnClick({R.id.evaluatePost_text_select, R.id.evaluatePost_text_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluatePost_text_select:
                // Flips between the two drawables; the resulting state is sent as the flag field
                // of the request.
                if (isSelect) {
                    mTextSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_normal),
                            null, null, null);
                    isSelect = false;
                } else {
                    mTextSelect.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_press),
                            null, null, null);
                    isSelect = true;
                }
                break;
            case R.id.evaluatePost_text_post:
                // Captured here rather than in postMessageTwo, so the text sent is what was in the
                // box at tap time, even when the upload finishes later.
                mEditValue = mEditContent.getText().toString();
                if (!TextUtils.isEmpty(mEditValue)) {
                    // More than one entry means at least one real path besides the slot, so
                    // pictures are uploaded first; with only the slot the comment goes out with an
                    // empty photo value.
                    if (mPicture.size() > 1) {
                        postMessageOne();
                    } else {
                        postMessageTwo("");
                    }
                } else {
                    Toast.makeText(PostEvaluateActivity.this,
                            getResources().getString(R.string.hint_send_content),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 上传图片
     */
    private void postMessageOne() {
        // Copies every entry except the trailing slot; subList is only a view, so the copy makes
        // the upload list independent of later changes to mPicture.
        List<String> paths = new ArrayList<>(mPicture.subList(0, mPicture.size() - 1));
        Map<String, Object> map = new HashMap<>();
        map.put("folder", "CM");
        xUtils.uploadPicture(map, paths, new UploadPictureInterface() {
            @Override
            public void onSuccess(String picture, SelectPictureModel status) {
                // The picture string returned by the upload is passed unchanged as the photo field
                // of the comment.
                postMessageTwo(picture);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On upload failure the comment is not posted; the user only sees the failure
                // hint.
                Toast.makeText(PostEvaluateActivity.this, getResources().getString(R.string.hint_picture_fail),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }
        });
    }

    /**
     * Builds and sends the comment request: content, photo (empty when there are no pictures) and
     * flag, plus the endpoint and id key chosen by from.
     */
    private void postMessageTwo(String picture) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", mEditValue);
        map.put("photo", picture);
        if (isSelect) {
            map.put("flag", "1");
        } else {
            map.put("flag", "0");
        }
        if ("company".equals(from)) {
            commentUrl = HttpUrl.getInstance().addCompanyComment();
            map.put("companyId", id);
        } else if ("job".equals(from)) {
            commentUrl = HttpUrl.getInstance().addJobComment();
            map.put("postId", id);
        }
        xUtils.normalPostHttp(commentUrl, map, new NormalInterface() {
            @Override
            public void getSuccess(String result) {
                // Shows the server's msg field and closes the screen; if the body is not JSON or
                // lacks msg, the exception is printed and the screen stays open.
                try {
                    JSONObject object = new JSONObject(result);
                    Toast.makeText(PostEvaluateActivity.this,
                            object.getString("msg"),Toast.LENGTH_SHORT).show();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Throwable throwable, boolean b) {

            }
        });
    }
}
