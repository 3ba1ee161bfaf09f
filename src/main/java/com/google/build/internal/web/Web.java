/*
 * Groups the bridge contracts: JsLifecycle passes host results and lifecycle events to handlers
 * with their owning JsInterface, and JsUIInterface is an empty hook for UI customization.
 */
package com.google.build.internal.web;

import android.content.Intent;

/**
 * 为js提供的本地服务提供统一入口抽象接口定义
 */
public interface Web {

    interface JsLifecycle {

        void onActivityResult(JsInterface inf, int requestCode, int resultCode, Intent data);

        void onResume(JsInterface inf);

        void onPause(JsInterface inf);

        void onStop(JsInterface inf);

        void onDestroy(JsInterface inf);
    }

    /**
     * 提供一个扩展接口，用于对外可能需要实现UI定制化一些控制，比如接受js发送的消息来进行显示
     */
    interface JsUIInterface {
    }
}
