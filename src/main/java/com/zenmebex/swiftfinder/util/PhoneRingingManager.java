package com.zenmebex.swiftfinder.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;

import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.manager.IPhoneRinging;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.dialog.FindDeviceDialog;
import com.zenmebex.swiftfinder.model.PhoneRingtoneModel;

import java.util.HashMap;
import java.util.List;

import log.Logger;

/**
 * Lazily created singleton bound to the application context. It owns two players: soundPlayer for
 * playSound (music stream) and mediaPlayer for rings (alarm stream).
 */
public class PhoneRingingManager implements IPhoneRinging {

    private static String TAG = "PhoneRingingManager";

    private static PhoneRingingManager INSTANCE;

    private final Context context;

    private MediaPlayer soundPlayer;

    private MediaPlayer mediaPlayer;

    private int savedAudioMode;

    private int savedRingVolume;

    private boolean savedSpeakerphoneOn;

    private int savedNotificationVolume;

    private Vibrator vibrator;

    private AudioManager audioManager;

    private boolean started = false;

    private boolean ringing = false;

    private String objectId = null;

    private boolean alexaRinging = false;

    private boolean alexaCancelled = false;

    private FindDeviceDialog ringingDialog;

    private HashMap<String, Integer> ringtoneIds;

    private List<PhoneRingtoneModel> ringtones;

    /**
     * ringtoneIds maps saved ringtone names to raw resources. With V2, "Default" is finding_ring
     * and "Ding Dong" has its own key. Without V2, "Default" is ring_ding_dong and there is no
     * "Ding Dong" key.
     */
    private PhoneRingingManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (FinderUtils.isRingtoneV2Enabled()) {
            ringtoneIds = new HashMap<>(8);
            ringtoneIds.put("Default", R.raw.finding_ring);
            ringtoneIds.put("Ding Dong", R.raw.ring_ding_dong);
            ringtoneIds.put("Funky Chunk", R.raw.ring_funky_chunk);
            ringtoneIds.put("Surf Shimmy", R.raw.ring_surf_shimmy);
            ringtoneIds.put("Bushwick Tarantella", R.raw.ring_bushwick_tarantella);
            ringtoneIds.put("Happy Bee", R.raw.ring_happy_bee);
            ringtoneIds.put("Bright Wish", R.raw.ring_bright_wish);
            ringtoneIds.put("District Four", R.raw.ring_district_four);
        } else {
            ringtoneIds = new HashMap<>(7);
            ringtoneIds.put("Default", R.raw.ring_ding_dong);
            ringtoneIds.put("Funky Chunk", R.raw.ring_funky_chunk);
            ringtoneIds.put("Surf Shimmy", R.raw.ring_surf_shimmy);
            ringtoneIds.put("Bushwick Tarantella", R.raw.ring_bushwick_tarantella);
            ringtoneIds.put("Happy Bee", R.raw.ring_happy_bee);
            ringtoneIds.put("Bright Wish", R.raw.ring_bright_wish);
            ringtoneIds.put("District Four", R.raw.ring_district_four);
        }


    }

    private synchronized void dismissRingingDialog() {
        if (ringingDialog != null && ringingDialog.isRingingState()) {
            ringingDialog.dismissDialog();
        }
    }

    public static PhoneRingingManager getInstance(Context context) {
        if (INSTANCE == null) {
            // Stores the application context so a passed-in Activity is not retained. Only the
            // first caller's context is used.
            INSTANCE = new PhoneRingingManager(context.getApplicationContext());
        }
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    private boolean isBluetoothHeadsetConnected() {
        // Checks the HEADSET profile only.
        final int a2dp = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);
        return a2dp == BluetoothHeadset.STATE_CONNECTED;
    }

    private boolean isHeadsetPlugged() {
        // Any listed wired or Bluetooth output counts, even if not currently routed. The legacy
        // AudioManager flags are the fallback.
        AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        for (AudioDeviceInfo deviceInfo : audioDevices) {
            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                    || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn() || audioManager.isBluetoothScoOn();
    }

    private void showRingingDialog(BleDevice bleDevice) {
        ringingDialog = new FindDeviceDialog(bleDevice.getModelName());
        ringingDialog.show();
    }

    /**
     * Saves the prior level of streamType, then sets it to max. restoreNotificationVolume always
     * restores STREAM_ALARM, so callers pass STREAM_ALARM. A second call before restoring would
     * save the raised level instead.
     */
    private void raiseStreamVolume(int streamType) {
        savedNotificationVolume = audioManager.getStreamVolume(streamType);
        audioManager.setStreamVolume(streamType, audioManager.getStreamMaxVolume(streamType),
                0);
    }

    /**
     * Saves mode, speaker flag and music volume for restoreAudioState. With no headset, it forces
     * the speaker at max music volume. With a headset, it keeps audio off the speaker and lowers
     * volume one step below the saved level.
     */
    private void switchToSpeakerphone() {
        savedAudioMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        savedRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (!isHeadsetPlugged() && !isBluetoothHeadsetConnected()) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedRingVolume, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
        }
    }

    private void restoreNotificationVolume() {
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedNotificationVolume, 0);
    }

    private void restoreAudioState() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedRingVolume, 0);
        audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
        audioManager.setMode(savedAudioMode);
    }

    /**
     * Returns null on any failure, so callers must check. The descriptor may be closed once
     * setDataSource returns. prepare() is synchronous.
     */
    private MediaPlayer createMediaPlayer(Context context, int id, int streamValue) {
        MediaPlayer mp = null;
        AssetFileDescriptor afd = null;
        try {
            afd = context.getResources().openRawResourceFd(id);
            mp = new MediaPlayer();
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.setAudioStreamType(streamValue);
            afd.close();
            afd = null;
            mp.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            if (mp != null) {
                mp.release();
            }
            if (afd != null) {
                try {
                    afd.close();
                } catch (Exception ignored) {
                }
            }
            mp = null;
        }

        return mp;
    }

    @Override
    public boolean alexaRing() {
        return alexaRinging;
    }

    @Override
    public String getObjectId() {
        return objectId;
    }

    @Override
    public boolean hasVibrator() {
        return vibrator != null && vibrator.hasVibrator();
    }

    @Override
    public synchronized boolean isRinging() {
        return ringing;
    }

    /**
     * ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time, and the 10 s timeout releases the
     * lock.
     */
    public void wakeScreen() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wl.acquire(10 * 1000L /*10 seconds*/);
        }
    }

    /**
     * Ignored while ringing. Because it sets ringing, startRing returns early until stopPlay
     * clears it. The sound loops until stopPlay.
     */
    @Override
    public void playSound() {
        if (ringing) {
            return;
        }
        if (soundPlayer != null) {
            soundPlayer.reset();
            soundPlayer.release();
            soundPlayer = null;
        }
        switchToSpeakerphone();

        soundPlayer = MediaPlayer.create(context, R.raw.location_change);
        soundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        soundPlayer.setLooping(true);
        soundPlayer.start();
        ringing = true;
    }

    /**
     * Only sets started. Always returns true.
     */
    @Override
    public synchronized boolean start() {
        if (started) {
            return true;
        }
        started = true;
        return true;
    }

    @Override
    public void startRing(String objectId) {
        if (objectId == null) {
            return;
        }
        wakeScreen();
        // Recorded even while already ringing, so getObjectId reports the latest requester while
        // the first tone keeps playing.
        this.objectId = objectId;

        if (ringing) {
            return;
        }

        BLEManager service = BLEManager.Companion.getInstance();
        BleDevice device = service.getDevice(objectId);
        // The device is no longer known to BLEManager, so nothing rings and ringing stays false.
        if (device == null) {
            Logger.debug(TAG, "device has deleted, but not disconnected!!!, objectId = " + objectId);
            return;
        }
        Analytics.trackEventWithSuffix("click_status", TAG, "ringPhone");
        String deviceName = device.getController().getObjectProfile().getObjectName();
        String info = String.format("%s is ringing your phone.", deviceName);
        Logger.info(TAG, info);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        String ringsJson = PreferenceHelper.getInstance(context).getString("phone_ringtones", "");
        int resId = FinderUtils.isRingtoneV2Enabled() ? R.raw.finding_ring : R.raw.ring_ding_dong;
        if (!TextUtils.isEmpty(ringsJson)) {
            ringtones = JsonUtils.fromJsonList(ringsJson, PhoneRingtoneModel.class);
            // If several entries are chosen, the last one wins. Empty prefs keep the default tone.
            for (PhoneRingtoneModel m : ringtones) {
                if (m.isChoose()) {
                    Integer chosenId = ringtoneIds.get(m.getPhoneRingtoneName());
                    if (chosenId != null) {
                        resId = chosenId;
                    }
                }
            }
        }

        mediaPlayer = createMediaPlayer(context, resId, AudioManager.STREAM_ALARM);
        if (mediaPlayer == null) {
            Logger.error(TAG, "startRing lose, mediaPlayer = null!");
            return;
        }
        // Must run before the alarm volume changes, so the saved level is the user's own, not the
        // raised one.
        raiseStreamVolume(AudioManager.STREAM_ALARM);

        audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        mediaPlayer.setLooping(true);

        // With the mute setting on, the player is prepared but never started. Dialog, notification
        // and ringing state still proceed, so stopRing still cleans up.
        if(!SpUtils.getBooleanValue("mute_phone_ring_setting", false)) {
            mediaPlayer.start();
        }
        // In the background a notification is shown. In the foreground the dialog is posted to the
        // current activity's UI thread.
        if (SFApplication.applicationState.isInBackground()) {
            SFApplication.notificationManager.showRingingNotification(deviceName);
        } else {
            Activity activity = SFApplication.applicationState.getCurrentActivity();
            if (!activity.isDestroyed()) {
                activity.runOnUiThread(() -> showRingingDialog(device));
            }
        }
        // Set only after setup completes. Every early return above leaves it false.
        ringing = true;
    }

    /**
     * Alexa path: no device lookup and no objectId. It ignores the mute setting and always shows a
     * notification. alexaRinging marks this path for alexaRing().
     */
    @Override
    public void startRingFromAlex() {
        wakeScreen();

        if (ringing) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        String ringsJson = PreferenceHelper.getInstance(context).getString("phone_ringtones", "");
        int resId = FinderUtils.isRingtoneV2Enabled() ? R.raw.finding_ring : R.raw.ring_ding_dong;
        if (!TextUtils.isEmpty(ringsJson)) {
            ringtones = JsonUtils.fromJsonList(ringsJson, PhoneRingtoneModel.class);
            for (PhoneRingtoneModel m : ringtones) {
                if (m.isChoose()) {
                    Integer chosenId = ringtoneIds.get(m.getPhoneRingtoneName());
                    if (chosenId != null) {
                        resId = chosenId;
                    }
                }
            }
        }

        mediaPlayer = createMediaPlayer(context, resId, AudioManager.STREAM_ALARM);
        if (mediaPlayer == null) {
            Logger.error(TAG, "startRing lose, mediaPlayer = null!");
            return;
        }
        raiseStreamVolume(AudioManager.STREAM_ALARM);

        audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        SFApplication.notificationManager.showNotificationFromAlexa("");
        ringing = true;
        alexaRinging = true;
    }

    @Override
    public void startVibrate(long milliseconds) {
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * Undoes playSound: releases soundPlayer and restores mode, speaker flag and music volume. It
     * clears ringing whichever path set it.
     */
    @Override
    public void stopPlay() {
        if (soundPlayer != null) {
            soundPlayer.reset();
            soundPlayer.release();
            soundPlayer = null;
        }

        ringing = false;
        restoreAudioState();
    }

    /**
     * The event is tracked even when not ringing. Restores only the alarm volume and cancels
     * notification id 10. Exceptions are printed and swallowed.
     */
    @Override
    public void stopRing() {
        try {
            Analytics.trackEventWithSuffix("click_status", TAG, "stopRingPhone");
            if (!ringing) {
                return;
            }

            // Cleared so the next ring re-reads the ringtone choice from prefs.
            if (ringtones != null) {
                ringtones.clear();
            }

            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            restoreNotificationVolume();

            dismissRingingDialog();

            SFApplication.notificationManager.cancel(10);

            ringing = false;
            alexaRinging = false;
            alexaCancelled = false;
            objectId = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
