/*
 * Drives a ringing tracker that also reports its battery level. It connects through BleDevice and
 * supplies a BusBleController via createController. onConnected marks the controller connected,
 * posts a ConnectDeviceSuccessEvent, subscribes to battery notifications, then reads the battery
 * level and the device-specific characteristic. onPrepare and stopAlert work as a pair: each sets
 * the working flag and writes an immediate-alert level, 2 to ring and 0 to stop.
 * onCharacteristicChanged sends incoming data one of two ways: a matching two-byte payload on the
 * device-specific characteristic triggers toggleRing, and battery data goes to the controller.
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

import java.util.Arrays;
import java.util.UUID;

public class BeDevice extends BleDevice {
    /**
     * Device-specific service and characteristic, read once on connect; changes on this
     * characteristic are compared against unlockCode.
     */
    private static final UUID beServiceUuid = UUID.fromString("00001C00-D102-11E1-9B23-000EFB0000A5");
    private static final UUID beCharacteristicUuid = UUID.fromString("00001C00-D102-11E1-9B23-000EFB000011");
    /**
     * Arrays.equals needs the same length and content, so only this exact two-byte payload matches
     * and a longer payload that starts with these bytes does not.
     */
    private static final byte[] unlockCode = new byte[]{(byte) 0xaa, 0x55};
    private BluetoothGattService firstService;
    private BluetoothGattCharacteristic firstCharacteristic;
    private BluetoothGattService secondService;
    private BluetoothGattCharacteristic secondCharacteristic;
    private BluetoothGattService thirdService;
    private BluetoothGattCharacteristic thirdCharacteristic;

    public BeDevice(String deviceAddress, String modelName, TrackingDeviceType deviceType) {
        super(deviceAddress, modelName, deviceType);
    }

    public BeDevice(String deviceAddress, int connectionType, byte[] manufacturerData, TrackingDeviceType deviceType) {
        super(deviceAddress, connectionType, manufacturerData, deviceType);
    }

    @Override
    public SFController createController() {
        return new BusBleController(this);
    }

    @Override
    public void onPrepare() {
        setWorking(true);
        // Level 2 starts the alert; stopAlert clears the working flag and writes level 0 to the
        // same characteristic.
        writeCharacteristic(IMMEDIATE_ALERT_SERVICE_UUID, ALERT_LEVEL_UUID, new byte[]{2});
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
        setWorking(false);
        writeCharacteristic(IMMEDIATE_ALERT_SERVICE_UUID, ALERT_LEVEL_UUID, new byte[]{0});
    }

    @Override
    public void onCharacteristicWrite(@NonNull UUID serviceUuid, @NonNull UUID charUuid, byte[] value) {
        super.onCharacteristicWrite(serviceUuid, charUuid, value);
        // UUIDs are compared as strings ignoring case, so differences in hex letter case do not
        // matter.
        if (charUuid.toString().equalsIgnoreCase(BATTERY_LEVEL_UUID.toString())) {
            // Integer.parseInt throws NumberFormatException if the converted text is not a decimal
            // integer, and this method does not catch it.
            int battery = Integer.parseInt(BleHexUtils.bytesToString(value));
            controller.setBatteryLevel(battery);
        }
    }

    @Override
    public void onConnected(BleGattOperations ops) {
        super.onConnected(ops);
        // Base connection handling runs first, then the controller state and the success event,
        // before any GATT traffic is queued.
        updateControllerState(BluetoothProfile.STATE_CONNECTED);
        EventBus.getDefault().post(new ConnectDeviceSuccessEvent(getModelName()));
        // Notifications are enabled before the read, so the read supplies the current level and
        // later changes arrive through onCharacteristicChanged.
        enableNotify(BATTERY_SERVICE_UUID, BATTERY_LEVEL_UUID);
        readCharacteristic(BATTERY_SERVICE_UUID, BATTERY_LEVEL_UUID);
        readCharacteristic(beServiceUuid, beCharacteristicUuid);
    }

    @Override
    public void onIndicationChanged(@NonNull UUID serviceUuid, @NonNull UUID charUuid, boolean success) {
        super.onIndicationChanged(serviceUuid, charUuid, success);
    }

    @Override
    public void onDescriptorChanged(@NonNull UUID serviceUuid, @NonNull UUID charUuid, boolean success) {
        super.onDescriptorChanged(serviceUuid, charUuid, success);
    }

    @Override
    public void onNotificationChanged(@NonNull UUID serviceUuid, @NonNull UUID charUuid, boolean success) {
        super.onNotificationChanged(serviceUuid, charUuid, success);
    }

    @Override
    public void onConnecting() {
        super.onConnecting();
    }

    @Override
    public void onCharacteristicChanged(@NonNull UUID serviceUuid, @NonNull UUID charUuid, @NonNull byte[] rawValue) {
        super.onCharacteristicChanged(serviceUuid, charUuid, rawValue);
        // The device-specific characteristic is checked first; any payload on it other than
        // unlockCode is ignored.
        if (charUuid.toString().equalsIgnoreCase(beCharacteristicUuid.toString())) {
            if (Arrays.equals(rawValue, unlockCode)) {
                toggleRing();
            }
        } else if (charUuid.toString().equalsIgnoreCase(BATTERY_LEVEL_UUID.toString())) {
            // Same battery parsing as in onCharacteristicWrite, so a notified battery value
            // updates the controller the same way.
            int battery = Integer.parseInt(BleHexUtils.bytesToString(rawValue));
            controller.setBatteryLevel(battery);
        }
    }
}
