package com.zenmebex.ble.core.manager;

import annotations.NotNull;

import com.inuker.bluetooth.library.connect.response.d_2;
import com.inuker.bluetooth.library.model.BleGattProfile;

import listener.ConnectStatusListener;

import callback.BiCallback;
import callback.IntCallback;

import java.util.UUID;

import kotlin.Unit;

/**
 * Every per-device call is keyed by the MAC string, while scanning, cache and Bluetooth state
 * belong to the whole client.
 */
public interface BleClient {
    void clearCache();

    void connect(@NotNull String mac, @NotNull ConnectStatusListener connectStatusListener);

    void disconnect(@NotNull String mac);

    void disconnectAll();

    void enableNotify(@NotNull String mac, @NotNull UUID serviceUUID, @NotNull UUID characterUUID, @NotNull d_2 response);

    boolean isBluetoothOn();

    /**
     * Reads return nothing directly. The result arrives through the callback as an Integer paired
     * with the value.
     */
    void readCharacteristic(@NotNull String mac, @NotNull UUID serviceUUID, @NotNull UUID characterUUID, @NotNull BiCallback<? super Integer, ? super byte[], Unit> biCallback);

    void readProfile(@NotNull String mac, @NotNull BiCallback<? super Integer, ? super BleGattProfile, Unit> biCallback);

    void readRssi(@NotNull String mac, @NotNull BiCallback<? super Integer, ? super Integer, Unit> biCallback);

    void reconnect(@NotNull String mac, @NotNull ConnectStatusListener connectStatusListener);

    void release();

    void startScan(@NotNull BleScanListener bleScanListener);

    void stopScan();

    /**
     * Writes report through an IntCallback instead of a return value, the same way writeDescriptor
     * does.
     */
    void writeCharacteristic(@NotNull String mac, @NotNull UUID serviceUUID, @NotNull UUID characterUUID, @NotNull byte[] value, @NotNull IntCallback<? super Integer, Unit> intCallback);

    void writeDescriptor(@NotNull String mac, @NotNull UUID serviceUUID, @NotNull UUID characterUUID, @NotNull byte[] value, @NotNull IntCallback<? super Integer, Unit> intCallback);
}
