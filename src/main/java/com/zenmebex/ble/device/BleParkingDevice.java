/*
 * Implements the parking-sensor protocol on top of ParkingDevice, which has already marked the
 * controller connected in onConnected. After connecting it writes one auth byte computed from the
 * manufacturer data. The result arrives in onNotificationChanged for the auth characteristic. On
 * success it reports connected, posts a ConnectDeviceSuccessEvent, sets heartbeatPending and calls
 * initAfterAuth. initAfterAuth creates the Kalman filter, subscribes to and reads distance, writes
 * and reads the heartbeat interval, and starts the controller's voltage timer. Distance values are
 * scaled, checked against the filter and passed to the controller. Heartbeat notifications reset
 * retryCount. The casts to BleParkingController rely on ParkingDevice.createController building
 * that type.
 */
package com.zenmebex.ble.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenmebex.base_ble.utils.BleHexUtils;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.util.KalmanFilter;
import com.zenmebex.ble.core.gatt.BleGattOperations;
import com.zenmebex.bus_ble.BleAuth;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.bus_ble.event.ConnectDeviceSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class BleParkingDevice extends ParkingDevice {
    private static final UUID CHAR_AUTH_UUID = fromShortUuid("FFF1");
    private static final UUID CHAR_DISTANCE_UUID = fromShortUuid("FFE1");
    private static final UUID DESC_CLIENT_CONFIG_UUID = fromShortUuid("2902");
    public static final UUID SERVICE_UUID = fromShortUuid("FFF0");
    private static final UUID CHAR_CONTROL_UUID = fromShortUuid("FFE2");
    private BluetoothGattCharacteristic controlCharacteristic2;
    private BluetoothGattCharacteristic distanceCharacteristic;
    /**
     * Created only in initAfterAuth, so distance handling in either callback needs authentication
     * to have succeeded first.
     */
    protected KalmanFilter kalmanFilter;

    public BleParkingDevice(String deviceAddress, String modelName, TrackingDeviceType deviceType) {
        super(deviceAddress, modelName, deviceType);
    }

    public BleParkingDevice(String deviceAddress, int connectionType, byte[] manufacturerData, TrackingDeviceType deviceType) {
        super(deviceAddress, connectionType, manufacturerData, deviceType);
    }

    private void bindGattService(BluetoothGatt gatt) {
        primaryService = gatt.getService(SERVICE_UUID);
        if (primaryService != null) {
            primaryCharacteristic = primaryService.getCharacteristic(CHAR_AUTH_UUID);
            distanceCharacteristic = primaryService.getCharacteristic(CHAR_DISTANCE_UUID);
            controlCharacteristic2 = primaryService.getCharacteristic(CHAR_CONTROL_UUID);
        }
    }

    private void initAfterAuth() {
        kalmanFilter = new KalmanFilter();
        enableNotify(SERVICE_UUID, CHAR_DISTANCE_UUID);
        readCharacteristic(SERVICE_UUID, CHAR_DISTANCE_UUID);
        // The interval is sent as a single byte, so only its low 8 bits go out; for example, 300
        // is sent as 44. Reading it back right after the write returns what the device stored.
        writeCharacteristic(SERVICE_UUID, HEARTBEAT_UUID, new byte[]{(byte) heartbeatInterval});
        readCharacteristic(SERVICE_UUID, HEARTBEAT_UUID);
        // The voltage timer starts last, after all subscriptions and heartbeat setup are queued;
        // stopRanging stops it during cleanup.
        startRanging();
    }

    private void startRanging() {
        BleParkingController ctrl = (BleParkingController) controller;
        ctrl.startVoltageTimer();
    }

    private void stopRanging() {
        BleParkingController ctrl = (BleParkingController) controller;
        ctrl.stopVoltageTimer();
    }

    @Override
    public String getProtocolName() {
        return "bp";
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }

    @Override
    public void onCharacteristicWrite(@NonNull UUID serviceUuid, @NonNull UUID charUuid, byte[] value) {
        super.onCharacteristicWrite(serviceUuid, charUuid, value);

        if (charUuid.toString().equalsIgnoreCase(CHAR_DISTANCE_UUID.toString())) {
            int distance = Integer.parseInt(BleHexUtils.bytesToString(value));
            // Integer division by ten for readings above 500; for example, 1234 becomes 123, while
            // 500 stays 500.
            if (distance > 500) {
                distance = distance / 10;
            }
            // Readings that stray too far from the filtered estimate are dropped
            float filterValue = kalmanFilter.filter((float) distance);
            // The check compares the filter estimate with the scaled reading; for example, with an
            // estimate of 120, a reading of 150 (difference 30) passes and 200 (difference 80) is
            // dropped.
            if (Math.abs(filterValue - distance) < 50) {
                BleParkingController ctrl = (BleParkingController) controller;
                // The scaled raw reading is passed on, not the filtered estimate.
                ctrl.addVoltage(distance);
            }
        } else if (charUuid.toString().equalsIgnoreCase(CHAR_CONTROL_UUID.toString())) {
            // The control characteristic's value is parsed as a decimal integer and passed to the
            // controller as its status code.
            int controlVal = Integer.parseInt(BleHexUtils.bytesToString(value));
            BleParkingController ctrl = (BleParkingController) controller;
            ctrl.setStatus(controlVal);
        }
    }

    @Override
    public void onConnected(BleGattOperations ops) {
        super.onConnected(ops);
        // The auth byte goes straight through the supplied ops; the device is not treated as
        // authenticated until onNotificationChanged reports success on this characteristic.
        ops.writeCharacteristic(SERVICE_UUID, CHAR_AUTH_UUID, new byte[]{BleAuth.computeAuthByte(getManufacturerData())});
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
        // Only the auth characteristic is handled here; notification results for distance or
        // control pass through to the base class only.
        if (charUuid.toString().equalsIgnoreCase(CHAR_AUTH_UUID.toString())) {
            Log.e("onCharacteristicWrite", getDeviceKey() + ":CHAR_AUTH_UUID->" + success);
            if (success) {
                updateControllerState(BluetoothProfile.STATE_CONNECTED);
                EventBus.getDefault().post(new ConnectDeviceSuccessEvent(getModelName()));
                // Set before initAfterAuth so the flag is already on when the heartbeat write is
                // queued.
                heartbeatPending = true;
                initAfterAuth();
            } else {
                // On failure the controller state is not updated, no setup runs and the link is dropped.
                connectionHandler.disconnect();
            }
        }
    }

    @Override
    public void onConnecting() {
        super.onConnecting();
    }

    @Override
    public void onCharacteristicChanged(@NonNull UUID serviceUuid, @NonNull UUID charUuid, @NonNull byte[] rawValue) {
        super.onCharacteristicChanged(serviceUuid, charUuid, rawValue);
        // Heartbeat is checked first and returns early, so a heartbeat notification clears
        // retryCount and confirms the connected state without any distance processing.
        if (HEARTBEAT_UUID.toString().equalsIgnoreCase(charUuid.toString())) {
            retryCount = 0;
            updateControllerState(BluetoothProfile.STATE_CONNECTED);
            return;
        }
        if (charUuid.toString().equalsIgnoreCase(CHAR_DISTANCE_UUID.toString())) {
            // Same scaling and filter check as in onCharacteristicWrite, so read results and
            // notifications go through one path to addVoltage.
            int distance = Integer.parseInt(BleHexUtils.bytesToString(rawValue));
            if (distance > 500) {
                distance = distance / 10;
            }
            float filterValue = kalmanFilter.filter((float) distance);
            if (Math.abs(filterValue - distance) < 50) {
                BleParkingController ctrl = (BleParkingController) controller;
                ctrl.addVoltage(distance);
            }
        }
    }

    @Override
    public void cleanup(String clearCacheFlag) {
        // The timer is stopped before base cleanup runs, while the controller is still in use.
        stopRanging();
        super.cleanup(clearCacheFlag);
    }

    public boolean isRangingEnabled() {
        // Returns the controller's hasFmFeature flag.
        BleParkingController ctrl = (BleParkingController) getController();
        return ctrl.hasFmFeature();
    }

    public boolean isAlarmEnabled() {
        // Returns the controller's hasVoltageFeature flag.
        BleParkingController ctrl = (BleParkingController) getController();
        return ctrl.hasVoltageFeature();
    }

    public void subscribeControl() {
        enableNotify(SERVICE_UUID, CHAR_CONTROL_UUID);
    }

    public void subscribeDistance() {
        // Tests distanceCharacteristic, which this class assigns only in bindGattService; while it
        // is null, no subscription is made.
        if (distanceCharacteristic != null) {
            enableNotify(SERVICE_UUID, CHAR_DISTANCE_UUID);
        }
    }

    public void writeControlCommand(int command) {
        // The command is cast to a byte, so only its low 8 bits are sent; 256 is sent as 0.
        writeCharacteristic(SERVICE_UUID, CHAR_CONTROL_UUID, new byte[]{(byte) command});
    }
}
