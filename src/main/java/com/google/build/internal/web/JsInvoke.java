/*
 * One keyed bridge action: invoke returns a string, and it also receives lifecycle callbacks.
 */
package com.google.build.internal.web;

public interface JsInvoke extends Web.JsLifecycle {
    String invoke(JsInterface inf, JsBridge bridge);
}
