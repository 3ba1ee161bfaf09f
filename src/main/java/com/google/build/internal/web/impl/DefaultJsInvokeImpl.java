/*
 * Base for JsInvoke handlers that leaves invoke abstract and gives every lifecycle callback an
 * empty body, so a subclass overrides only the events it needs.
 */
package com.google.build.internal.web.impl;

import android.content.Intent;

import com.google.build.internal.web.JsInterface;
import com.google.build.internal.web.JsInvoke;

public abstract class DefaultJsInvokeImpl implements JsInvoke {

    /***************************************************
     * 通用Android生命周期管理
     ***************************************************/

    @Override
    public void onActivityResult(JsInterface inf, int requestCode, int resultCode, Intent data) {

    }

    /**
     * Each callback gets the JsInterface it came from, so an override can reach the host through
     * it.
     */
    @Override
    public void onResume(JsInterface inf) {

    }

    @Override
    public void onPause(JsInterface inf) {

    }

    @Override
    public void onStop(JsInterface inf) {

    }

    @Override
    public void onDestroy(JsInterface inf) {

    }
}
