/*
 * Lets the user write a circle post with text, an optional title, up to three pictures, a topic
 * and a nearby place, then publishes it. onCreate sets up the views and starts two background
 * jobs: the topic list request, and a one-shot location fix that leads into a nearby POI search
 * whose results fill the address dialog. Picture paths live in mPicture with an empty string as
 * the trailing add cell. Sending removes that cell, uploads the pictures and passes the returned
 * picture value to the publish request, and each failure path puts the cell back. A successful
 * publish stores the post type in SPUtils under circle_refresh and closes the page.
 */
package com.example.jczp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.jczp.R;
import com.example.jczp.adapter.DialogAddressAdapter;
import com.example.jczp.adapter.DialogGambitAdapter;
import com.example.jczp.adapter.DialogReportAdapter;
import com.example.jczp.adapter.SelectPictureAdapter;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.helper.MyShowDialog;
import com.example.jczp.helper.SPUtils;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.http.NormalInterface;
import com.example.jczp.http.UploadPictureInterface;
import com.example.jczp.interfaces.BottomDialogInterface;
import com.example.jczp.interfaces.OnSelectPicInterface;
import com.example.jczp.model.HotGambitModel;
import com.example.jczp.model.SelectPictureModel;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 圈子 - 发布市圈信息页面
 */

public class CirclePostActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, AMapLocationListener {

  @BindView(R.id.circlePost_top_title)
  TopTitleView mTopTitle;
  @BindView(R.id.circlePost_edit_content)
  EditText mEditContent;
  @BindView(R.id.circlePost_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.circlePost_text_gambit)
  TextView mTextGambit;
  @BindView(R.id.circlePost_text_label)
  TextView mTextLabel;
  @BindView(R.id.circlePost_text_location)
  TextView mTextLocation;
  @BindView(R.id.circlePost_text_title)
  TextView mTextTitle;
  @BindView(R.id.circlePost_linear_title)
  LinearLayout mLinearTitle;
  @BindView(R.id.circlePost_edit_title)
  EditText mEditTitle;
  /**
   * Trimmed content captured when send is tapped; postMessageTwo reads it, so it must be set
   * before either post method runs.
   */
  private String mEditValue;
  private CustomProgressDialog progressDialog;

  /**
   * Picture paths for the grid; the last entry is the empty string that draws the add cell, so a
   * list holding only that entry means no pictures.
   */
  private List<String> mPicture = new ArrayList<>();
  private SelectPictureAdapter pictureAdapter;

  /**
   * Starts as the intent's label and is replaced in initView by the code sent as postType.
   */
  private String type;
  private String topicId;
  private List<String> mLabel = new ArrayList<>();
  /**
   * Topics from the server; empty until getGambit's response arrives, so the topic dialog lists
   * nothing before then.
   */
  private List<HotGambitModel.DataBean> mGambit = new ArrayList<>();

  private MyxUtilsHttp xUtils;

  public AMapLocationClient mLocationClient = null;
  public AMapLocationClientOption mLocationOption = null;
  private double latitude;
  private double longitude;

  /**
   * Nearby places for the address dialog; replaced only by a successful POI search, so it stays
   * empty when location or search fails.
   */
  private ArrayList<PoiItem> poiList = new ArrayList<PoiItem>();
  private PoiSearch.Query query;
  private PoiSearch poiSearch;
  /**
   * Falls back to the application's stored city when the location fix reports an error.
   */
  private String locationCity = MyApplication.locationCity;
  /**
   * These three are sent as they are in the publish request, so an unset choice goes as an empty
   * string.
   */
  private String selectGambitId = "";
  private String selectLocation = "";
  private String informationId = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle_post);
    ButterKnife.bind(this);

    initView();
    setData();
    setListener();
  }

  private void initView() {
    xUtils = MyxUtilsHttp.getInstance(this);
    progressDialog = new CustomProgressDialog(this);

    Intent  intent = getIntent();
    type = intent.getStringExtra("type");
    topicId = intent.getStringExtra("topicId");
    // Maps the label to the code posted as postType: 同城 gives 682, and 求职墙 or any other label
    // gives 184. The extra must be present, since switching on a null string throws.
    switch (type) {
      case "同城":
        type = "682";
        break;
      case "求职墙":
        type = "184";
        break;
      default:
        type = "184";
        break;
    }
    mTopTitle.setTitleValue(getResources().getString(R.string.circle_post_title));
    mTopTitle.setRightLinearThreeValue(getResources().getString(R.string.circle_send));

    mTextGambit.setText(Html.fromHtml("<font color = #5E8FFF> 添加话题 </font> " + "<font color = #FE7A40> （获取更多积分）</font>"));

    // Three columns, matching the three-picture limit kept in the picker callback.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    pictureAdapter = new SelectPictureAdapter(mPicture, this, mPicture.size());
    mRecyclerView.setAdapter(pictureAdapter);

    // Both calls are asynchronous; their results arrive later through callbacks and only fill
    // state used by the dialogs.
    getGambit();
    getMapInfo();
  }

  //获取地图信息,如果地图没有加载出来，地址为空
  private void getMapInfo() {
    // One high-accuracy fix is requested; the result arrives in onLocationChanged, which also
    // stops the client.
    mLocationClient = new AMapLocationClient(this);
    mLocationOption = new AMapLocationClientOption();
    mLocationClient.setLocationListener(this);
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    mLocationOption.setOnceLocation(true);
    mLocationClient.setLocationOption(mLocationOption);
    mLocationClient.startLocation();
  }

  //获取话题数据
  private void getGambit() {
    HashMap<String, Object> param = new HashMap<>();
    xUtils.requestPostHttp(HttpUrl.getInstance().getGambitList(), param, HotGambitModel.class, new HttpInterface() {
      @Override
      public void getSuccess(String msg) {

      }

      @Override
      public void getDataList(Object model) {
        // Replaces the list, then preselects the topic whose id, turned into text, equals the
        // topicId extra; with no match the label and selectGambitId stay unchanged.
        mGambit = ((HotGambitModel) model).getData();
        for (int i = 0; i < mGambit.size(); i++) {
          if (("" + mGambit.get(i).getTopicId()).equals(topicId)) {
            mTextGambit.setText(mGambit.get(i).getTopic());
            selectGambitId = topicId;
            break;
          }
        }
      }

      @Override
      public void getError(Throwable ex, boolean isOnCallback) {

      }

      @Override
      public void getCancelled(Callback.CancelledException cex) {

      }
    });
  }

  //设置数据
  private void setData() {
    //用于列表添加照片
    mPicture.add("");
    pictureAdapter.notifyDataSetChanged();
  }

  //设置监听
  private void setListener() {
    mTopTitle.setBackListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    mTopTitle.setRightLinearThreeListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Empty content with only the add cell in mPicture counts as nothing to send; otherwise
        // the content must be at most 50 characters, and the picture count decides whether the
        // upload step runs first.
        mEditValue = mEditContent.getText().toString().trim();
        if (TextUtils.isEmpty(mEditValue) && mPicture.size()<=1) {
          Toast.makeText(CirclePostActivity.this, getResources().getString(R.string.hint_send_content), Toast.LENGTH_SHORT).show();
        } else {
          if (mEditValue.length()<51) {
            progressDialog.show();
            // More than one entry means at least one real picture besides the add cell.
            if (mPicture.size()>1) {
              postMessageOne();
            } else {
              postMessageTwo("");
            }
          } else {
            Toast.makeText(CirclePostActivity.this, "标题字数过长", Toast.LENGTH_SHORT).show();
          }
        }
      }
    });

    pictureAdapter.setImageClickListener(new SelectPictureAdapter.OnImageClickListener() {
      @Override
      public void imageClick(int position) {
        // Only a tap on the last cell, while the adapter reports fewer than four items, opens the
        // picker; with four or more a count hint is shown.
        if (pictureAdapter.getItemCount()<4) {
          if (position==pictureAdapter.getItemCount() - 1) {
            selectPic(3, new OnSelectPicInterface() {
              @Override
              public void selectPic(List<LocalMedia> medias) {
                LogUtil.getInstance().e("选择的图片=" + new Gson().toJson(medias));
                // Takes off the add cell, appends picked paths until three pictures are held, then
                // adds the add cell back. Example: with one picture and three picks, the list goes
                // [a, ""] to [a] to [a, b, c], the third pick is dropped, and the result is [a, b,
                // c, ""].
                mPicture.remove(pictureAdapter.getItemCount()-1);
                for (int i = 0; i < medias.size(); i++) {
                  if (mPicture.size()<3) {
                    // A compressed copy is used in preference to the original when the picker made
                    // one.
                    if (medias.get(i).isCompressed()) {
                      mPicture.add(medias.get(i).getCompressPath());
                    } else {
                      mPicture.add(medias.get(i).getPath());
                    }
                  }
                }
                mPicture.add("");
                pictureAdapter.notifyDataSetChanged();
              }
            });
          }
        } else {
          Toast.makeText(CirclePostActivity.this, getResources().getString(R.string.hint_select_count), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void closeImage(int position) {
        pictureAdapter.removeItem(position);
      }
    });
  }

  //第一个上传图片请求
  private void postMessageOne() {
    // Drops the add cell so only real paths are uploaded; the error path below and
    // restorePlaceholder in postMessageTwo put it back if the post does not go through.
    mPicture.remove(pictureAdapter.getItemCount()-1);
    Map<String, Object> param = new HashMap<>();
    param.put("folder", "CC");
    xUtils.uploadPicture(param, mPicture, new UploadPictureInterface() {
      @Override
      public void onSuccess(String picture, SelectPictureModel model) {
        // The upload's picture value is passed straight on as picturePath.
        postMessageTwo(picture);
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        // Restores the add cell removed before the upload so the grid can add pictures again.
        mPicture.add("");
        Toast.makeText(CirclePostActivity.this, getResources().getString(R.string.hint_picture_fail), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
      }

      @Override
      public void onCancelled(Callback.CancelledException cex) {

      }

      @Override
      public void onFinished() {

      }
    });
  }

  //第二个 发布动态信息
  private void postMessageTwo(String picture) {
    Map<String, Object> param = new HashMap<>();
    // Content comes from mEditValue, set when send was tapped, while the title is read fresh from
    // its field here.
    param.put("postContent", mEditValue);
    param.put("postType", type);
    param.put("picturePath", picture);
    param.put("postTitle", mEditTitle.getText().toString().trim());
    param.put("postTopic", selectGambitId);
    param.put("postAddress", selectLocation);
    param.put("informationId", informationId);
    // 所在城市，全国时传空
    param.put("postCity", "全国".equals(HttpUrl.CIRCLE_CITY) ? "" : HttpUrl.CIRCLE_CITY);
    xUtils.circlePostHttp(HttpUrl.getInstance().postCircleMessage(), param, new NormalInterface() {
      @Override
      public void getSuccess(String msg) {
        try {
          JSONObject jsonObject = new JSONObject(msg);
          String code = jsonObject.getString("code");
          if ("0".equals(code)) {
            Toast.makeText(CirclePostActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            // Stores the posted type code under circle_refresh in SPUtils before closing.
            SPUtils.putString("circle_refresh", type);
            finish();
          } else {
            // On a nonzero code the pictures stay in mPicture, so a resend uploads them again.
            restorePlaceholder();
            Toast.makeText(CirclePostActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
          }
          progressDialog.dismiss();
        } catch (JSONException e) {
          e.printStackTrace();
          // A reply that is not JSON with code and msg is treated as a failed post.
          restorePlaceholder();
          Toast.makeText(CirclePostActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
          progressDialog.dismiss();
        }
      }

      @Override
      public void getError(Throwable ex, boolean isOnCallback) {
        restorePlaceholder();
        progressDialog.dismiss();
      }
    });
  }

  // Puts the trailing add-cell placeholder back when it is missing.
  private void restorePlaceholder() {
    // For a text-only post the add cell was never removed, so nothing is added; after an upload,
    // [a, b] becomes [a, b, ""].
    if (mPicture.isEmpty() || !"".equals(mPicture.get(mPicture.size() - 1))) {
      mPicture.add("");
    }
  }

  //自定义跳转方式，传入参数
  public static void actionStart(Context context, String type, String topicId) {
    // type should be one of the labels initView maps; topicId, when it matches a fetched topic,
    // preselects that topic.
    Intent  intent = new Intent(context, CirclePostActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("topicId", topicId);
    context.startActivity(intent);
  }

  @OnClick({R.id.circlePost_text_gambit, R.id.circlePost_text_label, R.id.circlePost_text_location, R.id.circlePost_text_title}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.circlePost_text_gambit:
        // Lists mGambit as it is when the dialog opens, so the list is empty if the topic request
        // has not answered yet.
        MyShowDialog.getVariableDialogFromBottom(CirclePostActivity.this, R.layout.dialog_gambit_layout, 500, new BottomDialogInterface() {
          @Override
          public void getLayout(View view, final Dialog dialog) {
            //dialog 控件与事件处理
            ImageView mImageCancel = (ImageView) view.findViewById(R.id.dialogGambit_image_cancel);
            ListView mListShow = (ListView) view.findViewById(R.id.dialogGambit_list_show);
            mImageCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                dialog.dismiss();
              }
            });
            mListShow.setAdapter(new DialogGambitAdapter(CirclePostActivity.this, mGambit, R.layout.item_gambit_dialog));
            mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is stored as text for postTopic.
                selectGambitId = mGambit.get(position).getTopicId() + "";
                mTextGambit.setText(mGambit.get(position).getTopic());
                dialog.dismiss();
              }
            });
          }
        });
        break;
      case R.id.circlePost_text_label:
        // Lists mLabel, and a pick only changes the label text; the choice is not among the
        // publish parameters.
        MyShowDialog.getVariableDialogFromBottom(CirclePostActivity.this, R.layout.dialog_report_layout, 1, new BottomDialogInterface() {
          @Override
          public void getLayout(View view, final Dialog dialog) {
            //dialog 控件与事件处理
            TextView mTextCancel = (TextView) view.findViewById(R.id.dialog_report_text_cancel);
            ListView mListShow = (ListView) view.findViewById(R.id.dialog_report_list_show);
            mTextCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                dialog.dismiss();
              }
            });
            mListShow.setAdapter(new DialogReportAdapter(CirclePostActivity.this, mLabel, R.layout.item_text_layout));
            mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTextLabel.setText(mLabel.get(position));
                dialog.dismiss();
              }
            });
          }
        });
        break;
      case R.id.circlePost_text_location:
        // Reuses the topic dialog layout with a new title and lists poiList, which is empty until
        // the POI search succeeds; the chosen place title becomes postAddress.
        MyShowDialog.getVariableDialogFromBottom(CirclePostActivity.this, R.layout.dialog_gambit_layout, 500, new BottomDialogInterface() {
          @Override
          public void getLayout(View view, final Dialog dialog) {
            //dialog 控件与事件处理
            TextView mTextTitle = (TextView) view.findViewById(R.id.dialogGambit_text_title);
            ImageView mImageCancel = (ImageView) view.findViewById(R.id.dialogGambit_image_cancel);
            ListView mListShow = (ListView) view.findViewById(R.id.dialogGambit_list_show);
            mTextTitle.setText("添加地址");
            mImageCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                dialog.dismiss();
              }
            });
            mListShow.setAdapter(new DialogAddressAdapter(CirclePostActivity.this, poiList, R.layout.item_gambit_dialog));
            mListShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectLocation = poiList.get(position).getTitle();
                mTextLocation.setText(poiList.get(position).getTitle());
                dialog.dismiss();
              }
            });
          }
        });
        break;
      case R.id.circlePost_text_title:
        // Swaps the title prompt for the title input; the input's text is sent as postTitle
        // whether or not it was shown.
        mTextTitle.setVisibility(View.GONE);
        mLinearTitle.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    // On a failed fix the stored city stays as it is and no POI search starts, so the address list
    // stays empty.
    if (aMapLocation.getErrorCode() != 0) {
      return;
    }
    locationCity = aMapLocation.getCity();
    latitude = aMapLocation.getLatitude();
    longitude = aMapLocation.getLongitude();

    setPoiBound();
    // Stops the client after a successful fix; a failed one leaves it running until onDestroy.
    mLocationClient.stopLocation();
  }

  private void setPoiBound() {
    // An empty keyword and type, bounded around the fix, asks for any places nearby in
    // locationCity; only the first page of up to 100 is fetched.
    query = new PoiSearch.Query("", "", locationCity);//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，城市
    query.setPageSize(100);// 设置每页最多返回多少条poiitem
    query.setPageNum(0);//设置查询页码
    poiSearch = new PoiSearch(this, query);
    // Radius 10000 around the fixed latitude and longitude.
    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));//设置周边搜索的中心点以及区域
    poiSearch.searchPOIAsyn();//异步搜索
    poiSearch.setOnPoiSearchListener(this);
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {

  }

  @Override
  public void onPoiSearched(PoiResult poiResult, int rCode) {
    // Only rCode 1000 replaces the list; any other code keeps the previous one.
    if (rCode==1000) {
      poiList = poiResult.getPois();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the location client created in initView.
    mLocationClient.onDestroy();
  }
}
