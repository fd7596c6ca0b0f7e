/*
 * Wraps xUtils3 HTTP calls for the app behind one shared instance. getInstance is the path that
 * sets up the static context used for toasts and dialogs and the Gson used by callbacks to parse
 * responses. Most POST helpers add session fields from MyApplication to the caller's map, turn the
 * map into a JSON body, and apply a shared connect timeout and retry handler. Responses are then
 * sorted by their "code" field: success goes to the listener, "999" sends the user back to login,
 * and other codes are shown as a toast. Other methods do multipart image uploads, a single-field
 * form post, and a file download that shows a progress dialog.
 */
package com.example.jczp.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.example.jczp.R;
import com.example.jczp.application.MyApplication;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.CustomProgressDialog;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.LogUtil;
import com.example.jczp.interfaces.UploadCompanyPictureInterface;
import com.example.jczp.model.SelectPictureModel;
import com.google.gson.Gson;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.app.HttpRetryHandler;
import org.xutils.http.body.MultipartBody;
import org.xutils.http.request.UriRequest;
import org.xutils.x;

/**
 * The only per-request state kept on the instance is mProgressDialog. Each call builds its own
 * RequestParams and anonymous callback, so requests can overlap without sharing parameters.
 */
public class MyxUtilsHttp {
    /**
     * Lazily created singleton returned by getInstance. It is never reset in this class.
     */
    private static MyxUtilsHttp http;
    /**
     * Holds the Context from the first getInstance call that created the singleton. Toasts in the
     * GET, error and cancel paths and the download dialog use it.
     */
    private static Context context;
    /**
     * Shared Gson used in callbacks to turn response text into the caller's model class. It is
     * null until getInstance has run.
     */
    private static Gson gson;
    HttpInterface httpInterface;

    FileDownloadInterface fileDownloadInterface;

    NormalInterface normalInterface;

    UploadInterface uploadInterface;

    private static final String TAG = "TAG";

    /**
     * Points at the dialog of the most recent download. Each call to loadFileFromURL overwrites
     * it, while the callbacks use their own captured copy.
     */
    private CustomProgressDialog mProgressDialog;

    /**
     * Uses double-checked locking, so concurrent first calls create only one instance. The context
     * and Gson are assigned only inside the block that runs while http is still null. Later calls
     * with a different Context therefore return the same object and keep the first Context.
     */
    public static MyxUtilsHttp getInstance(Context Context) {
        if (http == null) {
            synchronized (MyxUtilsHttp.class) {
                if (http == null) {
                    http = new MyxUtilsHttp();
                    Log.e(TAG, "getInstance: 创建MyxUtilsHttp对象");
                }
                // Runs only during the call that creates the singleton. The stored Context is
                // whatever that caller passed, and later calls never replace it.
                if (context == null) {
                    context = Context;
                    Log.e(TAG, "getInstance: 创建Context对象");
                }
                if (gson == null) {
                    gson = new Gson();
                    Log.e(TAG, "getInstance: 创建Gson对象");
                }
            }
        }
        return http;
    }

    /**
     * Get请求
     *
     * @param url
     * @param model
     * @param httpInterface
     */
    public void requestGetHttp(String url, final Class<?> model, final HttpInterface httpInterface) {
        // Plain GET: no session fields are added and no timeout or retry handler is set, so the
        // xUtils defaults apply. The listener receives both the raw text and a parsed model.
        LogUtil.getInstance().e("接口=" + url);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The raw text reaches getSuccess before parsing. The listener sees it even if the
                // fromJson call that follows throws on text that does not match the model.
                httpInterface.getSuccess(result);
                // The response is parsed into the class passed as model. The caller casts the
                // Object it receives in getDataList back to that class.
                Object savedModel = gson.fromJson(result, model);
                httpInterface.getDataList(savedModel);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                httpInterface.getError(ex, isOnCallback);
                Toast.makeText(context, "请求出错，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Unlike the POST helpers, this GET passes cancellation on to the listener instead
                // of showing a toast.
                httpInterface.getCancelled(cex);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * POST请求
     *
     * @param url
     * @param map
     * @param httpInterface
     * @param model
     */
    public void requestPostHttp(final String url, Map<String, Object> map, final Class<?> model, final HttpInterface httpInterface) {
        // These puts change the caller's own map, and any existing userId, token, loginType or
        // userType entries are replaced. A map reused for another call already holds these keys.
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        map.put("userType", "0");
        //封装Json格式
        JSONObject jsonObject = new JSONObject();
        try {
            //使用迭代封装参数
            Iterator iterator = map.keySet().iterator();
            // Keys are copied in the map's own iteration order, and toString() turns non-String
            // keys into JSON names. A JSONException from put is caught, so the keys copied before
            // the failure stay in the object.
            while (iterator.hasNext()) {
                Object tempObject = iterator.next();
                jsonObject.put(tempObject.toString(), map.get(tempObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发起请求
        RequestParams params = new RequestParams(url);
        //设置为JSON提交
        params.setAsJsonContent(true);
        //设置连接超时时间
        params.setConnectTimeout(connectTimeout);

        //设置重试的次数
        params.setMaxRetryCount(connectCount);

        //连接服务器次数---初次连接失败时，此方法有效
        params.setHttpRetryHandler(new MyHttpRetryHandler());
        //设置参数内容
        JSONObject ob = null;
        try {
            // Gson writes the JSONObject through its fields, so the entries end up under a
            // "nameValuePairs" key. That inner object is taken out as the real body. If this
            // fails, ob stays null.
            ob = new JSONObject(new Gson().toJson(jsonObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf on a null JSONObject gives the text "null". If the unwrap above failed,
        // that text is sent as the body.
        params.setBodyContent(String.valueOf(ob));
        LogUtil.getInstance().w("请求的主体=" + url);
        LogUtil.getInstance().w("---Gson处理的=" + new Gson().toJson(jsonObject));
        // The callbacks run after the request completes and reuse url for logging. Nothing here
        // waits for them, so the method returns before any result arrives.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().w(url + "---请求返回的数据=" + result);
                //服务器发送请求并正确返回结果
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    // getString throws if "code" is missing, which lands in the catch below and
                    // reports getError. A numeric code is turned into its string form, so 0 and
                    // "0" compare the same way.
                    String code = object.getString("code");
                    //当code=0时，返回的结果才完整
                    if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code)) {
                        // Reached only when code equals the R.string.zero resource. The listener
                        // then gets the raw text first and the parsed model second.
                        httpInterface.getSuccess(result);
                        Object savedModel = gson.fromJson(result, model);
                        httpInterface.getDataList(savedModel);
                    } else if (code.equals("999")) {
                        //关闭所有Activity，并跳转到登录页面
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        // Any code other than the success value or "999" reaches this toast, and
                        // the listener is not called. If "msg" is absent, getString throws and the
                        // catch reports getError instead.
                        Toast.makeText(MyApplication.getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures are reported with isOnCallback set to false, which separates
                    // them from network errors passed through onError.
                    httpInterface.getError(e, false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //网络问题等，请求服务器失败
                httpInterface.getError(ex, isOnCallback);
                Toast.makeText(context, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + ex.getMessage() + "---" + url);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation only shows a toast here and is not passed to httpInterface, so the
                // listener hears nothing.
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 是否需要缓存
     *
     * @param url
     * @param map
     * @param ifCache       是否缓存
     * @param httpInterface
     */
    public void requestPostCache(final String url, Map<String, Object> map, final boolean ifCache, final Class<?> model, final HttpInterface httpInterface) {
        // Same as requestPostHttp but without "userType". The server gets only userId, token and
        // loginType besides the caller's own keys.
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        //封装Json格式
        final JSONObject jsonObject = new JSONObject();
        try {
            //使用迭代封装参数
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                Object tempObject = iterator.next();
                jsonObject.put(tempObject.toString(), map.get(tempObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发起请求
        RequestParams params = new RequestParams(url);
        //设置为JSON提交
        params.setAsJsonContent(true);
        //设置缓存的毫秒数
        params.setCacheMaxAge(1000 * 30);
        //设置参数内容
        JSONObject ob = null;
        try {
            // Unwraps the same "nameValuePairs" wrapper as in requestPostHttp. If it fails, the
            // body becomes the text "null".
            ob = new JSONObject(new Gson().toJson(jsonObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(String.valueOf(ob));
        //设置连接超时时间
        params.setConnectTimeout(connectTimeout);
        //设置重试的次数
        params.setMaxRetryCount(connectCount);
        //连接服务器次数---初次连接失败时，此方法有效
        params.setHttpRetryHandler(new MyHttpRetryHandler());

        LogUtil.getInstance().w("请求的主体=" + url);
        LogUtil.getInstance().w("---Gson处理的=" + new Gson().toJson(jsonObject) + "---Gson后JsonObject的=" + ob);
        // CacheCallback adds onCache. With setCacheMaxAge above, a cached response younger than 30
        // seconds (1000 * 30 ms) can be handed to onCache before or in place of a network result.
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                //返回缓存
                if (ifCache) {//需要缓存时
                    // A cached copy is used only when ifCache is true and the cache actually
                    // returned text. The handling of codes matches onSuccess, so the listener may
                    // be called from either path.
                    if (result != null) {
                        LogUtil.getInstance().w("请求返回的数据--缓存=" + result);
                        JSONObject object = null;
                        try {
                            object = new JSONObject(result);
                            String code = object.getString("code");
                            //当code=0时，返回的结果才完整
                            if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code)) {
                                httpInterface.getSuccess(result);
                                Object savedModel = gson.fromJson(result, model);
                                httpInterface.getDataList(savedModel);
                            } else if (code.equals("999")) {
                                //关闭所有Activity，并跳转到登录页面
                                CommonUtils.newInstance().closeAllActivityToLogin();
                            } else {
                                Toast.makeText(MyApplication.getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            httpInterface.getError(e, false);
                        }
                    }
                }
                // The return value tells xUtils whether to trust the cached copy. Returning
                // ifCache ties that choice to the caller's flag, so false always asks for the
                // network result.
                return ifCache;
            }

            @Override
            public void onSuccess(String result) {
                //服务器发送请求并正确返回结果
                if (result != null) {
                    // A null network result is ignored, and no listener method is called for it.
                    LogUtil.getInstance().w("请求返回的数据--无缓存=" + result);
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        String code = object.getString("code");
                        //当code=0时，返回的结果才完整
                        if (MyApplication.getContext().getResources().getString(R.string.zero).equals(code)) {
                            httpInterface.getSuccess(result);
                            Object savedModel = gson.fromJson(result, model);
                            httpInterface.getDataList(savedModel);
                        } else if (code.equals("999")) {
                            //关闭所有Activity，并跳转到登录页面
                            CommonUtils.newInstance().closeAllActivityToLogin();
                        } else {
                            Toast.makeText(MyApplication.getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        httpInterface.getError(e, false);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //网络问题等，请求服务器失败
                httpInterface.getError(ex, isOnCallback);
                Toast.makeText(context, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + ex.getMessage() + "---" + url);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation shows a toast only, as in the other POST helpers.
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                //请求服务器无论成功还是失败都会执行该方法
            }
        });
    }

    /**
     * Json返回的数据
     *
     * @param url
     * @param normalInterface
     */
    public void normalGetHttp(String url, final NormalInterface normalInterface) {
        // GET that hands the raw response text to the listener without parsing or checking a code.
        // Errors still show the generic toast.
        LogUtil.getInstance().e("接口=" + url);
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                normalInterface.getSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                normalInterface.getError(ex, isOnCallback);
                Toast.makeText(context, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void normalPostHttp(final String url, Map<String, Object> map, final NormalInterface normalInterface) {
        // Builds the request the same way as requestPostHttp but does not parse a model. Success
        // is judged by hard-coded strings rather than the zero string resource.
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        map.put("userType", "0");
        //封装Json格式
        final JSONObject jsonObject = new JSONObject();
        try {
            //使用迭代封装参数
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                Object tempObject = iterator.next();
                jsonObject.put(tempObject.toString(), map.get(tempObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发起请求
        RequestParams params = new RequestParams(url);

        //设置为JSON提交
        params.setAsJsonContent(true);
        //设置连接超时时间
        params.setConnectTimeout(connectTimeout);

        //设置重试的次数
        params.setMaxRetryCount(connectCount);

        //连接服务器次数---初次连接失败时，此方法有效
        params.setHttpRetryHandler(new MyHttpRetryHandler());


        //设置参数内容
        JSONObject ob = null;
        try {
            ob = new JSONObject(new Gson().toJson(jsonObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(String.valueOf(ob));

        LogUtil.getInstance().w("请求的主体=" + url);
        LogUtil.getInstance().w("---Gson后JsonObject的=" + ob);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().w(url + "---请求返回的数据=" + result);
                //服务器发送请求并正确返回结果
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    // Both "0" and "success" count as success here. For example,
                    // {"code":"success"} reaches getSuccess, while {"code":"1","msg":"x"} shows
                    // the toast "x".
                    String code = object.getString("code");
                    //当code=0时，返回的结果才完整
                    if (code.equals("0") || code.equals("success")) {
                        normalInterface.getSuccess(result);
                    } else if (code.equals("999")) {
                        //关闭所有Activity，并跳转到登录页面
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        Toast.makeText(MyApplication.getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    normalInterface.getError(e, false);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //网络问题等，请求服务器失败
                normalInterface.getError(ex, isOnCallback);
                Toast.makeText(context, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + ex.getMessage() + "---" + url);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void normalPostHttpNo(final String url, Map<String, Object> map, final NormalInterface normalInterface) {
        // Omits "userType". On success it passes through every code except "999", so the caller
        // must check the code itself.
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        //封装Json格式
        final JSONObject jsonObject = new JSONObject();
        try {
            //使用迭代封装参数
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                Object tempObject = iterator.next();
                jsonObject.put(tempObject.toString(), map.get(tempObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发起请求
        RequestParams params = new RequestParams(url);

        //设置为JSON提交
        params.setAsJsonContent(true);
        //设置连接超时时间
        params.setConnectTimeout(connectTimeout);

        //设置重试的次数
        params.setMaxRetryCount(connectCount);

        //连接服务器次数---初次连接失败时，此方法有效
        params.setHttpRetryHandler(new MyHttpRetryHandler());


        //设置参数内容
        JSONObject ob = null;
        try {
            ob = new JSONObject(new Gson().toJson(jsonObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(String.valueOf(ob));

        LogUtil.getInstance().w("请求的主体=" + url);
        LogUtil.getInstance().w("---Gson处理的=" + new Gson().toJson(jsonObject) + "---Gson后JsonObject的=" + ob);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().w(url + "---请求返回的数据=" + result);
                //服务器发送请求并正确返回结果
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    String code = object.getString("code");
                    //只拦截code=999，其余结果原样返回
                    if (code.equals("999")) {
                        //关闭所有Activity，并跳转到登录页面
                        CommonUtils.newInstance().closeAllActivityToLogin();
                    } else {
                        // Reached for every code other than "999", including failure codes. The
                        // listener gets the raw text and decides what it means.
                        normalInterface.getSuccess(result);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    normalInterface.getError(e, false);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //网络问题等，请求服务器失败
                normalInterface.getError(ex, isOnCallback);
                Toast.makeText(context, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + ex.getMessage() + "---" + url);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 实名认证上传图片
     *
     * @param url
     * @param path1
     * @param path2
     */
    public void uploadRealNamePicture(String url, String path1, String path2, final UploadCompanyPictureInterface pictureInterface) {
        //发起请求
        RequestParams params = new RequestParams(url);
        // Multipart body carrying the session fields and two files. No "loginType" or "userType"
        // is added here.
        params.setMultipart(true);
        params.setAsJsonContent(true);
        List<KeyValue> parts = new ArrayList<>();
        parts.add(new KeyValue("userId", MyApplication.userid));
        parts.add(new KeyValue("token", MyApplication.token));
        // The File objects are built straight from the given paths. Whether they exist is not
        // checked before posting.
        parts.add(new KeyValue("file1", new File(path1)));
        parts.add(new KeyValue("file2", new File(path2)));
        LogUtil.getInstance().e("图片上传：" + new Gson().toJson(parts));

        // The multipart body is set explicitly with UTF-8 encoding for its text parts, after all
        // parts have been listed.
        params.setRequestBody(new MultipartBody(parts, "UTF-8"));

        //连接服务器次数---初次连接失败时，此方法有效
        params.setHttpRetryHandler(new MyHttpRetryHandler());
        //设置连接超时时间
        params.setConnectTimeout(connectTimeout);

        //设置重试的次数
        params.setMaxRetryCount(connectCount);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().e("图片上传返回结果：" + result);
                // No model is parsed for this upload, so the second argument is always null and
                // the caller reads the raw text.
                pictureInterface.onSuccess(result, null);
            }

            @Override
            public void onFinished() {
                // Unlike most helpers, onFinished is passed on, so the caller is told when the
                // request ends whether it succeeded, failed or was cancelled.
                pictureInterface.onFinished();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                pictureInterface.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                pictureInterface.onError(ex, isOnCallback);
                LogUtil.getInstance().e("上传图片失败=" + ex.getMessage());
            }
        });
    }


    /**
     * 圈子发布的动态参数--用作转发和推荐点赞的接口
     *
     * @param url
     * @param map
     */
    public void circlePostHttp(String url, Map<String, Object> map, final NormalInterface normalInterface) {
        // Sends the same JSON body as requestPostHttp, including "userType", but does not check
        // the response code.
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        map.put("userType", "0");
        //封装Json格式
        final JSONObject jsonObject = new JSONObject();
        try {
            //使用迭代封装参数
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                Object tempObject = iterator.next();
                jsonObject.put(tempObject.toString(), map.get(tempObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发起请求
        RequestParams params = new RequestParams(url);

        //设置为JSON提交
        params.setAsJsonContent(true);
        //设置连接超时时间
        params.setConnectTimeout(connectTimeout);

        //设置重试的次数
        params.setMaxRetryCount(connectCount);

        //连接服务器次数---初次连接失败时，此方法有效
        params.setHttpRetryHandler(new MyHttpRetryHandler());


        //设置参数内容
        JSONObject ob = null;
        try {
            ob = new JSONObject(new Gson().toJson(jsonObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(String.valueOf(ob));

        LogUtil.getInstance().w("请求的主体=" + url);
        LogUtil.getInstance().w("Gson后JsonObject的=" + ob);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Every response, including "999" and failure codes, goes straight to the listener
                // without a toast or a redirect to login.
                normalInterface.getSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                normalInterface.getError(ex, isOnCallback);
                Toast.makeText(context, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + ex.getMessage() + "---" + url);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 登录页面用--与非登录页面相比不判断返回的code
     * @param url
     * @param map
     */
    public void loginPostHttp(final String url, Map<String, Object> map, final NormalInterface normalInterface) {
        // Like circlePostHttp but without "userType". It logs the response and passes it on
        // unchecked, so a "999" here does not close activities.
        map.put("userId", MyApplication.userid);
        map.put("token", MyApplication.token);
        map.put("loginType", "Android");
        //封装Json格式
        final JSONObject jsonObject = new JSONObject();
        try {
            //使用迭代封装参数
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                Object tempObject = iterator.next();
                jsonObject.put(tempObject.toString(), map.get(tempObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发起请求
        RequestParams params = new RequestParams(url);

        //设置为JSON提交
        params.setAsJsonContent(true);
        //设置连接超时时间
        params.setConnectTimeout(connectTimeout);

        //设置重试的次数
        params.setMaxRetryCount(connectCount);

        //连接服务器次数---初次连接失败时，此方法有效
        params.setHttpRetryHandler(new MyHttpRetryHandler());


        //设置参数内容
        JSONObject ob = null;
        try {
            ob = new JSONObject(new Gson().toJson(jsonObject)).getJSONObject("nameValuePairs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.setBodyContent(String.valueOf(ob));

        LogUtil.getInstance().w("---Gson处理的=" + new Gson().toJson(jsonObject) + "---Gson后JsonObject的=" + ob);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().w("请求返回的数据=" + result);
                normalInterface.getSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //网络问题等，请求服务器失败
                normalInterface.getError(ex, isOnCallback);
                Toast.makeText(context, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                LogUtil.getInstance().e("getError: 请求失败=" + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Toast.makeText(context, "请求终止", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传图片--文件，集合或者字符串
     *
     * @param paramsMap
     * @param pathLists
     * @param pictureInterface
     */
    public void uploadPicture(Map<String, Object> paramsMap, List<String> pathLists, final UploadPictureInterface pictureInterface) {
        //发起请求
        RequestParams params = new RequestParams(HttpUrl.getInstance().setPicture());
        // The URL always comes from HttpUrl.getInstance().setPicture(), and there is no url
        // parameter. The parts are listed in order: files first, then the caller's map, then the
        // fixed session fields.
        params.setMultipart(true);
        params.setAsJsonContent(true);
        List<KeyValue> parts = new ArrayList<>();
        for (int i = 0; i < pathLists.size(); i++) {
            // File parts are named by position. For example, three paths become file0, file1 and
            // file2, so callers rely on list order. An empty list sends no file parts.
            parts.add(new KeyValue("file" + i, new File(pathLists.get(i))));
        }
        //循环添加所有的参数
        Iterator iterator = paramsMap.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Object value = paramsMap.get(key);
            // Values are added as they are, without toString(). KeyValue decides how each one is
            // written into the multipart body.
            parts.add(new KeyValue(key.toString(), value));
        }

        // The fixed fields are added after the caller's entries. Because parts is a list, a map
        // key such as "token" is sent twice rather than replaced.
        parts.add(new KeyValue("token", MyApplication.token));
        parts.add(new KeyValue("userId", MyApplication.userid));
        parts.add(new KeyValue("loginType", "Android"));
        parts.add(new KeyValue("userType", "0"));
        LogUtil.getInstance().e("图片上传：" + new Gson().toJson(parts));

        params.setRequestBody(new MultipartBody(parts, "UTF-8"));

        //连接服务器次数---初次连接失败时，此方法有效
        params.setHttpRetryHandler(new MyHttpRetryHandler());
        //设置连接超时时间
        params.setConnectTimeout(connectTimeout);

        //设置重试的次数
        params.setMaxRetryCount(connectCount);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.getInstance().e("图片上传返回结果：" + result);

                // Every response is parsed as a SelectPictureModel with no code check. The URL
                // list is read from data.list.
                SelectPictureModel gsonModel = gson.fromJson(result, SelectPictureModel.class);
                //根据model集合拼接图片路径地址
                List<String> urlList = gsonModel.getData().getList();
                String rs = "";
                // Joins the URLs with ";" and adds no separator after the last one. For example,
                // ["a","b","c"] becomes "a;b;c", one URL stays as it is, and an empty list gives
                // "".
                for (int i = 0; i < urlList.size(); i++) {
                    //最后一个不加";"
                    if (urlList.size() - 1 == i) {
                        rs += (urlList.get(i));
                    } else {
                        rs += (urlList.get(i) + ";");
                    }
                }
                // The caller gets the joined string together with the parsed model, so both the
                // combined value and the raw list are available.
                pictureInterface.onSuccess(rs, gsonModel);
            }

            @Override
            public void onFinished() {
                pictureInterface.onFinished();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                pictureInterface.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                pictureInterface.onError(ex, isOnCallback);
                LogUtil.getInstance().e("上传图片失败=" + ex.getMessage());
            }
        });
    }

    /**
     * 单个参数
     *
     * @param url
     * @param name
     * @param value
     */
    public void upload(String url, String name, String value, final UploadInterface uploadInterface) {

        // Posts a single form field with no session fields, timeout or retry handler, so the
        // xUtils defaults apply.
        RequestParams params = new RequestParams(url);
        //设置参数
        params.addBodyParameter(name, value);
        //调用请求接口
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //成功调用的方法
                uploadInterface.successResult(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //失败调用的方法
                uploadInterface.errorResult(ex, isOnCallback);
                Log.e("TAG", "onError: 请求出错，请重试=" + ex.toString());
            }

            // Cancellation and finishing are not passed on, so uploadInterface hears only success
            // or error.
            @Override
            public void onCancelled(CancelledException cex) {
                //请求取消的方法
            }

            @Override
            public void onFinished() {
                //结束请求的方法
            }
        });
    }

    /**
     * 下载文件
     *
     * @param url
     * @param savePath
     */
    public void loadFileFromURL(String url, String savePath, final FileDownloadInterface fileDownloadInterface) {
        // 1-1、获得sd卡状态
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //1-2、初始化对话框
            mProgressDialog = new CustomProgressDialog(context);
            // The callbacks capture this local copy. A later download that replaces
            // mProgressDialog does not change which dialog these callbacks show and dismiss.
            final CustomProgressDialog progressDialog = mProgressDialog;
            //文件位置
            final File file = new File(savePath);
            // The checks below only log what is at savePath. Whether the path exists or is a file
            // or a folder does not change the download, which always goes to savePath.
            Log.e(TAG, "loadFileFromURL: 文件的名字=" + file.getName());
            //1-3、判断目录是否存在
            if (file.exists()) {
                Log.e(TAG, "loadFileFromURL: 1、目录存在");
            } else {
                Log.e(TAG, "loadFileFromURL: 1、目录不存在");
            }

            //1-4、判断是否为文件夹
            if (file.isDirectory()) {
                Log.e(TAG, "loadFileFromURL: 2、是文件夹");
            } else {
                Log.e(TAG, "loadFileFromURL: 2、不是文件夹");
            }
            //1-5、判断是否为文件
            if (file.isFile()) {
                Log.e(TAG, "loadFileFromURL: 3、是文件");
            } else {
                Log.e(TAG, "loadFileFromURL: 3、不是文件");
            }
            //1-6、实现下载操作
            //创建一个RequestParams文件
            RequestParams params = new RequestParams(url);
            //定义文件保存的路径
            params.setSaveFilePath(savePath);
            //发送请求
            x.http().get(params, new Callback.ProgressCallback<File>() {
                // xUtils writes the body to the path set with setSaveFilePath, and result refers
                // to that saved file.
                @Override
                public void onSuccess(File result) {
                    Log.e(TAG, "onSuccess: 下载成功");
                    // Every terminal callback dismisses the dialog, and onFinished dismisses it
                    // once more afterwards. Each download keeps its own dialog, so a second
                    // download does not change the dialog the first one dismisses.
                    progressDialog.dismiss();

                    fileDownloadInterface.getSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e(TAG, "onError: 下载失败");
                    progressDialog.dismiss();

                    fileDownloadInterface.getError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    Log.e(TAG, "onCancelled: 下载取消");
                    progressDialog.dismiss();

                    fileDownloadInterface.getCancelled(cex);

                }

                @Override
                public void onFinished() {
                    Log.e(TAG, "onFinished: 下载结束");
                    progressDialog.dismiss();
                }

                @Override
                public void onWaiting() {
                    Log.e(TAG, "onWaiting: 等待下载");
                }

                @Override
                public void onStarted() {
                    Log.e(TAG, "onStarted: 开始下载");
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // The listener gets raw byte counts before any dialog handling. total may be 0
                    // or less when the length is unknown.
                    fileDownloadInterface.getLoading(total, current, isDownloading);

                    Log.e(TAG, "onLoading: 下载中");
                    //total-文件总大小,current-当前已下载大小
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // The dialog is shown from the first progress callback. It is never shown for
                    // a download that does not report progress, and show() is called again on
                    // every callback.
                    progressDialog.setMessage("下载中...");
                    //显示对话框
                    progressDialog.show();
                    //设置最大值
                    progressDialog.setMax(100);
                    //设置进度--0-100之间的百分比
                    if (total > 0) {
                        // The percent is computed in long arithmetic before the int cast. For
                        // example, current 500 of total 2000 gives 500*100/2000 = 25. When total
                        // is 0 or less, this step is skipped, avoiding division by zero.
                        progressDialog.setProgress((int) (current * 100 / total));
                    }
                }
            });
        } else {
            // When storage is not mounted, no request is made and no callback on
            // fileDownloadInterface runs, so the caller learns of it only through this toast.
            Toast.makeText(context, "SD卡未挂载！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Connect timeout in milliseconds: 1000 * 30 = 30000, that is 30 seconds. As an instance field
     * initializer, it is set when the object is built, before any method reads it.
     */
    private int connectTimeout = 1000 * 30;
    /**
     * Passed to setMaxRetryCount by each request helper that uses the retry handler. upload and
     * the GET helpers leave it unset.
     */
    private int connectCount = 2;

    /**
     * Inner class, so every request builds a new handler. blackList and maxRetryCount are not
     * declared here and come from HttpRetryHandler.
     */
    class MyHttpRetryHandler extends HttpRetryHandler {

        @Override
        public boolean canRetry(UriRequest request, Throwable ex, int count) {
            // 超时异常加入黑名单，不再重试
            blackList.add(SocketTimeoutException.class);
            // Matching uses the exact class of ex. A socket timeout stops retries at once, while a
            // subclass of a listed exception would not match.
            if (blackList.contains(ex.getClass())) {
                return false;
            }
            // count is compared with the inherited limit, inclusively. If the limit is 2, counts 1
            // and 2 allow another try and count 3 does not.
            return count <= maxRetryCount;
        }
    }
}
