/*
 * BleDevice variant for the "be" protocol, with a BusBleController as its controller. Once
 * connected, it posts ConnectDeviceSuccessEvent, writes 1 to a vendor characteristic, enables and
 * reads the battery level, and writes 0x20 to the Immediate Alert level. onPrepare and stopAlert
 * write the alert level with bit 7 set when the controller's leash level is non-zero, and
 * onPrepare also sets bit 0. Battery bytes arriving through write callbacks or notifications
 * become the controller's battery level.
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

public class BeBleDevice extends BleDevice {
    /**
     * Vendor ids expanded on the Bluetooth base UUID through fromShortUuid; onConnected writes to
     * characteristic F803 of service F802.
     */
    private static final UUID VENDOR_CMD_UUID = fromShortUuid("F002");
    private static final UUID VENDOR_NOTIFY_UUID = fromShortUuid("F003");
    private static final UUID VENDOR_SERVICE2_UUID = fromShortUuid("F802");
    private static final UUID VENDOR_NOTIFY2_UUID = fromShortUuid("F803");
    private BluetoothGattService primaryService2;
    private BluetoothGattCharacteristic primaryCharacteristic2;
    private BluetoothGattService secondService;
    private BluetoothGattCharacteristic secondCharacteristic;
    private BluetoothGattService thirdService;
    private BluetoothGattCharacteristic thirdCharacteristic;
    private BluetoothGattService fourthService;
    private BluetoothGattCharacteristic fourthCharacteristic;

    /**
     * Because getProtocolName returns "be", modelName becomes "be_ble-" followed by deviceKey.
     */
    public BeBleDevice(String deviceKey, int rssi, byte[] manufactureData, TrackingDeviceType trackingType) {
        super(deviceKey, rssi, manufactureData, trackingType);
    }

    /**
     * bleName is passed as bleId, so it becomes modelName unchanged.
     */
    public BeBleDevice(String deviceKey, String bleName, TrackingDeviceType trackingType) {
        super(deviceKey, bleName, trackingType);
    }

    @Override
    public SFController createController() {
        return new BusBleController(this);
    }

    @Override
    public void onPrepare() {
        this.setWorking(true);
        // Bit 7 tells whether the controller's leash level is non-zero, and bit 0 added below
        // marks the alert as on. Example: leash level 3 gives 0x80 | 0x01 = 0x81, and leash level
        // 0 gives 0x01.
        byte leashLevel = getController().getLeashLevel() != 0 ? ((byte) 0X80) : 0X00;
        leashLevel = (byte) (0x01 | leashLevel);
        writeCharacteristic(IMMEDIATE_ALERT_SERVICE_UUID, ALERT_LEVEL_UUID, new byte[]{leashLevel});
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
        this.setWorking(false);

        // Same bit 7 as onPrepare but without bit 0, so the value written is 0x80 or 0x00.
        byte leashLevel = getController().getLeashLevel() != 0 ? ((byte) 0X80) : 0X00;
        writeCharacteristic(IMMEDIATE_ALERT_SERVICE_UUID, ALERT_LEVEL_UUID, new byte[]{leashLevel});
    }


    @Override
    public void onCharacteristicWrite(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, byte[] value) {
        super.onCharacteristicWrite(serviceUUID, characteristicUUID, value);
        // Matches by string form while ignoring case, for any service. The first byte is read
        // unsigned, e.g. 0xFF gives 255 rather than -1.
        if (characteristicUUID.toString().equalsIgnoreCase(BATTERY_LEVEL_UUID.toString())) {
            //读取电池电量回调
            int status = value[0] & 0xFF;
            controller.setBatteryLevel(status);
        }
    }

    @Override
    public void onConnected(BleGattOperations operations) {
        // super stores gattOperations first; the writes below need it and would otherwise be
        // dropped silently.
        super.onConnected(operations);
        updateControllerState(BluetoothProfile.STATE_CONNECTED);
        EventBus.getDefault().post(new ConnectDeviceSuccessEvent(this.getModelName()));
        // Four GATT requests go out back to back without waiting for any result; how they are
        // sequenced depends on the BleGattOperations implementation.
        writeCharacteristic(VENDOR_SERVICE2_UUID, VENDOR_NOTIFY2_UUID, new byte[]{1});
        enableNotify(BATTERY_SERVICE_UUID, BATTERY_LEVEL_UUID);

        readCharacteristic(BATTERY_SERVICE_UUID, BATTERY_LEVEL_UUID);

        byte b = 0X20;
        writeCharacteristic(IMMEDIATE_ALERT_SERVICE_UUID, ALERT_LEVEL_UUID, new byte[]{b});
    }

    @Override
    public void onConnecting() {
        super.onConnecting();
    }

    @Override
    public void onCharacteristicChanged(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, @NonNull byte[] value) {
        super.onCharacteristicChanged(serviceUUID, characteristicUUID, value);
        // Same unsigned first-byte parsing as onCharacteristicWrite, here for the battery
        // notifications enabled in onConnected.
        if (characteristicUUID.toString().equalsIgnoreCase(BATTERY_LEVEL_UUID.toString())) {
            //读取电池电量回调
            int status = value[0] & 0xFF;
            controller.setBatteryLevel(status);
        }
    }

    @Override
    public void onNotificationChanged(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, boolean enabled) {
        super.onNotificationChanged(serviceUUID, characteristicUUID, enabled);
    }

    @Override
    public void onDescriptorChanged(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, boolean enabled) {
        super.onDescriptorChanged(serviceUUID, characteristicUUID, enabled);
    }

    @Override
    public void onIndicationChanged(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, boolean enabled) {
        super.onIndicationChanged(serviceUUID, characteristicUUID, enabled);
    }
}
