package com.dalvirex.emergencyrescue.bean;

/**
 * WebSocket message types and their codes on the wire.
 */
public enum MessageType {
    HEAD(0),            // 心跳
    DRIVER_STATUS(1),   // 司机状态（上报位置 / 服务端下发 driverStatus）
    ORDER_PUSH(2),      // 派单
    ORDER_SITE(3);      // 实时位置 "lng,lat"

    private final int code;

    MessageType(int code) {
        this.code = code;
    }

    /**
     * Message carries this code as messageType, not the enum name.
     */
    public int getCode() {
        return code;
    }
}
