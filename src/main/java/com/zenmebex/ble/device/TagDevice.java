/*
 * Drives a tag-style BLE tracker that must pass a one-byte authentication before use. onConnected
 * writes a byte computed from the manufacturer data, and the result reaches onNotificationChanged.
 * Success marks the controller connected, posts ConnectDeviceSuccessEvent and writes the initial
 * configuration; failure retries and finally disconnects. Afterwards the notify characteristic
 * carries heartbeat, battery and button values. Button values are counted and acted on by
 * short-lived threads after a one-second window, which start or stop the phone ring or post SOS or
 * fake-call events. Lifecycle callbacks push alert, link-loss level, delay and sound settings to
 * the tag, with flags that skip repeated link-loss writes.
 */
package com.zenmebex.ble.device;

import android.bluetooth.BluetoothProfile;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenmebex.base_ble.utils.BleHexUtils;
import com.zenmebex.base_ble.utils.ValueBytes;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.ble.core.gatt.BleGattOperations;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.bus_ble.BleAuth;
import com.zenmebex.bus_ble.controller.BusBleController;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.bus_ble.event.ConnectDeviceSuccessEvent;
import com.zenmebex.bus_ble.event.FakeCallShowEvent;
import com.zenmebex.bus_ble.event.SendSosBackgroundEvent;
import com.zenmebex.bus_ble.event.SendSosEvent;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class TagDevice extends BleDevice {
    /**
     * Grouped as the writes below use them: SERVICE_UUID holds the auth and ringtone
     * characteristics, and CONTROL_SERVICE_UUID holds reset, active-sound, locate, basic-config
     * and notify.
     */
    public static final UUID SERVICE_UUID = fromShortUuid("FFF0");
    private static final UUID AUTH_CHAR_UUID = fromShortUuid("FFF1");
    private static final UUID RINGTONE_CHAR_UUID = fromShortUuid("FFE5");
    private static final UUID CONTROL_SERVICE_UUID = fromShortUuid("FFC0");
    private static final UUID RESET_CHAR_UUID = fromShortUuid("FFC1");
    private static final UUID ACTIVE_SOUND_CHAR_UUID = fromShortUuid("FFC2");
    private static final UUID LOCATE_CHAR_UUID = fromShortUuid("FFC3");
    private static final UUID BASIC_CONFIG_CHAR_UUID = fromShortUuid("FFC4");
    private static final UUID NOTIFY_CHAR_UUID = fromShortUuid("FFC6");


    /**
     * Written as the immediate-alert level by onPrepare; stopAlert writes 0 to the same
     * characteristic.
     */
    private static final byte ALERT_ON_FLAG_UNUSED = 2;

    /**
     * Single-byte payloads for the active-sound characteristic, chosen from the auto-connect flag.
     */
    private static final byte STATE_ON = 1;
    private static final byte STATE_OFF = 0;

    /**
     * Failed authentication results since the last connect; onConnected resets it, and so does the
     * sixth failure, which forces a disconnect.
     */
    public int authRetryCount = 0;

    /**
     * Set from each successful link-loss write: true when the level written was 0. While it is
     * true, onDestroy skips its own write of 0.
     */
    private boolean linkLossAlerting = false;

    /**
     * At most one pending ten-second timer, because startAlertTimer cancels any earlier one before
     * scheduling.
     */
    private Timer alertTimer;
    /**
     * Link-loss level last chosen by onResume or onDestroy. The write callback reads it to
     * interpret success or failure, so it must be set before each write.
     */
    private int lastAlertLevel;

    /**
     * Parsed from writes to the active-sound characteristic; isAutoRetry is true only while this
     * is nonzero and the tag is connected.
     */
    private int activeSoundValue = 0;
    /**
     * soundOnSent and soundOffSent make onResume send a nonzero or a zero link-loss level once
     * each; sending one direction clears the other's flag.
     */
    private boolean soundOnSent = false;
    private boolean soundOffSent = false;

    /**
     * Presses collected during the one-second button window: ringPhoneCount and sosCount come from
     * either handler, and sosPressCount only from handleSingleButton state 2. They are cleared
     * when the window's delayed task runs.
     */
    private int ringPhoneCount = 0;
    private int sosCount = 0;
    private int sosPressCount = 0;

    /**
     * True while a delayed button thread is pending, so a press inside the window only adds to the
     * counters instead of starting another thread.
     */
    private boolean buttonHandlerRunning = false;


    public TagDevice(String modelName, String macAddress, TrackingDeviceType mDeviceType) {
        super(modelName, macAddress, mDeviceType);
    }

    public TagDevice(String name, int rssi, byte[] manufacturerData, TrackingDeviceType deviceType) {
        super(name, rssi, manufacturerData, deviceType);
    }

    /**
     * The task runs on the Timer's own thread after 10000 ms. It clears the alert via stopAlert,
     * which also cancels this timer, and posts a false alert event to the controller.
     */
    private void startAlertTimer() {
        if (alertTimer != null) {
            alertTimer.cancel();
        }
        alertTimer = new Timer();
        alertTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger.error("BLEDeviceForTag", "startAlertTimer");
                stopAlert();
                getController().postAlertEvent(false);
            }
        }, 10000);
    }

    /**
     * The field keeps pointing at the cancelled Timer; startAlertTimer replaces it on the next
     * alert.
     */
    private void cancelAlertTimer() {
        if (alertTimer != null) {
            alertTimer.cancel();
        }
    }

    @Override
    public SFController createController() {
        return new BusBleController(this);
    }

    @Override
    public void onStart() {
        // Writing while not connected is skipped.
        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            writeCharacteristic(CONTROL_SERVICE_UUID, RESET_CHAR_UUID, new byte[]{1});
        }
    }

    @Override
    public void onStop() {
        // Unlike onStart, the locate write is sent without checking connectionState.
        writeCharacteristic(CONTROL_SERVICE_UUID, LOCATE_CHAR_UUID, new byte[]{1});
    }

    @Override
    public void onRssiListUpdated(List<Integer> rssiList) {
        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            // The tone list is padded to an even length with 15 before sending, which changes the
            // caller's list in place: [3, 5, 7] goes out as [3, 5, 7, 15], while [3, 5] is sent
            // unchanged.
            if (rssiList.size() % 2 != 0) {
                rssiList.add(15);
            }
            writeCharacteristic(SERVICE_UUID, RINGTONE_CHAR_UUID, BleHexUtils.toBytes(rssiList));
        }
    }

    @Override
    public void onPrepare() {
        // Working is set and the ten-second timer armed before the alert write, so the alert is
        // stopped after ten seconds even if nothing else calls stopAlert.
        setWorking(true);
        startAlertTimer();
        Log.e("TagAlert", "start alert Tag");
        writeCharacteristic(BleDevice.IMMEDIATE_ALERT_SERVICE_UUID, BleDevice.ALERT_LEVEL_UUID, new byte[]{ALERT_ON_FLAG_UNUSED});
    }

    @Override
    public void onAutoConnectChanged(boolean isAutoConnect) {
        // Writes 1 when auto-connect is on and 0 when off. When onCharacteristicWrite reports this
        // characteristic, its value becomes activeSoundValue.
        writeCharacteristic(CONTROL_SERVICE_UUID, ACTIVE_SOUND_CHAR_UUID,
                new byte[]{isAutoConnect ? STATE_ON : STATE_OFF});
    }

    @Override
    public void onCleanup() {
        Log.d("tttt===", "alertNoDelay333");
        // Restores the stored leash_delay_time, or 0 when unset, to the basic-config
        // characteristic; onPause writes 0 there instead. The int is narrowed to a byte, so only
        // its low eight bits reach encodeDelay: 260 becomes 4.
        int noAlertInterval = PreferenceHelper.getInstance(ModelManager.Companion.getInstance().getContext()).getInt("leash_delay_time", 0);
        writeCharacteristic(CONTROL_SERVICE_UUID, BASIC_CONFIG_CHAR_UUID, ValueBytes.encodeDelay((byte) noAlertInterval));
    }

    @Override
    public void onPause() {
        Log.d("tttt===", "alertNoDelay222");
        int noAlertInterval = 0;
        writeCharacteristic(CONTROL_SERVICE_UUID, BASIC_CONFIG_CHAR_UUID, ValueBytes.encodeDelay((byte) noAlertInterval));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is written while the alert manager mutes everything; otherwise the link-loss
        // level follows the controller's leash level.
        if (!ModelManager.Companion.getInstance().getSepAlertManager().isShouldMuteAll()) {
            if (getController().getLeashLevel() != 0) {
                lastAlertLevel = getController().getLeashLevel();
                // Only a switch between zero and nonzero triggers a write. With leash level 3 the
                // first call sends [3] and sets soundOnSent, and later calls send nothing, even if
                // the level moves to 5, until the level drops to 0 and [0] is sent.
                if (!soundOnSent && isConnected()) {
                    writeCharacteristic(BleDevice.LINK_LOSS_SERVICE_UUID, BleDevice.LINK_LOSS_LEVEL_UUID, new byte[]{(byte) lastAlertLevel});
                    soundOnSent = true;
                    soundOffSent = false;
                }
            } else {
                lastAlertLevel = 0;
                if (!soundOffSent && isConnected()) {
                    writeCharacteristic(BleDevice.LINK_LOSS_SERVICE_UUID, BleDevice.LINK_LOSS_LEVEL_UUID, new byte[]{(byte) lastAlertLevel});
                    soundOnSent = false;
                    soundOffSent = true;
                }
            }
        }
    }

    @Override
    public String getProtocolName() {
        return "be";
    }


    @Override
    public void onDisconnected() {
        super.onDisconnected();
        Log.d("onCharacteristicWrite==", "onDisconnected");
    }


    @Override
    public void stopAlert() {
        // Cancelling the timer here stops a pending ten-second task from running stopAlert a
        // second time.
        setWorking(false);
        cancelAlertTimer();
        writeCharacteristic(BleDevice.IMMEDIATE_ALERT_SERVICE_UUID, BleDevice.ALERT_LEVEL_UUID, new byte[]{0});

    }

    @Override
    public void onReadRemoteRssi(int rssi, boolean status) {
        super.onReadRemoteRssi(rssi, status);
    }

    @Override
    public boolean supportsAutoReconnect() {
        // supportsAutoReconnect, supportsScan and isFastMode each return true only while
        // connectionState is STATE_CONNECTED.
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public boolean supportsScan() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public boolean isFastMode() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public boolean isAutoRetry() {
        return supportsScan() && activeSoundValue != 0;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes 0 only if the last confirmed link-loss write was not already 0. lastAlertLevel is
        // set first so the write callback records the outcome for 0.
        if (connectionState == BluetoothProfile.STATE_CONNECTED && !linkLossAlerting) {
            lastAlertLevel = 0;
            writeCharacteristic(BleDevice.LINK_LOSS_SERVICE_UUID, BleDevice.LINK_LOSS_LEVEL_UUID, new byte[]{(byte) lastAlertLevel});
        }
    }

    @Override
    public void onCharacteristicChanged(@NonNull UUID service, @NonNull UUID characteristic, @NonNull byte[] value) {
        super.onCharacteristicChanged(service, characteristic, value);
        // Only notify-characteristic values are handled. ValueBytes parses interval, battery and
        // button state from the same payload, and each negative result is skipped.
        if (NOTIFY_CHAR_UUID.toString().equalsIgnoreCase(characteristic.toString())) {

            int heartBeatInterval = ValueBytes.parseInterval(value);
            int batteryValue = ValueBytes.parseBattery(value);
            int buttonState = ValueBytes.parseButtonState(value);

            Log.e("heartBeatLossNum===", String.valueOf(heartBeatInterval));

            // Any heartbeat value counts as proof of life: the retry counter resets, the
            // BLEManager entry and the controller are marked connected, and a new
            // ConnectDeviceSuccessEvent is posted on every heartbeat.
            if (heartBeatInterval >= 0) {
                retryCount = 0;
                BLEManager.getInstance().getDevice(getModelName()).setConnectionState(BluetoothProfile.STATE_CONNECTED);

                updateControllerState(BluetoothProfile.STATE_CONNECTED);
                EventBus.getDefault().post(new ConnectDeviceSuccessEvent(getModelName()));

                Log.e("onNotifyValue", getDeviceKey() + ":heartBeatInterval -> " + heartBeatInterval);
            }
            if (batteryValue >= 0) {
                getController().setBatteryLevel(batteryValue);
                Log.e("onNotifyValue", getDeviceKey() + ":batteryValue -> " + batteryValue);
            }
            if (buttonState >= 0) {
                Log.d("buttonStateValue===", String.valueOf(buttonState));
                // In auto-connect mode the button acts as a shutter: state 1 posts a camera event,
                // and any state stops the phone ring.
                if (isAutoConnect()) {
                    Log.d("buttonStateValue===", "camera");
                    if (buttonState == 1) {
                        getController().postCameraDoingEvent();
                    }

                    phoneRingManager.stopRing();
                } else {
                    // With double-click action 0, state 2 means a double click and anything else a
                    // single press. Any other action sends the raw state through the one-second
                    // counting window.
                    if (getController().getDoubleClickAction() == 0) {
                        Log.d("buttonStateValue===", "double");
                        if (buttonState == 2) {
                            handleDoubleButton(true);
                        } else {
                            handleDoubleButton(false);
                        }
                    } else {
                        Log.d("buttonStateValue===", "single");
                        handleSingleButton(buttonState);
                    }
                }
                Log.e("onCharacteristicRead", getDeviceKey() + ":buttonStateValue -> " + buttonState);
            }

        }


    }

    /**
     * Stops the phone ring only when sosCount is 1 and ringPhoneCount is 0 or 1; other
     * combinations leave the ring as it is. Both counters are cleared either way.
     */
    private void stopRingPhone() {
        if (ringPhoneCount == 1 && sosCount == 0) {

        } else if (ringPhoneCount == 0 && sosCount == 1) {
            Logger.error("RingPhone", "Stop ring phone");
            phoneRingManager.stopRing();
        } else if (ringPhoneCount == 1 && sosCount == 1) {
            Logger.error("RingPhone", "Stop ring phone");
            phoneRingManager.stopRing();
        } else if (ringPhoneCount == 2) {

        }
        ringPhoneCount = 0;
        sosCount = 0;
    }

    /**
     * Runs once per window under the object lock. Any state-2 press dispatches the configured
     * action; otherwise only a ringPhoneCount of 2 dispatches, whatever sosCount is. For example,
     * two state-1 notifications within one second trigger dispatch, while a single state-0 press
     * does nothing. All three counters are then cleared.
     */
    private void handleButtonPresses() {
        if (sosPressCount > 0) {
            dispatchButtonAction();
        } else {
            if (ringPhoneCount == 1 && sosCount == 0) {
            } else if (ringPhoneCount == 0 && sosCount == 1) {
            } else if (ringPhoneCount == 1 && sosCount == 1) {

            } else if (ringPhoneCount == 2) {
                dispatchButtonAction();
            }
        }
        ringPhoneCount = 0;
        sosCount = 0;
        sosPressCount = 0;
    }


    private void dispatchButtonAction() {
        // Action 1 posts an SOS event, using the background variant when the app is in the
        // background; action 2 shows a fake call; any other value does nothing.
        int sosMode = getController().getDoubleClickAction();
        switch (sosMode) {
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

    /**
     * Runs on its own thread. The finally block clears the counters and buttonHandlerRunning even
     * when the sleep is interrupted, so the next press can open a new window.
     */
    private void stopRingAfterDelay() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            stopRingPhone();
            buttonHandlerRunning = false;
        }
    }

    /**
     * Single-button counterpart of stopRingAfterDelay. The synchronized block shares
     * handleSingleButton's lock, so counting and processing do not interleave.
     */
    private void handleButtonAfterDelay() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            synchronized (this) {
                handleButtonPresses();
                buttonHandlerRunning = false;
            }
        }
    }

    /**
     * Ringing state is read before the unconditional stopRing, so a double click toggles: a
     * ringing phone stays silent, and a silent one starts ringing for this device. A single press
     * while ringing starts the one-second thread unless one is pending, and each press is counted
     * for stopRingPhone.
     */
    private void handleDoubleButton(boolean isDoubleClick) {
        if (phoneRingManager == null) {
            return;
        }
        boolean wasRinging = phoneRingManager.isRinging();
        phoneRingManager.stopRing();
        if (isDoubleClick) {
            // 当前是振铃状态 的时候，取消
            if (wasRinging) {
                phoneRingManager.stopRing();
            } else {
                phoneRingManager.startRing(getModelName());
            }
            Logger.error("RingPhone", "start ring 1");
        } else {
            if (!buttonHandlerRunning && wasRinging) {
                buttonHandlerRunning = true;
                new Thread(TagDevice.this::stopRingAfterDelay).start();
            }
            phoneRingManager.stopRing();
        }
        if (isDoubleClick) {
            ringPhoneCount++;
        } else {
            sosCount++;
        }
    }

    /**
     * The first press starts a one-second thread, and presses arriving before it runs only add to
     * counters: state 0 to sosCount, 1 to ringPhoneCount and 2 to sosPressCount. Other values are
     * not counted.
     */
    private synchronized void handleSingleButton(int state) {
        phoneRingManager.stopRing();
        if (!buttonHandlerRunning) {
            buttonHandlerRunning = true;
            new Thread(TagDevice.this::handleButtonAfterDelay).start();
        }
        if (state == 0) {
            sosCount++;
        } else if (state == 1) {
            ringPhoneCount++;
        } else if (state == 2) {
            sosPressCount++;
        }
    }


    @Override
    public void onCharacteristicWrite(@NonNull UUID service, @NonNull UUID characteristic, byte[] value) {
        super.onCharacteristicWrite(service, characteristic, value);
        if (characteristic.toString().equalsIgnoreCase(ACTIVE_SOUND_CHAR_UUID.toString())) {
            // A null or empty value leaves activeSoundValue unchanged. Otherwise the text from
            // BleHexUtils.bytesToString is parsed in base 10, and text that is not a number throws
            // NumberFormatException.
            if (value != null && value.length > 0) {
                activeSoundValue = Integer.parseInt(BleHexUtils.bytesToString(value));
            }
            Log.e("onCharacteristicRead", "activeSoundChar -> " + activeSoundValue);
        }
        if (characteristic.toString().equalsIgnoreCase(FIRMWARE_REVISION_UUID.toString())) {
            // The revision bytes are decoded with the platform default charset, for logging only.
            Log.e("onCharacteristicRead", "firmwareVersion -> " + (new String(value)));
        }
    }

    @Override
    public void onIndicationChanged(@NonNull UUID service, @NonNull UUID characteristic, boolean status) {
        super.onIndicationChanged(service, characteristic, status);
        if (NOTIFY_CHAR_UUID.toString().equalsIgnoreCase(characteristic.toString())) {
            if (status) {
                Log.e("onSetNotifyStatus", "NOTIFY_CONFIG_SUCCESS");
            } else {
                Log.e("onSetNotifyStatus", "NOTIFY_CONFIG_FAILED");
            }
        }
    }

    @Override
    public void onDescriptorChanged(@NonNull UUID service, @NonNull UUID descriptor, boolean status) {
        super.onDescriptorChanged(service, descriptor, status);

    }

    @Override
    public void onNotificationChanged(@NonNull UUID service, @NonNull UUID characteristic, boolean status) {
        super.onNotificationChanged(service, characteristic, status);
        // Authentication result: success finishes connection setup. After each failure the auth
        // byte is sent again, up to five times; the sixth failure resets and disconnects the
        // handler and clears the count.
        if (characteristic.toString().equalsIgnoreCase(AUTH_CHAR_UUID.toString())) {
            Log.e("onCharacteristicWrite==", getDeviceKey() + ":CHAR_AUTH_UUID->" + status);
            if (status) {
                updateControllerState(BluetoothProfile.STATE_CONNECTED);
                EventBus.getDefault().post(new ConnectDeviceSuccessEvent(getModelName()));
                // heartbeatPending is raised before the config writes; startHeartBeat runs once
                // the notify characteristic's result arrives further below.
                heartbeatPending = true;
                writeInitialConfig();
            } else {
                authRetryCount++;
                if (authRetryCount <= 5) {
                    gattOperations.writeCharacteristic(SERVICE_UUID, AUTH_CHAR_UUID,
                            new byte[]{BleAuth.computeAuthByte(getManufacturerData())});
                } else {
                    connectionHandler.reset();
                    connectionHandler.disconnect();
                    authRetryCount = 0;
                }

            }
        }

        if (characteristic.toString().equalsIgnoreCase(RINGTONE_CHAR_UUID.toString())) {
            Log.e("onCharacteristicWrite", "ringtoneChar -> " + status);
        } else if (characteristic.toString().equalsIgnoreCase(BASIC_CONFIG_CHAR_UUID.toString())) {
            Log.e("onCharacteristicWrite", "basicConfigChar -> " + status);
        } else if (characteristic.toString().equalsIgnoreCase(ACTIVE_SOUND_CHAR_UUID.toString())) {
            Log.e("onCharacteristicWrite", "activeSoundChar -> " + status);
        } else if (characteristic.toString().equalsIgnoreCase(RESET_CHAR_UUID.toString())) {
            Log.e("onCharacteristicWrite", "resetChar -> " + status);
        } else if (service.toString().equalsIgnoreCase(BleDevice.IMMEDIATE_ALERT_SERVICE_UUID.toString()) && characteristic.toString().equalsIgnoreCase(ALERT_LEVEL_UUID.toString())) {
            Log.e("onCharacteristicWrite", "immediateAlertLevelChar -> " + status);
            // Every immediate-alert result, success or failure, posts an alert event with null to
            // the controller.
            getController().postAlertEvent(null);
        } else if (service.toString().equalsIgnoreCase(BleDevice.LINK_LOSS_SERVICE_UUID.toString()) && characteristic.toString().equalsIgnoreCase(LINK_LOSS_LEVEL_UUID.toString())) {
            // Success records whether 0 was the level written. A failed 0 is sent again by the
            // next onDestroy, not from here (after a link loss connectionState stays 2 until the
            // loss is confirmed, and each resend would fail at once); other levels via onResume.
            if (status) {
                linkLossAlerting = lastAlertLevel == 0;
            } else {
                // Clearing soundOnSent lets onResume's guard pass, so the nonzero level is written
                // again if the tag is still connected and not muted.
                if (lastAlertLevel != 0) {
                    soundOnSent = false;
                    onResume();
                }
            }
            Log.e("onCharacteristicWrite", "linkLossAlertLevelChar -> " + status);
        } else if (characteristic.toString().equalsIgnoreCase(NOTIFY_CHAR_UUID.toString())) {
            startHeartBeat();
            Log.e("onCharacteristicWrite", "notifyChar -> " + status);
        }
    }

    @Override
    public void onConnecting() {
        super.onConnecting();
    }

    @Override
    public void onConnected(BleGattOperations gatt) {
        super.onConnected(gatt);
        Log.e("CHAR_AUTH_UUID", BleHexUtils.bytesToString(new byte[]{BleAuth.computeAuthByte(getManufacturerData())}));
        authRetryCount = 0;
        // The count is reset before the first attempt, so each connection gets the full retry
        // allowance. This first auth write goes through the passed gatt object, while retries use
        // the gattOperations field.
        gatt.writeCharacteristic(SERVICE_UUID, AUTH_CHAR_UUID,
                new byte[]{BleAuth.computeAuthByte(getManufacturerData())});
        Log.d("onCharacteristicWrite==", "startwrite");
    }

    private void writeInitialConfig() {
        // Setup order: the heartbeat interval, narrowed to a byte, is written to the notify
        // characteristic and read back. The selected ringtone is sent next, then notifications are
        // enabled for active sound and firmware revision.
        heartbeatInterval = AppConfigManager.getInstance().getHeartbeatInterval();
        writeCharacteristic(CONTROL_SERVICE_UUID, NOTIFY_CHAR_UUID,
                ValueBytes.encodeInterval((byte) heartbeatInterval));
        readCharacteristic(CONTROL_SERVICE_UUID, NOTIFY_CHAR_UUID);
        writeCharacteristic(SERVICE_UUID, RINGTONE_CHAR_UUID,
                BleHexUtils.toBytes(loadRingtoneTone()));
        enableNotify(CONTROL_SERVICE_UUID, ACTIVE_SOUND_CHAR_UUID);
        enableNotify(DEVICE_INFO_SERVICE_UUID, FIRMWARE_REVISION_UUID);
        getController().getObjectProfile().getExtendedAttributes().setRingtoneEnable(true);
    }

    /**
     * Returns the tone of the selected ringtone. The list is empty when there is no user profile,
     * no selection (id 0), no default ringtones (even for a custom id), or no matching id.
     */
    public List<Integer> loadRingtoneTone() {
        List<Integer> rssiList = new ArrayList<>();
        List<RingtoneModel> defaultList = AppConfigManager.getInstance().getAppConfigModel().getDefaultRingtoneList();
        UserProfile profile = DataModel.getInstance().getUserHelper().getUserInfo();
        if (profile != null) {
            List<RingtoneModel> customList = profile.getCustomRingtone();
            if (getController().getObjectProfile().getExtendedAttributes().getSelectedRingtoneId() == 0 || defaultList.size() == 0) {
            } else {
                int id = getController().getObjectProfile().getExtendedAttributes().getSelectedRingtoneId();
                // ids below this bound belong to the default ringtones
                if (id < 268435456) {
                    for (RingtoneModel model : defaultList) {
                        if (model.getId() == id) {
                            rssiList = model.getTone();
                            break;
                        }
                    }
                } else {
                    //custom ringtone
                    if (customList != null && customList.size() > 0) {
                        for (RingtoneModel model : customList) {
                            if (model.getId() == id) {
                                rssiList = model.getTone();
                                break;
                            }
                        }
                    }

                }
            }
        }

        return rssiList;
    }
}
