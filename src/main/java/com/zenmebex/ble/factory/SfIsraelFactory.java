/*
 * Turns scans into WirelessChargerDevice objects, reporting type code "be". A scan must pass a
 * name check, a signal check and a service-UUID check before it counts as a match.
 */
package com.zenmebex.ble.factory;

import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;

import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;

import java.util.List;

class SfIsraelFactory extends DeviceFactory {
    public SfIsraelFactory(@NonNull TrackingDeviceType trackingDeviceType) {
        super(trackingDeviceType);
    }

    @Override
    public BleDevice createDevice(@NonNull NearbyBluetoothModel nearbyBluetoothModel) {
        // Returns null when the manufacturer data is null or has two bytes or fewer, or when this
        // factory holds no tracking type.
        if (nearbyBluetoothModel.getManuData() != null && nearbyBluetoothModel.getManuData().length > 2 && getTrackingDeviceType() != null) {
            return new WirelessChargerDevice(nearbyBluetoothModel.getAddress(), nearbyBluetoothModel.getRssi(), nearbyBluetoothModel.getManuData(), getTrackingDeviceType());
        }
        return null;
    }

    @Override
    public BleDevice createDeviceByName(@NonNull String lada, @NonNull String name) {
        // Builds from lada and name with no data check.
        return new WirelessChargerDevice(lada, name, getTrackingDeviceType());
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
                List<ParcelUuid> uuids = scanResult.getScanRecord().getServiceUuids();
                // A scan that advertises no service UUIDs is rejected even when its name and
                // signal match. One matching UUID among several is enough.
                if (uuids != null) {
                    for (ParcelUuid uuid : uuids) {
                        if (uuid.getUuid().equals(BleDevice.CUSTOM_SERVICE_UUID)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
