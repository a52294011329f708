/*
 * Copies object records received as SfObjectListBean into locally stored SFObjectProfile entries,
 * keyed by object id through DataModel's SfObject helper. Each public action reads or creates a
 * profile, copies a chosen set of fields, clears its dirty flag, saves it, and most post an
 * EventBus event for listeners. The private helpers setShareStatus and setConnectedInfo look the
 * profile up again by id and derive ownership and connection state from the account lists and
 * last-connect info already set on it. Because of that lookup, those lists must be set before
 * either helper runs. Several fields are only written when isOwner holds.
 */
package com.zenmebex.base_model.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.DeviceListBean;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.database.ConnectedInfo;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.database.ShareStatus;
import com.zenmebex.base_model.event.AddActionSuccessAction;
import com.zenmebex.base_model.event.DelActionSuccessAction;
import com.zenmebex.base_model.event.QueryObjectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SFObjectActionManager {

    private SFObjectActionManager() {
    }

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static SFObjectActionManager instance = null;

    /**
     * Synchronized, so concurrent first calls cannot each create an instance; later calls return
     * the same object.
     */
    public static synchronized SFObjectActionManager getInstance() {
        if (null == instance) {
            instance = new SFObjectActionManager();
        }
        return instance;
    }

    /**
     * Maps the numeric location source to a provider name: 1 gives "gps", 2 gives "network", and
     * any other value, for example 0 or 7, falls through to "manual".
     */
    private static String getProvider(int source) {
        switch (source) {
            case 1:
                return "gps";
            case 2:
                return "network";
        }
        return "manual";
    }

    /**
     * Returns objectId from index 3 onward. For example, "abc12345" gives "12345". An id shorter
     * than three characters makes substring throw StringIndexOutOfBoundsException, and a null id
     * throws NullPointerException.
     */
    private static String getShortId(String objectId) {
        return objectId.substring(3);
    }

    /**
     * True for every share status except SHAREE, so UN_SHARE, OWNER and a null status all count as
     * owner. Callers use it to gate fields that only the owner's data may overwrite.
     */
    private boolean isOwner(SFObjectProfile objectProfile) {
        return objectProfile.getShareStatus() != ShareStatus.SHAREE;
    }

    /**
     * Sets one of six ConnectedInfo values from three facts. These are whether the last connecting
     * account is the current user, whether the last client id equals this device's client id, and
     * whether status is 1. The profile is fetched by id and used without a null check, so the
     * object must already be stored.
     */
    private void setConnectedInfo(String objectId) {
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        String userId = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
        String clientId = DataModel.getInstance().getClientId();
        // These defaults apply when there is no last-connect info. An empty user id sends control
        // to the "other" branch and status 0 to the disconnected case, giving
        // DISCONNECTED_BY_OTHER.
        String lastConnectUserId = "";
        int status = 0;
        String lastConnectClientId = "";
        if (objectProfile.getLastConnectInfo() != null) {
            lastConnectUserId = objectProfile.getLastConnectInfo().getAccountInfo().getId();
            status = objectProfile.getLastConnectInfo().getStatus();
            lastConnectClientId = objectProfile.getLastConnectInfo().getClientId();
        }
        // An empty last user id never counts as the current user, even if the current user id is
        // also empty.
        if (!TextUtils.isEmpty(lastConnectUserId) && TextUtils.equals(userId, lastConnectUserId)) {
            // Same user on a different client id: for example, status 1 here gives
            // CONNECTED_BY_SELF_ANOTHER_PHONE.
            if (!TextUtils.equals(lastConnectClientId, clientId)) {
                // Only status 1 counts as connected; 0, 2 or any other value is treated as
                // disconnected.
                if (status == 1) {
                    objectProfile.setConnectedInfo(ConnectedInfo.CONNECTED_BY_SELF_ANOTHER_PHONE);
                } else {
                    objectProfile.setConnectedInfo(ConnectedInfo.DISCONNECTED_BY_SELF_ANOTHER_PHONE);
                }
            } else {
                if (status == 1) {
                    objectProfile.setConnectedInfo(ConnectedInfo.CONNECTED_BY_SELF);
                } else {
                    objectProfile.setConnectedInfo(ConnectedInfo.DISCONNECTED_BY_SELF);
                }
            }
        } else {
            // The last connection belongs to another account or is unknown.
            if (status == 1) {
                objectProfile.setConnectedInfo(ConnectedInfo.CONNECTED_BY_OTHER);
            } else {
                objectProfile.setConnectedInfo(ConnectedInfo.DISCONNECTED_BY_OTHER);
            }
        }
    }

    /**
     * Derives OWNER, SHAREE or UN_SHARE for the current user from the profile's stored owner and
     * shared lists. The profile is fetched by id without a null check, so it must be stored and
     * its lists set first.
     */
    private void setShareStatus(String objectId) {
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        List<AccountListBean> sharedAccountList = objectProfile.getShared_account_list();
        List<AccountListBean> ownerAccountList = objectProfile.getOwner_account_list();
        String userId = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
        // A null owner list, a null shared list or an empty shared list means UN_SHARE. This holds
        // even when the current user appears in the owner list.
        if (sharedAccountList == null || ownerAccountList == null || sharedAccountList.isEmpty()) {
            objectProfile.setShareStatus(ShareStatus.UN_SHARE);
            return;
        }
        // The owner list is checked first, so a user listed both as owner and as sharee gets
        // OWNER.
        for (AccountListBean account : ownerAccountList) {
            if (TextUtils.equals(account.getId(), userId)) {
                objectProfile.setShareStatus(ShareStatus.OWNER);
                return;
            }
        }
        for (AccountListBean account : sharedAccountList) {
            if (TextUtils.equals(account.getId(), userId)) {
                objectProfile.setShareStatus(ShareStatus.SHAREE);
                return;
            }
        }
        // Both lists are non-empty but neither contains the current user.
        objectProfile.setShareStatus(ShareStatus.UN_SHARE);
    }


    /**
     * Builds a new profile from every field of the bean, saves it, then derives connection and
     * share state. These two steps run after saveSfObject because both helpers look the profile up
     * by id and dereference the result.
     */
    public void actionAdd(SfObjectListBean bean) {
        String userId = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
        SFObjectProfile sfObjectProfile = new SFObjectProfile();
        sfObjectProfile.setOwner_account_list(bean.getOwner_user_list());
        sfObjectProfile.setShared_account_list(bean.getShared_user_list());
        sfObjectProfile.setLastConnectInfo(bean.getLastConnectAccountInfo());
        // true only when the owner list is non-empty and does not contain the current user
        boolean ownedByOther = false;
        // For example, with owners [A, B] and current user B, the first pass sets the flag true
        // and the second resets it to false and breaks. A null entry never matches and sets it
        // true. A null or empty list leaves it false.
        if (bean.getOwner_user_list() != null) {
            for (AccountListBean account : bean.getOwner_user_list()) {
                if (account != null && TextUtils.equals(account.getId(), userId)) {
                    ownedByOther = false;
                    break;
                }
                ownedByOther = true;
            }
        }

        sfObjectProfile.setObjectId(bean.getId());
        sfObjectProfile.setObjectName(bean.getName());
        // The leash stage is copied only when the current user is among the owners or no owners
        // are listed.
        if (!ownedByOther) {
            sfObjectProfile.setIsLeashed(bean.getLeashed_stage());
        }
        sfObjectProfile.setBatteryLevel(bean.getBattery_level());
        sfObjectProfile.setCreatedTime(bean.getCreated_time());
        sfObjectProfile.setExpiryTime(bean.getPark_expiry_time());
        // The extended attributes arrive as a JSON string and are parsed with Gson. An empty or
        // null string leaves the profile's attributes unset.
        if (!TextUtils.isEmpty(bean.getExtended_attr())) {
            sfObjectProfile.setExtendedAttributes(new Gson().fromJson(bean.getExtended_attr(), ExtendedAttributesModel.class));
        }
        sfObjectProfile.setHistoryData(bean.getHistory_data());
        sfObjectProfile.setPictureNameTimestamp(bean.getImage_timestamp());
        sfObjectProfile.setParkingPictureTimestamp(bean.getImage2_timestamp());
        sfObjectProfile.setUpdatedTime(bean.getTimestamp());
        List<DeviceModel> list = new ArrayList<DeviceModel>();
        // Each device in the bean becomes a DeviceModel holding only its type and MAC address.
        for (DeviceListBean device : bean.getDeviceinfolist()) {
            list.add(new DeviceModel(device.getType(), device.getMacAddr()));
        }
        sfObjectProfile.setDeviceInfoList(list);
        // Without a last location, none of the last-seen fields are written.
        if (bean.getLast_location() != null) {
            sfObjectProfile.setLastSeenLon(bean.getLast_location().getLo());
            sfObjectProfile.setLastSeenLat(bean.getLast_location().getLa());
            sfObjectProfile.setLastSeenAlt(bean.getLast_location().getAlt());
            sfObjectProfile.setLastSeenCourse(bean.getLast_location().getCourse());
            sfObjectProfile.setLastSeenSpeed(bean.getLast_location().getSpeed());
            sfObjectProfile.setLastSeenHAccur(bean.getLast_location().getH_accuracy());
            sfObjectProfile.setLastSeenFloor(bean.getLast_location().getFloor());
            sfObjectProfile.setLastSeenPlace(bean.getLast_location().getPlace());
            // A timestamp of 0 is treated as missing and replaced by the current time in
            // milliseconds.
            long timeStamp = bean.getLast_location().getTimestamp() == 0 ? System.currentTimeMillis() : bean.getLast_location().getTimestamp();
            sfObjectProfile.setLastSeenTime(timeStamp);
            sfObjectProfile.setLastSeenProvider(getProvider(bean.getLast_location().getSource()));
        }
        sfObjectProfile.setIsLost(bean.isLost());
        // The image URLs are written only when non-empty, so an empty URL does not overwrite one
        // already set.
        if (!TextUtils.isEmpty(bean.getImage_url())) {
            sfObjectProfile.setPictureNameUrl(bean.getImage_url());
        }
        if (!TextUtils.isEmpty(bean.getImage2_url())) {
            sfObjectProfile.setParkingPictureNameUrl(bean.getImage2_url());
        }
        // The profile is saved with its dirty flag cleared, since its contents now match the bean.
        sfObjectProfile.setIsDirty(false);
        DataModel.getInstance().getSfObjectHelper().saveSfObject(sfObjectProfile);
        setConnectedInfo(sfObjectProfile.getObjectId());
        setShareStatus(sfObjectProfile.getObjectId());
        EventBus.getDefault().post(new AddActionSuccessAction());
    }

    /**
     * Deletes the stored profile by the bean's id, then runs the external clean-up for the same
     * id. Only after both does it post DelActionSuccessAction.
     */
    public void actionDelete(SfObjectListBean bean) {
        DataModel.getInstance().getSfObjectHelper().deleteObject(bean.getId());
        DataModel.getInstance().getExternalUtils().cleanUpById(bean.getId());
        EventBus.getDefault().post(new DelActionSuccessAction());
    }

    /**
     * Refreshes only the last-connect info and the connection state derived from it, then saves
     * with the dirty flag cleared. No event is posted. The profile must already exist, because the
     * lookup result is used without a null check.
     */
    public void actionNoChange(SfObjectListBean bean) {
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bean.getId());
        objectProfile.setLastConnectInfo(bean.getLastConnectAccountInfo());
        setConnectedInfo(objectProfile.getObjectId());
        objectProfile.setIsDirty(false);
        DataModel.getInstance().getSfObjectHelper().saveSfObject(objectProfile);
    }

    /**
     * Refreshes the account lists, last-connect info and location-record status, and recomputes
     * share and connection state. It then stores the location through saveLocation and posts
     * QueryObjectEvent rather than AddActionSuccessAction.
     */
    public void actionQuery(SfObjectListBean bean) {
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bean.getId());
        objectProfile.setOwner_account_list(bean.getOwner_user_list());
        objectProfile.setShared_account_list(bean.getShared_user_list());
        objectProfile.setLastConnectInfo(bean.getLastConnectAccountInfo());
        objectProfile.setUpdateLocation(bean.getObjLocationRecordStatus());
        // The share status is computed before saveLocation, whose isOwner check decides whether
        // floor and place are written.
        setShareStatus(objectProfile.getObjectId());
        setConnectedInfo(objectProfile.getObjectId());
        // saveLocation fetches the profile by id itself and saves only when the bean carries a
        // location. This method then saves objectProfile regardless.
        saveLocation(bean);
        DataModel.getInstance().getSfObjectHelper().saveSfObject(objectProfile);
        EventBus.getDefault().post(new QueryObjectEvent());
    }

    /**
     * Handled exactly as a full update.
     */
    public void actionServerAddDevice(SfObjectListBean bean) {
        actionUpdate(bean);

    }

    /**
     * Creates a profile only if none exists for the id; an existing profile is left untouched and
     * no event is posted.
     */
    public void actionServerAddObject(SfObjectListBean bean) {

        String objectId = bean.getId();
        SFObjectProfile existingProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        if (existingProfile != null) {
            return;
        }

        // Unlike actionAdd, this path sets the location-record status and copies the leash stage
        // with no ownership check. It sets no last-connect info and does not run setShareStatus or
        // setConnectedInfo.
        SFObjectProfile profile = new SFObjectProfile();
        profile.setOwner_account_list(bean.getOwner_user_list());
        profile.setShared_account_list(bean.getShared_user_list());
        profile.setObjectId(bean.getId());
        profile.setObjectName(bean.getName());
        profile.setIsLeashed(bean.getLeashed_stage());
        profile.setBatteryLevel(bean.getBattery_level());
        profile.setCreatedTime(bean.getCreated_time());
        profile.setExpiryTime(bean.getPark_expiry_time());
        if (!TextUtils.isEmpty(bean.getExtended_attr())) {
            profile.setExtendedAttributes(new Gson().fromJson(bean.getExtended_attr(), ExtendedAttributesModel.class));
        }
        profile.setHistoryData(bean.getHistory_data());
        profile.setPictureNameTimestamp(bean.getImage_timestamp());
        profile.setParkingPictureTimestamp(bean.getImage2_timestamp());
        profile.setUpdatedTime(bean.getTimestamp());
        List<DeviceModel> list = new ArrayList<DeviceModel>();
        for (DeviceListBean device : bean.getDeviceinfolist()) {
            list.add(new DeviceModel(device.getType(), device.getMacAddr()));
        }
        profile.setDeviceInfoList(list);
        profile.setUpdateLocation(bean.getObjLocationRecordStatus());
        if (bean.getLast_location() != null) {
            profile.setLastSeenLon(bean.getLast_location().getLo());
            profile.setLastSeenLat(bean.getLast_location().getLa());
            profile.setLastSeenAlt(bean.getLast_location().getAlt());
            profile.setLastSeenCourse(bean.getLast_location().getCourse());
            profile.setLastSeenSpeed(bean.getLast_location().getSpeed());
            profile.setLastSeenHAccur(bean.getLast_location().getH_accuracy());
            profile.setLastSeenFloor(bean.getLast_location().getFloor());
            profile.setLastSeenPlace(bean.getLast_location().getPlace());
            // A timestamp of 0 falls back to the current time, as in actionAdd.
            long timeStamp = bean.getLast_location().getTimestamp() == 0 ? System.currentTimeMillis() : bean.getLast_location().getTimestamp();
            profile.setLastSeenTime(timeStamp);
            profile.setLastSeenProvider(getProvider(bean.getLast_location().getSource()));
        }

        profile.setIsLost(bean.isLost());
        if (!TextUtils.isEmpty(bean.getImage_url())) {
            profile.setPictureNameUrl(bean.getImage_url());
        }
        if (!TextUtils.isEmpty(bean.getImage2_url())) {
            profile.setParkingPictureNameUrl(bean.getImage2_url());
        }
        profile.setIsDirty(false);
        DataModel.getInstance().getSfObjectHelper().saveSfObject(profile);
        EventBus.getDefault().post(new AddActionSuccessAction());
    }

    /**
     * Overwrites an existing profile with the bean's data. The profile must exist, since the
     * lookup result is used without a null check.
     */
    public void actionUpdate(SfObjectListBean bean) {

        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bean.getId());
        objectProfile.setOwner_account_list(bean.getOwner_user_list());
        objectProfile.setShared_account_list(bean.getShared_user_list());
        objectProfile.setLastConnectInfo(bean.getLastConnectAccountInfo());

        // Share and connection state are recomputed from the lists just set. This happens before
        // the isOwner checks below decide which owner-only fields the bean may overwrite.
        setShareStatus(objectProfile.getObjectId());
        setConnectedInfo(objectProfile.getObjectId());

        // Only when isOwner holds are the leash stage, parking picture URL and parking picture
        // timestamp taken from the bean. For a sharee, the stored values are kept.
        if (isOwner(objectProfile)) {
            objectProfile.setIsLeashed(bean.getLeashed_stage());
            if (!TextUtils.isEmpty(bean.getImage2_url())) {
                objectProfile.setParkingPictureNameUrl(bean.getImage2_url());
            }
            objectProfile.setParkingPictureTimestamp(bean.getImage2_timestamp());
        }
        objectProfile.setBatteryLevel(bean.getBattery_level());
        objectProfile.setCreatedTime(bean.getCreated_time());
        objectProfile.setExpiryTime(bean.getPark_expiry_time());
        if (!TextUtils.isEmpty(bean.getExtended_attr())) {
            objectProfile.setExtendedAttributes(new Gson().fromJson(bean.getExtended_attr(), ExtendedAttributesModel.class));
        }
        objectProfile.setHistoryData(bean.getHistory_data());
        objectProfile.setPictureNameTimestamp(bean.getImage_timestamp());
        objectProfile.setUpdatedTime(bean.getTimestamp());
        objectProfile.setObjectName(bean.getName());
        // The main picture URL is replaced only when the bean has a non-empty one; its timestamp
        // above is always copied.
        if (!TextUtils.isEmpty(bean.getImage_url())) {
            objectProfile.setPictureNameUrl(bean.getImage_url());
        }
        List<DeviceModel> list = new ArrayList<DeviceModel>();
        for (DeviceListBean device : bean.getDeviceinfolist()) {
            list.add(new DeviceModel(device.getType(), device.getMacAddr()));
        }
        objectProfile.setDeviceInfoList(list);
        objectProfile.setUpdateLocation(bean.getObjLocationRecordStatus());
        if (bean.getLast_location() != null) {
            objectProfile.setLastSeenLon(bean.getLast_location().getLo());
            objectProfile.setLastSeenLat(bean.getLast_location().getLa());
            objectProfile.setLastSeenAlt(bean.getLast_location().getAlt());
            objectProfile.setLastSeenCourse(bean.getLast_location().getCourse());
            objectProfile.setLastSeenSpeed(bean.getLast_location().getSpeed());
            objectProfile.setLastSeenHAccur(bean.getLast_location().getH_accuracy());
            // Floor and place are owner-only; coordinates, speed, accuracy, time and provider are
            // written for any share status.
            if (isOwner(objectProfile)) {
                objectProfile.setLastSeenFloor(bean.getLast_location().getFloor());
                objectProfile.setLastSeenPlace(bean.getLast_location().getPlace());
            }
            long timeStamp = bean.getLast_location().getTimestamp() == 0 ? System.currentTimeMillis() : bean.getLast_location().getTimestamp();
            objectProfile.setLastSeenTime(timeStamp);
            objectProfile.setLastSeenProvider(getProvider(bean.getLast_location().getSource()));
        }
        objectProfile.setIsLost(bean.isLost());
        objectProfile.setIsDirty(false);
        DataModel.getInstance().getSfObjectHelper().saveSfObject(objectProfile);
        EventBus.getDefault().post(new AddActionSuccessAction());
    }

    /**
     * Same flow as actionUpdate, but the parking picture URL is written for any share status
     * whenever it is non-empty. Only the leash stage, parking timestamp, floor and place stay
     * owner-only.
     */
    public void actionUpdateAll(SfObjectListBean bean) {
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bean.getId());
        objectProfile.setOwner_account_list(bean.getOwner_user_list());
        objectProfile.setShared_account_list(bean.getShared_user_list());
        objectProfile.setLastConnectInfo(bean.getLastConnectAccountInfo());

        setShareStatus(objectProfile.getObjectId());
        setConnectedInfo(objectProfile.getObjectId());

        if (isOwner(objectProfile)) {
            objectProfile.setIsLeashed(bean.getLeashed_stage());
            objectProfile.setParkingPictureTimestamp(bean.getImage2_timestamp());
        }
        objectProfile.setBatteryLevel(bean.getBattery_level());
        objectProfile.setCreatedTime(bean.getCreated_time());
        objectProfile.setExpiryTime(bean.getPark_expiry_time());
        if (!TextUtils.isEmpty(bean.getExtended_attr())) {
            objectProfile.setExtendedAttributes(new Gson().fromJson(bean.getExtended_attr(), ExtendedAttributesModel.class));
        }
        objectProfile.setHistoryData(bean.getHistory_data());
        objectProfile.setPictureNameTimestamp(bean.getImage_timestamp());
        objectProfile.setUpdatedTime(bean.getTimestamp());
        objectProfile.setObjectName(bean.getName());
        List<DeviceModel> list = new ArrayList<DeviceModel>();
        for (DeviceListBean device : bean.getDeviceinfolist()) {
            list.add(new DeviceModel(device.getType(), device.getMacAddr()));
        }
        objectProfile.setDeviceInfoList(list);
        objectProfile.setUpdateLocation(bean.getObjLocationRecordStatus());
        if (bean.getLast_location() != null) {
            objectProfile.setLastSeenLon(bean.getLast_location().getLo());
            objectProfile.setLastSeenLat(bean.getLast_location().getLa());
            objectProfile.setLastSeenAlt(bean.getLast_location().getAlt());
            objectProfile.setLastSeenCourse(bean.getLast_location().getCourse());
            objectProfile.setLastSeenSpeed(bean.getLast_location().getSpeed());
            objectProfile.setLastSeenHAccur(bean.getLast_location().getH_accuracy());
            if (isOwner(objectProfile)) {
                objectProfile.setLastSeenFloor(bean.getLast_location().getFloor());
                objectProfile.setLastSeenPlace(bean.getLast_location().getPlace());
            }
            long timeStamp = bean.getLast_location().getTimestamp() == 0 ? System.currentTimeMillis() : bean.getLast_location().getTimestamp();
            objectProfile.setLastSeenTime(timeStamp);
            objectProfile.setLastSeenProvider(getProvider(bean.getLast_location().getSource()));
        }
        objectProfile.setIsLost(bean.isLost());
        if (!TextUtils.isEmpty(bean.getImage_url())) {
            objectProfile.setPictureNameUrl(bean.getImage_url());
        }
        if (!TextUtils.isEmpty(bean.getImage2_url())) {
            objectProfile.setParkingPictureNameUrl(bean.getImage2_url());
        }
        objectProfile.setIsDirty(false);
        DataModel.getInstance().getSfObjectHelper().saveSfObject(objectProfile);
        EventBus.getDefault().post(new AddActionSuccessAction());
    }

    /**
     * Copies the new picture timestamp and removes the local file named by the stored picture
     * UUID. The URL is replaced only when the bean supplies one, and the profile is saved with the
     * dirty flag cleared.
     */
    public void actionUpdateImage(SfObjectListBean bean) {

        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bean.getId());
        objectProfile.setPictureNameTimestamp(bean.getImage_timestamp());
        // The local file is deleted before the URL changes, so the picture is presumably fetched
        // again from the new URL rather than shown from the old file.
        ImageFileHandler.delImageFile(DataModel.getInstance().getContext(), objectProfile.getPictureNameUUID());
        if (!TextUtils.isEmpty(bean.getImage_url())) {
            objectProfile.setPictureNameUrl(bean.getImage_url());
        }
        objectProfile.setIsDirty(false);
        DataModel.getInstance().getSfObjectHelper().saveSfObject(objectProfile);
        EventBus.getDefault().post(new AddActionSuccessAction());
    }

    /**
     * Parking-picture counterpart of actionUpdateImage. For a sharee, it returns before changing
     * anything, saving or posting an event.
     */
    public void actionUpdateParkingImage(SfObjectListBean bean) {

        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bean.getId());
        if (!isOwner(objectProfile)) {
            return;
        }
        objectProfile.setParkingPictureTimestamp(bean.getImage2_timestamp());
        ImageFileHandler.delImageFile(DataModel.getInstance().getContext(), objectProfile.getParkingPictureNameUUID());
        objectProfile.setIsDirty(false);
        if (!TextUtils.isEmpty(bean.getImage2_url())) {
            objectProfile.setParkingPictureNameUrl(bean.getImage2_url());
        }
        DataModel.getInstance().getSfObjectHelper().saveSfObject(objectProfile);
        EventBus.getDefault().post(new AddActionSuccessAction());
    }

    /**
     * Delegates to UpdateAndSyncApiUtil with the object id only; the rest of the bean is not used.
     */
    public void actionUpload(SfObjectListBean bean) {
        UpdateAndSyncApiUtil.getInstance().actionUpload(bean.getId());
    }

    /**
     * Also delegates by id alone, to the variant that uploads all fields together with the image.
     */
    public void actionUploadAllAndImage(SfObjectListBean bean) {
        UpdateAndSyncApiUtil.getInstance().actionUploadAllAndImage(bean.getId());
    }

    /**
     * Writes the bean's last location into the stored profile. Floor and place are written only
     * for an owner, and a zero timestamp becomes the current time. When the bean has no location,
     * nothing is saved and setBleLocation is not called.
     */
    public void saveLocation(SfObjectListBean bean) {

        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bean.getId());
        if (bean.getLast_location() != null) {
            objectProfile.setLastSeenLon(bean.getLast_location().getLo());
            objectProfile.setLastSeenLat(bean.getLast_location().getLa());
            objectProfile.setLastSeenAlt(bean.getLast_location().getAlt());
            objectProfile.setLastSeenCourse(bean.getLast_location().getCourse());
            objectProfile.setLastSeenSpeed(bean.getLast_location().getSpeed());
            objectProfile.setLastSeenHAccur(bean.getLast_location().getH_accuracy());
            if (isOwner(objectProfile)) {
                objectProfile.setLastSeenFloor(bean.getLast_location().getFloor());
                objectProfile.setLastSeenPlace(bean.getLast_location().getPlace());
            }
            long timeStamp = bean.getLast_location().getTimestamp() == 0 ? System.currentTimeMillis() : bean.getLast_location().getTimestamp();
            objectProfile.setLastSeenTime(timeStamp);
            objectProfile.setLastSeenProvider(getProvider(bean.getLast_location().getSource()));
            objectProfile.setIsDirty(false);
            DataModel.getInstance().getSfObjectHelper().saveSfObject(objectProfile);
            // Runs after the save, with the object id only.
            DataModel.getInstance().getExternalUtils().setBleLocation(bean.getId());
        }
    }

    /**
     * Clears the lost flag, saves, and starts an upload for the id. An unknown id does nothing.
     */
    public void updateIsLost(String objectId) {
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        if (objectProfile != null) {
            objectProfile.setIsLost(false);
            DataModel.getInstance().getSfObjectHelper().saveSfObject(objectProfile);
            UpdateAndSyncApiUtil.getInstance().actionUpload(objectId);
        }
    }

}
