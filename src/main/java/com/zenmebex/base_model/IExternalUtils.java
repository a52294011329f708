/*
 * Abstraction the model code calls for services it does not implement itself, reached through
 * DataModel.getInstance().getExternalUtils(). In the code here, getDrivingList supplies the drive
 * ids that upgradeDrives keeps out of an upload, and isSafetyAbroad, when false, makes every VIP
 * and detail check in PeopleHelper pass outright.
 */
package com.zenmebex.base_model;

import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.database.DriveProfile;

import java.util.List;

public interface IExternalUtils {
    LocationChangedManager getLocationChangedManager();

    BaseOnceLocationManager getOnceLocationController();

    void logLogin(String userId);

    void logCustomEvent(String eventId, String eventName);

    void logCustomEvent(String eventId, String eventName, int useTime);

    void logOut();

    void checkQuietZone();

    void syncOwnerDevices();

    void initOwnerDevices();

    void syncObject(String objectId);

    void cleanUpById(String id);

    void initUser(String id);

    void setBleLocation(String code);

    List<String> getDrivingList();

    int getLogoIcon(String deviceCode);

    void syncBleStatus();

    void setMileage(DriveProfile driveProfile);

    List<RingtoneModel> getDefaultRingtoneList();

    void setTrackingDeviceTypeList(List<TrackingDeviceType> trackingDeviceTypeList);

    void logCustomEventInt(String eventId, String eventName, int useTime);

    boolean isSafetyAbroad();
}
