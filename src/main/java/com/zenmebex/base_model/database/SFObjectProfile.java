/*
 * Holds one tracked object's profile: identity and names, picture references, leash and battery
 * state, the last-seen position with its place fields, timestamps, history and runtime strings,
 * extended attributes, and owner and shared account lists. Most wrapper getters turn null into 0,
 * 0.0, 0.0f or false, so callers read defaults, while toString shows the raw nulls. getAddress
 * derives a MAC address by falling back in turn from the first device entry to the
 * extended-attribute devices, the stored address and finally the object id suffix, which
 * formatMacAddress splits into colon-separated pairs. Share status and connection state start as
 * OWNER and CONNECTED_BY_SELF under both constructors and drive the role checks, and setIsDirty
 * reads the share status, so that status must be set before the dirty flag.
 */
package com.zenmebex.base_model.database;

import android.text.TextUtils;

import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.bean.LastConnectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain mutable bean with no synchronization; list and model fields keep the references callers
 * pass, so later edits made through either side are shared.
 */
public class SFObjectProfile {

    /**
     * Also the last source for getAddress, which reads the text after its last '-' as a MAC; a
     * null id makes that fallback throw.
     */
    private String objectId;
    private String objectName;

    private String localName;
    /**
     * Raw stored value; getAddress returns it only when neither device list has an entry.
     */
    private String address;

    private String pictureNameUUID;
    private String pictureNameUrl;
    /**
     * Nullable; getPictureNameTimestamp reports 0 while it is unset.
     */
    private Long pictureNameTimestamp;

    /**
     * Null means unknown here; getIsPictureChanged reads it as false.
     */
    private Boolean isPictureChanged;
    private String glideCacheImageFilePath;

    private String parkingPictureNameUUID;
    private String parkingPictureNameUrl;
    private Long parkingPictureTimestamp;

    private Boolean isParkingPictureChanged;

    private String pictureName3;
    private String pictureName4;

    /**
     * An Integer flag, not a boolean; getIsLeashed returns 0 when it was never set.
     */
    private Integer isLeashed;
    private Integer batteryLevel;
    private Boolean isBatteryLow;
    private Boolean isLost;
    private List<DeviceModel> deviceInfoList;
    /**
     * Stays -1 under the no-argument constructor; the full constructor overwrites it with its last
     * argument.
     */
    private int deviceIndex = -1;
    /**
     * Still stored, returned and printed by toString, but it plays no part in getAddress or the
     * role checks.
     */
    @Deprecated
    private String lastSeenName;
    private Long lastSeenTime;

    /**
     * The coordinate fields are nullable and their getters substitute 0.0, so an unset position
     * reads as latitude 0, longitude 0.
     */
    private Double lastSeenLat;
    private Double lastSeenLon;
    private Double lastSeenAlt;
    private Float lastSeenHAccur;
    private Float lastSeenVAccur;
    private Float lastSeenCourse;
    private Float lastSeenSpeed;
    private Integer lastSeenConnectStatus;
    private String lastSeenProvider;

    /**
     * No logic in this class depends on it; getPlKnown turns null into false, while the place
     * strings beside it are returned raw and may be null.
     */
    private Boolean plKnown;
    private String plThrghf;
    private String plSubThrghf;
    private String plLocality;
    private String plSubLocality;
    private String plAdminArea;
    private String plSubAdminArea;
    private String plPostalCode;
    private String plCountry;
    private String plISOCountryCode;
    private String plName;
    private String lastSeenFloor;
    private String lastSeenPlace;

    private Long createdTime;
    private Long updatedTime;
    private Long expiryTime;

    /**
     * Kept as opaque strings; this class neither parses nor checks them.
     */
    private String historyData;
    private String runtimeData;
    private ExtendedAttributesModel extendedAttributes;
    /**
     * The full constructor writes this directly, so the sharee rule in setIsDirty does not apply
     * to the value it stores.
     */
    private Boolean isDirty;

    /**
     * Only the shared list's getter replaces null with an empty list; getOwner_account_list can
     * return null.
     */
    private List<AccountListBean> owner_account_list;
    private List<AccountListBean> shared_account_list;


    private String image_url;
    private String image2_url;

    /**
     * getLeashRSSIThreshold reads null as 0.
     */
    private Integer leashRSSIThreshold;

    /**
     * Neither constructor takes this, so each new profile starts as OWNER until setShareStatus
     * runs; setIsDirty and the isOwner, isSharee and isUnShare checks all read it.
     */
    private ShareStatus shareStatus = ShareStatus.OWNER;

    /**
     * Default read by isSelf, which counts both the connected and the disconnected self states as
     * true.
     */
    private ConnectedInfo connectedInfo = ConnectedInfo.CONNECTED_BY_SELF;

    /**
     * Null until set; connectedPeopleName returns an empty string while it stays null.
     */
    private LastConnectInfo lastConnectInfo;

    /**
     * Primitive flag defaulting to false; neither constructor sets it.
     */
    private boolean isUpdateLocation = false;

    // Inserts ':' after every second character and drops the trailing separator
    public static String formatMacAddress(String macAddress) {

        // Example: "AABBCCDDEEFF" appends ':' after indexes 1, 3, 5, 7, 9 and 11, which builds
        // "AA:BB:CC:DD:EE:FF:", and the cut below yields "AA:BB:CC:DD:EE:FF".
        char[] macaddr = macAddress.toCharArray();
        StringBuilder str = new StringBuilder();
        for (int index = 0; index < macaddr.length; index++) {
            str.append(macaddr[index]);
            // Holds for odd indexes, the second character of each pair.
            if (index > 0 && (index - 1) % 2 == 0) {
                str.append(":");
            }
        }
        // Needs at least two characters. With fewer, no ':' is appended, lastIndexOf returns -1
        // and substring(0, -1) throws StringIndexOutOfBoundsException. A null argument fails
        // earlier, at toCharArray.
        return str.toString().substring(0, str.toString().lastIndexOf(":"));
    }

    /**
     * Copies each argument into its field as given, with no null defaults or checks. shareStatus,
     * connectedInfo, lastConnectInfo and isUpdateLocation are not parameters and keep their
     * initializers. The extendedAttributesModel argument goes into extendedAttributes.
     */
    public SFObjectProfile(String objectId, String objectName, String localName, String address, String pictureNameUUID,
                           String pictureNameUrl, Long pictureNameTimestamp, Boolean isPictureChanged, String glideCacheImageFilePath,
                           String parkingPictureNameUUID, String parkingPictureNameUrl, Long parkingPictureTimestamp,
                           Boolean isParkingPictureChanged, String pictureName3, String pictureName4, Integer isLeashed, Integer batteryLevel,
                           Boolean isBatteryLow, Boolean isLost, List<DeviceModel> deviceInfoList, String lastSeenName, Long lastSeenTime,
                           Double lastSeenLat, Double lastSeenLon, Double lastSeenAlt, Float lastSeenHAccur, Float lastSeenVAccur, Float lastSeenCourse,
                           Float lastSeenSpeed, Integer lastSeenConnectStatus, String lastSeenProvider, Boolean plKnown, String plThrghf,
                           String plSubThrghf, String plLocality, String plSubLocality, String plAdminArea, String plSubAdminArea,
                           String plPostalCode, String plCountry, String plISOCountryCode, String plName, String lastSeenFloor,
                           String lastSeenPlace, Long createdTime, Long updatedTime, Long expiryTime, String historyData, String runtimeData,
                           ExtendedAttributesModel extendedAttributesModel, Boolean isDirty,
                           List<AccountListBean> owner_account_list, List<AccountListBean> shared_account_list, String image_url, String image2_url, Integer leashRSSIThreshold, int deviceIndex) {
        this.objectId = objectId;
        this.objectName = objectName;
        this.localName = localName;
        this.address = address;
        this.pictureNameUUID = pictureNameUUID;
        this.pictureNameUrl = pictureNameUrl;
        this.pictureNameTimestamp = pictureNameTimestamp;
        this.isPictureChanged = isPictureChanged;
        this.glideCacheImageFilePath = glideCacheImageFilePath;
        this.parkingPictureNameUUID = parkingPictureNameUUID;
        this.parkingPictureNameUrl = parkingPictureNameUrl;
        this.parkingPictureTimestamp = parkingPictureTimestamp;
        this.isParkingPictureChanged = isParkingPictureChanged;
        this.pictureName3 = pictureName3;
        this.pictureName4 = pictureName4;
        this.isLeashed = isLeashed;
        this.batteryLevel = batteryLevel;
        this.isBatteryLow = isBatteryLow;
        this.isLost = isLost;
        this.deviceInfoList = deviceInfoList;
        this.lastSeenName = lastSeenName;
        this.lastSeenTime = lastSeenTime;
        this.lastSeenLat = lastSeenLat;
        this.lastSeenLon = lastSeenLon;
        this.lastSeenAlt = lastSeenAlt;
        this.lastSeenHAccur = lastSeenHAccur;
        this.lastSeenVAccur = lastSeenVAccur;
        this.lastSeenCourse = lastSeenCourse;
        this.lastSeenSpeed = lastSeenSpeed;
        this.lastSeenConnectStatus = lastSeenConnectStatus;
        this.lastSeenProvider = lastSeenProvider;
        this.plKnown = plKnown;
        this.plThrghf = plThrghf;
        this.plSubThrghf = plSubThrghf;
        this.plLocality = plLocality;
        this.plSubLocality = plSubLocality;
        this.plAdminArea = plAdminArea;
        this.plSubAdminArea = plSubAdminArea;
        this.plPostalCode = plPostalCode;
        this.plCountry = plCountry;
        this.plISOCountryCode = plISOCountryCode;
        this.plName = plName;
        this.lastSeenFloor = lastSeenFloor;
        this.lastSeenPlace = lastSeenPlace;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.expiryTime = expiryTime;
        this.historyData = historyData;
        this.runtimeData = runtimeData;
        this.extendedAttributes = extendedAttributesModel;
        this.isDirty = isDirty;
        this.owner_account_list = owner_account_list;
        this.shared_account_list = shared_account_list;
        this.image_url = image_url;
        this.image2_url = image2_url;
        this.leashRSSIThreshold = leashRSSIThreshold;
        this.deviceIndex = deviceIndex;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    /**
     * The stored address comes third in this order. A non-empty deviceInfoList wins, then the
     * devices in extendedAttributes. In both cases only element 0 is used, and its MAC is returned
     * as it is, even when null or empty.
     */
    public String getAddress() {
        if (getDeviceInfoList() != null && getDeviceInfoList().size() > 0) {
            return getDeviceInfoList().get(0).getMac_addr();
        }
        // Reached only when deviceInfoList is null or empty; each step of the chain is
        // null-checked before the size test.
        if (getExtendedAttributes() != null && getExtendedAttributes().getDevices() != null && getExtendedAttributes().getDevices().size() > 0) {
            return getExtendedAttributes().getDevices().get(0).getMac_addr();
        }
        // TextUtils.isEmpty treats null and "" alike, so an empty stored address falls through to
        // the object id.
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        // Fall back to the MAC encoded in the last segment of the object id
        String mac = objectId.substring(objectId.lastIndexOf("-") + 1);
        // With no '-' in objectId, lastIndexOf gives -1, and the whole id is tested. Example:
        // "tag-a1b2c3d4e5f6" leaves "a1b2c3d4e5f6", 12 characters, formatted to
        // "a1:b2:c3:d4:e5:f6". "tag-123" returns null.
        if (TextUtils.isEmpty(mac) || mac.length() != 12) {
            return null;
        }
        // The length check above guarantees formatMacAddress gets twelve characters, so its
        // substring cut always finds a ':'.
        return SFObjectProfile.formatMacAddress(mac);
    }

    /**
     * Only changes what getAddress returns when neither device list has an entry.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getPictureNameUUID() {
        return pictureNameUUID;
    }

    public void setPictureNameUUID(String pictureNameUUID) {
        this.pictureNameUUID = pictureNameUUID;
    }

    public String getPictureNameUrl() {
        return pictureNameUrl;
    }

    public void setPictureNameUrl(String pictureNameUrl) {
        this.pictureNameUrl = pictureNameUrl;
    }

    /**
     * Null reads as 0. The other Long and Integer getters for timestamps, leash, battery, connect
     * status and RSSI threshold follow the same rule.
     */
    public Long getPictureNameTimestamp() {
        return pictureNameTimestamp == null ? 0 : pictureNameTimestamp;
    }

    public void setPictureNameTimestamp(Long pictureNameTimestamp) {
        this.pictureNameTimestamp = pictureNameTimestamp;
    }

    /**
     * Null reads as false, as in the other Boolean getters of this class.
     */
    public Boolean getIsPictureChanged() {
        return isPictureChanged == null ? false : isPictureChanged;
    }

    public void setIsPictureChanged(Boolean isPictureChanged) {
        this.isPictureChanged = isPictureChanged;
    }

    public String getGlideCacheImageFilePath() {
        return glideCacheImageFilePath;
    }

    public void setGlideCacheImageFilePath(String glideCacheImageFilePath) {
        this.glideCacheImageFilePath = glideCacheImageFilePath;
    }

    public String getParkingPictureNameUUID() {
        return parkingPictureNameUUID;
    }

    public void setParkingPictureNameUUID(String parkingPictureNameUUID) {
        this.parkingPictureNameUUID = parkingPictureNameUUID;
    }

    public String getParkingPictureNameUrl() {
        return parkingPictureNameUrl;
    }

    public void setParkingPictureNameUrl(String parkingPictureNameUrl) {
        this.parkingPictureNameUrl = parkingPictureNameUrl;
    }

    public Long getParkingPictureTimestamp() {
        return parkingPictureTimestamp == null ? 0 : parkingPictureTimestamp;
    }

    public void setParkingPictureTimestamp(Long parkingPictureTimestamp) {
        this.parkingPictureTimestamp = parkingPictureTimestamp;
    }

    public Boolean getIsParkingPictureChanged() {
        return isParkingPictureChanged == null ? false : isParkingPictureChanged;
    }

    public void setIsParkingPictureChanged(Boolean isParkingPictureChanged) {
        this.isParkingPictureChanged = isParkingPictureChanged;
    }

    public String getPictureName3() {
        return pictureName3;
    }

    public void setPictureName3(String pictureName3) {
        this.pictureName3 = pictureName3;
    }

    public String getPictureName4() {
        return pictureName4;
    }

    public void setPictureName4(String pictureName4) {
        this.pictureName4 = pictureName4;
    }

    public Integer getIsLeashed() {
        return isLeashed == null ? 0 : isLeashed;
    }

    public void setIsLeashed(Integer isLeashed) {
        this.isLeashed = isLeashed;
    }

    public Integer getBatteryLevel() {
        return batteryLevel == null ? 0 : batteryLevel;
    }

    public void setBatteryLevel(Integer batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public Boolean getIsBatteryLow() {
        return isBatteryLow == null ? false : isBatteryLow;
    }

    public void setIsBatteryLow(Boolean isBatteryLow) {
        this.isBatteryLow = isBatteryLow;
    }

    public Boolean getIsLost() {
        return isLost == null ? false : isLost;
    }

    public void setIsLost(Boolean isLost) {
        this.isLost = isLost;
    }

    public List<DeviceModel> getDeviceInfoList() {
        return deviceInfoList;
    }

    /**
     * Element 0 of this list takes precedence over every other source in getAddress.
     */
    public void setDeviceInfoList(List<DeviceModel> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }

    /**
     * Returns the raw value, -1 under the no-argument constructor; nothing here checks it against
     * the list size, and getAddress reads element 0 whatever this holds.
     */
    public int getDeviceIndex() {
        return deviceIndex;
    }

    public void setDeviceIndex(int deviceInfoIndex) {
        this.deviceIndex = deviceInfoIndex;
    }

    public String getLastSeenName() {
        return lastSeenName;
    }

    public void setLastSeenName(String lastSeenName) {
        this.lastSeenName = lastSeenName;
    }

    public Long getLastSeenTime() {
        return lastSeenTime == null ? 0 : lastSeenTime;
    }

    public void setLastSeenTime(Long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    /**
     * Null reads as 0.0, the same value as a genuine reading on the equator.
     */
    public Double getLastSeenLat() {
        return lastSeenLat == null ? 0.0 : lastSeenLat;
    }

    public void setLastSeenLat(Double lastSeenLat) {
        this.lastSeenLat = lastSeenLat;
    }

    public Double getLastSeenLon() {
        return lastSeenLon == null ? 0.0 : lastSeenLon;
    }

    public void setLastSeenLon(Double lastSeenLon) {
        this.lastSeenLon = lastSeenLon;
    }

    public Double getLastSeenAlt() {
        return lastSeenAlt == null ? 0.0 : lastSeenAlt;
    }

    public void setLastSeenAlt(Double lastSeenAlt) {
        this.lastSeenAlt = lastSeenAlt;
    }

    public Float getLastSeenHAccur() {
        return lastSeenHAccur == null ? 0.0f : lastSeenHAccur;
    }

    public void setLastSeenHAccur(Float lastSeenHAccur) {
        this.lastSeenHAccur = lastSeenHAccur;
    }

    public Float getLastSeenVAccur() {
        return lastSeenVAccur == null ? 0.0f : lastSeenVAccur;
    }

    public void setLastSeenVAccur(Float lastSeenVAccur) {
        this.lastSeenVAccur = lastSeenVAccur;
    }

    public Float getLastSeenCourse() {
        return lastSeenCourse == null ? 0.0f : lastSeenCourse;
    }

    public void setLastSeenCourse(Float lastSeenCourse) {
        this.lastSeenCourse = lastSeenCourse;
    }

    public Float getLastSeenSpeed() {
        return lastSeenSpeed == null ? 0.0f : lastSeenSpeed;
    }

    public void setLastSeenSpeed(Float lastSeenSpeed) {
        this.lastSeenSpeed = lastSeenSpeed;
    }

    /**
     * Null reads as 0; this class gives the numbers no meaning.
     */
    public Integer getLastSeenConnectStatus() {
        return lastSeenConnectStatus == null ? 0 : lastSeenConnectStatus;
    }

    public void setLastSeenConnectStatus(Integer lastSeenConnectStatus) {
        this.lastSeenConnectStatus = lastSeenConnectStatus;
    }

    public String getLastSeenProvider() {
        return lastSeenProvider;
    }

    public void setLastSeenProvider(String lastSeenProvider) {
        this.lastSeenProvider = lastSeenProvider;
    }

    public Boolean getPlKnown() {
        return plKnown == null ? false : plKnown;
    }

    public void setPlKnown(Boolean plKnown) {
        this.plKnown = plKnown;
    }

    public String getPlThrghf() {
        return plThrghf;
    }

    public void setPlThrghf(String plThrghf) {
        this.plThrghf = plThrghf;
    }

    public String getPlSubThrghf() {
        return plSubThrghf;
    }

    public void setPlSubThrghf(String plSubThrghf) {
        this.plSubThrghf = plSubThrghf;
    }

    public String getPlLocality() {
        return plLocality;
    }

    public void setPlLocality(String plLocality) {
        this.plLocality = plLocality;
    }

    public String getPlSubLocality() {
        return plSubLocality;
    }

    public void setPlSubLocality(String plSubLocality) {
        this.plSubLocality = plSubLocality;
    }

    public String getPlAdminArea() {
        return plAdminArea;
    }

    public void setPlAdminArea(String plAdminArea) {
        this.plAdminArea = plAdminArea;
    }

    public String getPlSubAdminArea() {
        return plSubAdminArea;
    }

    public void setPlSubAdminArea(String plSubAdminArea) {
        this.plSubAdminArea = plSubAdminArea;
    }

    public String getPlPostalCode() {
        return plPostalCode;
    }

    public void setPlPostalCode(String plPostalCode) {
        this.plPostalCode = plPostalCode;
    }

    public String getPlCountry() {
        return plCountry;
    }

    public void setPlCountry(String plCountry) {
        this.plCountry = plCountry;
    }

    public String getPlISOCountryCode() {
        return plISOCountryCode;
    }

    public void setPlISOCountryCode(String plISOCountryCode) {
        this.plISOCountryCode = plISOCountryCode;
    }

    public String getPlName() {
        return plName;
    }

    public void setPlName(String plName) {
        this.plName = plName;
    }

    public String getLastSeenFloor() {
        return lastSeenFloor;
    }

    public void setLastSeenFloor(String lastSeenFloor) {
        this.lastSeenFloor = lastSeenFloor;
    }

    public String getLastSeenPlace() {
        return lastSeenPlace;
    }

    public void setLastSeenPlace(String lastSeenPlace) {
        this.lastSeenPlace = lastSeenPlace;
    }

    public Long getCreatedTime() {
        return createdTime == null ? 0 : createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getUpdatedTime() {
        return updatedTime == null ? 0 : updatedTime;
    }

    public void setUpdatedTime(Long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Long getExpiryTime() {
        return expiryTime == null ? 0 : expiryTime;
    }

    public void setExpiryTime(Long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getHistoryData() {
        return historyData;
    }

    public void setHistoryData(String historyData) {
        this.historyData = historyData;
    }

    public String getRuntimeData() {
        return runtimeData;
    }

    public void setRuntimeData(String runtimeData) {
        this.runtimeData = runtimeData;
    }

    public ExtendedAttributesModel getExtendedAttributes() {
        return extendedAttributes;
    }

    /**
     * The devices list inside this model is the second source getAddress checks.
     */
    public void setExtendedAttributes(ExtendedAttributesModel extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    /**
     * Reads the raw flag, so a true stored by the full constructor is returned even for a sharee.
     */
    public Boolean getIsDirty() {
        return isDirty == null ? false : isDirty;
    }

    /**
     * Order matters. shareStatus must already be SHAREE for the flag to be forced false, and
     * switching to SHAREE later leaves an earlier true in place. Example: setIsDirty(true) on a
     * fresh profile stores true, because the default status is OWNER.
     */
    public void setIsDirty(Boolean dirty) {
        if (getShareStatus() == ShareStatus.SHAREE) {//如果是被分享人，则不需要更新同步，只需要接收最新的
            isDirty = false;
        } else {
            isDirty = dirty;
        }


    }

    public List<AccountListBean> getOwner_account_list() {
        return owner_account_list;
    }

    public void setOwner_account_list(List<AccountListBean> owner_account_list) {
        this.owner_account_list = owner_account_list;
    }

    /**
     * A null list gives a new empty ArrayList on each call, so adding to that result does not
     * change this profile. Once a list is set, the stored list itself is returned.
     */
    public List<AccountListBean> getShared_account_list() {
        return shared_account_list == null ? new ArrayList<>() : shared_account_list;
    }

    public void setShared_account_list(List<AccountListBean> shared_account_list) {
        this.shared_account_list = shared_account_list;
    }

    /**
     * True only when at least one shared account is present.
     */
    public boolean isSharedObject() {
        List<AccountListBean> shared_account_list = getShared_account_list();
        return shared_account_list != null && !shared_account_list.isEmpty();
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage2_url() {
        return image2_url;
    }

    public void setImage2_url(String image2_url) {
        this.image2_url = image2_url;
    }

    public Integer getLeashRSSIThreshold() {
        return leashRSSIThreshold == null ? 0 : leashRSSIThreshold;
    }

    public void setLeashRSSIThreshold(Integer leashRSSIThreshold) {
        this.leashRSSIThreshold = leashRSSIThreshold;
    }

    /**
     * Raw value. If setShareStatus is given null, isOwner, isSharee and isUnShare all return
     * false, and setIsDirty stores its argument.
     */
    public ShareStatus getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(ShareStatus shareStatus) {
        this.shareStatus = shareStatus;
    }

    /**
     * Raw value read by isSelf and the two another-phone checks.
     */
    public ConnectedInfo getConnectedInfo() {
        return connectedInfo;
    }

    public void setConnectedInfo(ConnectedInfo connectedInfo) {
        this.connectedInfo = connectedInfo;
    }

    public LastConnectInfo getLastConnectInfo() {
        return lastConnectInfo;
    }

    public void setLastConnectInfo(LastConnectInfo lastConnectInfo) {
        this.lastConnectInfo = lastConnectInfo;
    }

    public boolean isUpdateLocation() {
        return isUpdateLocation;
    }

    public void setUpdateLocation(boolean updateLocation) {
        isUpdateLocation = updateLocation;
    }

    public boolean isOwner() {
        return getShareStatus() == ShareStatus.OWNER;
    }

    public boolean isSharee() {
        return getShareStatus() == ShareStatus.SHAREE;
    }

    public boolean isUnShare() {
        return getShareStatus() == ShareStatus.UN_SHARE;
    }

    /**
     * The another-phone states count as false here; they have their own checks below.
     */
    public boolean isSelf() {
        return getConnectedInfo() == ConnectedInfo.CONNECTED_BY_SELF || getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_SELF;
    }

    /**
     * Returns an empty string when no last connection is recorded. When lastConnectInfo is set,
     * getAccountInfo() must be non-null or this call throws NullPointerException.
     */
    public String connectedPeopleName() {
        if (getLastConnectInfo() != null) {
            return getLastConnectInfo().getAccountInfo().getName();
        }
        return "";
    }

    public boolean isDisconnectBySelfAnotherPhone() {
        return getConnectedInfo() == ConnectedInfo.DISCONNECTED_BY_SELF_ANOTHER_PHONE;
    }

    public boolean isConnectBySelfAnotherPhone() {
        return getConnectedInfo() == ConnectedInfo.CONNECTED_BY_SELF_ANOTHER_PHONE;
    }

    /**
     * Leaves every field at its initializer: wrappers and lists null, deviceIndex -1, shareStatus
     * OWNER, connectedInfo CONNECTED_BY_SELF, isUpdateLocation false.
     */
    public SFObjectProfile() {
    }

    @Override
    public String toString() {
        // Prints raw fields, not getter results. Unset wrappers show as null instead of 0 or
        // false, and address is the stored field, not the value getAddress derives.
        return "SFObjectProfile{" +
                "objectId='" + objectId + '\'' +
                ", objectName='" + objectName + '\'' +
                ", localName='" + localName + '\'' +
                ", address='" + address + '\'' +
                ", pictureNameUUID='" + pictureNameUUID + '\'' +
                ", pictureNameUrl='" + pictureNameUrl + '\'' +
                ", pictureNameTimestamp=" + pictureNameTimestamp +
                ", isPictureChanged=" + isPictureChanged +
                ", glideCacheImageFilePath='" + glideCacheImageFilePath + '\'' +
                ", parkingPictureNameUUID='" + parkingPictureNameUUID + '\'' +
                ", parkingPictureNameUrl='" + parkingPictureNameUrl + '\'' +
                ", parkingPictureTimestamp=" + parkingPictureTimestamp +
                ", isParkingPictureChanged=" + isParkingPictureChanged +
                ", pictureName3='" + pictureName3 + '\'' +
                ", pictureName4='" + pictureName4 + '\'' +
                ", isLeashed=" + isLeashed +
                ", batteryLevel=" + batteryLevel +
                ", isBatteryLow=" + isBatteryLow +
                ", isLost=" + isLost +
                ", deviceInfoList=" + deviceInfoList +
                ", lastSeenName='" + lastSeenName + '\'' +
                ", lastSeenTime=" + lastSeenTime +
                ", lastSeenLat=" + lastSeenLat +
                ", lastSeenLon=" + lastSeenLon +
                ", lastSeenAlt=" + lastSeenAlt +
                ", lastSeenHAccur=" + lastSeenHAccur +
                ", lastSeenVAccur=" + lastSeenVAccur +
                ", lastSeenCourse=" + lastSeenCourse +
                ", lastSeenSpeed=" + lastSeenSpeed +
                ", lastSeenConnectStatus=" + lastSeenConnectStatus +
                ", lastSeenProvider='" + lastSeenProvider + '\'' +
                ", deviceIndex=" + deviceIndex +
                ", plKnown=" + plKnown +
                ", plThrghf='" + plThrghf + '\'' +
                ", plSubThrghf='" + plSubThrghf + '\'' +
                ", plLocality='" + plLocality + '\'' +
                ", plSubLocality='" + plSubLocality + '\'' +
                ", plAdminArea='" + plAdminArea + '\'' +
                ", plSubAdminArea='" + plSubAdminArea + '\'' +
                ", plPostalCode='" + plPostalCode + '\'' +
                ", plCountry='" + plCountry + '\'' +
                ", plISOCountryCode='" + plISOCountryCode + '\'' +
                ", plName='" + plName + '\'' +
                ", lastSeenFloor='" + lastSeenFloor + '\'' +
                ", lastSeenPlace='" + lastSeenPlace + '\'' +
                ", createdTime=" + createdTime +
                ", updatedTime=" + updatedTime +
                ", expiryTime=" + expiryTime +
                ", historyData='" + historyData + '\'' +
                ", runtimeData='" + runtimeData + '\'' +
                ", extendedAttributes=" + extendedAttributes +
                ", isDirty=" + isDirty +
                ", owner_account_list=" + owner_account_list +
                ", shared_account_list=" + shared_account_list +
                ", shareStatus=" + shareStatus +
                ", connectedInfo=" + connectedInfo +
                ", lastConnectInfo=" + lastConnectInfo +
                ", isUpdateLocation=" + isUpdateLocation +
                ", image_url='" + image_url + '\'' +
                ", image2_url='" + image2_url + '\'' +
                ", leashRSSIThreshold=" + leashRSSIThreshold +
                '}';
    }
}
