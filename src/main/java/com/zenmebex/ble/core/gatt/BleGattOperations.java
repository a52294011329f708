/*
 * GATT actions on one live connection, addressed by service and characteristic UUIDs. BleDevice
 * receives an instance in onConnected and sends its writes, notify setup, reads, disconnects and
 * RSSI reads through it. Every method returns void.
 */
package com.zenmebex.ble.core.gatt;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

public interface BleGattOperations {
    void writeCharacteristic(
            @NotNull UUID serviceUUID,
            @NotNull UUID characteristicUUID,
            @NotNull byte[] value
    );

    void enableNotify(
            @NotNull UUID serviceUUID,
            @NotNull UUID characteristicUUID
    );

    void readCharacteristic(
            @NotNull UUID serviceUUID,
            @NotNull UUID characteristicUUID
    );

    void writeDescriptor(
            @NotNull UUID serviceUUID,
            @NotNull UUID characteristicUUID,
            @NotNull byte[] value
    );

    void disconnect();

    void readRemoteRssi();
}
