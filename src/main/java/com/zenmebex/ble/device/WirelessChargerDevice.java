/*
 * Connects the app to a wireless charger over one custom GATT service whose characteristics come
 * from short UUIDs. Outgoing calls write Wi-Fi credentials, an auth token, device data and
 * one-byte commands. Incoming notifications update the Wi-Fi and charging flags and post
 * WirelessChargerEvent. Charger commands ring the phone or a stored tag, and heartbeats reset the
 * base retry counter. Each long-running request keeps a busy flag and a listener or callback until
 * a reply, a timeout or a reset clears them. Device list packets are buffered only while a list
 * listener is set, and are joined into object ids on a main-looper Handler.
 */
package com.zenmebex.ble.device;

import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenmebex.ble.core.gatt.BleGattOperations;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.base_ble.utils.BleDataUtils;
import com.zenmebex.base_ble.utils.BleHexUtils;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.util.TimerUtil;
import com.zenmebex.bus_ble.controller.BusBleController;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.bus_ble.event.ConnectDeviceSuccessEvent;
import com.zenmebex.bus_ble.event.WirelessChargerEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WirelessChargerDevice extends BleDevice {

    /**
     * A token request that gets no Wi-Fi status 2 within 25,000 ms is reported as failed by the
     * "setAuthToken" timer.
     */
    private static final long AUTH_TIMEOUT_MS = 25 * 1000;
    public static final int MAX_PACKET_SIZE = 200;
    /**
     * Pause after each packet in the multi-packet senders. SystemClock.sleep blocks the calling
     * thread, so a value split into 5 packets holds it for about 100 ms.
     */
    public static final int WRITE_DELAY_MS = 20;
    public static final int MODE_ENABLED = 0x01;

    /**
     * Service UUID
     */
    private static final UUID SERVICE_UUID = fromShortUuid("FF90");

    /**
     * 用于将Wi‑Fi SSID和密码发送至充电器。
     * <p>
     * SSID{0x7F}Password
     */
    private static final UUID CHAR_WIFI_CONFIG_UUID = fromShortUuid("FF91");

    /**
     * FF92
     * <p>
     * 用于将Token发送至充电器。
     * <p>
     * Token
     */
    private static final UUID CHAR_AUTH_TOKEN_UUID = fromShortUuid("FF92");

    /**
     * 给充电器发送Device信息。
     * <p>
     * Devices
     */
    private static final UUID CHAR_DEVICE_DATA_UUID = fromShortUuid("FF93");

    /**
     * 向充电器发送App命令。
     */
    private static final UUID CHAR_COMMAND_UUID = fromShortUuid("FF94");

    /**
     * 充电器发来的命令（找手机/找Tag）
     * <p>
     * cmd deviceindex{0x7F}tagId
     */
    private static final UUID CHAR_CHARGER_COMMAND_UUID = fromShortUuid("FF95");

    /**
     * APP Command Result Code
     */
    private static final UUID CHAR_APP_CMD_ERROR_UUID = fromShortUuid("FF96");

    /**
     * Smart Wireless Charger对应的服务终端Status Code
     */
    private static final UUID CHAR_SERVER_STATUS_UUID = fromShortUuid("FF97");

    /**
     * Smart Wireless Charger的WIFI Status Code
     */
    private static final UUID CHAR_WIFI_STATUS_UUID = fromShortUuid("FF98");

    /**
     * Smart Wireless Charger的充电状态Status Code
     */
    private static final UUID CHAR_WIRELESS_CHARGING_UUID = fromShortUuid("FF99");

    /**
     * 设备列表数据（Notify），分包传送。
     */
    private static final UUID CHAR_PACKET_DATA_UUID = fromShortUuid("FF9A");

    /**
     * 心跳
     */
    private static final UUID CHAR_HEARTBEAT_UUID = fromShortUuid("FF9B");

    // State
    public static final int STATE_IDLE = 0;
    public static final int STATE_RINGING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_BONDED = 3;
    public static final int STATE_AUTHENTICATED = 4;

    // Error codes
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_TIMEOUT = -2;
    public static final int ERROR_INVALID = -3;

    private BluetoothGattService chargerService;
    protected BluetoothGattService gattService;

    /**
     * Receives the code the charger reports on the App command result characteristic. Both the
     * device list and Wi-Fi listeners inherit it.
     */
    public interface ErrorCodeListener {
        public void onError(int code);
    }

    public interface DeviceListListener extends ErrorCodeListener {
        void onDeviceList(List<String> list);
    }

    public interface WifiStatusListener extends ErrorCodeListener {
        void onWifiState(int state);
    }

    public WirelessChargerDevice(String address, int connectionState, byte[] ota, TrackingDeviceType type) {
        super(address, connectionState, ota, type);

    }

    public WirelessChargerDevice(String address, String modelName, TrackingDeviceType type) {
        super(address, modelName, type);
    }

    private static final String TAG2 = "SmartWirelessCharger";
    private boolean isWirelessCharging = false;
    private boolean isWifiConnected = false;

    /**
     * The payload is a command byte, optionally followed by a device index byte, a 0x7F separator
     * and a tag id in hex text. For example, {2, 5, 0x7F, '1', 'A'} gives command 2, device index
     * 5 and tag 26, if bytesToString returns "1A".
     */
    private void handleChargerCommand(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        Log.e("chargerCommand", "chargerCommand:" + data.toString());
        // The loop does not stop at the first match, so sep_index ends on the last 0x7F in the
        // payload.
        int sep_index = -1;
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 127) {
                sep_index = i;
            }
        }
        byte[] deviceIndex = null;
        byte[] tagId = null;
        byte cmd = 0;
        if (sep_index != -1) {
            // A separator at position 0 leaves no command byte, so the payload is dropped.
            if (sep_index == 0) {
                return;
            }
            deviceIndex = new byte[sep_index];
            tagId = new byte[data.length - 1 - sep_index];
            System.arraycopy(data, 0, deviceIndex, 0, deviceIndex.length);
            System.arraycopy(data, sep_index + 1, tagId, 0, tagId.length);
            // With a separator, the command is the first byte before it. Without one, only the
            // command is known and tagIdInt stays -1 for the state manager checks.
            cmd = deviceIndex[0];
        } else {
            cmd = data[0];
        }
        long tagIdInt = -1;
        if (sep_index != -1) {
            // The tag id text is parsed as base 16; text that is not hex drops the whole command.
            try {
                tagIdInt = Long.parseLong(BleDataUtils.bytesToString(tagId), 16);
            } catch (NumberFormatException e) {
                Log.e("chargerCommand", "invalid tagId", e);
                return;
            }
        }

        switch (cmd) {
            case 1:
                // Command 1 is a toggle. A ringing phone is stopped and a silent one started, each
                // only if the find-phone state manager allows it for this tag id.
                if (phoneRingManager.isRinging()) {
                    if (ModelManager.Companion.getInstance().getFindPhoneTagStateManager().canStopRingPhone(tagIdInt)) {
                        phoneRingManager.stopRing();
                    }
                } else {
                    if (ModelManager.Companion.getInstance().getFindPhoneTagStateManager().canRingPhone(tagIdInt)) {
                        phoneRingManager.startRing(getModelName());
                    }
                }
                break;
            case 2:
                // 根据 device index 找到连接过的对应的 ble device
                if (deviceIndex == null || deviceIndex.length < 2) {
                    break;
                }
                byte device_index = deviceIndex[1];
                // The loop works on a copy of the stored profiles and does not break, so every
                // profile whose index matches is handled.
                List<SFObjectProfile> sfObjects = new ArrayList<>(DataModel.getInstance().getSfObjectHelper().getSfObjects());
                for (int i = 0; i < sfObjects.size(); i++) {
                    SFObjectProfile profile = sfObjects.get(i);
                    if (device_index == profile.getDeviceIndex()) {
                        BleDevice connectedDevice = BLEManager.getInstance().getDevice(profile.getObjectId());
                        // A missing or idle device is the ring case and a working one the stop
                        // case. onPrepare needs a device known to BLEManager, so a missing device
                        // does nothing even when ringing is allowed.
                        if (connectedDevice == null || !connectedDevice.isWorking()) {
                            if (ModelManager.Companion.getInstance().getFindPhoneTagStateManager().canRingTag(tagIdInt)) {
                                if (connectedDevice != null) {
                                    connectedDevice.onPrepare();
                                }
                            }
                        } else {
                            if (ModelManager.Companion.getInstance().getFindPhoneTagStateManager().canStopRingTag(tagIdInt)) {
                                connectedDevice.stopAlert();
                            }
                        }

                    }
                }
                break;
        }

    }

    /**
     * Writes a single byte; the cast truncates larger values, so 300 becomes 44. Only the first
     * packet from bytesToPackets is written.
     */
    private void sendAckCode(int ack_code) {
        // send ack code to device
        byte[] value = new byte[]{(byte) ack_code};
        byte[][] cmds = BleDataUtils.bytesToPackets(value);
        writeCharacteristic(SERVICE_UUID, CHAR_APP_CMD_ERROR_UUID, cmds[0]);
    }

    /**
     * The interval goes out as one byte with the same truncation as sendAckCode.
     */
    private void sendHeartbeatInterval(int interval) {
        // send heartbeat interval to device
        byte[] value = new byte[]{(byte) interval};
        byte[][] cmds = BleDataUtils.bytesToPackets(value);
        writeCharacteristic(SERVICE_UUID, CHAR_HEARTBEAT_UUID, cmds[0]);
    }

    /**
     * Enables notification instead of issuing a read. The status then arrives through
     * onCharacteristicChanged, which updates isWifiConnected and the Wi-Fi listener.
     */
    public void readWifiStatus() {
        enableNotify(SERVICE_UUID, CHAR_WIFI_STATUS_UUID);
    }

    public void readWirelessChargingStatus() {
        enableNotify(SERVICE_UUID, CHAR_WIRELESS_CHARGING_UUID);
    }

    /**
     * One list request at a time. The flag is cleared when a frame completes, when a frame timeout
     * follows an invalid packet (which also resends the request), or by resetListRequest. Command
     * 4 makes the charger reply with packet-data notifications.
     */
    public void requestDeviceList(DeviceListListener listener) {
        if(isListRequesting){
            return;
        }
        isListRequesting = true;
        deviceListListener = listener;
        sendCommand(4);
    }

    /**
     * Last charging status parsed from a notification or write callback: true only for status code
     * 1, and false before any arrives.
     */
    public boolean isWirelessChargingState() {
        return isWirelessCharging;
    }

    /**
     * True for Wi-Fi status codes 1 and 2, and false before any status arrives.
     */
    public boolean isWifiConnectedState() {
        return isWifiConnected;
    }

    public void sendStopCommand() {
        sendCommand(5);
    }

    /**
     * 发送命令到充电器
     */
    public void sendCommand(int commandId) {
        // commandId is cast to one byte. Callers in this class use 2 to sync, 4 to request the
        // device list and 5 to stop. Only the first packet is written.
        final byte[][] packets = BleDataUtils.bytesToPackets(new byte[]{(byte) commandId});
        writeCharacteristic(SERVICE_UUID, CHAR_COMMAND_UUID, packets[0]);
    }

    /**
     * 发送Token到Device
     */
    public void writeAuthToken(String authData) {
        // Writes the token packets like setAuthToken, but without the busy flag, callback or
        // timeout. An empty or null token writes nothing.
        if (!TextUtils.isEmpty(authData)) {
            byte[][] packets = BleDataUtils.stringToPackets(authData);
            for (int i = 0; i < packets.length; i++) {
                byte[] value = packets[i];
                writeCharacteristic(SERVICE_UUID, CHAR_AUTH_TOKEN_UUID, value);
                SystemClock.sleep(WRITE_DELAY_MS);
            }
        }
    }

    private DeviceListListener deviceListListener;
    private WifiStatusListener wifiStatusListener;
    private AuthTokenCallback authCallback;
    private boolean isAuthRequesting;
    private boolean isWifiRequesting;
    private boolean isListRequesting;


    /**
     * Lets setWifiConfig run again. With the listener cleared, later Wi-Fi states and result codes
     * are not passed on and acks are not counted.
     */
    public void resetWifiRequest() {
        isWifiRequesting = false;
        wifiStatusListener = null;
    }

    /**
     * Lets a new requestDeviceList run. With the listener cleared, packet-data notifications only
     * refresh the frame timeout and are not buffered.
     */
    public void resetListRequest() {
        isListRequesting = false;
        deviceListListener = null;
    }

    public void setWifiConfig(String wifiName, String wifiPassWord,WifiStatusListener listener) {
        if(isWifiRequesting){
            return;
        }
        isWifiRequesting = true;
        // Counters are reset before writing so that acks from an earlier request do not count
        // toward this one.
        expectedPacketCount = 0;
        receivedAckCount = 0;
        sentCount = 0;
        wifiStatusListener = listener;
        if (!TextUtils.isEmpty(wifiName)) {
            String psd = "";
            if (wifiPassWord != null) {
                psd = wifiPassWord;
            }
            StringBuilder wifiCfg = new StringBuilder();
            wifiCfg.append(wifiName);
            byte[] sep = new byte[]{127};
            wifiCfg.append(new String(sep));
            wifiCfg.append(psd);
            byte[][] buff = BleDataUtils.stringToPackets(wifiCfg.toString());
            wifiCfg.delete(0, wifiCfg.length());
            // The packet count becomes the number of result notifications needed before the Wi-Fi
            // listener gets a code.
            expectedPacketCount = buff.length;
            for (int i = 0; i < buff.length; i++) {
                byte[] packet = buff[i];
                writeCharacteristic(SERVICE_UUID, CHAR_WIFI_CONFIG_UUID, packet);
                SystemClock.sleep(WRITE_DELAY_MS);
            }
        }
    }

    public void setAuthToken(String authData, AuthTokenCallback callback) {
        // An empty token or a request in progress is ignored. The flag is cleared when the charger
        // reports Wi-Fi status 2 (registered with the token) or by the timeout.
        if(TextUtils.isEmpty(authData)||isAuthRequesting){
            return;
        }
        isAuthRequesting = true;
        authCallback = callback;
        byte[][] packets = BleDataUtils.stringToPackets(authData);
        for (int i = 0; i < packets.length; i++) {
            byte[] value = packets[i];
            writeCharacteristic(SERVICE_UUID, CHAR_AUTH_TOKEN_UUID, value);
            SystemClock.sleep(WRITE_DELAY_MS);
        }
        // The timer is named so acceptAuthWhenRegistered can remove it. The null check means a
        // timeout after success does nothing.
        TimerUtil.getInstance().addTimer("setAuthToken", AUTH_TIMEOUT_MS, new TimerUtil.OnTimeOutListener() {
            @Override
            public void onTimeOut(String timerName) {
                if (authCallback != null) {
                    authCallback.onAuthFailure();
                    authCallback = null;
                    isAuthRequesting = false;
                }
            }
        });
    }

    /**
     * Wi-Fi status 2 means the charger registered with the token: a pending token request is
     * reported accepted and its timer removed.
     */
    private void acceptAuthWhenRegistered(int wifiStatus) {
        if (wifiStatus == 2 && authCallback != null) {
            TimerUtil.getInstance().removeTimer("setAuthToken");
            authCallback.onAuthSuccess();
            authCallback = null;
            isAuthRequesting = false;
        }
    }

    /**
     * 发送 objectDevice 数据到 device
     */
    public void writeDeviceData(String devData) {
        // Same packet-and-sleep pattern as the token writer; an empty string writes nothing.
        if (!TextUtils.isEmpty(devData)) {
            // 发送 Device 相关数据
            byte[][] packets = BleDataUtils.stringToPackets(devData);
            for (int i = 0; i < packets.length; i++) {
                byte[] value = packets[i];
                writeCharacteristic(SERVICE_UUID, CHAR_DEVICE_DATA_UUID, value);
                SystemClock.sleep(WRITE_DELAY_MS);
            }
        }
    }

    /**
     * Sends command 2 without setting a listener or the busy flag, so reply packets are buffered
     * only if a list request is still pending.
     */
    public void syncDeviceList() {
        Log.e(TAG2,"syncDeviceList");
        sendCommand(2);
    }

    @Override
    public SFController createController() {
        return new BusBleController(this);
    }

    @Override
    public String getProtocolName() {
        return "charger";
    }

    private int retryCount;
    /**
     * Stays true until a packet-data notification fails isValidPacket. The frame timeout sets it
     * back.
     */
    private boolean isReady = true;

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }

    @Override
    public void onReadRemoteRssi(int rssi, boolean status) {
        super.onReadRemoteRssi(rssi, status);

    }

    /**
     * Parses Wi-Fi and charging status values the same way onCharacteristicChanged does. A write
     * callback for either characteristic therefore also refreshes state, posts
     * WirelessChargerEvent and may accept a pending token.
     */
    @Override
    public void onCharacteristicWrite(@NonNull UUID service, @NonNull UUID characteristic, byte[] value) {
        super.onCharacteristicWrite(service, characteristic, value);
        if (characteristic.toString().equalsIgnoreCase(CHAR_WIFI_STATUS_UUID.toString())) {
            Log.e("onCharacteristicRead", "charWifiStatus -> " + BleHexUtils.toHexString(value));
            byte[] data = BleDataUtils.getPayload(value);
            if (data != null) {
                // Codes 1 and 2 both count as connected. The listener and acceptAuthWhenRegistered
                // get the raw code, so only 2 completes a token request.
                isWifiConnected = BleDataUtils.getStatusCode(data) == 1 || BleDataUtils.getStatusCode(data) == 2;
                EventBus.getDefault().post(new WirelessChargerEvent(WirelessChargerDevice.this));
                if(wifiStatusListener!=null){
                    wifiStatusListener.onWifiState(BleDataUtils.getStatusCode(data));
                }
                acceptAuthWhenRegistered(BleDataUtils.getStatusCode(data));
            }
        } else if (characteristic.toString().equalsIgnoreCase(CHAR_WIRELESS_CHARGING_UUID.toString())) {
            Log.e("onCharacteristicRead", "charIsWirelessCharging -> " + BleHexUtils.toHexString(value));
            byte[] data = BleDataUtils.getPayload(value);
            if (data != null) {
                isWirelessCharging = BleDataUtils.getStatusCode(data) == 1 ? true : false;
                EventBus.getDefault().post(new WirelessChargerEvent(WirelessChargerDevice.this));
            }
        }
    }

    public interface AuthTokenCallback {
        void onAuthSuccess();

        void onAuthFailure();
    }

    @Override
    public void onConnected(BleGattOperations gatt) {
        super.onConnected(gatt);
        // Controller state and the success event come first. Then the heartbeat interval is
        // written, each characteristic is read once, and notifications are enabled only for
        // charging and Wi-Fi status.
        updateControllerState(STATE_CONNECTED);
        EventBus.getDefault().post(new ConnectDeviceSuccessEvent(getModelName()));
        //写入心跳间隔
        heartbeatInterval = AppConfigManager.getInstance().getHeartbeatInterval();
        gatt.writeCharacteristic(SERVICE_UUID, CHAR_HEARTBEAT_UUID, BleDataUtils.bytesToPackets(new byte[]{(byte) heartbeatInterval})[0]);
        //读取充电器命令
        gatt.readCharacteristic(SERVICE_UUID, CHAR_CHARGER_COMMAND_UUID);
        //读取App操作错误码
        gatt.readCharacteristic(SERVICE_UUID, CHAR_APP_CMD_ERROR_UUID);
        //读取充电状态码
        gatt.readCharacteristic(SERVICE_UUID, CHAR_WIRELESS_CHARGING_UUID);
        //读取心跳
        gatt.readCharacteristic(SERVICE_UUID, CHAR_HEARTBEAT_UUID);
        //读取服务终端状态码
        gatt.readCharacteristic(SERVICE_UUID, CHAR_SERVER_STATUS_UUID);
        //读取设备列表数据
        gatt.readCharacteristic(SERVICE_UUID, CHAR_PACKET_DATA_UUID);
        //读取WiFi是否已经连接
        gatt.readCharacteristic(SERVICE_UUID, CHAR_WIFI_STATUS_UUID);
        //启用充电状态订阅
        gatt.enableNotify(SERVICE_UUID, CHAR_WIRELESS_CHARGING_UUID);
        //启用WiFi状态订阅
        gatt.enableNotify(SERVICE_UUID, CHAR_WIFI_STATUS_UUID);
    }

    @Override
    public void onIndicationChanged(@NonNull UUID service, @NonNull UUID characteristic, boolean success) {
        super.onIndicationChanged(service, characteristic, success);
    }

    @Override
    public void onDescriptorChanged(@NonNull UUID service, @NonNull UUID characteristic, boolean success) {
        super.onDescriptorChanged(service, characteristic, success);

    }

    @Override
    public void onNotificationChanged(@NonNull UUID service, @NonNull UUID characteristic, boolean success) {
        super.onNotificationChanged(service, characteristic, success);
        // The heartbeat starts whenever the heartbeat characteristic's notification state changes,
        // whether or not success is true.
        if (characteristic.toString().equalsIgnoreCase(CHAR_HEARTBEAT_UUID.toString())) {
            startHeartBeat();
        }
        Log.e("onCharacteristicWrite", "UUID -> " + characteristic + ",Success->" + success);
    }

    @Override
    public void onConnecting() {
        super.onConnecting();
    }

    private List<byte[]> packetBuffer;
    /**
     * 3200 * 4 = 12,800 ms without a packet-data notification ends the frame. The two message
     * codes below tell the timeout apart from a finished frame.
     */
    private static final int FRAME_TIMEOUT_MS = 3200 * 4;
    private static final int MSG_PACKETS_COMPLETE = 10000;
    private static final int MSG_FRAME_TIMEOUT = 999;
    /**
     * Bound to the main looper, so frame assembly and list listener callbacks run on the main
     * thread.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FRAME_TIMEOUT:
                    // An earlier invalid packet set isReady false, so the partial frame is thrown
                    // away and the list is requested again with the same listener.
                    // isListRequesting must be cleared first, or requestDeviceList would return at
                    // once.
                    if (!isReady) {
                        if (packetBuffer != null) {
                            packetBuffer.clear();
                        }
                        isReady = true;
                        isListRequesting = false;
                        requestDeviceList(deviceListListener);
                        break;
                    }
                    // A normal timeout only discards whatever was buffered, since a completed
                    // frame has already been reported.
                    if (packetBuffer != null) {
                        packetBuffer.clear();
                    }
                    isReady = true;
                    break;
                case MSG_PACKETS_COMPLETE: {
                    // The busy flag is cleared even when no listener is left to receive the list.
                    isListRequesting = false;
                    if (deviceListListener != null) {
                        List<String> objectIdList = new ArrayList<>();
                        // Two passes: the first adds up the payload lengths, the second copies
                        // them end to end. Null and empty payloads are skipped in both, so the
                        // sizes match.
                        int length = 0;
                        for (int i = 0; i < packetBuffer.size(); i++) {
                            byte[] b = packetBuffer.get(i);
                            if (b != null && b.length != 0) {
                                length += b.length;
                            }
                        }
                        int index = 0;
                        byte[] content = new byte[length];
                        for (int i = 0; i < packetBuffer.size(); i++) {
                            byte[] b = packetBuffer.get(i);
                            if (b != null && b.length != 0) {
                                System.arraycopy(b, 0, content, index, b.length);
                                index += b.length;
                            }
                        }
                        // object ids are separated by 0x7F
                        int objectId_sep_index = -1;
                        // Trace of "ab", 0x7F, "cd" (5 bytes): at i=2 the first id takes 2 bytes
                        // from 0, "ab", and the separator moves to 2. At i=4, the last byte, 4-2=2
                        // bytes are copied from 3, giving "cd".
                        for (int i = 0; i < content.length; i++) {
                            byte bb = content[i];
                            // The last byte closes the final id even without a separator. A
                            // trailing 0x7F adds no empty id, a leading one yields an empty first
                            // id, and empty content gives an empty list.
                            if (bb == 127 || i == content.length - 1) {
                                if (bb == 127) {
                                    byte[] objectId = new byte[objectIdList.size() == 0 ? i : i - 1 - objectId_sep_index];
                                    System.arraycopy(content, objectId_sep_index + 1, objectId, 0, objectId.length);
                                    objectIdList.add(new String(objectId));

                                } else {
                                    byte[] objectId = new byte[i - objectId_sep_index];
                                    System.arraycopy(content, objectId_sep_index + 1, objectId, 0, objectId.length);
                                    objectIdList.add(new String(objectId));
                                }

                                objectId_sep_index = i;
                            }
                        }
                        deviceListListener.onDeviceList(objectIdList);
                    }
                    if (packetBuffer != null) {
                        packetBuffer.clear();
                    }
                }
                break;
            }
        }
    };

    @Override
    public void onCharacteristicChanged(@NonNull UUID service, @NonNull UUID characteristic, @NonNull byte[] value) {
        super.onCharacteristicChanged(service, characteristic, value);
        if (characteristic.toString().equalsIgnoreCase(CHAR_WIFI_STATUS_UUID.toString())) {
            Log.e("onCharacteristicRead", "charWifiStatus -> " + BleHexUtils.toHexString(value));
            byte[] data = BleDataUtils.getPayload(value);
            if (data != null) {
                isWifiConnected = BleDataUtils.getStatusCode(data) == 1 || BleDataUtils.getStatusCode(data) == 2;
                EventBus.getDefault().post(new WirelessChargerEvent(WirelessChargerDevice.this));
                if(wifiStatusListener!=null){
                    wifiStatusListener.onWifiState(BleDataUtils.getStatusCode(data));
                }
                acceptAuthWhenRegistered(BleDataUtils.getStatusCode(data));
            }
        } else if (characteristic.toString().equalsIgnoreCase(CHAR_WIRELESS_CHARGING_UUID.toString())) {
            Log.e("onCharacteristicRead", "charIsWirelessCharging -> " + BleHexUtils.toHexString(value));
            byte[] data = BleDataUtils.getPayload(value);
            if (data != null) {
                isWirelessCharging = BleDataUtils.getStatusCode(data) == 1 ? true : false;
                EventBus.getDefault().post(new WirelessChargerEvent(WirelessChargerDevice.this));
            }
        } else if (characteristic.toString().equalsIgnoreCase(CHAR_PACKET_DATA_UUID.toString())) {
            // After an invalid packet, further packets are dropped while its timeout is pending.
            // The timeout handler then discards the frame and asks again.
            if (messageHandler.hasMessages(MSG_FRAME_TIMEOUT) && !isReady) {
                return;
            }
            // Earlier timeout messages are removed, so only the latest accepted packet's timeout is pending.
            messageHandler.removeMessages(MSG_FRAME_TIMEOUT);
            messageHandler.sendEmptyMessageDelayed(MSG_FRAME_TIMEOUT, FRAME_TIMEOUT_MS);
            // Packets are buffered only while a list listener is set; otherwise they only push the
            // timeout back.
            if(deviceListListener!=null){
                if (!BleDataUtils.isValidPacket(value)) {
                    // Marking the frame bad makes the pending timeout resend the request instead
                    // of just clearing.
                    isReady = false;
                    return;
                }
                if (packetBuffer == null) {
                    packetBuffer = new ArrayList<>();
                }
                byte[] payload = BleDataUtils.getPayload(value);
                if (payload != null) {
                    packetBuffer.add(payload);
                    // A packet with a continuation and no frame end waits for more. Anything else
                    // completes the frame, while a null payload neither buffers nor completes.
                    if (BleDataUtils.hasContinuation(value) && !BleDataUtils.isFrameEnd(value)) {
                        return;
                    }
                } else {
                    return;
                }
                messageHandler.sendEmptyMessage(MSG_PACKETS_COMPLETE);
            }
        } else if (characteristic.toString().equalsIgnoreCase(CHAR_APP_CMD_ERROR_UUID.toString())) {
            // Each result code goes to the list listener at once. The Wi-Fi listener counts codes
            // toward the packets written.
            int error = BleDataUtils.getStatusCode(BleDataUtils.getPayload(value));
            if(deviceListListener!=null){
                deviceListListener.onError(error);
            }
            if(wifiStatusListener!=null){
                // If the Wi-Fi config went out in 3 packets, only the third result code reaches
                // the listener; later ones pass the count and are not reported.
                receivedAckCount++;
                if(receivedAckCount == expectedPacketCount){
                    wifiStatusListener.onError(error);
                }
            }
            Log.e("onCharacteristicRead", "charAppCmdErrorCode -> " + BleHexUtils.toHexString(value));
        } else if (characteristic.toString().equalsIgnoreCase(CHAR_SERVER_STATUS_UUID.toString())) {
            Log.e("onCharacteristicRead", "charServerStatusCode -> " + BleHexUtils.toHexString(value));
        } else if (characteristic.toString().equalsIgnoreCase(CHAR_CHARGER_COMMAND_UUID.toString())) {
            Log.e("onCharacteristicRead", "charChargerCommand -> " + BleHexUtils.toHexString(value));
            byte[] data = BleDataUtils.getPayload(value);
            handleChargerCommand(data);
        } else if (characteristic.toString().equalsIgnoreCase(CHAR_HEARTBEAT_UUID.toString())) {
            // super.retryCount is the base class counter, not the private retryCount declared
            // here. Each heartbeat notification resets it and marks the controller connected.
            super.retryCount = 0;
            updateControllerState(STATE_CONNECTED);
        }

    }

    /**
     * Set by setWifiConfig to its packet count and compared with receivedAckCount, which counts
     * result notifications while a Wi-Fi listener is set.
     */
    private int expectedPacketCount;
    private int receivedAckCount;
    private int sentCount;
}
