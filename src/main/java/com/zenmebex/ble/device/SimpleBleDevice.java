/*
 * Drives a simple BLE tracker whose alert is raised and cleared by writing level 2 or 0 to the
 * immediate-alert characteristic, with the working flag toggled to match. On connection it first
 * marks the controller connected and posts ConnectDeviceSuccessEvent, then enables battery-level
 * notifications and reads the alert level. When onCharacteristicWrite reports the battery
 * characteristic, its value is parsed into the controller's battery level. The other callbacks
 * only pass through to BleDevice.
 */
package com.zenmebex.ble.device;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import androidx.annotation.NonNull;

import com.zenmebex.base_ble.utils.BleHexUtils;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.ble.core.gatt.BleGattOperations;
import com.zenmebex.bus_ble.controller.BusBleController;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.bus_ble.event.ConnectDeviceSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class SimpleBleDevice extends BleDevice {
    private BluetoothGattService infoService;
    private BluetoothGattService dataService;
    private BluetoothGattCharacteristic infoCharacteristic;
    private BluetoothGattCharacteristic dataCharacteristic;
    private static final UUID DEVICE_INFO_UUID = UUID.fromString("00001C00-D102-11E1-9B23-000EFB0000A5");
    private static final UUID DEVICE_DATA_UUID = UUID.fromString("00001C00-D102-11E1-9B23-000EFB000011");
    private static final byte[] UNLOCK_CODE = new byte[]{(byte) 0xaa, (byte) 0x55};

     public SimpleBleDevice(String modelName, String macAddress, TrackingDeviceType mDeviceType) {
        super(modelName, macAddress, mDeviceType);
    }

    public SimpleBleDevice(String name, int rssi, byte[] manufacturerData, TrackingDeviceType deviceType) {
        super(name, rssi, manufacturerData, deviceType);
    }
    @Override
    public SFController createController() {
        // Each call builds a new BusBleController bound to this device.
        return new BusBleController(this);
    }

    @Override
    public void onPrepare() {
        // Working is set before the alert write. Unlike TagDevice, no timer ends the alert here,
        // so each onPrepare relies on a later stopAlert to write 0 again.
        setWorking(true);
        writeCharacteristic(BleDevice.IMMEDIATE_ALERT_SERVICE_UUID, BleDevice.ALERT_LEVEL_UUID, new byte[]{2});
    }

    @Override
    public String getProtocolName() {
        return "be";
    }


    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }


    @Override
    public void stopAlert() {
        // Mirrors onPrepare: the working flag is cleared and the same immediate-alert
        // characteristic gets level 0.
        setWorking(false);
        writeCharacteristic(BleDevice.IMMEDIATE_ALERT_SERVICE_UUID, BleDevice.ALERT_LEVEL_UUID, new byte[]{0});
    }

    @Override
    public void onReadRemoteRssi(int rssi, boolean status) {
        super.onReadRemoteRssi(rssi, status);
    }

    @Override
    public void onCharacteristicWrite(@NonNull UUID service, @NonNull UUID characteristic, byte[] value) {
        super.onCharacteristicWrite(service, characteristic, value);
        // The text from BleHexUtils.bytesToString is parsed as a base-10 int, so text that is not
        // a decimal number throws NumberFormatException before the controller is updated.
        if (characteristic.toString().equalsIgnoreCase(BleDevice.BATTERY_LEVEL_UUID.toString())) {
            int batteryValue = Integer.parseInt(BleHexUtils.bytesToString(value));
            getController().setBatteryLevel(batteryValue);
        }
    }

    @Override
    public void onIndicationChanged(@NonNull UUID service, @NonNull UUID characteristic, boolean status) {
        super.onIndicationChanged(service, characteristic, status);
    }

    @Override
    public void onDescriptorChanged(@NonNull UUID service, @NonNull UUID descriptor, boolean status) {
        super.onDescriptorChanged(service, descriptor, status);
    }

    @Override
    public void onNotificationChanged(@NonNull UUID service, @NonNull UUID characteristic, boolean status) {
        super.onNotificationChanged(service, characteristic, status);
    }

    @Override
    public void onConnecting() {
        super.onConnecting();
    }

    @Override
    public void onConnected(BleGattOperations gatt) {
        super.onConnected(gatt);
        // The controller state and connect event come before any GATT traffic.
        updateControllerState(BluetoothProfile.STATE_CONNECTED);
        EventBus.getDefault().post(new ConnectDeviceSuccessEvent(getModelName()));

        // Battery changes then arrive through onCharacteristicChanged, which in this class only
        // delegates to BleDevice.
        enableNotify(BleDevice.BATTERY_SERVICE_UUID, BleDevice.BATTERY_LEVEL_UUID);
        readCharacteristic(BleDevice.IMMEDIATE_ALERT_SERVICE_UUID, BleDevice.ALERT_LEVEL_UUID);

    }

    @Override
    public void onCharacteristicChanged(@NonNull UUID service, @NonNull UUID characteristic, @NonNull byte[] value) {
        super.onCharacteristicChanged(service, characteristic, value);
    }
}
