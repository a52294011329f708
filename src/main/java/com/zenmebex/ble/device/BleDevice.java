/*
 * Abstract base for one tracked BLE device. It implements BleConnectorCallback, owns the
 * connection handler and the GATT operations handed over on connect, and forwards link changes to
 * its SFController and to up to two ConnectionListeners. connect creates a
 * BleGattConnectionHandler on first use and starts it. onConnected stores the operations and
 * schedules an RSSI read on the main-looper timeoutHandler; each read queues the next one while
 * the app is in the foreground and connected, and a failed read arms a reconnect 10000 ms later
 * unless a success cancels it. A separate heartbeatHandler, started when notification on
 * HEARTBEAT_UUID is enabled, ticks every heartbeatInterval seconds and reports state 0 once
 * retryCount reaches MAX_RETRY_COUNT.
 */
package com.zenmebex.ble.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.event.UpdateRssiEvent;
import com.zenmebex.base_model.manager.IApplicationState;
import com.zenmebex.base_model.manager.IPhoneRinging;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.core.connector.BleConnectionHandler;
import com.zenmebex.ble.core.connector.BleConnectorCallback;
import com.zenmebex.ble.core.connector.BleGattConnectionHandler;
import com.zenmebex.ble.core.gatt.BleGattOperations;
import com.zenmebex.base_ble.utils.BleHexUtils;
import com.zenmebex.bus_ble.BleBrandChecker;
import com.zenmebex.bus_ble.controller.SFController;
import log.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Ble Device Base Class
 * <br>
 * <p>
 * 这个类不直接和App进行交互，App通过{@link SFController}来控制Leash，
 * 但这个类应该负责处理底层连接等事宜。
 */
public abstract class BleDevice implements BleConnectorCallback {
    protected static final String TAG = "BLEDevice";

    private static final int SCAN_TIMEOUT_MS = 340;
    private static final int DISCOVER_TIMEOUT_MS = 300;
    /**
     * Only seeds heartbeatTimeoutMs, which gives 2000 ms between RSSI reads and 10000 ms before an
     * RSSI-failure reconnect.
     */
    private static final int CONNECT_TIMEOUT_MS = 2000;
    /**
     * WHAT_HEARTBEAT (RSSI read) and WHAT_RSSI_FAILED (reconnect) are timeoutHandler messages;
     * WHAT_HEARTBEAT_TICK belongs to heartbeatHandler.
     */
    private static final int WHAT_HEARTBEAT = 0;
    private static final int WHAT_RSSI_FAILED = 1;
    private static final int WHAT_HEARTBEAT_TICK = 123;
    private static final int DEFAULT_STATUS = 909;

    /**
     * Tail of the Bluetooth Base UUID; fromShortUuid puts a 16-bit id into the first group, e.g.
     * "180F" gives 0000180F-0000-1000-8000-00805F9B34FB.
     */
    public static final String BASE_UUID_SUFFIX = "0000-1000-8000-00805F9B34FB";

    /**
     * Standard Bluetooth SIG ids for the Battery Service and Battery Level. 2902 is the Client
     * Characteristic Configuration descriptor, which also appears here as NOTIFY_CONFIG_UUID and
     * HEARTBEAT_CONFIG_UUID.
     */
    public static final UUID BATTERY_SERVICE_UUID = fromShortUuid("180F");
    public static final UUID BATTERY_LEVEL_UUID = fromShortUuid("2A19");
    public static final UUID CLIENT_CONFIG_UUID = fromShortUuid("2902");

    /**
     * Standard Device Information service with its System ID and Firmware Revision String
     * characteristics.
     */
    public static final UUID DEVICE_INFO_SERVICE_UUID = fromShortUuid("180A");
    public static final UUID SYSTEM_ID_UUID = fromShortUuid("2A23");
    public static final UUID FIRMWARE_REVISION_UUID = fromShortUuid("2A26");

    public static final UUID NOTIFY_CONFIG_UUID = fromShortUuid("2902");
    public static final UUID IMMEDIATE_ALERT_SERVICE_UUID = fromShortUuid("1802");
    // Alert Level Charact
    public static final UUID ALERT_LEVEL_UUID = fromShortUuid("2A06");

    /**
     * Link Loss uses the same Alert Level characteristic id 2A06, so LINK_LOSS_LEVEL_UUID equals
     * ALERT_LEVEL_UUID and only the service UUID tells the two apart.
     */
    public static final UUID LINK_LOSS_SERVICE_UUID = fromShortUuid("1803");
    public static final UUID LINK_LOSS_LEVEL_UUID = fromShortUuid("2A06");

    public static final UUID CUSTOM_SERVICE_UUID = fromShortUuid("FFF0");

    /**
     * Heartbeat ticks allowed without a reset before heartbeatHandler reports state 0; at a
     * 1-second interval this is about 20 seconds.
     */
    public static final int MAX_RETRY_COUNT = 20;
    // 心跳间隔（秒）
    protected static int heartbeatInterval = 1;
    /**
     * A write callback on this characteristic resets retryCount, and enabling notification on it
     * starts the heartbeat ticks.
     */
    protected static final UUID HEARTBEAT_UUID = fromShortUuid("FFFE");
    protected static final UUID HEARTBEAT_CONFIG_UUID = fromShortUuid("2902");

    protected BluetoothGattService primaryService;
    protected BluetoothGattCharacteristic primaryCharacteristic;
    protected BluetoothGattCharacteristic controlCharacteristic;

    private String deviceKey;
    private String deviceName;
    private String uniqueId;

    /**
     * Built as uniqueId + "_ble-" + deviceKey by the advertisement constructor, or taken as the
     * given bleId by the other constructor.
     */
    protected String modelName;

    /**
     * setRssi only stores values from -127 to -1, so the 0 set by the bleId constructor stays
     * until a successful read replaces it.
     */
    private int rssi;

    /**
     * 是否开启自动连接
     */
    private boolean autoConnect;

    /**
     * Stays null after the bleId constructor until setManufacturerData is called.
     */
    private byte[] manufacturerData;

    private TrackingDeviceType trackingType;

    protected SFController controller;

    /**
     * Both listeners get the same connecting, connected and disConnected calls, this one first;
     * connect(ConnectionListener) replaces only this one.
     */
    public ConnectionListener connectionListener;
    public ConnectionListener secondConnectionListener;

    /**
     * Null until the first onConnected; the write, notify, read and disconnect wrappers return
     * silently while it is null.
     */
    protected BleGattOperations gattOperations;
    protected BleConnectionHandler connectionHandler;

    private Timer heartbeatTimer;

    private boolean working = false;
    protected boolean initialized;

    /**
     * Incremented on every heartbeat tick and reset to 0 only by a write callback on
     * HEARTBEAT_UUID. It keeps rising past MAX_RETRY_COUNT.
     */
    protected int retryCount = 0;

    /**
     * Used as the delay of the next RSSI read (2000 ms) and, times five, as the RSSI-failure
     * reconnect delay (10000 ms).
     */
    private int heartbeatTimeoutMs = CONNECT_TIMEOUT_MS;

    /**
     * Leash 配件的当前连接状态
     */
    protected int connectionState;

    /**
     * Defaults of -80 and -90; this class only stores and returns them and never compares rssi
     * against them.
     */
    private int strongRssi = -80;
    private int weakRssi = -90;

    private boolean supportsRing = false;

    protected IPhoneRinging phoneRingManager;
    /**
     * applicationStateManager restricts the RSSI read loop to the foreground; phoneRingManager
     * backs toggleRing.
     */
    protected IApplicationState applicationStateManager;
    /**
     * Runs on the main looper, so RSSI reads and reconnects happen there whichever thread posted
     * the message.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_HEARTBEAT:
                    // Needs gattOperations; the message is queued by startHeartbeatTimeout from
                    // onConnected, after the operations are stored, and by onReadRemoteRssi.
                    gattOperations.readRemoteRssi();
                    break;
                case WHAT_RSSI_FAILED:
                    // Reports the loss to the controller and listeners, then restarts the
                    // connection handler; connect() keeps the current connectionListener.
                    onDisconnected();
                    Log.d("onCharacteristicWrite==", "WHAT_RSSI_FAILED");
                    BleDevice.this.connect();
                    break;
            }
        }
    };

    /**
     * Main-looper loop that watches heartbeats by counting ticks, since nothing in the shown code
     * other than a heartbeat write callback resets retryCount.
     */
    @SuppressLint("HandlerLeak")
    private final Handler heartbeatHandler = new Handler(Looper.getMainLooper()) {
        // Last level this handler reported: 2 (BluetoothProfile.STATE_CONNECTED) while within the
        // limit, 0 (STATE_DISCONNECTED) once the limit is reached.
        private int lastLevel = 2;

        @Override
        public void handleMessage(@NonNull Message msg) {
            // 蓝牙关闭或未连接
            if (!BLEManager.Companion.getInstance().isBluetoothOpened() || !isConnected()) {
                // Ends the loop without re-posting; ticks resume only when startHeartBeat runs
                // again.
                heartbeatHandler.removeMessages(WHAT_HEARTBEAT_TICK);
                return;
            }
            // 心跳接收超时
            if (retryCount >= MAX_RETRY_COUNT) {
                // 0 is sent only on the change from 2, so a long timeout gives the controller one
                // report, not one per tick.
                if (lastLevel != 0) {
                    lastLevel = 0;
                    updateControllerState(lastLevel);
                }
                heartbeatPending = false;
            } else {
                // 2 is reported on every tick within the limit, even when it has not changed.
                if (lastLevel != 2) {
                    lastLevel = 2;
                }
                updateControllerState(lastLevel);
            }
            // Example at a 1-second interval: ticks at 1 to 20 s take the count from 0 to 20, so
            // the tick at 21 s reports 0 unless a heartbeat write reset the count in between.
            retryCount++;

            // heartbeatInterval is in seconds; multiplying by 1000L makes the delay long
            // milliseconds.
            heartbeatHandler.sendEmptyMessageDelayed(WHAT_HEARTBEAT_TICK, heartbeatInterval * 1000L);
        }
    };

    protected boolean heartbeatPending = false;
    /**
     * getRssiList returns this live list, not a copy.
     */
    private CopyOnWriteArrayList<Integer> rssiList = new CopyOnWriteArrayList<>();

    /**
     * @param deviceKey        设备唯一标识
     * @param rssi             初始rssi
     * @param manufacturerData 制造商数据
     * @param trackingType     设备类型
     */
    public BleDevice(String deviceKey, int rssi, byte[] manufacturerData, TrackingDeviceType trackingType) {
        this.deviceKey = deviceKey;
        this.deviceName = trackingType.getName();
        this.rssi = rssi;
        // getProtocolName is a subclass override called from the constructor, before subclass
        // fields are initialized, so an override must not read them. buildBleId below reads
        // uniqueId, so it has to be set first.
        this.uniqueId = getProtocolName();
        Log.e("BLEDevice===", BleHexUtils.toHexString(manufacturerData));
        this.manufacturerData = manufacturerData;
        // deviceKey and uniqueId are already set, so for BeBleDevice this gives "be_ble-" followed
        // by deviceKey.
        this.modelName = buildBleId(manufacturerData, trackingType);
        this.trackingType = trackingType;
        // Called before supportsRing and the two managers below are assigned, so a controller must
        // not use them from its own constructor.
        this.controller = createController();
        // Decided once per device from the two brand checks.
        this.supportsRing = BleBrandChecker.isPrimaryBrand() || BleBrandChecker.isSecondaryBrand();
        this.phoneRingManager = ModelManager.Companion.getInstance().getPhoneRingManager();
        this.applicationStateManager = ModelManager.Companion.getInstance().getApplicationStateManager();
    }

    /**
     * Builds from a known id: modelName is bleId as given, rssi starts at 0 and manufacturerData
     * stays null.
     */
    public BleDevice(String deviceKey, String bleId, TrackingDeviceType trackingType) {
        this.deviceName = trackingType.getName();
        this.rssi = 0;
        this.uniqueId = getProtocolName();
        this.modelName = bleId;
        this.deviceKey = deviceKey;
        this.trackingType = trackingType;
        this.controller = createController();
        this.supportsRing = BleBrandChecker.isPrimaryBrand() || BleBrandChecker.isSecondaryBrand();
        this.phoneRingManager = ModelManager.Companion.getInstance().getPhoneRingManager();
        this.applicationStateManager = ModelManager.Companion.getInstance().getApplicationStateManager();
    }

    /**
     * The result depends only on uniqueId and deviceKey: data is only logged, and the
     * getLocalNames result is discarded. data shorter than 2 bytes makes Arrays.copyOfRange throw.
     */
    private String buildBleId(byte[] data, TrackingDeviceType type) {
        Log.e("deviceId===ppp", BleHexUtils.toHexString(Arrays.copyOfRange(data, 2, data.length)));
        Log.e("deviceId===ppppp", BleHexUtils.toHexString(data));
        type.getLocalNames();
        return uniqueId + "_ble-" + deviceKey;
    }

    /**
     * Expects four hex digits; e.g. "2A19" gives 00002A19-0000-1000-8000-00805F9B34FB.
     */
    public static UUID fromShortUuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-" + BASE_UUID_SUFFIX);
    }

    /**
     * Expects the whole first group of eight hex digits; e.g. "0000FFF0" matches
     * fromShortUuid("FFF0").
     */
    public static UUID fromUuidPrefix(String prefix) {
        return UUID.fromString(prefix + "-" + BASE_UUID_SUFFIX);
    }

    /**
     * Called from both constructors, before any subclass field is initialized.
     */
    public abstract SFController createController();

    public String getUniqueId() {
        return uniqueId;
    }

    protected byte[] getManufacturerData() {
        Log.e("getManufacturerData", BleHexUtils.toHexString(manufacturerData));
        return manufacturerData;
    }

    public String getModelName() {
        return this.modelName;
    }

    public int getRssi() {
        return rssi;
    }

    public int getStrongRssi() {
        return strongRssi;
    }

    public int getWeakRssi() {
        return weakRssi;
    }

    public List<Integer> getRssiList() {
        return rssiList;
    }

    public abstract String getProtocolName();

    public TrackingDeviceType getTrackingType() {
        return trackingType;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isWorking() {
        return working;
    }

    /**
     * connectionState is changed only through setConnectionState; onConnected and onDisconnected
     * report to the controller but leave it as it is.
     */
    public boolean isConnected() {
        return getConnectionState() == BluetoothProfile.STATE_CONNECTED;
    }

    public String getDeviceKey() { return deviceKey; }

    public String getDeviceName() { return deviceName; }

    public SFController getController() { return controller; }

    public String getObjectId() { return controller.getObjectProfile().getObjectId(); }

    /**
     * Text for a bug report: which device this is and how its link stands.
     */
    public String getDebugInfo() {
        // Newline-separated text, with state given as the raw BluetoothProfile int.
        return "name: " + deviceName + "\nid: " + modelName + "\naddress: " + deviceKey
                + "\nprotocol: " + uniqueId + "\nstate: " + connectionState + "\nrssi: " + rssi
                + "\nretries: " + retryCount;
    }

    /**
     * Default capability answers for subclasses: connecting is always allowed, and there is no
     * auto retry, no auto reconnect and no scanning.
     */
    public boolean canConnect() {
        return true;
    }

    protected boolean isAutoConnect() {
        return autoConnect;
    }

    public boolean isAutoRetry() {
        return false;
    }

    public boolean supportsAutoReconnect() {
        return false;
    }

    public boolean supportsScan() {
        return false;
    }

    /**
     * Creates the handler once, keyed by deviceKey with this device as its callback, and reuses it
     * afterwards. The listener is swapped in before start so that it is in place for the callbacks
     * that follow.
     */
    public void connect(ConnectionListener connectionListener) {
        if (connectionHandler == null) {
            connectionHandler = new BleGattConnectionHandler(this.deviceKey, this);
        }
        this.connectionListener = connectionListener;

        connectionHandler.start();
    }

    /**
     * Fixed at 10 seconds, i.e. 10000 ms; nothing in this class reads it.
     */
    public long getConnectTimeout() {
        return TimeUnit.SECONDS.toMillis(10);
    }
    /**
     * Same as connect(ConnectionListener) but keeps the current listener; the RSSI-failure
     * reconnect uses it.
     */
    public void connect() {
        if (connectionHandler == null) {
            connectionHandler = new BleGattConnectionHandler(this.deviceKey, this);
        }

        connectionHandler.start();
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    /**
     * Does nothing before the first onConnected; the connection handler is left in place for a
     * later connect.
     */
    public void disconnect() {
        if (gattOperations == null) {
            return;
        }
        gattOperations.disconnect();
    }

    /**
     * Marks the device disconnected, tells the controller, drops a pending RSSI reconnect and
     * stops the handler. A queued RSSI read stays, and heartbeatHandler stops at its next tick
     * because isConnected is now false.
     */
    public void close() {
        setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
        getController().handleDisconnected();
        timeoutHandler.removeMessages(WHAT_RSSI_FAILED);
        if (connectionHandler != null) {
            connectionHandler.stop();
        }
    }

    /**
     * Lifecycle hooks that do nothing here; subclasses override the ones they need.
     */
    public void onStart() {
    }

    public void togglePause(boolean self) {
    }

    public void toggleAlert() {
    }

    public void stopAlert() {

    }

    /**
     * Stops the phone ringing if it is ringing, and otherwise starts it with this device's
     * modelName.
     */
    void toggleRing() {
        if (phoneRingManager.isRinging()) {
            phoneRingManager.stopRing();
        } else {
            phoneRingManager.startRing(getModelName());
        }
    }

    public void onStop() {
    }

    public void onPause() {

    }

    /**
     * Puts back the settings that onPause turned off. The default does nothing.
     */
    public void onCleanup() {
    }

    /**
     * Passes on the user's active-sound switch for the device. The default does nothing.
     */
    public void onAutoConnectChanged(boolean autoConnect) {
    }

    public void onResume() {

    }

    /**
     * Clears every pending timeoutHandler message, both the next RSSI read and the RSSI
     * reconnect, before stopping the handler. connectionState is left as it is.
     */
    public void cleanup(String reason) {
        // The reason is only logged. heartbeatHandler ticks are not touched here and keep running
        // while connectionState still reads connected.
        Logger.error(TAG, "cleanup(" + reason + ")");
        updateControllerState(BluetoothProfile.STATE_DISCONNECTED);
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        getController().setAlertPending(false);
        timeoutHandler.removeCallbacksAndMessages(null);
        if (connectionHandler != null) {
            connectionHandler.stop();
        }
    }

    /**
     * Synchronized on this device, so state reports reach the controller one at a time. Values are
     * BluetoothProfile states: 0 disconnected, 1 connecting, 2 connected.
     */
    public synchronized void updateControllerState(int state) {
        getController().onBleStatusChanged(state);
    }

    public void onDestroy() {

    }

    /**
     * The only writer of connectionState in this class; isConnected and the heartbeat loop read
     * it.
     */
    public void setConnectionState(int state) {
        this.connectionState = state;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    protected void setWorking(boolean working) {
        this.working = working;
    }

    public void setManufacturerData(byte[] data) {
        Log.e("setManufacturerData", BleHexUtils.toHexString(data));
        this.manufacturerData = data;
    }

    public void onRssiListUpdated(List<Integer> rssiList) {

    }

    public void onPrepare() {

    }

    /**
     * 更新最新的rssi
     */
    public void setRssi(int rssi) {
        // Accepts only -127 to -1: e.g. -65 is stored, while 0, 20 or -128 leave the old value.
        if (rssi < 0 && rssi >= -127) {
            if (rssi != this.rssi) {
                this.rssi = rssi;
            }
        }
    }

    public void setStrongRssi(int strongRssi) {
        this.strongRssi = strongRssi;
    }

    public void setWeakRssi(int weakRssi) {
        this.weakRssi = weakRssi;
    }

    /**
     * Two devices are equal when they have the same deviceKey and the same runtime class, so a
     * BeBleDevice never equals another subclass with the same key; hashCode follows deviceKey too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BleDevice that = (BleDevice) o;
        return deviceKey != null ? deviceKey.equals(that.deviceKey) : that.deviceKey == null;
    }

    @Override
    public int hashCode() {
        return deviceKey != null ? deviceKey.hashCode() : 0;
    }

    /**
     * Replaces any pending RSSI read with one due after 2000 ms, so repeated calls leave a single
     * read queued.
     */
    protected void startHeartbeatTimeout() {
        timeoutHandler.removeMessages(WHAT_HEARTBEAT);
        timeoutHandler.sendEmptyMessageDelayed(WHAT_HEARTBEAT, heartbeatTimeoutMs);
    }

    /**
     * Reloads the shared interval and restarts the tick so that only one is pending; the first
     * tick comes one interval later, e.g. 3000 ms for 3 s. retryCount is not reset here.
     */
    protected void startHeartBeat() {
        heartbeatInterval = AppConfigManager.getInstance().getHeartbeatInterval();
        Logger.error(TAG, "startHeartBeatMonitor");
        if (this.heartbeatHandler.hasMessages(WHAT_HEARTBEAT_TICK)) {
            this.heartbeatHandler.removeMessages(WHAT_HEARTBEAT_TICK);
        }
        this.heartbeatHandler.sendEmptyMessageDelayed(WHAT_HEARTBEAT_TICK, heartbeatInterval * 1000L);
    }

    /**
     * Package-private wrapper that drops the request silently while gattOperations is null;
     * enableNotify and readCharacteristic below follow the same rule.
     */
    void writeCharacteristic(
        UUID serviceUUID,
        UUID characteristicUUID,
        byte[] value
    ) {
        if (gattOperations == null) {
            return;
        }
        gattOperations.writeCharacteristic(serviceUUID, characteristicUUID, value);
    }

    void enableNotify(
        UUID serviceUUID,
        UUID characteristicUUID
    ) {
        if (gattOperations == null) {
            return;
        }
        gattOperations.enableNotify(serviceUUID, characteristicUUID);
    }

    void readCharacteristic(UUID serviceUUID, UUID characteristicUUID) {
        if (gattOperations == null) {
            return;
        }
        gattOperations.readCharacteristic(serviceUUID, characteristicUUID);
    }

    /**
     * Reports to the controller first, then to the primary and second listeners.
     */
    @Override
    public void onConnecting() {
        Logger.debug(Logger.tag, getDeviceKey() + "onConnecting");
        Log.d("ble===", "onConnecting");
        updateControllerState(BluetoothProfile.STATE_CONNECTING);
        if (connectionListener != null) {
            connectionListener.connecting();
        }
        if (secondConnectionListener != null) {
            secondConnectionListener.connecting();
        }
    }

    @Override
    public void onConnected(BleGattOperations operations) {
        // The controller hears STATE_CONNECTED before gattOperations is stored below, and
        // connectionState is not changed here.
        updateControllerState(BluetoothProfile.STATE_CONNECTED);
        Logger.debug(Logger.tag, getDeviceKey() + "onConnected");
        // Stored before anything else runs, so the queued RSSI read and subclass writes after
        // super.onConnected have a target.
        gattOperations = operations;

        // Reads the RSSI after 2000 ms unless this message is removed or replaced first.
        startHeartbeatTimeout();

        // Listeners are told only after the RSSI read is scheduled.
        if (connectionListener != null) {
            connectionListener.connected();
        }
        if (secondConnectionListener != null) {
            secondConnectionListener.connected();
        }
    }

    /**
     * Reports only to the controller and listeners; gattOperations, connectionState and pending
     * timeoutHandler messages remain as they were.
     */
    @Override
    public void onDisconnected() {
        Logger.debug(Logger.tag, getDeviceKey() + "onDisconnected");
        Log.d("onCharacteristicWrite==", "STATE_DISCONNECTED");

        updateControllerState(BluetoothProfile.STATE_DISCONNECTED);

        if (connectionListener != null) {
            connectionListener.disConnected();
        }
        if (secondConnectionListener != null) {
            secondConnectionListener.disConnected();
        }
    }

    /**
     * Empty by default; BeBleDevice overrides it for battery notifications.
     */
    @Override
    public void onCharacteristicChanged(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, @NonNull byte[] value) {
    }

    @Override
    public void onCharacteristicWrite(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, byte[] value) {
        // UUID.equals needs an exact 128-bit match, and the service is not checked.
        if (HEARTBEAT_UUID.equals(characteristicUUID)) {
            // 重置超时重连计数器
            retryCount = 0;
        }
    }

    @Override
    public void onReadRemoteRssi(int rssi, boolean success) {
        // On success, stores the value if it lies in range and cancels a pending reconnect. On
        // failure, arms a single reconnect 10000 ms later; further failures keep that timer
        // instead of pushing it back.
        if (success) {
            setRssi(rssi);
            if (timeoutHandler.hasMessages(WHAT_RSSI_FAILED)) {
                timeoutHandler.removeMessages(WHAT_RSSI_FAILED);
            }
        } else {
            if (!timeoutHandler.hasMessages(WHAT_RSSI_FAILED)) {
                timeoutHandler.sendEmptyMessageDelayed(WHAT_RSSI_FAILED, heartbeatTimeoutMs * 5);
            }
        }

        Log.e("BLEDevice", deviceKey + " for rssi="+rssi);
        // Only in foreground while connected. It queues the next RSSI read after 2000 ms without
        // removing an earlier one, then posts an RSSI update.
        if (!applicationStateManager.isInBackground() && getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            // Runs after both success and failure. In the background, or when connectionState is
            // not STATE_CONNECTED, nothing is queued and the loop ends until startHeartbeatTimeout
            // runs again.
            timeoutHandler.sendEmptyMessageDelayed(WHAT_HEARTBEAT, heartbeatTimeoutMs);
            //更新
            EventBus.getDefault().post(new UpdateRssiEvent(controller.getObjectProfile().getObjectId()));
        }

    }

    @Override
    public void onNotificationChanged(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, boolean enabled) {

        // Only enabling notification on HEARTBEAT_UUID starts ticks; disabling it does not stop
        // them.
        if (HEARTBEAT_UUID.equals(characteristicUUID)) {
            if (enabled) {
                // 开启通知后需要开始心跳检测
                startHeartBeat();
            }
        }
    }

    @Override
    public void onIndicationChanged(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, boolean enabled) {

    }

    @Override
    public void onDescriptorChanged(@NonNull UUID serviceUUID, @NonNull UUID characteristicUUID, boolean enabled) {

    }

    public boolean isFastMode() {
        return false;
    }

    protected boolean isControllable() {
        // True when a control characteristic is present, or for any TagDevice whatever its
        // characteristics.
        return controlCharacteristic != null || this instanceof TagDevice;
    }

    /**
     * Called from onConnecting, onConnected and onDisconnected; the disConnected that comes from
     * an RSSI-failure reconnect arrives on the main looper through timeoutHandler.
     */
    public interface ConnectionListener {
        void connecting();

        void connected();

        void disConnected();
    }
}
