/*
 * Wraps the app's shared network calls behind callback methods that a presenter's view can call:
 * car brand and series lookups, city lists, dictionary data, file upload, token refresh, a
 * WebSocket connection and two AMap location lookups. Most requests go through HttpImpl and pass
 * their parsed result to a Function.Fun1 callback. Many of them first check isViewAttached(), so
 * nothing is delivered after the view detaches. Endpoints and auth headers switch between the app
 * and driver paths depending on Common.isUser(). Uploads bypass HttpImpl and use a raw
 * OkHttpClient on a background thread, storing the returned URL in the Data singleton.
 */
package com.dalvirex.emergencyrescue.http.presenter;

import android.util.Log;

import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.lorrabex.base.utils.Utils;
import com.google.build.internal.Function;
import com.google.gson.Gson;
import com.dalvirex.emergencyrescue.bean.AMapDistrict;
import com.dalvirex.emergencyrescue.bean.AMapIPAddress;
import com.dalvirex.emergencyrescue.bean.LoginSimpleVo;
import com.dalvirex.emergencyrescue.bean.Message;
import com.dalvirex.emergencyrescue.bean.NkAreaVo;
import com.dalvirex.emergencyrescue.bean.NkCarBrandVo;
import com.dalvirex.emergencyrescue.bean.NkCarSeriesVo;
import com.dalvirex.emergencyrescue.bean.SysDictData;
import com.dalvirex.emergencyrescue.common.Common;
import com.dalvirex.emergencyrescue.common.base.BasePresenter;
import com.dalvirex.emergencyrescue.common.base.BaseView;
import com.dalvirex.emergencyrescue.helper.instance.Data;
import com.dalvirex.emergencyrescue.helper.sp.UserSp;
import com.dalvirex.emergencyrescue.http.result.ListResult;
import com.dalvirex.emergencyrescue.http.result.ObjResult;
import com.dalvirex.emergencyrescue.http.result.ReqParams;
import com.dalvirex.emergencyrescue.utils.Null;
import com.dalvirex.emergencyrescue.utils.SystemUtil;
import com.dalvirex.emergencyrescue.utils.ToImg;
import com.dalvirex.emergencyrescue.utils.ToastUtil;

import fz.build.okhttp.HttpImpl;
import fz.build.okhttp.callback.RequestCallback;
import fz.build.okhttp.config.JRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Generic over the view type so any screen's presenter can extend it and reuse these calls;
 * getActivity() and isViewAttached() come from BasePresenter.
 */
public class CommonPresenter<V extends BaseView> extends BasePresenter<V> {

    public void getCarBrandList(JRequest params, Function.Fun1<ListResult<NkCarBrandVo>> callback){
        // Bound to the current activity through bind(getActivity()); the callback is only applied
        // on a response that arrives while the view is still attached.
        HttpImpl.postParams("http://api.rescue.example/prod-api/app/car/getCarBrandList").request(params).bind(getActivity()).enqueue(new RequestCallback<ListResult<NkCarBrandVo>>() {
            @Override
            public void onResponse(ListResult<NkCarBrandVo> result) {
                if(!isViewAttached()) return;
                callback.apply(result);
            }
            // Errors are dropped here, so the callback is invoked only for a successful response.
            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }
    /**
     * Same pattern as getCarBrandList; the endpoint path spelling is kept exactly as the server
     * route.
     */
    public void getListByBrandId(JRequest params, Function.Fun1<ListResult<NkCarSeriesVo>> callback){
        HttpImpl.postParams("http://api.rescue.example/prod-api/app/car/getListByBarandId").request(params).bind(getActivity()).enqueue(new RequestCallback<ListResult<NkCarSeriesVo>>() {
            @Override
            public void onResponse(ListResult<NkCarSeriesVo> result) {
                if(!isViewAttached()) return;
                callback.apply(result);
            }
            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }
    public void getPopularCarBrandList(JRequest params, Function.Fun1<ListResult<NkCarBrandVo>> callback){
        HttpImpl.postParams("http://api.rescue.example/prod-api/app/car/getPopularCarBrandList").request(params).bind(getActivity()).enqueue(new RequestCallback<ListResult<NkCarBrandVo>>() {
            @Override
            public void onResponse(ListResult<NkCarBrandVo> result) {
                if(!isViewAttached()) return;
                callback.apply(result);
            }
            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }
    /**
     * Unlike the car lookups, this sends the parameters as a JSON body through postJson rather
     * than postParams.
     */
    public void getCityList(JRequest params, Function.Fun1<ListResult<NkAreaVo>> callback){
        HttpImpl.postJson("http://api.rescue.example/prod-api/app/file/getCityList").request(params).bind(getActivity()).enqueue(new RequestCallback<ListResult<NkAreaVo>>() {
            @Override
            public void onResponse(ListResult<NkAreaVo> result) {
                if(!isViewAttached()) return;
                callback.apply(result);
            }
            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }

    /**
     * Uploads every entry and invokes callback once with all resulting URLs joined by commas.
     * count tracks finished entries, including skipped null ones, and the callback fires when it
     * reaches filePaths.size(). For example, with [a, null, b] the null bumps count to 1 at once,
     * and the two async uploads bring it to 3. The joined string follows completion order, so it
     * may read "urlB,urlA".
     */
    public void upload(List<Object> filePaths, Function.Fun1<String> callback){
        AtomicInteger count = new AtomicInteger();
        List<String> txts = new ArrayList<>();
        for(Object filePath : filePaths){
            if(Null.isNull(filePath)){
                // Locking on txts keeps the add, the increment and the final join atomic across
                // upload callback threads, so only one thread sees the last count and builds the
                // result.
                synchronized (txts){
                    if(count.incrementAndGet() == filePaths.size()) callback.apply(String.join(",", txts));
                }
                continue;
            }
            upload(filePath.toString(), filePath1 -> {
                synchronized (txts){
                    txts.add(filePath1);
                    if(count.incrementAndGet() == filePaths.size()) callback.apply(String.join(",", txts));
                }
            });
        }
    }

    /**
     * Resolves one path to a server URL. Null input yields null. A value that Utils.isSimpleUrl
     * accepts is returned unchanged without uploading. Anything else is scaled through ToImg.scal
     * and uploaded asynchronously.
     */
    public void upload(String filePath, Function.Fun1<String> callback){
        if(Null.isNull(filePath)){
            Log.e("main", "上传文件为空");
            callback.apply(null);
            return;
        }
        if(Utils.isSimpleUrl(filePath)){
            Log.e("main", "网络图片不上传");
            callback.apply(filePath);
            return;
        }
        // Scaling runs on the caller's thread before the async task starts, so the upload sends
        // the file that ToImg.scal returns, not the original path.
        File file = ToImg.scal(filePath);
        ThreadUtil.execAsync(new Runnable() {
            @Override
            public void run() {
                // A fresh client is built per upload, so none of HttpImpl's configuration or
                // activity binding applies to this request.
                OkHttpClient client = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("text/plain");
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"),
                                        file))
                        .build();
                // Common.isUser() picks both the route and the header name: "token" for the app
                // side and "driverToken" otherwise. Both carry the same stored token.
                Request request = new Request.Builder()
                        .url(Common.isUser() ? "http://api.rescue.example/prod-api/app/file/upload" : "http://api.rescue.example/prod-api/driver/file/upload")
                        .method("POST", body)
                        .addHeader(Common.isUser() ? "token" : "driverToken", UserSp.get().getToken())
                        .addHeader("User-Agent", SystemUtil.getUserAgent(getActivity()))
                        .build();
                // OkHttp delivers these callbacks on its own background thread, so whatever
                // callback does runs off the main thread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("main", "上传文件失败，" + e.getMessage());
                        ToastUtil.showToast("上传文件失败，" + e.getMessage());
                        callback.apply(null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Log.e("main", "上传文件成功");
                        // try-with-resources closes the response body whether parsing succeeds or
                        // throws.
                        try(ResponseBody responseBody = response.body()){
                            try {
                                String body = responseBody.string();
                                if(!Null.isNull(body)){
                                    JSONObject jb = JSONUtil.parseObj(body);
                                    // A missing code defaults to 0, so any reply without code 200
                                    // ends with callback(null).
                                    int code = jb.getInt("code", 0);
                                    if(code == 200){
                                        JSONObject dataObj = jb.getJSONObject("data");
                                        // A missing url yields an empty string, not null. The
                                        // value is saved in Data before the callback sees it.
                                        String uploadFileUrl = dataObj.getStr("url", "");
                                        Data.get().setUploadFileUrl(uploadFileUrl);
                                        callback.apply(uploadFileUrl);
                                    }else{
                                        callback.apply(null);
                                    }
                                }else{
                                    callback.apply(null);
                                }
                                Log.e("main", "上传文件成功，" + body);
                            }catch (Exception ex){
                                ex.printStackTrace();
                                callback.apply(null);
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Exchanges the stored token and refresh token for a new login record. It is not bound to an
     * activity and does not check the view, so it completes even after the screen is gone. On
     * success it overwrites the user in UserSp.
     */
    public void updateTokenApp(){
        HttpImpl.postParams(Common.isUser() ? "http://api.rescue.example/prod-api/app/login/updateTokenApp" : "http://api.rescue.example/prod-api/driver/login/updateTokenApp").request(ReqParams.get()
                .val("token", UserSp.get().getToken())
                .val("refreshToken", UserSp.get().getRefreshToken())
                .val("shebeType", "android")
                .create()).enqueue(new RequestCallback<ObjResult<LoginSimpleVo>>() {
            @Override
            public void onResponse(ObjResult<LoginSimpleVo> result) {
                if(result.isSuccess()){
                    UserSp.get().setUser(result.getData());
                }
            }
            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }
    /**
     * Loads dictionary entries for dictType from the app or driver route.
     */
    public void getDictList(String dictType, Function.Fun1<ListResult<SysDictData>> callback){
        HttpImpl.postParams(Common.isUser() ? "http://api.rescue.example/prod-api/app/file/getDictList" : "http://api.rescue.example/prod-api/driver/file/getDictList").request(ReqParams.get()
                .val("dictType", dictType)
                .create()).enqueue(new RequestCallback<ListResult<SysDictData>>() {
            @Override
            public void onResponse(ListResult<SysDictData> result) {
                if(!isViewAttached()) return;
                callback.apply(result);
            }
            @Override
            public void onError(String msg, int code, Exception e) {
                // On failure callers receive an empty ListResult, not silence. This branch skips
                // the view-attached check that onResponse performs.
                callback.apply(new ListResult<>());
            }
        });
    }

    /**
     * Opens a socket to url with 60-second read, write and connect timeouts and returns it
     * immediately, so the caller owns sending and closing. The token travels in the
     * Sec-WebSocket-Protocol header.
     */
    public WebSocket websocket(String url){
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();
        WebSocket ws =  client.newWebSocket(new Request.Builder().get().url(url)
                        .header("Sec-WebSocket-Protocol", UserSp.get().getToken())
                        .header("deviceType", "Android")
                        .build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        super.onOpen(webSocket, response);
                        Log.e("main webSocket", "连接成功...");
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        super.onMessage(webSocket, text);
                        // JSON frames are parsed into Message only for logging. The listener
                        // forwards nothing, so incoming messages reach no other code.
                        if(JSONUtil.isJson(text)){
                            Log.e("main webSocket", "收到json消息..." + new Gson().fromJson(text, Message.class).toString());
                        }else{
                            Log.e("main webSocket", "收到text消息..." + text);
                        }
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                        super.onMessage(webSocket, bytes);
                        Log.e("main webSocket", "收到消息...（一般很少这种消息）");
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        super.onClosed(webSocket, code, reason);
                        Log.e("main webSocket", "连接关闭...");
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        super.onFailure(webSocket, t, response);
                        Log.e("main webSocket", "连接失败...");
                    }
                });
        return ws;
    }

    /**
     * Asks the AMap IP endpoint for the device's approximate location. The result goes to callback
     * only while the view is attached.
     */
    public void getAMapIPAddress(Function.Fun1<AMapIPAddress> callback){
        HttpImpl.get("https://restapi.amap.com/v3/ip?key=YOUR_AMAP_KEY").enqueue(new RequestCallback<AMapIPAddress>() {
            @Override
            public void onResponse(AMapIPAddress addr) {
                if(!isViewAttached()) return;
                callback.apply(addr);
            }
            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }

    public void getAMapDistrict(String keywords, Function.Fun1<AMapDistrict> callback){
        // subdistrict=0 limits the answer to the matched district itself, without its child areas.
        // keywords is concatenated into the query string as given.
        HttpImpl.get("https://restapi.amap.com/v3/config/district?key=YOUR_AMAP_KEY&subdistrict=0&keywords=" + keywords).enqueue(new RequestCallback<AMapDistrict>() {
            @Override
            public void onResponse(AMapDistrict district) {
                if(!isViewAttached()) return;
                callback.apply(district);
            }
            @Override
            public void onError(String msg, int code, Exception e) {

            }
        });
    }
}
