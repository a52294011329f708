/*
 * Drives a Bluetooth LE tag over GATT. After connecting it writes an authentication byte derived
 * from the manufacturer data; the onNotificationChanged callback for that characteristic either
 * starts configuration or retries. Once authenticated, initDeviceConfig writes connection,
 * link-loss delay, heartbeat and ringtone values and subscribes to battery, alert and firmware
 * characteristics. Setting callbacks record per-model flags in SpUtils so flagged writes are
 * skipped later, and clearSettingFlags resets them. Button codes arriving as characteristic
 * changes are counted over a one-second window to ring or stop the phone or post SOS and fake-call
 * events, while alerts from onPrepare end after ten seconds.
 */
package com.zenmebex.ble.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_ble.utils.BleHexUtils;
import com.zenmebex.base_ble.utils.ValueBytes;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.ble.core.gatt.BleGattOperations;
import com.zenmebex.bus_ble.BleAuth;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.bus_ble.controller.BusBleController;
import com.zenmebex.bus_ble.event.ConnectDeviceSuccessEvent;
import com.zenmebex.bus_ble.event.FakeCallShowEvent;
import com.zenmebex.bus_ble.event.SendSosBackgroundEvent;
import com.zenmebex.bus_ble.event.SendSosEvent;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Tag variant of BleDevice: it supplies the GATT UUIDs, the authentication handshake, setting
 * writes and button handling on top of the base connection handling.
 */
public class TagBleDevice extends BleDevice {
    /**
     * Primary vendor service; it holds the authentication, button and setting characteristics used
     * throughout the class.
     */
    public static final UUID SERVICE_UUID = fromShortUuid("FFF0");
    /**
     * Written with the computed authentication byte in onConnected and on each retry; its callback
     * in onNotificationChanged decides whether configuration starts.
     */
    private static final UUID AUTH_CHAR_UUID = fromShortUuid("FFF1");
    /**
     * Read once after authentication; later changes on it carry the button action code parsed in
     * onCharacteristicChanged.
     */
    private static final UUID WRITE_CHAR_UUID = fromShortUuid("FFF2");
    private static final UUID CLIENT_CONFIG_UUID2 = fromShortUuid("2902");

    /**
     * Each of these setting characteristics has a matching SpUtils flag keyed by name plus
     * modelName, set when its callback arrives in onNotificationChanged.
     */
    private static final UUID CONN_INTERVAL_UUID = fromShortUuid("FFF8");
    private static final UUID LINK_LOSS_UUID = fromShortUuid("FFFB");
    private static final UUID RINGTONE_UUID = fromShortUuid("FFE5");
    private static final UUID RING_STATE_UUID = fromShortUuid("FFE6");
    private static final UUID TX_POWER_NORMAL_UUID = fromShortUuid("FFF6");
    private static final UUID TX_POWER_HIGH_UUID = fromShortUuid("FFF5");
    private static final UUID FAST_ADV_UUID = fromShortUuid("FFF3");
    private static final UUID NORMAL_ADV_UUID = fromShortUuid("FFF4");

    /**
     * Alert service whose control, active-sound and reset characteristics are written by onStart,
     * onAutoConnectChanged and onStop.
     */
    private static final UUID ALERT_SERVICE_UUID = fromShortUuid("FFC0");
    private static final UUID ALERT_CONTROL_UUID = fromShortUuid("FFC1");
    /**
     * Written by onAutoConnectChanged; the write callback for it updates activeSoundValue, which
     * isAutoRetry depends on.
     */
    private static final UUID ACTIVE_SOUND_UUID = fromShortUuid("FFC2");
    private static final UUID ALERT_RESET_UUID = fromShortUuid("FFC3");

    /**
     * Characteristic handles are assigned only in discoverServices; a handle stays null when the
     * peripheral lacks that service or characteristic.
     */
    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic connIntervalChar;
    private BluetoothGattCharacteristic linkLossAlertChar;
    private BluetoothGattCharacteristic ringtoneChar;
    private BluetoothGattCharacteristic txPowerNormalChar;
    private BluetoothGattCharacteristic txPowerHighChar;
    private BluetoothGattCharacteristic fastAdvChar;
    private BluetoothGattCharacteristic normalAdvChar;

    private BluetoothGattCharacteristic activeSoundChar;

    private BluetoothGattCharacteristic immediateAlertChar;
    private BluetoothGattCharacteristic linkLossChar;
    private BluetoothGattCharacteristic txPowerChar;

    private BluetoothGattCharacteristic alertControlChar;
    private BluetoothGattCharacteristic alertResetChar;

    private BluetoothGattCharacteristic firmwareVersionChar;

    private BluetoothGattService alertService;
    private BluetoothGattService deviceInfoService;

    protected BluetoothGattService immediateAlertService;
    private BluetoothGattService linkLossService;
    private BluetoothGattService txPowerService;

    /**
     * Counts failed authentication callbacks; it is cleared only when the sixth failure drops the
     * connection, so failures add up across reconnects of the same object.
     */
    private int authFailCount = 0;
    /**
     * Set from a successful link-loss level write: true when the level written was 0. While true,
     * onDestroy does not write level 0 again.
     */
    private boolean ringDisabled = false;
    /**
     * Last link-loss level requested by onResume or onDestroy; the write callback reads it to
     * decide between recording ringDisabled and resending.
     */
    private int txPowerLevel;
    /**
     * Together with txPowerZeroSent it remembers whether the current nonzero level or the zero
     * level has already been written, so onResume writes only on change or after a failure.
     */
    private boolean txPowerSent = false;
    private boolean txPowerZeroSent = false;
    /**
     * One pending ten-second alert timeout at most; startAlertTimer cancels any previous timer
     * before replacing it.
     */
    private Timer alertTimer;

    /**
     * Byte values written to the active-sound characteristic; onAutoConnectChanged maps true to
     * MODE_RING and false to MODE_OFF.
     */
    private static final byte MODE_OFF = 0;
    private static final byte MODE_RING = 1;
    private static final byte MODE_SOS = 2;
    /**
     * Parsed with Integer.parseInt in base 10 from the hex text of the value written to the
     * active-sound characteristic; it stays 0 until such a write is reported with a non-empty
     * value.
     */
    private int activeSoundValue = 0;

    /**
     * Guards applyDeviceSettings so the firmware revision callback triggers it at most once per
     * object.
     */
    private boolean deviceConfigured = false;

    /**
     * Alternative configuration run from the firmware revision callback; each write is skipped
     * when its persisted flag is already true, and the values differ from those in
     * initDeviceConfig.
     */
    private void applyDeviceSettings() {
        // Set before any writes, so a repeated firmware callback during this run cannot start a
        // second run.
        deviceConfigured = true;
        getRingtoneTones();
        PreferenceHelper.getInstance(ModelManager.Companion.getInstance().getContext()).getInt("leash_delay_time", 0);
        // The firmware callback clears the conn_interval flag just before calling here, so this
        // check passes and this path's connection interval value is always written.
        if (!SpUtils.getBooleanValue("conn_interval" + modelName, false)) {
            // The cast keeps the low eight bits, so 244 is sent as the single byte 0xF4.
            byte[] array = {(byte) 244};
            writeCharacteristic(SERVICE_UUID, CONN_INTERVAL_UUID, array);
        }
        if (!SpUtils.getBooleanValue("normal_Tx_Power" + modelName, false)) {
            byte[] array = {(byte) 0x05};
            writeCharacteristic(SERVICE_UUID, TX_POWER_NORMAL_UUID, array);
        }
        if (!SpUtils.getBooleanValue("high_Tx_Power" + modelName, false)) {
            byte[] array = {(byte) 0x05};
            writeCharacteristic(SERVICE_UUID, TX_POWER_HIGH_UUID, array);
        }
        if (!SpUtils.getBooleanValue("normal_Adv_Interval" + modelName, false)) {
            byte[] array = {((byte) 244)};
            writeCharacteristic(SERVICE_UUID, NORMAL_ADV_UUID, array);
        }
        if (!SpUtils.getBooleanValue("fast_adv_interval" + modelName, false)) {
            byte[] array = {((byte) 100)};
            writeCharacteristic(SERVICE_UUID, FAST_ADV_UUID, array);
        }
    }

    public TagBleDevice(String deviceKey, int rssi, byte[] extra, TrackingDeviceType uploadType) {
        super(deviceKey, rssi, extra, uploadType);
    }

    public TagBleDevice(String deviceKey, String model, TrackingDeviceType deviceType) {
        super(deviceKey, model, deviceType);
    }

    /**
     * Runs once authentication succeeds. It writes the connection interval and link-loss delay
     * unless their flags are set, then the heartbeat, reads the button and battery
     * characteristics, writes the selected ringtone if any, and subscribes to the alert and
     * firmware characteristics.
     */
    private void initDeviceConfig() {
        List<Integer> tones = getRingtoneTones();
        // The stored leash delay defaults to 0 when no preference exists, and the same key is
        // reread by onCleanup.
        int delayTime = PreferenceHelper.getInstance(ModelManager.Companion.getInstance().getContext()).getInt("leash_delay_time", 0);

        if (!SpUtils.getBooleanValue("conn_interval" + modelName, false)) {
            byte[] array = {(byte) 220};
            writeCharacteristic(SERVICE_UUID, CONN_INTERVAL_UUID, array);
        }

        if (!SpUtils.getBooleanValue("link_loss_alert_delay" + modelName, false)) {
            // The cast keeps the low eight bits, so a stored delay of 300 would be sent as 44.
            byte[] array = {(byte) delayTime};
            writeCharacteristic(SERVICE_UUID, LINK_LOSS_UUID, array);
        }

        //设置心跳
        byte[] array = {(byte) heartbeatInterval};
        // Unlike the flagged settings, the heartbeat is written on every authenticated connection.
        writeCharacteristic(SERVICE_UUID, BleDevice.HEARTBEAT_UUID, array);

        //监听按键
        readCharacteristic(SERVICE_UUID, WRITE_CHAR_UUID);

        //监听电量
        enableNotify(BleDevice.BATTERY_SERVICE_UUID, BleDevice.BATTERY_LEVEL_UUID);
        // Reading after enabling notification delivers the current level without waiting for the
        // next change; the value reaches the controller through onCharacteristicChanged.
        readCharacteristic(BleDevice.BATTERY_SERVICE_UUID, BleDevice.BATTERY_LEVEL_UUID);
        //获取心跳
        readCharacteristic(SERVICE_UUID, BleDevice.HEARTBEAT_UUID);

        // An empty list means no ringtone is selected or found, so nothing is written to the
        // ringtone characteristic.
        if (tones.size() > 0) {
            writeCharacteristic(SERVICE_UUID, RINGTONE_UUID, BleHexUtils.toBytes(tones));
        }

        enableNotify(ALERT_SERVICE_UUID, ACTIVE_SOUND_UUID);
        // The firmware revision value is examined in onCharacteristicWrite, where a BF13 prefix
        // triggers applyDeviceSettings.
        enableNotify(DEVICE_INFO_SERVICE_UUID, FIRMWARE_REVISION_UUID);

        getController().getObjectProfile().getExtendedAttributes().setRingtoneEnable(true);
    }

    /**
     * Starts a ten-second timeout for the alert started by onPrepare; when it fires on the Timer
     * thread it calls stopAlert and posts an alert event with false.
     */
    private void startAlertTimer() {
        if (alertTimer != null) {
            alertTimer.cancel();
        }
        alertTimer = new Timer();
        alertTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger.error("BLEDeviceForTag","startAlertTimer");
                stopAlert();
                getController().postAlertEvent(false);
            }
        }, 10000);
    }

    /**
     * Cancels the pending timeout but keeps the reference; stopAlert calls this so a manual stop
     * does not trigger a later second stop.
     */
    private void cancelAlertTimer(){
        if(alertTimer != null){
            alertTimer.cancel();
        }
    }

    /**
     * Resets every persisted setting flag for the model so later configuration runs rewrite those
     * settings; onStart calls it only while connected.
     */
    private void clearSettingFlags(String modelName) {
        SpUtils.saveBooleanValue("conn_interval" + modelName, false);
        SpUtils.saveBooleanValue("link_loss_alert_delay" + modelName, false);
        SpUtils.saveBooleanValue("heart_beat" + modelName, false);
        SpUtils.saveBooleanValue("normal_Tx_Power" + modelName, false);
        SpUtils.saveBooleanValue("high_Tx_Power" + modelName, false);
        SpUtils.saveBooleanValue("normal_Adv_Interval" + modelName, false);
        SpUtils.saveBooleanValue("fast_adv_interval" + modelName, false);
    }

    /**
     * Returns true only when there is at least one tone and the ringtone characteristic was
     * discovered; the enable flag is set whenever the handle exists, even for an empty list.
     */
    protected boolean isRingtoneReady(List<Integer> tones) {
        if (ringtoneChar != null) {
            getController().getObjectProfile().getExtendedAttributes().setRingtoneEnable(true);
        }
        return tones.size() > 0 && ringtoneChar != null;
    }

    @Override
    public void onAutoConnectChanged(boolean autoConnect) {
        // true writes MODE_RING (1) and false writes MODE_OFF (0) to the active-sound
        // characteristic.
        byte[] array = {autoConnect ? MODE_RING : MODE_OFF};
        writeCharacteristic(ALERT_SERVICE_UUID, ACTIVE_SOUND_UUID, array);
    }

    @Override
    public SFController createController() {
        return new BusBleController(this);
    }

    /**
     * Resolves the controller's selected ringtone id to its tone list. It returns an empty list
     * when no user profile exists, the id is 0, the default list is empty (even for custom ids) or
     * no entry matches.
     */
    public List<Integer> getRingtoneTones() {
        List<Integer> res = new ArrayList<>();
        List<RingtoneModel> ringtoneModelList = AppConfigManager.getInstance()
                .getAppConfigModel().getDefaultRingtoneList();
        UserProfile profile = DataModel.getInstance().getUserHelper()
                .getUserInfo();
        if (profile != null) {
            List<RingtoneModel> customRingtoneList = profile.getCustomRingtone();

            if (getController().getObjectProfile().getExtendedAttributes().getSelectedRingtoneId() != 0 && ringtoneModelList.size() != 0) {
                int ringtoneId = getController().getObjectProfile().getExtendedAttributes().getSelectedRingtoneId();
                // ids from 0x10000000 upwards belong to the user's custom ringtones
                if (ringtoneId < 0x10000000) {
                    // First matching id wins; for example a selected id of 5 returns the tones of
                    // the default entry whose id is 5.
                    for (RingtoneModel ringtone : ringtoneModelList) {
                        if (ringtone.getId() == ringtoneId) {
                            return ringtone.getTone();
                        }
                    }
                } else {
                    // Custom ids are looked up only in the user's custom list, so an id such as
                    // 0x10000003 is never matched against the default list.
                    if (customRingtoneList != null && customRingtoneList.size() > 0) {
                        for (RingtoneModel customRingtone : customRingtoneList) {
                            if (customRingtone.getId() == ringtoneId) {
                                return customRingtone.getTone();
                            }
                        }
                    }
                }
            }
        }
        return res;
    }

    @Override
    public void onRssiListUpdated(List<Integer> rssiList) {
        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            if (rssiList.size() % 2 != 0) {
                rssiList.add(15);
            }
            byte[] array = BleHexUtils.toBytes(rssiList);
            writeCharacteristic(SERVICE_UUID, RINGTONE_UUID, array);
        }
    }

    @Override
    public void onPrepare() {
        setWorking(true);
        startAlertTimer();
        Log.e("TagAlert","start alert Tag");
        writeCharacteristic(IMMEDIATE_ALERT_SERVICE_UUID, ALERT_LEVEL_UUID,
                new byte[]{2});
    }
    @Override
    public void onCleanup() {
        Log.d("tttt===","alertNoDelay111");
        int delayTime = PreferenceHelper.getInstance(ModelManager.Companion.getInstance().getContext()).getInt("leash_delay_time", 0);
        writeCharacteristic(SERVICE_UUID, LINK_LOSS_UUID, ValueBytes.of((byte) (delayTime)));
    }

    @Override
    public void onPause() {
        Log.d("tttt===","alertNoDelay");
        writeCharacteristic(SERVICE_UUID, LINK_LOSS_UUID, ValueBytes.of((byte) (0)));
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!ModelManager.Companion.getInstance().getSepAlertManager().isShouldMuteAll()) {
            if (getController().getLeashLevel() != 0) {
                if (txPowerLevel != getController().getLeashLevel()) {
                    txPowerSent = false;
                }
                txPowerLevel = getController().getLeashLevel();
                // When not connected nothing is written and the flags stay unchanged, so the next
                // connected resume sends the level.
                if (!txPowerSent && isConnected()) {
                    writeCharacteristic(LINK_LOSS_SERVICE_UUID, LINK_LOSS_LEVEL_UUID,
                            new byte[]{(byte) txPowerLevel});
                    txPowerSent = true;
                    txPowerZeroSent = false;
                }
            } else {
                txPowerLevel = 0;
                if (!txPowerZeroSent && isConnected()) {
                    writeCharacteristic(LINK_LOSS_SERVICE_UUID, LINK_LOSS_LEVEL_UUID,
                            new byte[]{(byte) txPowerLevel});
                    txPowerSent = false;
                    txPowerZeroSent = true;
                }
            }
        }
    }


    @Override
    public void onStart() {
        // Only while connected: it writes 1 to the alert control characteristic and clears the
        // setting flags, so later configuration runs rewrite every setting.
        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            writeCharacteristic(ALERT_SERVICE_UUID, ALERT_CONTROL_UUID, new byte[]{1});
            clearSettingFlags(modelName);
        }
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
        cancelAlertTimer();
        writeCharacteristic(IMMEDIATE_ALERT_SERVICE_UUID, ALERT_LEVEL_UUID,
                new byte[]{0});
    }

    @Override
    public void onStop() {
        // The reset write is still issued when not connected; only the log line depends on the
        // state.
        if (!supportsAutoReconnect())
            Logger.error("BLEDevice","can not reset device!");
        writeCharacteristic(ALERT_SERVICE_UUID, ALERT_RESET_UUID, new byte[]{1});
    }


    @Override
    public void onReadRemoteRssi(int rssi, boolean success) {
        super.onReadRemoteRssi(rssi, success);
    }


    @Override
    public boolean supportsAutoReconnect() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public boolean isAutoRetry() {
        // Requires a connection and a nonzero active-sound value from the last reported write of
        // that characteristic.
        return supportsScan() && activeSoundValue != 0;
    }

    @Override
    public void onCharacteristicWrite(@NonNull UUID service, @NonNull UUID characteristic,
                                      byte[] value) {
        super.onCharacteristicWrite(service, characteristic, value);
        if (characteristic.toString().equalsIgnoreCase(ACTIVE_SOUND_UUID.toString())) {
            if (value != null && value.length > 0) {
                activeSoundValue = Integer.parseInt(BleHexUtils.toHexString(value));
            }
            Log.e("onCharacteristicRead", "activeSoundChar -> " + activeSoundValue);
            return;
        }

        if (characteristic.toString().equalsIgnoreCase(FIRMWARE_REVISION_UUID.toString())) {
            // The firmware bytes are decoded with the platform default charset before the prefix
            // check.
            String version = new String(value);
            Log.e("onCharacteristicRead", "firmwareVersion -> " + version);
            // Only firmware revisions starting with BF13 get the alternative settings, and only
            // once per object because of deviceConfigured.
            if (!TextUtils.isEmpty(version) && version.startsWith("BF13") && !deviceConfigured) {
                Log.e("firmwareVersion-excute", "ExcutedModifyCommand");
                SpUtils.saveBooleanValue("conn_interval" + modelName, false);
                applyDeviceSettings();
            }
            return;
        }
    }

    private int checkMuteState() {
        long muteUnitDate = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        ModelManager.Companion.getInstance().getSepAlertManager().checkAndSetGlobalQuiet();
        boolean muteFakeCall = getController().getObjectProfile().getExtendedAttributes().getMuteUntilDate() > System.currentTimeMillis();
        boolean noteTill = getController().getLeashLevel() != 0
                && muteUnitDate >= 0
                && muteUnitDate > System.currentTimeMillis();
        return 0;
    }

    @Override
    public boolean supportsScan() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public void onConnected(BleGattOperations gattOperations) {
        super.onConnected(gattOperations);
        byte[] pass = {BleAuth.computeAuthByte(getManufacturerData())};
        gattOperations.writeCharacteristic(SERVICE_UUID, AUTH_CHAR_UUID, pass);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectionState == BluetoothProfile.STATE_CONNECTED && !ringDisabled) {
            byte[] level = {(byte) 0};
            txPowerLevel = 0;
            writeCharacteristic(LINK_LOSS_SERVICE_UUID, LINK_LOSS_LEVEL_UUID, level);
        }
    }

    /**
     * Other double-click action values post nothing; the SOS event type depends on whether the
     * application is in the background.
     */
    private void postSosEvent() {
        // 1: send SOS, 2: show fake call
        switch (getController().getDoubleClickAction()) {
            case 1:
                if (ModelManager.Companion.getInstance().getApplicationStateManager().isInBackground()) {
                    EventBus.getDefault().post(new SendSosBackgroundEvent());
                } else {
                    EventBus.getDefault().post(new SendSosEvent());
                }
                break;
            case 2:
                EventBus.getDefault().post(new FakeCallShowEvent());
                break;
        }
    }

    @Override
    public void onIndicationChanged(@NonNull UUID service, @NonNull UUID characteristic,
                                       boolean status) {
        super.onIndicationChanged(service, characteristic, status);
    }

    @Override
    public boolean isFastMode() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }


    @Override
    public void onDescriptorChanged(@NonNull UUID service, @NonNull UUID characteristic, boolean status) {
        super.onDescriptorChanged(service, characteristic, status);
    }

    @Override
    public void onNotificationChanged(@NonNull UUID service, @NonNull UUID characteristic, boolean status) {
        super.onNotificationChanged(service, characteristic, status);
        if (characteristic.toString().equalsIgnoreCase(AUTH_CHAR_UUID.toString())) {
            Log.e("onCharacteristicWrite", getDeviceKey() + ":CHAR_AUTH_UUID->" + status);
            if (status) {//log in success
                // On success the controller is marked connected, a success event is posted, a
                // heartbeat is marked pending and initDeviceConfig starts the configuration
                // writes.
                updateControllerState(BluetoothProfile.STATE_CONNECTED);
                EventBus.getDefault().post(new ConnectDeviceSuccessEvent(getModelName()));
                heartbeatPending = true;
                initDeviceConfig();
            } else {
                // retry authentication up to 5 times, then drop the connection
                if (++authFailCount <= 5) {
                    byte[] pass = {BleAuth.computeAuthByte(getManufacturerData())};
                    gattOperations.writeCharacteristic(SERVICE_UUID, AUTH_CHAR_UUID, pass);
                } else {
                    // After the sixth failure the link is dropped and the handler stopped; the
                    // counter reset gives a later connection another five retries.
                    connectionHandler.disconnect();
                    connectionHandler.stop();
                    authFailCount = 0;
                }
            }
        } else if (characteristic.toString().equalsIgnoreCase(RINGTONE_UUID.toString())) {
            Log.e("onCharacteristicWrite", "ringtoneChar -> " + status);
        } else if (characteristic.toString().equalsIgnoreCase(LINK_LOSS_UUID.toString())) {
            SpUtils.saveBooleanValue("link_loss_alert_delay" + modelName, true);
        } else if (characteristic.toString().equalsIgnoreCase(HEARTBEAT_UUID.toString())) {
            SpUtils.saveBooleanValue("heart_beat" + modelName, true);
        } else if (service.toString().equalsIgnoreCase(IMMEDIATE_ALERT_SERVICE_UUID.toString())
                && characteristic.toString().equalsIgnoreCase(ALERT_LEVEL_UUID.toString())) {
            // Any callback on the immediate alert level, successful or not, posts an alert event
            // with a null value.
            getController().postAlertEvent(null);
        } else if (service.toString().equalsIgnoreCase(LINK_LOSS_SERVICE_UUID.toString())
                && characteristic.toString().equalsIgnoreCase(LINK_LOSS_LEVEL_UUID.toString())) {
            if (status) {
                // A successful write of level 0 sets ringDisabled, so onDestroy will not send 0
                // again. A failed 0 is sent again by the next onDestroy, not from here: after a
                // link loss connectionState stays 2 until the loss is confirmed, and each resend
                // would fail at once. A failed other level goes through onResume.
                ringDisabled = txPowerLevel == 0;
                return;
            }
            // A failed nonzero write clears txPowerSent so onResume writes again; onResume rereads
            // the controller's leash level, so the value resent may differ from the one that
            // failed.
            if (txPowerLevel != 0) {
                txPowerSent = false;
                onResume();
            }
        } else if (characteristic.toString().equalsIgnoreCase(CONN_INTERVAL_UUID.toString())) {
            SpUtils.saveBooleanValue("conn_interval" + modelName, true);
        } else if (characteristic.toString().equalsIgnoreCase(TX_POWER_NORMAL_UUID.toString())) {
            SpUtils.saveBooleanValue("normal_Tx_Power" + modelName, true);
        } else if (characteristic.toString().equalsIgnoreCase(TX_POWER_HIGH_UUID.toString())) {
            SpUtils.saveBooleanValue("high_Tx_Power" + modelName, true);
        } else if (characteristic.toString().equalsIgnoreCase(FAST_ADV_UUID.toString())) {
            SpUtils.saveBooleanValue("fast_adv_interval" + modelName, true);
        } else if (characteristic.toString().equalsIgnoreCase(NORMAL_ADV_UUID.toString())) {
            SpUtils.saveBooleanValue("normal_Adv_Interval" + modelName, true);
        }
    }

    @Override
    public void onConnecting() {
        super.onConnecting();
    }

    @Override
    public void onCharacteristicChanged(@NonNull UUID service, @NonNull UUID characteristic, @NonNull byte[] value) {
        super.onCharacteristicChanged(service, characteristic, value);
        if (HEARTBEAT_UUID.toString().equalsIgnoreCase(characteristic.toString())) {
            retryCount = 0;
            updateControllerState(BluetoothProfile.STATE_CONNECTED);
        } else if (BATTERY_LEVEL_UUID.toString().equalsIgnoreCase(characteristic.toString())) {
            getController().setBatteryLevel(BleHexUtils.toInt(value));
        } else if (characteristic.toString().equalsIgnoreCase(WRITE_CHAR_UUID.toString())) {
            // The action is the hex text parsed in base 16, e.g. a value whose hex text is "02"
            // gives action 2.
            int action = Integer.parseInt(BleHexUtils.toHexString(value), 16);
            // In auto-connect mode only action 1 does anything, posting a camera event; other
            // codes are ignored.
            if (isAutoConnect()) {
                if (action == 1)
                    getController().postCameraDoingEvent();
            } else {
                // With no double-click action set, action 2 toggles the phone ring and any other
                // code stops it; otherwise presses are counted over a one-second window.
                int doubleClickAction = getController().getDoubleClickAction();
                if(doubleClickAction==0){
                    Log.d("1111","double");
                    handleRingPhone(action==2);
                }else{
                    Log.d("222","222");
                    handleRingPhoneAction(action);
                }
            }
        }
    }

    /**
     * True while a one-second worker thread is pending, so a second press inside the window does
     * not start another thread.
     */
    private boolean ringing = false;

    /**
     * Toggles phone ringing for a ring press, or stops it for any other press. If the phone was
     * ringing, a worker rechecks the counts after one second through stopRingPhone. Example: one
     * stop press while ringing leaves ringPhoneCount 0 and stopPhoneCount 1, so stopRingPhone
     * calls stopRing again and resets both counts.
     */
    private void handleRingPhone(boolean isRingAction) {
        if (phoneRingManager == null) {
            return;
        }
        if (isRingAction) {
            if (phoneRingManager.isRinging()) {
                phoneRingManager.stopRing();
            } else {
                phoneRingManager.startRing(getModelName());
            }
        } else {
            Log.d("1111","4444");
            if (!ringing && phoneRingManager.isRinging()) {
                ringing = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            stopRingPhone();
                            ringing = false;
                        }
                    }
                }).start();
            }
            phoneRingManager.stopRing();
        }
        if (isRingAction) {
            ringPhoneCount++;
        } else {
            stopPhoneCount++;
        }
    }


    /**
     * Stops any ringing at once, opens a one-second counting window on the first press, and counts
     * each press by code: 0 stop, 1 ring, 2 SOS. The worker takes the same lock as this method, so
     * counts cannot change while handleRingResult reads and resets them.
     */
    private synchronized void handleRingPhoneAction(int action) {
        phoneRingManager.stopRing();
        if (!ringing) {
            ringing = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        synchronized (TagBleDevice.this) {
                            handleRingResult();
                            ringing = false;
                        }
                    }
                }
            }).start();
        }
        if (action == 0) {
            stopPhoneCount++;
        } else if (action == 1) {
            ringPhoneCount++;
        } else if (action == 2) {
            sosCount++;
        }
    }

    /**
     * Press counters for the current one-second window; stopRingPhone resets the ring and stop
     * counts, and handleRingResult resets all three.
     */
    private int ringPhoneCount = 0;
    private int stopPhoneCount = 0;
    private int sosCount = 0;

    /**
     * Stops ringing only for exactly one stop press with zero or one ring press, e.g. ring 2 and
     * stop 1 does not call stopRing; both counts are reset either way.
     */
    private void stopRingPhone() {
        if ((ringPhoneCount == 0 && stopPhoneCount == 1)
                || (ringPhoneCount == 1 && stopPhoneCount == 1)) {
            Logger.error("RingPhone", "Stop ring phone");
            phoneRingManager.stopRing();
        }
        ringPhoneCount = 0;
        stopPhoneCount = 0;
    }

    /**
     * Any SOS press or exactly two ring presses post the double-click event; three ring presses
     * post nothing. Every counter is cleared afterwards for the next window.
     */
    private void handleRingResult() {
        if (sosCount > 0) {
            postSosEvent();
        } else if (ringPhoneCount == 2) {
            postSosEvent();
        }
        ringPhoneCount = 0;
        stopPhoneCount = 0;
        sosCount = 0;
    }

    /**
     * Looks up each service by UUID and caches its characteristics when the service exists; for a
     * missing service the related fields keep their previous values. It also fills the base
     * class's primaryService and primaryCharacteristic.
     */
    private void discoverServices(BluetoothGatt btGatt) {
        deviceInfoService = btGatt.getService(DEVICE_INFO_SERVICE_UUID);
        if (deviceInfoService != null) {
            firmwareVersionChar = deviceInfoService.getCharacteristic(FIRMWARE_REVISION_UUID);
        }

        immediateAlertService = btGatt.getService(BATTERY_SERVICE_UUID);
        if (immediateAlertService != null) {
            immediateAlertChar = immediateAlertService.getCharacteristic(BATTERY_LEVEL_UUID);
        }

        linkLossService = btGatt.getService(IMMEDIATE_ALERT_SERVICE_UUID);
        if (linkLossService != null) {
            linkLossChar = linkLossService.getCharacteristic(ALERT_LEVEL_UUID);
        }
        txPowerService = btGatt.getService(LINK_LOSS_SERVICE_UUID);
        if (txPowerService != null) {
            txPowerChar = txPowerService.getCharacteristic(LINK_LOSS_LEVEL_UUID);
        }

        primaryService = btGatt.getService(SERVICE_UUID);
        if (primaryService != null) {
            primaryCharacteristic = primaryService.getCharacteristic(AUTH_CHAR_UUID);
            writeChar = primaryService.getCharacteristic(WRITE_CHAR_UUID);
            connIntervalChar = primaryService.getCharacteristic(CONN_INTERVAL_UUID);
            linkLossAlertChar = primaryService.getCharacteristic(LINK_LOSS_UUID);

            ringtoneChar = primaryService.getCharacteristic(RINGTONE_UUID);
            txPowerNormalChar = primaryService.getCharacteristic(TX_POWER_NORMAL_UUID);
            txPowerHighChar = primaryService.getCharacteristic(TX_POWER_HIGH_UUID);
            fastAdvChar = primaryService.getCharacteristic(FAST_ADV_UUID);
            normalAdvChar = primaryService.getCharacteristic(NORMAL_ADV_UUID);
        }

        alertService = btGatt.getService(ALERT_SERVICE_UUID);
        if (alertService != null) {
            alertControlChar = alertService.getCharacteristic(ALERT_CONTROL_UUID);
            activeSoundChar = alertService.getCharacteristic(ACTIVE_SOUND_UUID);
            alertResetChar = alertService.getCharacteristic(ALERT_RESET_UUID);

        }
    }
}
