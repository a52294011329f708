package com.zenmebex.ble.core.connector;

/**
 * 控制ble连接
 */
public interface BleConnectionHandler {
    /**
     * 开始连接
     */
    void start();

    /**
     * 停止连接
     */
    void stop();
}
