/*
 * Device-level BLE client keyed by MAC address strings. It covers adapter state, scanning through
 * a BleScanListener, and connect and reconnect reported through the library's
 * BleConnectStatusListener. It also disconnects one device or all of them and performs GATT reads,
 * writes, notifications, profile reads and RSSI reads. Asynchronous results come back through
 * Kotlin function callbacks whose first argument is an Integer; for reads, the payload follows it.
 */
package com.zenmebex.ble.core.manager;

import org.jetbrains.annotations.NotNull;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.UUID;

import kotlin.Unit;

public interface BleClient {
    void clearCache();

    void connect(@NotNull String mac, @NotNull BleConnectStatusListener connectStatusListener);

    void disconnect(@NotNull String mac);

    void disconnectAll();

    /**
     * Unlike the other GATT calls, reports through the library's BleNotifyResponse rather than
     * through a Kotlin function.
     */
    void enableNotify(@NotNull String mac, @NotNull UUID serviceUUID, @NotNull UUID characterUUID, @NotNull BleNotifyResponse response);

    /**
     * The only method here that returns a value; every other call either acts or reports through a
     * callback.
     */
    boolean isBluetoothOn();

    void readCharacteristic(@NotNull String mac, @NotNull UUID serviceUUID, @NotNull UUID characterUUID, @NotNull Function2<? super Integer, ? super byte[], Unit> biCallback);

    /**
     * Delivers the device's discovered GATT layout as a library BleGattProfile, after the Integer.
     */
    void readProfile(@NotNull String mac, @NotNull Function2<? super Integer, ? super BleGattProfile, Unit> biCallback);

    void readRssi(@NotNull String mac, @NotNull Function2<? super Integer, ? super Integer, Unit> biCallback);

    void reconnect(@NotNull String mac, @NotNull BleConnectStatusListener connectStatusListener);

    void release();

    void startScan(@NotNull BleScanListener bleScanListener);

    void stopScan();

    /**
     * Writes report through a callback instead of a return value, the same way writeDescriptor
     * does.
     */
    void writeCharacteristic(@NotNull String mac, @NotNull UUID serviceUUID, @NotNull UUID characterUUID, @NotNull byte[] value, @NotNull Function1<? super Integer, Unit> intCallback);

    void writeDescriptor(@NotNull String mac, @NotNull UUID serviceUUID, @NotNull UUID characterUUID, @NotNull byte[] value, @NotNull Function1<? super Integer, Unit> intCallback);
}
