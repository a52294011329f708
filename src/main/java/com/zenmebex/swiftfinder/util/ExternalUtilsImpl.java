/*
 * Implements the IExternalUtils callbacks by forwarding them to app-side singletons: BLEManager
 * for device lookup, cleanup, removal and syncing, Analytics for event logging, Google-backed
 * location managers, AppConfigManager for ringtones, and MapUtil, DeviceFactory and
 * SepAlertManager for single operations. The class keeps no state of its own, so each result comes
 * from those singletons at the moment of the call. Most methods forward their arguments directly;
 * getDefaultRingtoneList, getLogoIcon and syncBleStatus add small steps of their own.
 */
package com.zenmebex.swiftfinder.util;

import android.text.TextUtils;

import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.BaseOnceLocationManager;
import com.zenmebex.base_model.IExternalUtils;
import com.zenmebex.base_model.LocationChangedManager;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.factory.DeviceFactory;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.map.GoogleLocationChangedManager;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.drive.MapUtil;
import com.zenmebex.swiftfinder.manager.SepAlertManager;

import java.util.ArrayList;
import java.util.List;

public class ExternalUtilsImpl implements IExternalUtils {

    @Override
    public  void checkQuietZone(){
        SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
    }

    @Override
    public void cleanUpById(String objectId) {
        BleDevice bleDevice = BLEManager.getInstance().getDevice(objectId);
        // An id with no registered device is ignored, so callers may pass ids whose device was
        // already removed.
        if (bleDevice != null) bleDevice.cleanup("ExternalUtils --> cleanUpById");
    }

    @Override
    public List<RingtoneModel> getDefaultRingtoneList() {
        List<RingtoneModel> ringtoneModelList = AppConfigManager.getInstance().getAppConfigModel().getDefaultRingtoneList();
        // A missing or empty config list becomes a new empty list, so callers never receive null.
        if (ringtoneModelList == null || ringtoneModelList.size() == 0) return new ArrayList<>();
        for (RingtoneModel ringtoneModel : ringtoneModelList) {
            // Names are written into the config's own model objects, so later calls find them
            // already set and skip this step.
            if (TextUtils.isEmpty(ringtoneModel.getName())) {
                if (ringtoneModel.getId() == 1) {
                    // Id 1 gets the first ringtone string; any other id gets the template text
                    // plus the id, so id 3 becomes the template followed by "3". The strings come
                    // from the current activity, which must exist whenever a name is missing.
                    ringtoneModel.setName(SFApplication.applicationState.getCurrentActivity().getString(R.string.ringtone0));
                } else {
                    ringtoneModel.setName(SFApplication.applicationState.getCurrentActivity().getString(R.string.ringtone_template) + ringtoneModel.getId());
                }
            }
        }
        return ringtoneModelList;
    }

    @Override
    public List<String> getDrivingList() {
        return BLEManager.getInstance().getDrivingIds();
    }

    @Override
    public LocationChangedManager getLocationChangedManager() {
        // A new manager is built on each call; nothing is cached here.
        return new GoogleLocationChangedManager(SFApplication.getInstance());
    }

    @Override
    public int getLogoIcon(String logoName) {
        // Null or empty names return 0 before the switch, which would throw on null; 0 is also the
        // result for any unmatched name, meaning no icon.
        if (TextUtils.isEmpty(logoName)) return 0;
        switch (logoName) {
            case "Seek":
                return R.drawable.map_bluegray_seektech;
            case "BG":
                return R.drawable.map_bluegray_bg;
            case "YuRoad":
                return R.drawable.map_bluegray_uroad;
            default:
                return 0;
        }
    }

    @Override
    public void initOwnerDevices() {
        BLEManager.getInstance().initOwnerDevices();
    }

    @Override
    public void logCustomEvent(String action, String label) {
        Analytics.trackEventWithLabel(action, label);
    }

    @Override
    public void logCustomEvent(String action, String label, int value) {
        Analytics.trackCount(action, label, value);
    }

    @Override
    public void logCustomEventInt(String action, String label, int value) {
        Analytics.trackCount(action, label, value);
    }

    @Override
    public void initUser(String user) {
        Analytics.trackEventStart(user);
    }

    @Override
    public void logLogin(String method) {
        Analytics.trackEventEnd(method);
    }

    @Override
    public void logOut() {
        Analytics.endSession();
    }

    @Override
    public boolean isSafetyAbroad() {
        return FinderUtils.isSafetyAbroad();
    }

    @Override
    public BaseOnceLocationManager getOnceLocationController() {
        // A new one-shot manager per call, built on the application context rather than an
        // activity.
        return new GoogleOnceLocationManager(SFApplication.getInstance().getApplicationContext());
    }

    @Override
    public void setBleLocation(String uuid) {
        BleDevice bleDevice = BLEManager.getInstance().getDevice(uuid);
        if (bleDevice != null) bleDevice.getController().refreshLocation();
    }

    @Override
    public void setMileage(DriveProfile driveProfile) {
        MapUtil.getInstance().setLineMiles(driveProfile);
    }

    @Override
    public void setTrackingDeviceTypeList(List<TrackingDeviceType> typeList) {
        DeviceFactory.registerFactories(typeList);
    }

    @Override
    public void syncBleStatus() {
        List<BleDevice> list = BLEManager.getInstance().getOrderedDevices();
        for (BleDevice bleDevice : list) {
            // Null entries in the ordered list are skipped.
            if (bleDevice != null) bleDevice.getController().syncConnectStatus();
        }
    }

    @Override
    public void syncObject(String id) {
        // Only removes the device from BLEManager; no request is made here.
        BLEManager.getInstance().removeDevice(id);
    }

    @Override
    public void syncOwnerDevices() {
        BLEManager.getInstance().syncOwnerDevices();
    }
}
