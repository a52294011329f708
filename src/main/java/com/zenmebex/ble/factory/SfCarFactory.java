/*
 * Turns scans whose device name its tracking type lists into BleParkingDevice objects, reporting
 * type code "bp".
 */
package com.zenmebex.ble.factory;

import android.bluetooth.le.ScanResult;

import androidx.annotation.NonNull;

import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.BleParkingDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;

final class SfCarFactory extends DeviceFactory {

    public SfCarFactory(@NonNull TrackingDeviceType trackingDeviceType) {
        super(trackingDeviceType);
    }

    @Override
    public BleDevice createDevice(@NonNull NearbyBluetoothModel nearbyBluetoothModel) {
        // Needs at least three manufacturer bytes. A null or two-byte array gives null, so callers
        // must expect no device.
        if (nearbyBluetoothModel.getManuData() != null && nearbyBluetoothModel.getManuData().length > 2) {
            return new BleParkingDevice(nearbyBluetoothModel.getAddress(), nearbyBluetoothModel.getRssi(), nearbyBluetoothModel.getManuData(), getTrackingDeviceType());
        }
        return null;
    }

    @Override
    public BleDevice createDeviceByName(@NonNull String lada, @NonNull String name) {
        // Builds from lada and name with no data check.
        return new BleParkingDevice(lada, name, getTrackingDeviceType());
    }

    @Override
    public String getTypeCode() {
        return "bp";
    }

    @Override
    public boolean matchesScan(@NonNull ScanResult scanResult) {
        if (scanResult.getScanRecord() != null && scanResult.getScanRecord().getDeviceName() != null) {
            String localName = scanResult.getScanRecord().getDeviceName();
            // A -80 dBm scan passes and a -81 one fails. The name must equal a configured name
            // exactly, case included.
            if (scanResult.getRssi() >= -80 && this.localNameSet.contains(localName)) {
                return true;
            }
        }
        return false;
    }
}
