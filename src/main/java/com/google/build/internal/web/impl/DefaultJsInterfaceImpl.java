/*
 * Routes JSON messages from page JavaScript to native JsInvoke handlers and passes Android
 * lifecycle events on to them. There are two paths: invoke resolves a handler from the message key
 * on each call and keeps the latest one in mInvoke, while addInvoke caches handlers under the
 * message tag in invokeMap and reuses them for later messages with that tag. Both paths parse
 * through getBridge, and each handler receives this object so it can reach the WebView and the UI
 * interface. Lifecycle callbacks reach mInvoke first and then every cached handler; onDestroy
 * empties the cache and drops mInvoke and the UI interface.
 */
package com.google.build.internal.web.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.build.internal.web.JsBridge;
import com.google.build.internal.web.JsInterface;
import com.google.build.internal.web.JsInvoke;
import com.google.build.internal.web.Web;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js互操作数据交互核心接口类
 */
public abstract class DefaultJsInterfaceImpl extends JsInterface {

    //子类支持的接口
    private final Map<String, JsInvoke> invokeMap = new LinkedHashMap<>();

    //web的UI接口，提供UI操作接口
    private Web.JsUIInterface jsUIInterface;

    //真实的webview引用
    private WebView mWebview;

    //内部私有具体实现业务调用对象
    private JsInvoke mInvoke;

    /**
     * Both references are handed back unchanged by getWebView and getUIInterface; the UI interface
     * is set to null again in onDestroy.
     */
    public DefaultJsInterfaceImpl(WebView webview, Web.JsUIInterface jsUIInterface) {
        this.jsUIInterface = jsUIInterface;
        this.mWebview = webview;
    }

    /***************************************************
     * 具体js调用本地接口实现
     * 1.这些方法会运行在js自己的线程,所以需要转换到主线程
     ***************************************************/

    @JavascriptInterface
    public String invoke(String jsonString) {
        // A message without a key reuses the handler chosen by an earlier call, because mInvoke is
        // only replaced when a key is present.
        return startInvoke(jsonString);
    }

    /**
     * 按tag缓存invoke对象，已存在则直接调用，否则创建并添加
     *
     * @param jsonString h5传入的json数据
     */
    @JavascriptInterface
    public String addInvoke(String jsonString) {
        Log.i("invoke", "接收h5数据:" + jsonString);
        // getBridge returns null only when the string cannot be parsed as a JSON object.
        JsBridge jsBridge = getBridge(jsonString);
        if (jsBridge == null) {
            return "invoke data is null";
        }
        //必要条件，数据的tag不能为空
        if (!TextUtils.isEmpty(jsBridge.getTag().trim())) {
            //判读集合是否存在此tag，存在直接调用invoke方法，不存在则添加invoke
            if (invokeMap.containsKey(jsBridge.getTag().trim()) && invokeMap.get(jsBridge.getTag().trim()) != null) {
                // For a known tag the cached handler takes the message and the message key is not
                // looked at, so the handler bound on the first call for that tag keeps serving it.
                return invokeMap.get(jsBridge.getTag().trim()).invoke(this, jsBridge);
            } else {
                // For a new tag the handler is chosen by key and then stored under the trimmed
                // tag.
                return startAddInvoke(getInvoke(jsBridge.getKey()), jsBridge);
            }
        } else {
            return "data key is null";
        }
    }

    /**
     * 开始添加Invoke对应的实现协议
     * h5和app中的js、java实现类一一对应不能错乱，在getInvoke里面实现
     *
     * @param jsInvoke 一个实现类的对象
     * @param jsBridge 一个数据对象
     */
    public String startAddInvoke(JsInvoke jsInvoke, JsBridge jsBridge) {
        //以每次传递的tag作为存储的key(同一个tag,被js初始化第二次，那么绑定的对象就会被覆盖)
        String tag = jsBridge.getTag().trim();
        // The handler is stored before it runs, so if invoke throws, the handler stays cached and
        // the caller gets an empty string.
        try {
            if (jsInvoke != null) {
                invokeMap.put(tag, jsInvoke);
                //开始调用invoke方法传递数据
                return invokeMap.get(tag).invoke(this, jsBridge);
            } else {
                return "invoke object is null";
            }
        } catch (Exception e) {
            Log.e("invoke", "addInvoke失败:" + e.getMessage());
            return "";
        }
    }

    /**
     * Tags are stored trimmed, so a key with surrounding spaces will not match and nothing is
     * removed.
     */
    @JavascriptInterface
    public void removeInvoke(String key) {
        //存在此key，移除对应的Invoke对象
        if (!TextUtils.isEmpty(key) && invokeMap.containsKey(key)) {
            Log.i("invoke", "移除 Invoke 对象");
            invokeMap.remove(key);
        }
    }

    @JavascriptInterface
    public void clearInvoke() {
        Log.i("invoke", "清空 Invoke 对象");
        // Only the tag cache is emptied; mInvoke is kept and still receives lifecycle events.
        invokeMap.clear();
    }


    /**
     * 针对内部自己交互通讯,传递给js的内容只需要返回即可
     */
    public String innerInvoke(JsBridge jsBridge) {
        try {
            if (!TextUtils.isEmpty(jsBridge.getKey())) {
                // Native-side callers pass a ready JsBridge; when its key is empty, the last
                // resolved handler is used again.
                mInvoke = getInvoke(jsBridge.getKey());
            }
            if (mInvoke != null) {
                return mInvoke.invoke(this, jsBridge);
            } else {
                return "invoke object is null";
            }
        } catch (Exception e) {
            Log.i("invoke", "内部交互调用catch:" + e.getMessage());
            // Failures return the same text as a missing handler, so the caller cannot tell the
            // two apart.
            return "invoke object is null";
        }
    }

    /**
     * 设置json解析出来的数据属性
     *
     * @param jsonObject json字符串
     */
    private JsBridge getBridge(String jsonObject) {
        try {
            JSONObject jsonObj = new JSONObject(jsonObject);
            JsBridge jsBridge = new JsBridge();
            // Each field is set only when present, and missing ones keep JsBridge's defaults; an
            // "id" that is present but not numeric, as in {"id":"abc"}, becomes the current time.
            if (jsonObj.has("id")) {
                jsBridge.setId(jsonObj.optLong("id", System.currentTimeMillis()));
            }
            if (jsonObj.has("key")) {
                jsBridge.setKey(jsonObj.optString("key", ""));
            }
            if (jsonObj.has("data")) {
                jsBridge.setData(jsonObj.optString("data", ""));
            }
            if (jsonObj.has("function")) {
                jsBridge.setFunction(jsonObj.optString("function", ""));
            }
            if (jsonObj.has("extra")) {
                jsBridge.setExtra(jsonObj.optString("extra", ""));
            }
            if (jsonObj.has("tag")) {
                // The tag is stored untrimmed; addInvoke and startAddInvoke trim it where they use
                // it.
                jsBridge.setTag(jsonObj.optString("tag"));
            }
            return jsBridge;
        } catch (JSONException e) {
            Log.i("invoke", "数据解析失败:" + e.getMessage());
            return null;
        }
    }

    public String startInvoke(String jsonString) {
        Log.i("invoke", "接收h5数据:" + jsonString);
        // A null or empty string returns an empty string without parsing.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JsBridge jsBridge = getBridge(jsonString);
                if (jsBridge != null && !TextUtils.isEmpty(jsBridge.getKey())) {
                    mInvoke = getInvoke(jsBridge.getKey());
                }
                // Example: {"key":"a"} sets mInvoke to handler a, and a later {"data":"x"} with no
                // key runs handler a again.
                if (mInvoke != null && jsBridge != null) {
                    return mInvoke.invoke(this, jsBridge);
                } else {
                    return "invoke object is null";
                }
            } catch (Exception e) {
                Log.i("invoke", "交互数据解析失败:" + e.getMessage());
                return "";
            }
        } else {
            return "";
        }
    }

    /***************************************************
     * 通用Android生命周期管理
     ***************************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The current handler is notified first and then every cached one; a handler that is both
        // current and cached gets the event twice.
        if (mInvoke != null) {
            mInvoke.onActivityResult(this, requestCode, resultCode, data);
        }
        if (invokeMap.size() > 0) {
            for (JsInvoke jsInvoke : invokeMap.values()) {
                jsInvoke.onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        // Same order as onActivityResult: the current handler first, then each cached handler in
        // insertion order.
        if (mInvoke != null) {
            mInvoke.onResume(this);
        }
        if (invokeMap.size() > 0) {
            for (JsInvoke jsInvoke : invokeMap.values()) {
                jsInvoke.onResume(this);
            }
        }
    }

    @Override
    public void onPause() {
        // LinkedHashMap keeps tags in the order they were first added, so handlers are paused in
        // that order.
        if (mInvoke != null) {
            mInvoke.onPause(this);
        }
        if (invokeMap.size() > 0) {
            for (JsInvoke jsInvoke : invokeMap.values()) {
                jsInvoke.onPause(this);
            }
        }
    }

    @Override
    public void onStop() {
        // No exception handling here, so a handler that throws stops the remaining handlers from
        // being notified.
        if (mInvoke != null) {
            mInvoke.onStop(this);
        }
        if (invokeMap.size() > 0) {
            for (JsInvoke jsInvoke : invokeMap.values()) {
                jsInvoke.onStop(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mInvoke != null) {
            mInvoke.onDestroy(this);
        }
        if (invokeMap.size() > 0) {
            for (JsInvoke jsInvoke : invokeMap.values()) {
                jsInvoke.onDestroy(this);
            }
        }
        // Cleanup runs only after every handler has seen onDestroy, so handlers can still use this
        // object during their own teardown.
        invokeMap.clear();
        mInvoke = null;
        jsUIInterface = null;
    }

    /***************************************************
     * 原生提供支持
     ***************************************************/
    @Override
    public WebView getWebView() {
        return mWebview;
    }

    @Override
    public Web.JsUIInterface getUIInterface() {
        return jsUIInterface;
    }

    /**
     * function invoke
     * 1.实现具体的invoke实现策略
     * 2.一般项目探索建议默认使用DefaultInvokeStrategyImpl利用反射来做动态获取
     *
     * @param key 提供给子类一个key来定义具体使用哪个invoke实现
     * @return JsInvoke
     */
    @Override
    public JsInvoke getInvoke(String key) {
        // A new strategy is created on every lookup; subclasses override this to map keys to their
        // own handlers.
        return new DefaultInvokeStrategyImpl().getInvoke(key);
    }
}
