package com.google.build.internal.web.impl;

import com.google.build.internal.web.JsInvoke;

/**
 * 策略接口，实现此接口可自定义invoke实现类的查找方式
 */
public interface InvokeStrategy {
    /**
     * 根据key获取JsInvoke对象
     *
     * @param key 具体功能的key,例如添加location，key就是"location"
     */
    JsInvoke getInvoke(String key);
}
