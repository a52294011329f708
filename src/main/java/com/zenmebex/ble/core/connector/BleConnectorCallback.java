/*
 * Receives every event of a BLE connection: link-state changes, notification payloads, write
 * completions, RSSI reads, and the results of notification, indication and descriptor setup.
 * onConnected hands over the BleGattOperations that later GATT requests go through. BleDevice
 * implements it and stores that object for its reads and writes.
 */
package com.zenmebex.ble.core.connector;

import org.jetbrains.annotations.NotNull;

import com.zenmebex.ble.core.gatt.BleGattOperations;

import java.util.UUID;

/**
 * BLE 连接回调
 */
public interface BleConnectorCallback {
    /**
     * 连接中
     */
    void onConnecting();

    /**
     * 连接成功，可以直接获取gatt通信
     */
    void onConnected(@NotNull BleGattOperations operations);

    /**
     * 连接断开回调
     */
    void onDisconnected();

    /**
     * 收到通知
     */
    void onCharacteristicChanged(
            @NotNull UUID serviceUUID,
            @NotNull UUID characteristicUUID,
            @NotNull byte[] value
    );

    /**
     * 写入成功
     */
    void onCharacteristicWrite(
            @NotNull UUID serviceUUID,
            @NotNull UUID characteristicUUID,
            @NotNull byte[] value
    );

    /**
     * 读取rssi成功
     */
    void onReadRemoteRssi(int rssi, boolean success);

    /**
     * 设置服务通知监听
     */
    void onNotificationChanged(@NotNull UUID serviceUUID, @NotNull UUID characteristicUUID, boolean success);

    /**
     * 设置服务的indication监听
     */
    void onIndicationChanged(@NotNull UUID serviceUUID, @NotNull UUID characteristicUUID, boolean indication);

    /**
     * Reports whether a descriptor change on the given service succeeded. BleDevice leaves it
     * empty, and BeBleDevice only passes it on to super.
     */
    void onDescriptorChanged(@NotNull UUID serviceUUID, @NotNull UUID descriptorUUID, boolean success);
}
