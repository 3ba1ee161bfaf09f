/*
 * Callbacks through which a message connection reports incoming text, successful connection,
 * failure and close.
 */
package com.dalvirex.emergencyrescue.callback;

/**
 * 消息连接相关接口回调
 **/
public interface IReceiveMessage {
    void onMessage(String message);

    void onConnectSuccess();

    void onConnectFailed();

    void onClose();
}
