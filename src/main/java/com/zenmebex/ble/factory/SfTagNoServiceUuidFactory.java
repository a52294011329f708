package com.zenmebex.ble.factory;

import androidx.annotation.NonNull;

import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.TagBleDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;

/**
 * The same tags as SfTagFactory, for firmware that leaves the service UUID out of its
 * advertisement.
 */
class SfTagNoServiceUuidFactory extends DeviceFactory {
    public SfTagNoServiceUuidFactory(@NonNull TrackingDeviceType trackingDeviceType) {
        super(trackingDeviceType);
    }

    @Override
    public BleDevice createDevice(@NonNull NearbyBluetoothModel nearbyBluetoothModel) {
        if (nearbyBluetoothModel.getManuData() != null && nearbyBluetoothModel.getManuData().length > 2 && getTrackingDeviceType() != null) {
            return new TagBleDevice(nearbyBluetoothModel.getAddress(), nearbyBluetoothModel.getRssi(), nearbyBluetoothModel.getManuData(), getTrackingDeviceType());
        }
        return null;
    }

    @Override
    public BleDevice createDeviceByName(@NonNull String lada, @NonNull String name) {
        return new TagBleDevice(lada, name, getTrackingDeviceType());
    }

    @Override
    public String getTypeCode() {
        return "be";
    }
}
