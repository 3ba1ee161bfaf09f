/*
 * Base for the Java side of a JavaScript bridge: subclasses supply the host Activity, Fragment,
 * WebView and UI hook, forward host lifecycle events, and map string keys to JsInvoke handlers.
 * Work is posted to a Handler on the main looper, which load uses to run script in the WebView.
 */
package com.google.build.internal.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * js互操作数据交互核心接口类
 * 一般都是用这个作为基类来修改，具体业务需要请参与invoke包实现
 */
public abstract class JsInterface {

    //通用交互Handler，默认为主handler
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public Handler handler() {
        return handler;
    }

    public abstract Activity getActivity();

    public abstract Fragment getFragment();

    public abstract WebView getWebView();

    public abstract Web.JsUIInterface getUIInterface();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract JsInvoke getInvoke(String key);

    public void load(final String script) {
        if (getWebView() != null) {
            post(() -> {
                // Checked again inside the task because getWebView may return null by the time the
                // main thread runs it.
                if (getWebView() != null)
                    getWebView().evaluateJavascript(script, null);
            });
        }
    }
}
