/*
 * Finds the JsInvoke for a key by reflection, building a class name from the key and creating an
 * instance with the no-argument constructor.
 */
package com.google.build.internal.web.impl;

import android.util.Log;

import com.google.build.internal.web.JsInvoke;

/**
 * 反射获取invoke对象策略类
 * 可以在app层实现一个具体的策略来生成invoke对象
 */
public class DefaultInvokeStrategyImpl implements InvokeStrategy {

    @Override
    public JsInvoke getInvoke(String key) {
        try {
            //反射判定：如业务代码 init => InitInvokeImpl
            String firstUpperKey = key.substring(0, 1).toUpperCase() + key.substring(1);
            // 生成反射类路径
            String result = "web.function.invoke." + key + "." + firstUpperKey + "InvokeImpl";
            Log.e("Invoke路径", "path:" + result);
            // 反射返回具体功能的InvokeImpl实现类
            return (JsInvoke) Class.forName(result).newInstance();
        } catch (Exception e) {
            // 反射的InvokeImpl实现类有可能不存在，导致反射失败
            Log.e("Invoke", "反射失败:" + e.getMessage());
            // Any failure ends here, including a missing class, a class that is not a JsInvoke, or
            // an empty or null key, so callers must handle null.
            return null;
        }
    }

}
