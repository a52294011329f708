/*
 * Base for parking-sensor devices: it supplies a BleParkingController and reports the protocol
 * name "pk", which BleParkingDevice overrides.
 */
package com.zenmebex.ble.device;

import android.bluetooth.BluetoothProfile;

import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.ble.core.gatt.BleGattOperations;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.bus_ble.controller.SFController;

public class ParkingDevice extends BleDevice {
    public ParkingDevice(String deviceAddress, int connectionType, byte[] manufacturerData, TrackingDeviceType deviceType) {
        super(deviceAddress, connectionType, manufacturerData, deviceType);
    }

    public ParkingDevice(String deviceId, String modelName, TrackingDeviceType deviceType) {
        super(deviceId, modelName, deviceType);
    }

    @Override
    public SFController createController() {
        return new BleParkingController(this);
    }

    @Override
    public String getProtocolName() {
        return "pk";
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }

    @Override
    public void onConnected(BleGattOperations operations) {
        super.onConnected(operations);
        // Runs right after base connection handling, so subclasses calling super.onConnected, such
        // as BleParkingDevice, are reported connected before their own authentication finishes.
        updateControllerState(BluetoothProfile.STATE_CONNECTED);
    }
}
