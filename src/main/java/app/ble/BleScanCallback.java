/*
 * Receives BLE scan events: found devices and scan start, stop and cancel.
 */
package app.ble;

import com.zenmebex.ble.discovery.NearbyBluetoothModel;

public interface BleScanCallback {
    void onDeviceFound(NearbyBluetoothModel model);

    void onScanCanceled();

    void onScanStarted();

    void onScanStoped();
}
