/*
 * Turns scans whose device name its tracking type lists into SimpleBleDevice objects, reporting
 * type code "be".
 */
package com.zenmebex.ble.factory;

import android.bluetooth.le.ScanResult;

import androidx.annotation.NonNull;

import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.SimpleBleDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;

class TrackrFactory extends DeviceFactory{
    public TrackrFactory(@NonNull TrackingDeviceType trackingDeviceType) {
        super(trackingDeviceType);
    }

    @Override
    public BleDevice createDevice(@NonNull NearbyBluetoothModel nearbyBluetoothModel) {
        // Any non-empty manufacturer data is enough, so one byte passes. A null or empty array
        // gives null and no device.
        if (nearbyBluetoothModel.getManuData() != null && nearbyBluetoothModel.getManuData().length > 0){
            return new SimpleBleDevice(nearbyBluetoothModel.getAddress(), nearbyBluetoothModel.getRssi(), nearbyBluetoothModel.getManuData(), getTrackingDeviceType());
        }
        return null;
    }

    @Override
    public BleDevice createDeviceByName(@NonNull String lada, @NonNull String name) {
        // Builds from lada and name with no data check.
        return new SimpleBleDevice(lada, name, getTrackingDeviceType());
    }

    @Override
    public String getTypeCode() {
        return "be";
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
