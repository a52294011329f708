/*
 * Turns scans whose device name its tracking type lists into BeBleDevice objects, reporting type
 * code "be".
 */
package com.zenmebex.ble.factory;

import android.bluetooth.le.ScanResult;

import androidx.annotation.NonNull;

import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.ble.device.BeBleDevice;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;

class CubeFactory extends DeviceFactory {
    public CubeFactory(@NonNull TrackingDeviceType trackingDeviceType) {
        super(trackingDeviceType);
    }

    @Override
    public BleDevice createDevice(@NonNull NearbyBluetoothModel nearbyBluetoothModel) {
        // Unlike the sibling factories, this checks no manufacturer data. A null or empty array
        // goes straight to the constructor, and this method never returns null.
        return new BeBleDevice(nearbyBluetoothModel.getAddress(), nearbyBluetoothModel.getRssi(), nearbyBluetoothModel.getManuData(), getTrackingDeviceType());
    }

    @Override
    public BleDevice createDeviceByName(@NonNull String lada, @NonNull String name) {
        return new BeBleDevice(lada, name, getTrackingDeviceType());
    }

    @Override
    public String getTypeCode() {
        return "be";
    }

    @Override
    public boolean matchesScan(@NonNull ScanResult scanResult) {
        if (scanResult.getScanRecord() != null && scanResult.getScanRecord().getDeviceName() != null) {
            String localName = scanResult.getScanRecord().getDeviceName();
            // A -80 dBm scan passes and a -81 one fails. The device name must equal a configured
            // name exactly, case included.
            if (scanResult.getRssi() >= -80 && this.localNameSet.contains(localName)) {
                return true;
            }
        }
        return false;
    }
}
