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

    /**
     * 断开当前连接，之后仍可重新连接
     */
    void disconnect();

    /**
     * 清除连接中状态，下次 start 重新连接
     */
    void reset();
}
