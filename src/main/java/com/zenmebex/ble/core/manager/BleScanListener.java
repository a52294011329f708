/*
 * Receives the start, stop and cancel of a scan and each device found.
 */
package com.zenmebex.ble.core.manager;

import org.jetbrains.annotations.NotNull;

import scan.BleScanDevice;

public interface BleScanListener {
    void onDeviceFound(@NotNull BleScanDevice bleScanDevice);

    void onScanCanceled();

    void onScanStarted();

    void onScanStopped();
}
