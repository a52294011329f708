/*
 * Ties one BLE device to its stored SFObjectProfile and keeps the profile's last-seen time,
 * location, place, connection status, lost flag, leash level and RSSI settings in step with what
 * the device reports, saving through DataModel's object helper after changes. onBleStatusChanged
 * is the main entry point. A connect cancels pending disconnect work and may send a reconnect
 * alert. A disconnect posts a delayed handler message whose body marks the object disconnected and
 * starts the leash timer. Most status changes also request a one-shot location fix, which flows
 * through setLastSeenLocation, background reverse geocoding and updatePlace, which saves and posts
 * a UI event. Separation alerts are handed to the shared separation alert manager with one of the
 * inner IQuietZone classes, which read the soundEnabled, vibrateEnabled, inBackground and
 * alertPending fields that the status and RSSI paths refresh just before sending.
 */
package com.zenmebex.bus_ble.controller;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.BaseOnceLocationManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.bean.ObjectSettings;
import com.zenmebex.base_model.config.Place;
import com.zenmebex.base_model.database.ConnectedInfo;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.database.ShareStatus;
import com.zenmebex.base_model.manager.IQuietZone;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.base_model.util.UpdateLocationExecutor;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.bus_ble.R;
import com.zenmebex.bus_ble.event.BleAlertEvent;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.bus_ble.event.CameraDoingEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import log.Logger;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Controller of a object that provides functionality to ble objects
 *
 */

public class SFController {
    private static final String TAG = "SFController";
    /**
     * What the delayed handler message stands for. onBleStatusChanged posts it on a disconnect and
     * removes it on a connect or connecting report, so a drop that recovers within the configured
     * confirm time never reaches the handler body.
     */
    private static final int MSG_LEASH_CONFIRM = 99;
    private boolean quiet;
    /**
     * In-memory copy of the last fix. It is set by setLastSeenLocation or rebuilt from the
     * profile's stored coordinates by loadLastSeenLocation, and reverseGeocodeLocation works from
     * it.
     */
    private Location lastSeenLocation;
    /**
     * Resolved address for lastSeenLocation. While it is non-null, reverseGeocodeLocation does
     * nothing, so setLastSeenLocation and refreshLocation clear it with updatePlace(null) before
     * geocoding again.
     */
    private Place place;
    protected BleDevice bleDevice;
    /**
     * Profile that this controller edits and saves. reloadObject replaces it with a fresh copy
     * from storage, so holders of the old reference keep the old object.
     */
    protected SFObjectProfile objectProfile;
    /**
     * The one-shot location request in flight, if any. requestLocation stops a previous request
     * before starting another, and the listener clears this field once a fix arrives.
     */
    private BaseOnceLocationManager onceLocationManager;
    /**
     * Timer started by scheduleLeashAlert. A later connect unsubscribes it if it is still running,
     * clearing alertPending at the same time.
     */
    private Subscription subscription;
    /**
     * Set when the leash timer fires. FullAlertZone only cancels the mute notification, sounds or
     * vibrates while it is true.
     */
    private boolean alertPending;
    /**
     * soundEnabled and vibrateEnabled are re-read from preferences in checkShouldAlert and
     * onBleStatusChanged right before alerts can be sent, so the zone objects see current
     * settings.
     */
    private boolean soundEnabled;
    private boolean vibrateEnabled;
    /**
     * Whether the app was in the background at the last refresh. FullAlertZone and ShortAlertZone
     * only make noise or vibrate when it is true, and scheduleLeashAlert picks its branch from it.
     */
    private boolean inBackground;
    /**
     * Runs on the main thread and only ever receives MSG_LEASH_CONFIRM. The body therefore runs
     * only after a disconnect that no connect or connecting report cancelled within the confirm
     * delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            // The status is recorded with the time the disconnect was confirmed, which is the end
            // of the delay, not the moment the link dropped.
            setLastSeenConnectStatus(BluetoothProfile.STATE_DISCONNECTED);
            setLastSeenTime(System.currentTimeMillis());

            if (ModelManager.Companion.getInstance().getPhoneRingManager().isRinging()) {
                ModelManager.Companion.getInstance().getPhoneRingManager().stopRing();
            }
            Logger.debug(TAG, "getObject().getIsLeashed() " + getLeashLevel());
            scheduleLeashAlert();
            // Only here does the device itself switch to disconnected. During the delay bleDevice
            // keeps its previous state, which is why onBleStatusChanged can see repeated
            // disconnect reports.
            bleDevice.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);

            // The lost flag is set when either ModelManager check is true. The upload runs only if
            // a profile stored under the device's model name exists.
            if (ModelManager.Companion.getInstance().isTracki() || ModelManager.Companion.getInstance().isSwiftFinder()){
                setLost(true);
                if(DataModel.getInstance().getSfObjectHelper().getSFObjectById(bleDevice.getModelName())!=null) {
                    UpdateAndSyncApiUtil.getInstance().actionUpload(bleDevice.getModelName());
                }
            }

            // Saves once after all field changes. postObjectEvent then notifies listeners unless
            // the app is in the background.
            saveObject();
            postObjectEvent();
        }
    };
    /**
     * A 0-or-1 latch for the short RSSI alert in checkShouldAlert. It is set to 1 when an alert is
     * sent and returns to 0 only when the signal test passes, so a weak signal alerts once rather
     * than on every RSSI sample.
     */
    private int canShortAlert = 0;
    private Range range = Range.OUT_OF_RANGE;

    /**
     * Returns the time since the previous separation alert of the object, in seconds
     * rounded down to tens (1000 if there was none), and stores the current time.
     */
    private int calcSepGapTime(String objectId) {
        long oldTime = PreferenceHelper.getInstance(DataModel.getInstance().getContext()).getLong("sep-" + objectId, 0L);
        int gap;
        if (oldTime == 0) {
            gap = 1000;
        } else {
            // Example: a previous alert 95 s ago gives 95000 / 10000 = 9, and 9 * 10 = 90.
            // Anything under 10 s gives 0.
            gap = (int) ((System.currentTimeMillis() - oldTime) / 10000 * 10);
        }
        Logger.debug("getSepGapTime", gap + "");
        // The current time is stored after the read, so each call measures from the previous call.
        // The long and short alert paths share the same key.
        PreferenceHelper.getInstance(DataModel.getInstance().getContext()).putLong("sep-" + objectId, System.currentTimeMillis());
        return gap;

    }

    /**
     * Alert style sent when a lost object reconnects. Unlike the other zones it checks
     * alertPending, which the leash timer sets and a reconnect clears only when it cancels a timer
     * that is still running.
     */
    private class FullAlertZone implements IQuietZone {

        @Override
        public String getObjectId() {
            return getObjectProfile().getObjectId();
        }

        /**
         * Every zone answers this the same way: true once the object's muteUntilDate is in the
         * past.
         */
        @Override
        public boolean isOutAutoMuteTimePeriod() {
            return isMuteExpired();
        }

        @Override
        public void showNotification() {
            // Only cancels the existing mute-time notification; this zone posts none of its own.
            if (alertPending) {
                cancelMuteNotification();
            }
        }

        @Override
        public void sound() {
            if (inBackground && alertPending && soundEnabled) {
                if (!ModelManager.Companion.getInstance().getPhoneRingManager().isRinging()) {
                    ModelManager.Companion.getInstance().getPhoneRingManager().playSound();
                    // Plays for about one second and then stops. The error callback also stops, so
                    // a failed timer does not leave the sound playing.
                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            ModelManager.Companion.getInstance().getPhoneRingManager().stopPlay();
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            ModelManager.Companion.getInstance().getPhoneRingManager().stopPlay();
                        }
                    });
                }
            }
        }

        @Override
        public void vibration() {
            if (inBackground && alertPending && vibrateEnabled) {
                if (ModelManager.Companion.getInstance().getPhoneRingManager().hasVibrator()) {
                    // Vibrates for 1000 ms, matching the one-second sound above.
                    ModelManager.Companion.getInstance().getPhoneRingManager().startVibrate(1000);
                }
            }
        }
    }

    /**
     * Posts the mute-time notification but makes no sound or vibration.
     */
    private class SilentAlertZone implements IQuietZone {

        @Override
        public String getObjectId() {
            return getObjectProfile().getObjectId();
        }

        @Override
        public boolean isOutAutoMuteTimePeriod() {
            return isMuteExpired();
        }

        @Override
        public void showNotification() {
            showMuteTimeNotification();
        }

        @Override
        public void sound() {

        }

        @Override
        public void vibration() {

        }
    }

    /**
     * Sent by onAlertTimeout once the leash timer fires. Unlike ShortAlertZone it does not check
     * inBackground, so sound and vibration also run while the app is in the foreground.
     */
    private class LongAlertZone implements IQuietZone {

        @Override
        public String getObjectId() {
            return getObjectProfile().getObjectId();
        }

        @Override
        public boolean isOutAutoMuteTimePeriod() {
            return isMuteExpired();
        }

        @Override
        public void showNotification() {
            showMuteTimeNotification();
        }

        @Override
        public void sound() {
            if (soundEnabled) {
                if (!ModelManager.Companion.getInstance().getPhoneRingManager().isRinging()) {
                    // Logs the gap since the previous separation alert before playing.
                    // calcSepGapTime also restarts that gap.
                    int gap = calcSepGapTime(bleDevice.getModelName());
                    DataModel.getInstance().getExternalUtils().logCustomEvent("separation_alert_show", String.valueOf(gap), gap);
                    ModelManager.Companion.getInstance().getPhoneRingManager().playSound();
                    // Stops after five seconds. No scheduler is set, so the timer runs on RxJava's
                    // default computation scheduler, and its error callback does nothing.
                    Observable.timer(5000, TimeUnit.MILLISECONDS)
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    ModelManager.Companion.getInstance().getPhoneRingManager().stopPlay();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {

                                }
                            });
                }
            }

        }

        @Override
        public void vibration() {
            if (vibrateEnabled) {
                if (ModelManager.Companion.getInstance().getPhoneRingManager().hasVibrator()) {
                    // Vibrates for 5000 ms, the same length as the sound.
                    ModelManager.Companion.getInstance().getPhoneRingManager().startVibrate(5000);
                }
            }
        }
    }

    /**
     * Sent by checkShouldAlert when the filtered RSSI falls below the strong threshold. It only
     * sounds or vibrates while the app is in the background, each for five seconds.
     */
    private class ShortAlertZone implements IQuietZone {

        @Override
        public String getObjectId() {
            return getObjectProfile().getObjectId();
        }

        @Override
        public boolean isOutAutoMuteTimePeriod() {
            return isMuteExpired();
        }

        @Override
        public void showNotification() {
            showMuteTimeNotification();
        }

        @Override
        public void sound() {
            if (inBackground && soundEnabled) {
                if (!ModelManager.Companion.getInstance().getPhoneRingManager().isRinging()) {
                    int gap = calcSepGapTime(bleDevice.getModelName());
                    // Uses a separate event name from the long alert, but the gap comes from the
                    // same stored timestamp.
                    DataModel.getInstance().getExternalUtils().logCustomEvent("separation_alert_short_show", String.valueOf(gap), gap);
                    ModelManager.Companion.getInstance().getPhoneRingManager().playSound();
                    Observable.timer(5000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            ModelManager.Companion.getInstance().getPhoneRingManager().stopPlay();
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            ModelManager.Companion.getInstance().getPhoneRingManager().stopPlay();
                        }
                    });
                }
            }

        }

        @Override
        public void vibration() {
            if (inBackground && vibrateEnabled) {
                if (ModelManager.Companion.getInstance().getPhoneRingManager().hasVibrator()) {
                    ModelManager.Companion.getInstance().getPhoneRingManager().startVibrate(5000);
                }
            }
        }
    }

    /**
     * Cancels notification 11 for this object, the one that showMuteTimeNotification posts.
     */
    private void cancelMuteNotification() {
        ModelManager.Companion.getInstance().getNotificationManager().cancel(getObjectProfile().getObjectId(), 11);
        long muteUnitDate = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        long muteTime = getObjectProfile().getExtendedAttributes().getMuteUntilDate();
        if (muteUnitDate >= 0) {
            if (System.currentTimeMillis() > muteUnitDate) {
                if (System.currentTimeMillis() <= muteTime) {
                }
            }
        }
    }

    /**
     * Cancels notification 9 for the object. It then posts notification 11 and starts smart mute
     * only when the user-level mute date is non-negative and already past, and the object's own
     * mute has expired too.
     */
    private void showMuteTimeNotification() {
        ModelManager.Companion.getInstance().getNotificationManager().cancel(getObjectProfile().getObjectId(), 9);
        long muteUnitDate = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        long muteTime = getObjectProfile().getExtendedAttributes().getMuteUntilDate();
        // Example: a user mute date of 0 and an object mute date of 0 both lie in the past, so the
        // notification is shown. An object mute date one hour ahead suppresses it.
        if (muteUnitDate >= 0) {
            if (System.currentTimeMillis() > muteUnitDate) {
                if (System.currentTimeMillis() > muteTime) {
                    ModelManager.Companion.getInstance().getNotificationManager().showAndOpenDetail(
                            11,
                            ModelManager.Companion.getInstance().getContext().getString(R.string.reminder),
                            ModelManager.Companion.getInstance().getContext().getString(R.string.tag_mute_time_title, getObjectProfile().getObjectName()),
                            getObjectProfile().getObjectId());
                    setSmartMute();
                }
            }
        }
    }


    /**
     * Asks for a single fix, and only with fine location permission granted and the device fully
     * connected or fully disconnected. Example: a connecting report has already set the device to
     * STATE_CONNECTING, so that call returns without a request.
     */
    private void requestLocation(final int connectionState) {
        int locationPermission = ContextCompat.checkSelfPermission(ModelManager.Companion.getInstance().getContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission == PackageManager.PERMISSION_GRANTED) {
            if (bleDevice.getConnectionState() != BluetoothProfile.STATE_CONNECTED &&
                    bleDevice.getConnectionState() != BluetoothProfile.STATE_DISCONNECTED) {
                return;
            }
            // Stops any earlier request so that only one listener updates the profile.
            if (onceLocationManager != null) {
                onceLocationManager.stop();
                onceLocationManager = null;
            }
            onceLocationManager = DataModel.getInstance().getExternalUtils().getOnceLocationController();
            onceLocationManager.setLocationListener(new BaseOnceLocationManager.LocationListener() {
                @Override
                public void setLocationListener(Location location) {
                    // The fix updates location and time even for an unstored object; only the
                    // upload is skipped while the profile is not stored.
                    setLastSeenLocation(location);
                    setLastSeenTime(System.currentTimeMillis());
                    onceLocationManager = null;
                    if (!isNotSaved()) {
                        uploadLocation(location, connectionState);
                    }
                }
            });
            onceLocationManager.start();
        }
    }

    /**
     * The base version uploads by object id only and ignores both arguments; overriding subclasses
     * receive them.
     */
    protected void uploadLocation(final Location location, final int connectionState) {
        UpdateAndSyncApiUtil.getInstance().updateLocation(getObjectProfile().getObjectId());
    }

    public enum Range {
        OUT_OF_RANGE,
        CLOSE,
        MEDIUM,
        LONG,
        FAR
    }


    /**
     * Loads the stored profile keyed by the device's model name, or builds a new unstored one. It
     * then derives the device's strong and weak RSSI thresholds from the owner's settings and the
     * app config.
     */
    public SFController(@NonNull BleDevice bleDevice) {

        this.bleDevice = bleDevice;

        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bleDevice.getModelName());
        if (objectProfile != null) {
            this.objectProfile = objectProfile;
            // Place and last-seen location are rebuilt from the stored fields. A stored place
            // therefore keeps reverseGeocodeLocation from running until something clears it.
            place = Place.createPlaceFromCursor(objectProfile);
            loadLastSeenLocation();
            // Stored profiles may lack these parts. Filling them in here lets later code iterate
            // or append to them without null checks.
            if (this.objectProfile.getExtendedAttributes() == null) {
                this.objectProfile.setExtendedAttributes(new ExtendedAttributesModel());
            }
            if (this.objectProfile.getShared_account_list() == null) {
                this.objectProfile.setShared_account_list(new ArrayList<>());
            }
            if (this.objectProfile.getOwner_account_list() == null) {
                this.objectProfile.setOwner_account_list(new ArrayList<>());
            }

        } else {
            // createObjectProfile throws InvalidParameterException for a null or blank model name,
            // so construction fails for such a device.
            this.objectProfile = createObjectProfile(bleDevice.getModelName(), bleDevice.getDeviceName());
        }
        ObjectSettings objectSettings = null;
        // Guarantees a non-null settings list, which setLeashRssi and getOwnerRssi iterate
        // directly.
        if (this.objectProfile.getExtendedAttributes().getSettings() == null || this.objectProfile.getExtendedAttributes().getSettings().size() == 0) {
            this.objectProfile.getExtendedAttributes().setSettings(new ArrayList<>());
        }

        // Looks up the owner account's settings entry; the first match wins.
        String ownerId = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
        for (ObjectSettings settings : this.objectProfile.getExtendedAttributes().getSettings()) {
            if (TextUtils.equals(settings.getAccountId(), ownerId)) {
                objectSettings = settings;
                break;
            }
        }
        // With no owner settings, the threshold at leash level 2 is the midpoint between the
        // configured short RSSI and -100; otherwise it is -100. Example: a short RSSI of -60 gives
        // (-60 - 100) / 2 = -80.
        int strongRssi = AppConfigManager.getInstance().getShortRssiValue();
        if (objectSettings == null) {
            if (getLeashLevel() == 2) {//sep
                bleDevice.setStrongRssi((strongRssi - 100) / 2);
            } else {
                bleDevice.setStrongRssi(-100);
            }
        } else {
            // A saved threshold stronger (higher) than the configured short RSSI is capped to it
            // for the device only, and subclasses are told through onRssiAdjusted. Example: a
            // saved -50 with a config of -60 becomes -60, while a saved -75 stays.
            int selectedRssi = objectSettings.getSelectedRssi();
            if (strongRssi < selectedRssi) {
                onRssiAdjusted(strongRssi);
                selectedRssi = strongRssi;
            }
            bleDevice.setStrongRssi(selectedRssi);
        }
        // The weak threshold lies four fifths of the way from the short RSSI toward -100. Example:
        // -60 + (-40 * 4 / 5) = -60 - 32 = -92.
        bleDevice.setWeakRssi(strongRssi + (-100 - strongRssi) * 4 / 5);
        // Copies the device type's feature list onto the profile when the device has a tracking
        // type.
        if (bleDevice.getTrackingType() != null) {
            this.objectProfile.getExtendedAttributes().setFeatures(bleDevice.getTrackingType().getFeatures());
        }
    }

    /**
     * Returns the first settings entry whose account id matches, or null. TextUtils.equals treats
     * two null ids as equal.
     */
    private ObjectSettings findSettingsByAccountId(String accountId) {
        for (ObjectSettings settings : objectProfile.getExtendedAttributes().getSettings()) {
            if (TextUtils.equals(settings.getAccountId(), accountId)) {
                return settings;
            }
        }
        return null;
    }

    /**
     * Hook called with the capped value when a saved threshold exceeds the configured short RSSI.
     * The base version does nothing.
     */
    public void onRssiAdjusted(int newRssi) {

    }

    /**
     * Builds a new profile in memory only. isNotSaved reports true for it until some save path
     * stores it.
     */
    private SFObjectProfile createObjectProfile(
            @NonNull String objectId,
            String objectName) {
        if (objectId == null) {
            throw new InvalidParameterException("objectId cannot be null");
        } else if (objectId.trim().length() == 0) {
            throw new InvalidParameterException("objectId cannot be empty");
        }
        SFObjectProfile objectProfile = new SFObjectProfile();

        // The id is trimmed here, while the constructor's lookup used the untrimmed model name.
        objectProfile.setObjectId(objectId.trim());
        objectProfile.setCreatedTime(System.currentTimeMillis());
        objectProfile.setUpdatedTime(System.currentTimeMillis());
        objectProfile.setAddress(bleDevice.getDeviceKey());
        // Expiry 0 means no expiry to hasExpiry, isExpired and isAboutToExpire.
        objectProfile.setExpiryTime(0L);
        // Starts inside the 0 to 100 range that isBatteryValid accepts and above the low-battery
        // cutoff of 20.
        objectProfile.setBatteryLevel(99);
        objectProfile.setObjectName(objectName);
        ExtendedAttributesModel extendedAttributesModel = new ExtendedAttributesModel();
        objectProfile.setExtendedAttributes(extendedAttributesModel);

        objectProfile.setShared_account_list(new ArrayList<>());
        objectProfile.setOwner_account_list(new ArrayList<>());
        List<DeviceModel> deviceModels = new ArrayList<>();
        DeviceModel deviceModel = new DeviceModel(bleDevice.getTrackingType().getLocalNames(), bleDevice.getDeviceKey());
        deviceModels.add(deviceModel);
        objectProfile.setDeviceInfoList(deviceModels);
        return objectProfile;
    }

    public boolean hasExpiry() {
        return objectProfile.getExpiryTime() > 0;
    }


    /**
     * True once the current time passes muteUntilDate, so a date of 0 counts as expired. isMuted
     * uses the strict opposite test, so both are false at the exact equal millisecond.
     */
    private boolean isMuteExpired() {
        long endTime = getObjectProfile().getExtendedAttributes().getMuteUntilDate();
        return (System.currentTimeMillis() > endTime);
    }

    /**
     * Sorts the caller's list in place, removes one sample and returns the sum of the rest; the
     * caller divides by the shortened size. The list needs at least one sample, because an empty
     * list makes get(-1) throw.
     */
    private int filterRssiSum(List<Integer> mRssiList) {
        Collections.sort(mRssiList);
        int sum = 0;
        for (int item : mRssiList) {
            sum += item;
        }
        float average = ((float) sum) / mRssiList.size();
        // The highest sample is removed when the spread exceeds twice the average, otherwise the
        // lowest. With all-negative RSSI the average is negative, so any spread beats it. Example:
        // [-80, -70, -60] has an average of -70 and a spread of 20 > -140, so -60 is dropped and
        // the method returns -150.
        if ((mRssiList.get(mRssiList.size() - 1) - mRssiList.get(0)) > 2 * average) {
            mRssiList.remove(mRssiList.size() - 1);
        } else {
            mRssiList.remove(0);
        }

        int mid_sum = 0;
        for (int rssi : mRssiList) {
            mid_sum += rssi;
        }
        return mid_sum;
    }

    /**
     * Runs only at leash level 2. A filtered average below the strong threshold counts as out of
     * range.
     */
    public void checkShouldAlert() {
        // Leash level 2 is the only level that reads RSSI samples here.
        if (getLeashLevel() == 2) {//sep
            // Works on a copy, because filterRssiSum sorts and shortens the list it is given.
            List<Integer> mRssiList = new ArrayList<Integer>(bleDevice.getRssiList());
            int filteredSum = filterRssiSum(mRssiList);

            // Compares sums rather than averages: filteredSum < strong * n is the same as average
            // < strong. Example: [-80, -70] sums to -150; against a strong threshold of -75 the
            // bound is -150, so no alert, while -70 gives -140 and -150 < -140 alerts.
            boolean shouldAlert = filteredSum < bleDevice.getStrongRssi() * mRssiList.size();
            // The latch clears when strong + filteredSum > -65. Example: a strong threshold of -30
            // with one remaining sample of -30 gives -60 and clears it, while -80 with a sum of
            // -150 keeps it.
            if (this.canShortAlert == 1 && bleDevice.getStrongRssi() + filteredSum > -65) {
                this.canShortAlert = 0;
            }
            Logger.info(TAG, "shouldAlert() ---->canShortAlert = " + canShortAlert);
            // While the latch is set, or while the profile is not stored, nothing below runs,
            // including the final cancel.
            if ((this.canShortAlert == 1) || isNotSaved()) {
                return;
            }
            // Refreshes the flags that ShortAlertZone reads before it can be sent.
            inBackground = ModelManager.Companion.getInstance().getApplicationStateManager().isInBackground();
            soundEnabled = PreferenceHelper.getInstance(ModelManager.Companion.getInstance().getContext()).getBoolean("separation_sound_setting", false);
            vibrateEnabled = PreferenceHelper.getInstance(ModelManager.Companion.getInstance().getContext()).getBoolean("separation_vibrate_setting", false);

            // Setting the latch before sending stops the next samples from alerting again until
            // the signal test above clears it.
            if (shouldAlert) {
                this.canShortAlert = 1;
                ModelManager.Companion.getInstance().getSepAlertManager().checkAndSetGlobalQuiet();
                ModelManager.Companion.getInstance().getSepAlertManager().sendAlert(bleDevice.getModelName(), new ShortAlertZone());
            }
            ModelManager.Companion.getInstance().getSepAlertManager().cancelAlertIfExist(getObjectProfile().getObjectId());
        }
    }

    /**
     * Checks storage, not memory: true while no profile with this id is stored. Each call does a
     * fresh lookup.
     */
    protected boolean isNotSaved() {
        return DataModel.getInstance().getSfObjectHelper().getSFObjectById(getObjectProfile().getObjectId()) == null;
    }

    /**
     * Marks the alert as pending even when no alert is sent, which later lets FullAlertZone act.
     * The long alert goes out only for a stored object with a non-empty id.
     */
    private void onAlertTimeout(Long aLong) {
        this.alertPending = true;
        if (!TextUtils.isEmpty(getObjectProfile().getObjectId()) && !isNotSaved()) {
            ModelManager.Companion.getInstance().getSepAlertManager().checkAndSetGlobalQuiet();
            ModelManager.Companion.getInstance().getSepAlertManager().sendAlert(bleDevice.getModelName(), new LongAlertZone());
        }
    }

    /**
     * Both branches keep the timer in subscription so that a reconnect can cancel it. Both also
     * set alertPending when it fires. Only the background branch sends LongAlertZone, through
     * onAlertTimeout.
     */
    private void scheduleLeashAlert() {
        long delay = 0;
        if (inBackground) {
            AppConfigManager.getInstance().getBLEObjectOutOfLeashConfirmTimeInSecs();
            subscription = Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(aLong -> {
                        onAlertTimeout(aLong);
                    }, throwable -> {
                        Log.e("show leash dialog error", throwable.toString());
                    });
            // When called from the handler on the main thread, this cancel runs before the timer
            // callback, because observeOn posts the callback to the main looper afterward.
            ModelManager.Companion.getInstance().getSepAlertManager().cancelAlertIfExist(getObjectProfile().getObjectId());
        } else {
            subscription = Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            alertPending = true;
                            if (!TextUtils.isEmpty(getObjectProfile().getObjectId())) {
                                isNotSaved();
                            }
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            Log.e("show leash dialog error", throwable.toString());
                        }
                    });
            ModelManager.Companion.getInstance().getSepAlertManager().cancelAlertIfExist(getObjectProfile().getObjectId());
        }

    }

    /**
     * Re-checks the global quiet state once the given mute duration has passed.
     */

    private void startMuteCountdown(long time) {
        // Only onFinish does anything; the 30 s ticks are empty. The timer is not stored, so
        // nothing here can cancel it.
        CountDownTimer countDownTimer = new CountDownTimer(time, 30000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                ModelManager.Companion.getInstance().getSepAlertManager().checkAndSetGlobalQuiet();
            }
        }.start();
    }

    /**
     * Mutes the object until now plus the user's smart-mute duration. A duration of 0 ends the
     * mute immediately and starts no countdown. Example: 600000 ms mutes for ten minutes and
     * re-checks global quiet when the countdown finishes.
     */
    private void setSmartMute() {
        long mute = DataModel.getInstance().getUserHelper().getSmartMuteDuration();
        DataModel.getInstance().getSfObjectHelper().setMuteTime(getObjectProfile().getObjectId(),
                mute == 0 ? System.currentTimeMillis() : System.currentTimeMillis() + mute);
        if (mute != 0) {
            startMuteCountdown(mute);
        }
        UpdateLocationExecutor.getInstance().updateObject(getObjectProfile().getObjectId());
    }

    /**
     * setExpiryTime calls this when expiry is cleared to 0. It passes null texts, a null id and -1
     * to both notification calls.
     */
    private void showExpiredNotifications() {
        ModelManager.Companion.getInstance().getNotificationManager().showExpiredNotification(null, null, null, -1L);
        ModelManager.Companion.getInstance().getNotificationManager().showAboutExpiredNotification(null, null, null, -1L);
    }

    /**
     * A null profile is skipped rather than throwing.
     */
    private void setLastSeenConnectStatus(Integer lastSeenConnectStatus) {
        if (objectProfile != null) {
            objectProfile.setLastSeenConnectStatus(lastSeenConnectStatus);
        }
    }

    /**
     * Returns early when the object is already inside the about-to-expire window. Otherwise it
     * schedules the warning for expiry minus the user preference's interval. Example: 10 minutes
     * gives expiryTime - 600000 ms.
     */
    private void showAboutToExpireNotification() {
        if (isAboutToExpire()) {
            return;
        }

        ModelManager.Companion.getInstance().getNotificationManager().showAboutExpiredNotification(ModelManager.Companion.getInstance().getContext().getString(R.string.object_about_to_expire_title, getObjectProfile().getObjectName()),
                ModelManager.Companion.getInstance().getContext().getString(R.string.object_about_to_expire_message), getObjectProfile().getObjectId(),
                getObjectProfile().getExpiryTime() - ModelManager.Companion.getInstance().getUserPreference().getAboutToExpireIntervalInMins() * 60 * 1000
        );
    }

    /**
     * Reaches the notification only for a leash-capable object with an expiry that has not yet
     * passed. The base isLeashCapable returns false, so only overriding subclasses get here.
     */
    private void showExpiredNotification2() {
        if (!isLeashCapable()) {
            return;
        }
        if (!hasExpiry()) {
            return;
        }
        if (isExpired()) {
            return;
        }
        ModelManager.Companion.getInstance().getNotificationManager().showExpiredNotification(ModelManager.Companion.getInstance().getContext().getString(R.string.object_expired_title, getObjectProfile().getObjectName()),
                ModelManager.Companion.getInstance().getContext().getString(R.string.object_expired_message), getObjectProfile().getObjectId(), getObjectProfile().getExpiryTime());
    }

    /**
     * Returns the owner's saved threshold as stored, without the cap the constructor applies.
     * Otherwise it returns a default: the midpoint between the short RSSI and -100 at leash levels
     * other than 0 and 1, else -100. Example: a short RSSI of -60 at level 2 gives -80.
     */
    public int getOwnerRssi() {
        String userAccountId = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
        int strongRssi = AppConfigManager.getInstance().getShortRssiValue();
        for (ObjectSettings settings : objectProfile.getExtendedAttributes().getSettings()) {
            if (TextUtils.equals(settings.getAccountId(), userAccountId)) {
                return settings.getSelectedRssi();
            }
        }
        return getLeashLevel() != 0 && getLeashLevel() != 1 ? (strongRssi - 100) / 2 : -100;
    }

    /** Stores the owner's selected separation threshold, the value getOwnerRssi returns. */
    public void setLeashRssi(int rssi) {
        // Unlike the constructor's lookup, this loop keeps the last matching entry. A missing
        // entry is created for the owner and appended. bleDevice's strong threshold is not updated
        // here; reloadObject or a new controller reads the new value.
        String userAccountId = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
        ObjectSettings ownerSettings = null;
        for (ObjectSettings settings : objectProfile.getExtendedAttributes().getSettings()) {
            if (TextUtils.equals(settings.getAccountId(), userAccountId)) {
                ownerSettings = settings;
            }
        }
        if (ownerSettings == null) {
            ownerSettings = new ObjectSettings();
            ownerSettings.setAccountId(userAccountId);
            objectProfile.getExtendedAttributes().getSettings().add(ownerSettings);
        }
        ownerSettings.setSelectedRssi(rssi);
        objectProfile.setIsDirty(true);
        saveObject();
    }

    public int getDoubleClickAction() {
        return getObjectProfile().getExtendedAttributes().getDoubleClickAction();
    }

    public void setDoubleClickAction(int action) {
        getObjectProfile().getExtendedAttributes().setDoubleClickAction(action);
        saveObject();
    }

    public boolean hasSharedAccounts() {
        // Reads the stored copy rather than objectProfile, so unsaved in-memory changes are not
        // seen. An unstored object counts as not shared.
        SFObjectProfile latest = DataModel.getInstance().getSfObjectHelper().getSFObjectById(getObjectProfile().getObjectId());
        if (latest == null) {
            return false;
        }

        return !latest.getShared_account_list().isEmpty();
    }

    /**
     * Saves and posts before the notifications. A value of 0 leads to the cleared-expiry
     * notifications; any other value leads to the about-to-expire and expired ones.
     */
    public void setExpiryTime(long expiryTime) {
        objectProfile.setExpiryTime(expiryTime);
        saveObject();
        postObjectEvent();
        if (expiryTime == 0) {
            showExpiredNotifications();
        } else {
            showAboutToExpireNotification();
            showExpiredNotification2();
        }
    }

    public boolean isRangeCapable() {
        return false;
    }

    public boolean isLeashCapable() {
        return false;
    }

    /**
     * Base defaults are false. With this one false, setLeashLevel never changes the level, and
     * updateLeashState can only switch the leash off.
     */
    public boolean isLeashAllowed() {
        return false;
    }

    public String getPlaceholderImage() {
        return "placeholder_image";
    }

    /**
     * Re-reads the stored profile and repeats the constructor's strong-threshold setup. When
     * nothing is stored, the current profile is kept. Unlike the constructor, it leaves the weak
     * threshold unchanged.
     */
    public void reloadObject() {
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bleDevice.getModelName());
        if (objectProfile != null) {
            this.objectProfile = objectProfile;
            place = Place.createPlaceFromCursor(objectProfile);
            loadLastSeenLocation();

            objectProfile.getExtendedAttributes().setFeatures(bleDevice.getTrackingType().getFeatures());

            ObjectSettings objectSettings = null;
            if (this.objectProfile.getExtendedAttributes().getSettings() == null || this.objectProfile.getExtendedAttributes().getSettings().size() == 0) {
                this.objectProfile.getExtendedAttributes().setSettings(new ArrayList<>());
            }

            String ownerId = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
            for (ObjectSettings settings : this.objectProfile.getExtendedAttributes().getSettings()) {
                if (TextUtils.equals(settings.getAccountId(), ownerId)) {
                    objectSettings = settings;
                    break;
                }
            }
            int strongRssi = AppConfigManager.getInstance().getShortRssiValue();
            if (objectSettings == null) {
                if (getLeashLevel() == 2) {
                    bleDevice.setStrongRssi((strongRssi - 100) / 2);
                } else {
                    bleDevice.setStrongRssi(-100);
                }
            } else {
                int selectedRssi = objectSettings.getSelectedRssi();
                if (strongRssi < selectedRssi) {
                    onRssiAdjusted(strongRssi);
                    selectedRssi = strongRssi;
                }
                bleDevice.setStrongRssi(selectedRssi);
            }
        }
    }

    /**
     * Setters here save through updateSfObject; persistObject below uses saveSfObject instead.
     */
    public void saveObject() {
        DataModel.getInstance().getSfObjectHelper().updateSfObject(objectProfile);
    }

    /**
     * Skipped while the app is in the background, so listeners get no event for changes made
     * during that time.
     */
    protected void postObjectEvent() {
        if (ModelManager.Companion.getInstance().getApplicationStateManager().isInBackground()) {
            return;
        }
        EventBus.getDefault().post(new BleObjectEvent(objectProfile.getObjectId()));
    }

    public void postAlertEvent(Boolean result) {
        EventBus.getDefault().post(new BleAlertEvent(objectProfile.getObjectId(), result));
    }

    public void postCameraDoingEvent() {
        EventBus.getDefault().post(new CameraDoingEvent(objectProfile.getObjectId()));
    }

    public void persistObject() {
        DataModel.getInstance().getSfObjectHelper().saveSfObject(objectProfile);
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Trims first, so a name of only spaces is rejected and the stored name has no surrounding
     * spaces.
     */
    public void setObjectName(@NonNull String objectName) {
        objectName = objectName.trim();
        if (objectName.length() == 0) {
            throw new InvalidParameterException("SFObject.name cannot be empty string");
        }
        objectProfile.setObjectName(objectName);
        saveObject();
    }

    public void setCreatedTime(long createdTime) {
        objectProfile.setCreatedTime(createdTime);
        saveObject();
    }

    /**
     * Rebuilds the location from the stored fields and clears the place, which saves and posts if
     * a place was set. It then geocodes again, since place is now null.
     */
    public void refreshLocation() {
        loadLastSeenLocation();
        updatePlace(null);
        reverseGeocodeLocation();
    }

    public void setBatteryLevel(int batteryLevel) {
        objectProfile.setBatteryLevel(batteryLevel);
        saveObject();
        postObjectEvent();
    }

    /**
     * Rejects a null fix or one with a latitude or longitude of exactly 0. The same Location
     * object passed twice is ignored, because the comparison is by reference, not by coordinates.
     */
    public void setLastSeenLocation(Location location) {
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            Logger.info(TAG, "setLastSeenLocation - location = null");
            return;
        }

        if (lastSeenLocation == location) {
            Logger.info(TAG, "setLastSeenLocation - " + lastSeenLocation.toString());
            return;
        }

        lastSeenLocation = location;
        // Copies the fix into the last-seen fields without saving. The save comes from updatePlace
        // when it clears a place that was set, or later when geocoding sets a new one.
        objectProfile.setLastSeenLat(location.getLatitude());
        objectProfile.setLastSeenLon(lastSeenLocation == null ? 0 : location.getLongitude());
        objectProfile.setLastSeenAlt(lastSeenLocation == null ? 0 : lastSeenLocation.getAltitude());
        objectProfile.setLastSeenHAccur(lastSeenLocation == null ? 0 : lastSeenLocation.getAccuracy());
        objectProfile.setLastSeenCourse(lastSeenLocation == null ? 0 : lastSeenLocation.getBearing());
        objectProfile.setLastSeenSpeed(lastSeenLocation == null ? 0 : lastSeenLocation.getSpeed());
        // Clearing the place is what lets reverseGeocodeLocation run, because it returns while a
        // place is set.
        updatePlace(null);
        reverseGeocodeLocation();
        Logger.info(TAG, "setLastSeenLocation - " + lastSeenLocation.toString());
    }

    /**
     * Geocodes a copy of the fix on a new thread, so later changes to lastSeenLocation do not
     * affect the lookup. Both results and failures end in updatePlace, which then saves and posts
     * from that background thread.
     */
    public void reverseGeocodeLocation() {
        if (lastSeenLocation == null || place != null) {
            return;
        }

        final Location lastSeen = new Location(lastSeenLocation);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!Geocoder.isPresent()) {
                    return;
                }

                try {
                    Geocoder geocoder = new Geocoder(DataModel.getInstance().getContext());
                    List<Address> addresses = geocoder.getFromLocation(lastSeen.getLatitude(),
                            lastSeen.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        updatePlace(Place.createFromAddress(addresses.get(0)));
                    } else {
                        Logger.info(TAG, "2geocoder.getFromLocation didn't get results for location lat:" + lastSeen.getLatitude()
                                + ", long: " + lastSeen.getLongitude());
                        // With no address, an unknown place is stored instead of leaving place
                        // null. Geocoding is therefore not retried for this fix until the place is
                        // cleared again.
                        Place place = new Place();
                        place.setKnown(false);
                        updatePlace(place);
                    }
                } catch (IOException e) {
                    Logger.info(TAG, "3geocoder.getFromLocation didn't get results for location lat:" + lastSeen.getLatitude()
                            + ", long: " + lastSeen.getLongitude());
                    Place place = new Place();
                    place.setKnown(false);
                    updatePlace(place);
                }
            }
        }).start();
    }

    /**
     * Trims both values and keeps nulls as null. It saves through setDirty, which also marks the
     * profile dirty.
     */
    public void setLastSeenPlace(String floor, String name) {
        objectProfile.setLastSeenFloor(floor == null ? null : floor.trim());
        objectProfile.setLastSeenPlace(name == null ? null : name.trim());
        setDirty(true);
    }

    public void setLastSeenTime(long time) {
        // No-op when the stored time is unchanged.
        if (objectProfile.getLastSeenTime() == time) {
            return;
        }
        objectProfile.setLastSeenTime(time);
        saveObject();
    }

    /**
     * Handles a disconnect immediately, without the confirm delay of the handler path. It checks
     * global quiet for a stored object, cancels any pending alert, requests a location fix and
     * applies the same lost-flag checks. It starts no leash timer and leaves bleDevice's
     * connection state unchanged.
     */
    public void handleDisconnected() {
        setLastSeenConnectStatus(BluetoothProfile.STATE_DISCONNECTED);
        setLastSeenTime(System.currentTimeMillis());

        if (ModelManager.Companion.getInstance().getPhoneRingManager().isRinging()) {
            ModelManager.Companion.getInstance().getPhoneRingManager().stopRing();
        }
        Logger.debug(TAG, "getObject().getIsLeashed() " + getLeashLevel());
        if (!TextUtils.isEmpty(getObjectProfile().getObjectId()) && !isNotSaved()) {
            ModelManager.Companion.getInstance().getSepAlertManager().checkAndSetGlobalQuiet();
        }
        ModelManager.Companion.getInstance().getSepAlertManager().cancelAlertIfExist(getObjectProfile().getObjectId());
        requestLocation(BluetoothProfile.STATE_DISCONNECTED);

        if (ModelManager.Companion.getInstance().isTracki() || ModelManager.Companion.getInstance().isSwiftFinder()) {
            setLost(true);
            UpdateAndSyncApiUtil.getInstance().actionUpload(bleDevice.getModelName());
        }

        saveObject();
        postObjectEvent();
    }

    /**
     * Ignores a status equal to the device's current state. A disconnect only updates that state
     * when the delayed message fires, so repeated disconnect reports within the confirm time reach
     * the disconnect branch again and restart the delay.
     */
    public void onBleStatusChanged(int status) {
        if (bleDevice.getConnectionState() == status) {
            return;
        }
        DataModel.getInstance().getExternalUtils().logCustomEvent("bluetooth_event", "ble_status_changed-"+status);
        // Reads the same keys through SpUtils, while checkShouldAlert reads them through
        // PreferenceHelper.
        soundEnabled = SpUtils.getBooleanValue("separation_sound_setting", false);
        vibrateEnabled = SpUtils.getBooleanValue("separation_vibrate_setting", false);

        inBackground = ModelManager.Companion.getInstance().getApplicationStateManager().isInBackground();

        if (status == BluetoothProfile.STATE_CONNECTED) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                    .getDefaultAdapter();
            // A connected report while the adapter is off is dropped with no state change and no
            // location request.
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                return;
            }
            bleDevice.setConnectionState(BluetoothProfile.STATE_CONNECTED);
            // Cancels a pending disconnect confirmation, so a link that recovers in time leaves no
            // disconnect record in the profile.
            if (handler.hasMessages(MSG_LEASH_CONFIRM)) {
                handler.removeMessages(MSG_LEASH_CONFIRM);
            }
            setLastSeenConnectStatus(BluetoothProfile.STATE_CONNECTED);
            setLastSeenTime(System.currentTimeMillis());

            // Clears alertPending only when it stops a timer that is still running.
            if (subscription != null && !subscription.isUnsubscribed()) {
                this.alertPending = false;
                subscription.unsubscribe();
            }
            // The leash level is registered with the alert manager only for stored objects.
            if (!isNotSaved()) {
                ModelManager.Companion.getInstance().getSepAlertManager().setObjectLeashLevel(bleDevice.getModelName(), getLeashLevel());
            }
            // A stored object that was marked lost gets the FullAlertZone alert on return, after
            // its lost flag is cleared.
            if (!isNotSaved() && getObjectProfile().getIsLost()) {
                setLost(false);
                ModelManager.Companion.getInstance().getSepAlertManager().sendAlert(bleDevice.getModelName(), new FullAlertZone());

                if (ModelManager.Companion.getInstance().isTracki() || ModelManager.Companion.getInstance().isSwiftFinder()){
                    setLost(false);
                    UpdateAndSyncApiUtil.getInstance().actionUpload(bleDevice.getModelName());
                }
            }

            saveObject();
            postObjectEvent();
        } else if (status == BluetoothProfile.STATE_DISCONNECTED) {
            // Example: a confirm time of 30 s posts the message 30000 ms later, after removing any
            // earlier one.
            int confirmTime = AppConfigManager.getInstance().getBLEObjectOutOfLeashConfirmTimeInSecs();
            if (handler.hasMessages(MSG_LEASH_CONFIRM)) {
                handler.removeMessages(MSG_LEASH_CONFIRM);
            }
            handler.sendEmptyMessageDelayed(MSG_LEASH_CONFIRM, confirmTime * 1000);
        } else if (status == BluetoothProfile.STATE_CONNECTING) {
            if (handler.hasMessages(MSG_LEASH_CONFIRM)) {
                handler.removeMessages(MSG_LEASH_CONFIRM);
            }

            // Connecting updates the device state immediately, so the location request below
            // returns without asking.
            setLastSeenConnectStatus(BluetoothProfile.STATE_CONNECTING);
            setLastSeenTime(System.currentTimeMillis());
            bleDevice.setConnectionState(BluetoothProfile.STATE_CONNECTING);
        }
        // Runs for every status that passed the early returns. On a disconnect, bleDevice still
        // holds its previous state here.
        requestLocation(status);
    }

    public void setUpdatedTime(long time) {
        objectProfile.setUpdatedTime(time);
        saveObject();
    }

    /**
     * True only while an expiry is set, still ahead, and within the preference interval (default
     * 10 minutes). Example: 5 minutes left gives 300000 <= 600000 and returns true; 15 minutes
     * left or an expiry already passed returns false.
     */
    public boolean isAboutToExpire() {
        if (objectProfile.getExpiryTime() == 0) {
            return false;
        }

        long currentTimeInMillis = System.currentTimeMillis();
        long remainingTimeInMillis = objectProfile.getExpiryTime() - currentTimeInMillis;
        int intervalInMins = PreferenceHelper.getInstance(DataModel.getInstance().getContext()).getInt("about_to_expire_interval_in_mins", 10);
        return remainingTimeInMillis > 0
                && remainingTimeInMillis <= TimeUnit.MILLISECONDS.convert(intervalInMins, TimeUnit.MINUTES);
    }

    public boolean isExpired() {
        if (objectProfile.getExpiryTime() == 0) {
            return false;
        }

        // From the exact expiry millisecond onward the object counts as expired.
        return System.currentTimeMillis() >= objectProfile.getExpiryTime();
    }

    public boolean isQuiet() {
        return quiet;
    }

    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }

    public void setAlertPending(boolean alertPending) {
        this.alertPending = alertPending;
    }

    public Range getRange() {
        return range;
    }

    /**
     * The valid range is 0 to 100 inclusive and the low range is 0 to 20, so a negative level is
     * neither valid nor low.
     */
    public boolean isBatteryValid() {
        return objectProfile.getBatteryLevel() >= 0 && objectProfile.getBatteryLevel() <= 100;
    }

    public boolean isBatteryLow() {
        return objectProfile.getBatteryLevel() >= 0 && objectProfile.getBatteryLevel() <= 20;
    }

    public boolean isUnshared() {
        // This and the share and connection checks below return false for a null profile.
        if (objectProfile == null) {
            return false;
        }

        return objectProfile.getShareStatus() == ShareStatus.UN_SHARE;
    }

    public boolean isOwner() {
        if (objectProfile == null) {
            return false;
        }
        return objectProfile.getShareStatus() == ShareStatus.OWNER;
    }

    public boolean isSharee() {
        if (objectProfile == null) {
            return false;
        }
        return objectProfile.getShareStatus() == ShareStatus.SHAREE;
    }

    public boolean isConnectedBySelf() {
        if (objectProfile == null) {
            return false;
        }
        // True for both self states, whether the link is up or down.
        return objectProfile.getConnectedInfo() == ConnectedInfo.CONNECTED_BY_SELF || objectProfile.getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_SELF;
    }

    public boolean isConnectedByOther() {
        if (objectProfile == null) {
            return false;
        }
        // Also requires this phone's own link to be disconnected.
        return bleDevice.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED && objectProfile.getConnectedInfo() == ConnectedInfo.CONNECTED_BY_OTHER;
    }

    public boolean isConnectedBySelfAnotherPhone() {
        if (objectProfile == null) {
            return false;
        }
        return objectProfile.getConnectedInfo() == ConnectedInfo.CONNECTED_BY_SELF_ANOTHER_PHONE;
    }

    public boolean isDisconnectedBySelfAnotherPhone() {
        if (objectProfile == null) {
            return false;
        }
        return objectProfile.getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_SELF_ANOTHER_PHONE;
    }

    public boolean isMuted() {
        return System.currentTimeMillis() < getObjectProfile().getExtendedAttributes().getMuteUntilDate();
    }

    public boolean isDisconnectedState() {
        if (objectProfile == null) {
            return false;
        }
        // Unshared objects always count as disconnected. Owned and shared objects count as
        // disconnected only in the three disconnected states, and the owner and sharee conditions
        // test the same three states.
        return (objectProfile.getShareStatus() == ShareStatus.UN_SHARE) ||
                (objectProfile.getShareStatus() == ShareStatus.OWNER && (objectProfile.getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_OTHER
                        || objectProfile.getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_SELF || objectProfile.getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_SELF_ANOTHER_PHONE)) ||
                (objectProfile.getShareStatus() == ShareStatus.SHAREE && (objectProfile.getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_OTHER
                        || objectProfile.getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_SELF || objectProfile.getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_SELF_ANOTHER_PHONE));
    }

    public void setDirty(boolean isDirty) {
        objectProfile.setIsDirty(isDirty);
        saveObject();
    }

    public void setPictureName(String pictureNameUUID) {
        objectProfile.setPictureNameUUID(pictureNameUUID);
        saveObject();
    }

    public void setParkingPictureName(String pictureNameUUID) {
        objectProfile.setParkingPictureNameUUID(pictureNameUUID);
        saveObject();
    }

    public void setPictureNameTimestamp(long timestamp) {
        objectProfile.setPictureNameTimestamp(timestamp);
        saveObject();
    }

    /**
     * Code here treats level 2 as the separation level and levels 0 and 1 as the ones without the
     * midpoint RSSI default.
     */
    public int getLeashLevel() {
        return objectProfile.getIsLeashed();
    }

    public void setLeashLevel(int leashLevel) {
        // The level changes only when leashing is allowed and the value differs.
        if (isLeashAllowed() && leashLevel != objectProfile.getIsLeashed()) {
            objectProfile.setIsLeashed(leashLevel);
            objectProfile.setIsDirty(true);
            saveObject();
            postObjectEvent();
        }

        boolean isSnooze = System.currentTimeMillis() <= bleDevice.getController().getObjectProfile().getExtendedAttributes().getMuteUntilDate();
        boolean opened = SpUtils.getBooleanValue("switchsepalert" + bleDevice.getModelName(), false);
        // Every call then resumes or destroys the device. It is resumed only if the per-object
        // switch is on, global quiet is not set and the object is not snoozed. Because &&
        // short-circuits, checkAndSetGlobalQuiet runs only when the switch is on.
        if (opened && !ModelManager.Companion.getInstance().getSepAlertManager().checkAndSetGlobalQuiet() && !isSnooze) {
            bleDevice.onResume();
        } else {
            bleDevice.onDestroy();
        }
    }

    public void updateLeashState(boolean isLeashed) {
        boolean currentLeashed = objectProfile.getIsLeashed() != 0;
        // Maps the boolean to level 1 or 0. The second test blocks switching on when leashing is
        // not allowed but still lets the leash be switched off. Example: a current level of 2 with
        // true changes nothing, and the device is resumed in every case.
        if (isLeashed != currentLeashed && (isLeashAllowed() && isLeashed) != currentLeashed) {
            objectProfile.setIsLeashed(isLeashed ? 1 : 0);
            objectProfile.setIsDirty(true);
            saveObject();
            postObjectEvent();
        }

        bleDevice.onResume();
    }

    public boolean isPictureChanged() {
        return getObjectProfile().getIsPictureChanged();
    }

    public void setPictureChanged(boolean newValue) {
        getObjectProfile().setIsPictureChanged(newValue);
        saveObject();
    }

    public boolean isParkingPictureChanged() {
        return getObjectProfile().getIsParkingPictureChanged();
    }

    public void setParkingPictureChanged(boolean newValue) {
        getObjectProfile().setIsParkingPictureChanged(newValue);
        saveObject();
    }

    public String getLastConnectAccountName() {
        // Expects the object to be stored, since the lookup result is used without a check.
        // Returns an empty string when there is no last-connect info.
        SFObjectProfile storedProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(getObjectProfile().getObjectId());
        return storedProfile.getLastConnectInfo() != null ? storedProfile.getLastConnectInfo().getAccountInfo().getName() : "";
    }

    public void updatePlace(Place place) {
        // Reference comparison: passing the current place object, or null while none is set,
        // returns without saving or posting. Otherwise every place field is copied or nulled, then
        // the profile is saved and posted.
        if (this.place == place) {
            return;
        }
        this.place = place;
        objectProfile.setPlKnown(place != null && place.isKnown());
        objectProfile.setPlThrghf(place == null ? null : place.getThoroughfare());
        objectProfile.setPlSubThrghf(place == null ? null : place.getSubThoroughfare());
        objectProfile.setPlLocality(place == null ? null : place.getLocality());
        objectProfile.setPlSubLocality(place == null ? null : place.getSubLocality());
        objectProfile.setPlAdminArea(place == null ? null : place.getAdministrativeArea());
        objectProfile.setPlSubAdminArea(place == null ? null : place.getSubAdministrativeArea());
        objectProfile.setPlPostalCode(place == null ? null : place.getPostalCode());
        objectProfile.setPlCountry(place == null ? null : place.getCountry());
        objectProfile.setPlISOCountryCode(place == null ? null : place.getISOCountryCode());
        objectProfile.setPlName(place == null ? null : place.getName());

        saveObject();
        postObjectEvent();
    }

    public void loadLastSeenLocation() {
        // Leaves lastSeenLocation unchanged when either stored coordinate is exactly 0, matching
        // the rejection rule in setLastSeenLocation. The rebuilt fix always carries the gps
        // provider name.
        if (objectProfile.getLastSeenLat() == 0 || objectProfile.getLastSeenLon() == 0) {
            return;
        }
        Location location = new Location("gps");
        this.lastSeenLocation = location;

        location.setLatitude(objectProfile.getLastSeenLat());
        location.setLongitude(objectProfile.getLastSeenLon());
        location.setAltitude(objectProfile.getLastSeenAlt());
        location.setAccuracy(objectProfile.getLastSeenHAccur());
        location.setBearing(objectProfile.getLastSeenCourse());
        location.setSpeed(objectProfile.getLastSeenSpeed());
        location.setTime(objectProfile.getLastSeenTime());
    }

    public void syncConnectStatus() {
        if (objectProfile != null) {
            // Copies the device's current state into the profile without saving.
            objectProfile.setLastSeenConnectStatus(bleDevice.getConnectionState());
        }
    }

    public Place getPlace() {
        return place;
    }

    public void setLastSeenName(String lastSeenName) {
        // Saves only when the name actually changes; two nulls count as equal.
        if (!TextUtils.equals(objectProfile.getLastSeenName(), lastSeenName)) {
            objectProfile.setLastSeenName(lastSeenName);
            saveObject();
        }
    }

    public Location getLastSeenLocation() {
        return lastSeenLocation;
    }

    public SFObjectProfile getObject2() {
        // Returns the same reference as getObjectProfile.
        return objectProfile;
    }

    public SFObjectProfile getObjectProfile() {
        return objectProfile;
    }

    /**
     * The RSSI below which the object counts as left behind, kept on the object.
     */
    public void setRssiThreshold(int rssi) {
        objectProfile.setLeashRSSIThreshold(rssi);
        saveObject();
    }

    /**
     * True when the object's last location came from the phone's location service (the "gps" or
     * "network" provider), not typed in by hand.
     */
    public boolean isGoogleDevice() {
        String provider = objectProfile.getLastSeenProvider();
        return android.location.LocationManager.GPS_PROVIDER.equals(provider)
                || android.location.LocationManager.NETWORK_PROVIDER.equals(provider);
    }

    /**
     * True when no other stored object is a car (an id starting with "pk" or "bp").
     */
    public boolean isSingleCar() {
        // Checks stored objects only, skipping this object's own id and any null id.
        for (SFObjectProfile profile : DataModel.getInstance().getSfObjectHelper().getSfObjects()) {
            String id = profile.getObjectId();
            if (!TextUtils.equals(id, objectProfile.getObjectId()) && id != null
                    && (id.startsWith("pk") || id.startsWith("bp"))) {
                return false;
            }
        }
        return true;
    }

    public void setLost(boolean isLost) {
        // Saves only when the lost flag actually changes, so repeated calls from the connect and
        // disconnect paths do not write again.
        if (objectProfile.getIsLost() != isLost){
            objectProfile.setIsLost(isLost);
            saveObject();
        }
    }

}
