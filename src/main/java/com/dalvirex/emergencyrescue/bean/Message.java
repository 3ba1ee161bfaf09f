package com.dalvirex.emergencyrescue.bean;

import com.dalvirex.emergencyrescue.utils.Null;

/**
 * WebSocket envelope. messageType is a MessageType code; dataId is the sender's user id on the
 * way out and the order id of an ORDER_PUSH on the way in.
 */
public class Message<T> {
    private int messageType;
    private String dataId;
    private T content;

    /**
     * Without dataId; content, if any, is added with setContent.
     */
    public Message(int messageType) {
        this.messageType = messageType;
    }

    /**
     * The outgoing form, where dataId is the sender's user id.
     */
    public Message(int messageType, String dataId) {
        this.messageType = messageType;
        this.dataId = dataId;
    }

    public int getMessageType() {
        return messageType;
    }

    /**
     * dataId is kept as a string and converted through Null.compatNullNumberLong on each call.
     */
    public long getDataId() {
        return Null.compatNullNumberLong(dataId);
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "Message{" +
                "messageType=" + messageType +
                ", dataId='" + dataId + '\'' +
                ", content=" + content +
                '}';
    }
}
