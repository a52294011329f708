package com.zenmebex.base_model.util;

import android.bluetooth.BluetoothProfile;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.ClientInfoBean;
import com.zenmebex.base_model.bean.DeviceListBean;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.bean.DriveRecordBean;
import com.zenmebex.base_model.bean.DriveSettingsBean;
import com.zenmebex.base_model.bean.LocalSfObjectBean;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.bean.SettingsBean;
import com.zenmebex.base_model.bean.UploadSfObjectBean;
import com.zenmebex.base_model.bean.UploadSfObjectLocationBean;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.database.ShareStatus;
import com.zenmebex.base_model.model.AccountTurnoverPlaceListBean;
import com.zenmebex.base_model.model.PeacefulGreetingModel;
import com.zenmebex.base_model.model.PhoneModel;
import com.zenmebex.base_model.request.AccountSetLocationParam;
import com.zenmebex.base_model.request.AddDriveRecordParam;
import com.zenmebex.base_model.request.AddDriveRecordReqParam;
import com.zenmebex.base_model.request.AddParam;
import com.zenmebex.base_model.request.AddReqParam;
import com.zenmebex.base_model.request.ApplyAddParam;
import com.zenmebex.base_model.request.BaseRequestParam;
import com.zenmebex.base_model.request.BatchUpdateLocationParam;
import com.zenmebex.base_model.request.BatchUpdateLocationReqParam;
import com.zenmebex.base_model.request.BleAffiliationParam;
import com.zenmebex.base_model.request.BleAffiliationReqParam;
import com.zenmebex.base_model.request.CrossBaseParam;
import com.zenmebex.base_model.request.CrossBaseReqParam;
import com.zenmebex.base_model.request.CrossCreateParam;
import com.zenmebex.base_model.request.CrossCreateReqParam;
import com.zenmebex.base_model.request.CrossDeleteParam;
import com.zenmebex.base_model.request.CrossDeleteReqParam;
import com.zenmebex.base_model.request.DeleteDriveParam;
import com.zenmebex.base_model.request.DeleteHistoryParam;
import com.zenmebex.base_model.request.DeleteParam;
import com.zenmebex.base_model.request.DeleteReqParam;
import com.zenmebex.base_model.request.DriveHistoryParam;
import com.zenmebex.base_model.request.DriveSettingsReqParam;
import com.zenmebex.base_model.request.EmergencyListReqParam;
import com.zenmebex.base_model.request.HistoryLocationParam;
import com.zenmebex.base_model.request.LoginParam;
import com.zenmebex.base_model.request.LoginReqParam;
import com.zenmebex.base_model.request.NewUpgradeParam;
import com.zenmebex.base_model.request.NewVersionParam;
import com.zenmebex.base_model.request.ObjectTransferParam;
import com.zenmebex.base_model.request.PeacefulGreetingParam;
import com.zenmebex.base_model.request.QueryDriveRecordParam;
import com.zenmebex.base_model.request.QueryDriveRecordReqParam;
import com.zenmebex.base_model.request.QueryObjectParam;
import com.zenmebex.base_model.request.QueryObjectReqParam;
import com.zenmebex.base_model.request.RegisterAlexaParam;
import com.zenmebex.base_model.request.RegisterAlexaReqParam;
import com.zenmebex.base_model.request.ReqParam;
import com.zenmebex.base_model.request.RingtoneSetParam;
import com.zenmebex.base_model.request.RingtoneSetReqParam;
import com.zenmebex.base_model.request.SayHiAllParam;
import com.zenmebex.base_model.request.SendDriveReportParam;
import com.zenmebex.base_model.request.SetLocationParam;
import com.zenmebex.base_model.request.SetLocationReqParam;
import com.zenmebex.base_model.request.SettingsParam;
import com.zenmebex.base_model.request.SettingsReqParam;
import com.zenmebex.base_model.request.ShootEventParam;
import com.zenmebex.base_model.request.SyncParam;
import com.zenmebex.base_model.request.SyncReqParam;
import com.zenmebex.base_model.request.UpdateAccountParam;
import com.zenmebex.base_model.request.UpdateCarParam;
import com.zenmebex.base_model.request.UpdateDeviceHistoryParam;
import com.zenmebex.base_model.request.UpdateParam;
import com.zenmebex.base_model.request.UpdatePeopleHistoryParam;
import com.zenmebex.base_model.request.UpdateReqParam;
import com.zenmebex.base_model.request.VipReqParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * All members are static, so callers use the builders without an instance and send whatever object
 * they return; no builder keeps state between calls.
 */
public class ReqParamUtil {
    /**
     * Placeholder token value. When the stored token is empty or equals this string, the token
     * fields are left unset. When a real token is attached, this string is always sent as the
     * previous token.
     */
    private static final String ANONYMOUS = "anonymous";
    /**
     * Numeric object types sent in the "type" field of uploads. getUploadType maps each prefix
     * constant below to the code on the same row, for example "pk" to 3. getNaApplyAddParam
     * compares its category argument against PARKING_OBJECT and BLE_OBJECT.
     */
    public static final int SF_OBJECT = 0;
    public static final int BLE_OBJECT = 1;
    public static final int BLE_PARKING_OBJECT = 2;
    public static final int PARKING_OBJECT = 3;
    public static final int PEBBLE_WATCH_OBJECT = 4;
    /**
     * Object ids begin with one of these prefixes followed by an underscore; getUploadType splits
     * on "_" and matches the first piece against them.
     */
    public static final String TYPE_SFOBJECT = "sf";
    public static final String TYPE_BLEOBJECT = "be";
    public static final String TYPE_BLEPARKINGOBJECT = "bp";
    public static final String TYPE_PARKINGOBJECT = "pk";
    public static final String TYPE_PEBBLEWATCHOBJECT = "pw";

    /**
     * Distance-unit codes as read from the user helper; getSendReportParam turns DEFAULT (0) into
     * MILE (2) and passes KM (1) through unchanged.
     */
    private static final int KM = 1;
    private static final int MILE = 2;
    private static final int DEFAULT = 0;

    /**
     * Client types for the login client info; getLoginParam sends TYPE_PHONE (1).
     */
    private static final int TYPE_PHONE = 1;
    private static final int TYPE_MOVING_OBSERVER = 2;
    private static final int TYPE_STATIONARY_OBSERVER = 3;

    /**
     * Reports the account's own position with nearby object ids, turnover places and a postal
     * code. The location must be non-null because every field is read from it directly, with no
     * fallback like the one in getBatchUpdateLocationParam.
     */
    public static ReqParam<AccountSetLocationParam> getAccountSetLocationParam(PhoneModel data,
                                                                               Location location,
                                                                               List<AccountTurnoverPlaceListBean> list,
                                                                               List<String> objIdsNearBy, String postalCode) {
        ReqParam<AccountSetLocationParam> param = new ReqParam<>();
        AccountSetLocationParam reqParam = new AccountSetLocationParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        // Token rule repeated by most builders below: both token fields stay unset unless the
        // stored token is non-empty and differs from ANONYMOUS. For example, a token of
        // "anonymous" or "" produces a request with no auth fields at all.
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("account/set_location");
        // The phone model is serialized to a JSON string and sent as a string field, not as a
        // nested object.
        reqParam.setPhone(JsonUtils.toJson(data));
        SFLocationBean sfLocationBean = new SFLocationBean();
        // Source is fixed at 1 (the code getSource gives for GPS) and status at 0 whatever the
        // fix's real provider is. No timestamp is set on this bean.
        sfLocationBean.setSource(1);
        sfLocationBean.setLo(location.getLongitude());
        sfLocationBean.setH_accuracy(location.getAccuracy());
        sfLocationBean.setStatus(0);
        sfLocationBean.setCourse(location.getBearing());
        sfLocationBean.setLa(location.getLatitude());
        sfLocationBean.setSpeed(location.getSpeed());
        sfLocationBean.setAlt(location.getAltitude());
        sfLocationBean.setV_accuracy(location.getAccuracy());
        reqParam.setAccountLocation(sfLocationBean);
        reqParam.setAccountTurnoverPlaceList(list);
        reqParam.setSfObjIdList(objIdsNearBy);

        reqParam.setPostalCode(postalCode);
        // Grid cell code: longitude is bucketed in 0.125-degree steps and latitude in 0.1-degree
        // steps, each rounded up. For example, lng 121.47 gives ceil(971.76) = 972 and lat 31.23
        // gives ceil(312.3) = 313, so the code is "972,313". A negative lng of -0.2 gives
        // ceil(-1.6) = -1.
        double bound_lng = Math.ceil(location.getLongitude() / 0.125);
        double bound_lat = Math.ceil(location.getLatitude() / 0.1);
        // The int casts drop the ".0" that the double results would otherwise print with, so the
        // code contains plain integers.
        reqParam.setPositionCode((int) bound_lng + "," + (int) bound_lat);

        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Sends drive records that the caller has already converted, passing the list reference into
     * the payload as is under "sf_drive/add". Unlike getAddDriveRecordParam, no category
     * correction is applied here.
     */
    public static AddDriveRecordParam getAddDriveManuallyRecordParam(List<DriveRecordBean> driveRecordOut) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_drive_add");
        AddDriveRecordParam param = new AddDriveRecordParam();
        param.setAction("sf_drive/add");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        AddDriveRecordReqParam reqParam = new AddDriveRecordReqParam();
        reqParam.setLocalDriveList(driveRecordOut);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Converts a single local DriveProfile into a one-element upload list for "sf_drive/add". The
     * per-field mapping matches getUpgradeDrivesParam exactly, so a change to one should be
     * mirrored in the other.
     */
    public static AddDriveRecordParam getAddDriveRecordParam(DriveProfile drive) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_drive_add");
        List<DriveRecordBean> driveRecordOut = new ArrayList<>();
        DriveRecordBean data = new DriveRecordBean();
        data.setId(drive.getId());
        data.setObjectId(drive.getObjectId());
        data.setAutoCreate(drive.getAutoCreate());
        // A category-0 drive missing its start or destination is sent as category 3. In every
        // other case the bean's category is never set by this builder, so it keeps whatever the
        // bean holds by default rather than the profile's category.
        if (drive.getCategory() == 0 && (drive.getStart() == null || drive.getDestination() == null)) {
            data.setCategory(3);
        }
        data.setCreateTime(drive.getCreateTime());
        data.setLastUpdate(drive.getUpdateTime());
        // Null nested objects (destination, extended attributes, start, steps) are sent as ""
        // instead of being serialized, so the server never receives a JSON "null" string for them.
        data.setDestination(drive.getDestination() == null ? "" : JsonUtils.toJson(drive.getDestination()));
        data.setDetails(drive.getDetails());
        data.setExtendedAttributes(drive.getExtendedAttributes() == null ? "" : JsonUtils.toJson(drive.getExtendedAttributes()));
        data.setMileage(drive.getMileage());
        // Parking is stored as a string and must parse as a double; a null or non-numeric value
        // makes Double.parseDouble throw, and no request is built.
        data.setParking(Double.parseDouble(drive.getParking()));
        data.setStart(drive.getStart() == null ? "" : JsonUtils.toJson(drive.getStart()));
        data.setSteps(drive.getSteps() == null ? "" : JsonUtils.toJson(drive.getSteps()));
        data.setSubCategory(drive.getSubCategory());
        driveRecordOut.add(data);
        AddDriveRecordParam param = new AddDriveRecordParam();
        param.setAction("sf_drive/add");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        AddDriveRecordReqParam reqParam = new AddDriveRecordReqParam();
        reqParam.setLocalDriveList(driveRecordOut);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Builds a one-object "sf_object/add" upload from a local profile. It includes the main image
     * but no last-seen location and no parking image.
     */
    public static AddParam getAddObjectParam(SFObjectProfile model) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_add");
        AddParam param = new AddParam();
        param.setAction("sf_object/add");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        AddReqParam reqParam = new AddReqParam();
        // List timestamp last stored in preferences, defaulting to 0 when none has ever been
        // saved.
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L));
        List<UploadSfObjectBean> uploadList = new ArrayList<>();
        UploadSfObjectBean data = new UploadSfObjectBean();
        data.setId(model.getObjectId());
        data.setBattery_level(model.getBatteryLevel());
        // Gson serializes a null attribute object as the four-character text "null"; the next line
        // turns that back into a real null so the field is omitted rather than sent as a string.
        String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
        data.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
        data.setHistory_data(model.getHistoryData());
        // The main image is read from the file named by the picture UUID and encoded as Base64; an
        // empty or null UUID sends "" instead of reading a file.
        data.setImage(TextUtils.isEmpty(model.getPictureNameUUID()) ? "" :
                Base64Util.bitmapToBase64(model.getPictureNameUUID()));
        data.setLeashed_stage(model.getIsLeashed());
        data.setName(model.getObjectName());
        data.setIs_lost(model.getIsLost());
        // The numeric type comes from the id prefix, for example "be_..." gives 1; see
        // getUploadType.
        data.setType(getUploadType(model.getObjectId()));
        data.setPark_expiry_time(model.getExpiryTime());
        // The device list is only set when the profile has at least one device; with none, the
        // field stays unset instead of becoming an empty list.
        if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
            List<DeviceListBean> deviceListBeans = new ArrayList<>();
            for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                DeviceListBean bean = new DeviceListBean();
                // The MAC address fills both the id and the macAddr of each device entry.
                bean.setId(deviceModel.getMac_addr());
                bean.setMacAddr(deviceModel.getMac_addr());
                bean.setType(deviceModel.getType());
                deviceListBeans.add(bean);
            }
            data.setDeviceinfolist(deviceListBeans);
        }
        uploadList.add(data);
        reqParam.setSf_obj_list(uploadList);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Pushes one shared location for several objects at once. A null location is allowed: every
     * numeric field falls back to 0 and the provider to "", which getSource maps to 4.
     */
    public static BatchUpdateLocationParam getBatchUpdateLocationParam(List<String> objectIdList, Location location) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_batch_update_location");
        BatchUpdateLocationParam param = new BatchUpdateLocationParam();
        BatchUpdateLocationReqParam batchUpdateLocationReqParam = new BatchUpdateLocationReqParam();
        SFLocationBean locationBean = new SFLocationBean();
        param.setAction("sf_object/batch_update_location");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        locationBean.setAlt(location == null ? 0 : location.getAltitude());
        // Status is computed from a literal 0, so it is always 0 in this request regardless of the
        // objects' Bluetooth state.
        locationBean.setStatus(getConnectedStatus(0));
        locationBean.setLo(location == null ? 0 : location.getLongitude());
        locationBean.setLa(location == null ? 0 : location.getLatitude());
        locationBean.setCourse(location == null ? 0 : location.getBearing());
        locationBean.setSpeed(location == null ? 0 : location.getSpeed());
        locationBean.setH_accuracy(location == null ? 0 : location.getAccuracy());
        // The fix time of the Location becomes the timestamp; with a null location the timestamp
        // is 0, not the current time.
        locationBean.setTimestamp(location == null ? 0 : location.getTime());
        locationBean.setV_accuracy(location == null ? 0 : location.getAccuracy());
        locationBean.setSource(getSource(location == null ? "" : location.getProvider()));

        // The object id list is placed in the payload's macAddress field.
        batchUpdateLocationReqParam.setMacAddress(objectIdList);
        batchUpdateLocationReqParam.setLocation(locationBean);
        param.setReqParam(batchUpdateLocationReqParam);
        return param;
    }

    /**
     * Asks the server which objects the scanned MAC addresses belong to, logged as a scan query;
     * the list is passed through unchanged.
     */
    public static BleAffiliationParam getBleAffiliationParam(List<String> macAddrList) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_scan_query");
        BleAffiliationParam param = new BleAffiliationParam();
        param.setAction("scan/query");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        BleAffiliationReqParam reqParam = new BleAffiliationReqParam();
        reqParam.setSf_obj_mac_addr_list(macAddrList);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Cancels a share code. This builder, getCrossExecuteParam and getCrossQueryParam all share
     * the CrossBaseParam payload with only the verification code and differ in their action;
     * cancel and query log no analytics event.
     */
    public static CrossBaseParam getCrossCancelParam(String code) {
        CrossBaseParam param = new CrossBaseParam();
        param.setAction("sf_object/cross_action_delete");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        CrossBaseReqParam reqParam = new CrossBaseReqParam();
        reqParam.setVerification_code(code);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Creates a share code for the given object ids; crossAction is passed through as an int
     * without validation.
     */
    public static CrossCreateParam getCrossCreateParam(List<String> idList, int crossAction) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_share_get_code");
        CrossCreateParam param = new CrossCreateParam();
        param.setAction("sf_object/cross_action_create");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        CrossCreateReqParam reqParam = new CrossCreateReqParam();
        reqParam.setCross_action(crossAction);
        reqParam.setSf_obj_id_list(idList);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Removes the listed accounts from a shared object; both the object id and the account list
     * are passed through as given.
     */
    public static CrossDeleteParam getCrossDeleteParam(String objectId, List<String> sharedAccountIdList) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_share_delete");
        CrossDeleteParam param = new CrossDeleteParam();
        param.setAction("sf_object/cross_action_del_shared_obj");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        CrossDeleteReqParam reqParam = new CrossDeleteReqParam();
        reqParam.setObjId(objectId);
        reqParam.setAccountIdList(sharedAccountIdList);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Applies a share code that another account produced; it logs under the share-create event and
     * otherwise mirrors getCrossCancelParam.
     */
    public static CrossBaseParam getCrossExecuteParam(String code) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_share_create");
        CrossBaseParam param = new CrossBaseParam();
        param.setAction("sf_object/cross_action_execute");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        CrossBaseReqParam reqParam = new CrossBaseReqParam();
        reqParam.setVerification_code(code);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Looks up what a share code refers to without applying it; no analytics event is logged.
     */
    public static CrossBaseParam getCrossQueryParam(String code) {
        CrossBaseParam param = new CrossBaseParam();
        param.setAction("sf_object/cross_action_query");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        CrossBaseReqParam reqParam = new CrossBaseReqParam();
        reqParam.setVerification_code(code);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Deletes one drive history entry by id. This builder, getDelPeopleHistoryParam and
     * getDelTagHistoryParam build the same DeleteHistoryParam and differ only in action; none of
     * them logs an event.
     */
    public static ReqParam<DeleteHistoryParam> getDelDriveHistoryParam(String id) {
        ReqParam<DeleteHistoryParam> param = new ReqParam<>();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("sf_object/delete_drive_history");
        param.setReqParam(new DeleteHistoryParam(id));
        return param;
    }

    /**
     * Uploads one stored object with its parking image cleared. The object must exist locally,
     * because the lookup result is dereferenced straight away with no null check.
     */
    public static UpdateParam getDelParkingImageParam(String id) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_delete_parking_image");
        DataModel.getInstance().getExternalUtils().syncBleStatus();
        UpdateParam param = new UpdateParam();
        param.setAction("sf_object/update");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        UpdateReqParam reqParam = new UpdateReqParam();
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L));
        SFObjectProfile model = DataModel.getInstance().getSfObjectHelper().getSFObjectById(id);
        List<UploadSfObjectBean> uploadList = new ArrayList<>();
        UploadSfObjectBean data = new UploadSfObjectBean();
        SFLocationBean sfLocationBean = new SFLocationBean();
        sfLocationBean.setAlt(model.getLastSeenAlt());
        // The stored connect status maps to 1 only when it equals the Bluetooth connected state,
        // otherwise to 0.
        sfLocationBean.setStatus(getConnectedStatus(model.getLastSeenConnectStatus()));
        sfLocationBean.setLo(model.getLastSeenLon());
        sfLocationBean.setLa(model.getLastSeenLat());
        // For a shared-in object (sharee), floor, place and leashed stage are left out, so a
        // sharee's request cannot overwrite those owner fields.
        if (isOwner(model)) {
            sfLocationBean.setFloor(model.getLastSeenFloor());
            sfLocationBean.setPlace(model.getLastSeenPlace());
            data.setLeashed_stage(model.getIsLeashed());
        }
        sfLocationBean.setCourse(model.getLastSeenCourse());
        sfLocationBean.setSpeed(model.getLastSeenSpeed());
        sfLocationBean.setH_accuracy(model.getLastSeenHAccur());
        sfLocationBean.setV_accuracy(model.getLastSeenVAccur());
        sfLocationBean.setSource(getSource(model.getLastSeenProvider()));
        // A stored last-seen time of 0 is replaced by the current time, so the server never
        // receives a zero timestamp from this builder.
        sfLocationBean.setTimestamp(model.getLastSeenTime() == 0 ? System.currentTimeMillis()
                : model.getLastSeenTime());
        data.setId(model.getObjectId());
        data.setBattery_level(model.getBatteryLevel());
        String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
        data.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
        data.setHistory_data(model.getHistoryData());

        // The main image field is never set in this builder, so only the parking image is affected
        // by this upload.
        data.setImage2(""); //对象上传 删除停车抓拍图片传空串

        data.setName(model.getObjectName());
        data.setIs_lost(model.getIsLost());
        data.setType(getUploadType(model.getObjectId()));
        data.setPark_expiry_time(model.getExpiryTime());
        data.setLast_location(sfLocationBean);
        if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
            List<DeviceListBean> deviceListBeans = new ArrayList<>();
            for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                DeviceListBean bean = new DeviceListBean();
                bean.setId(deviceModel.getMac_addr());
                bean.setMacAddr(deviceModel.getMac_addr());
                bean.setType(deviceModel.getType());
                deviceListBeans.add(bean);
            }
            data.setDeviceinfolist(deviceListBeans);
        }
        uploadList.add(data);
        reqParam.setSf_obj_list(uploadList);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Deletes one entry from the account's own location history, using the same payload shape as
     * the other history deletes.
     */
    public static ReqParam<DeleteHistoryParam> getDelPeopleHistoryParam(String id) {
        ReqParam<DeleteHistoryParam> param = new ReqParam<>();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("account/del_account_history_location");
        param.setReqParam(new DeleteHistoryParam(id));
        return param;
    }

    /**
     * Deletes one entry from an object's location history.
     */
    public static ReqParam<DeleteHistoryParam> getDelTagHistoryParam(String id) {
        ReqParam<DeleteHistoryParam> param = new ReqParam<>();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("sf_object/delete_history_location");
        param.setReqParam(new DeleteHistoryParam(id));
        return param;
    }

    /**
     * Deletes a single drive. The id is wrapped in a one-element list, and isPermanent is sent as
     * the permanent flag.
     */
    public static ReqParam<DeleteDriveParam> getDeleteDriveParam(String driveId, boolean isPermanent) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_drive_delete");
        ReqParam<DeleteDriveParam> param = new ReqParam<>();
        param.setAction("sf_drive/del");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        DeleteDriveParam reqParam = new DeleteDriveParam();
        List<String> list = new ArrayList<>();
        list.add(driveId);
        reqParam.setDriveList(list);
        reqParam.setPermanent(isPermanent);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Deletes a single object, wrapping its id in a list and stamping the stored list timestamp.
     */
    public static DeleteParam getDeleteParam(String objectId) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_delete");
        DeleteParam param = new DeleteParam();
        param.setAction("sf_object/delete");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        DeleteReqParam reqParam = new DeleteReqParam();
        List<String> list = new ArrayList<>();
        list.add(objectId);
        reqParam.setSf_obj_id_list(list);
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L));
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Sent when the websocket connects. It has no payload beyond the token and is logged under the
     * same event name as getHeartbeatParam.
     */
    public static BaseRequestParam getDidConnectedParam() {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_heartbeat");
        BaseRequestParam param = new BaseRequestParam();
        param.setAction("websocket/didconnect");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        return param;
    }

    /**
     * Requests an object's drive history between from and to, passed as given with no ordering
     * check.
     */
    public static ReqParam<DriveHistoryParam> getDriveHistoryParam(String objectId, long from,
                                                                   long to) {
        ReqParam<DriveHistoryParam> param = new ReqParam<>();
        DriveHistoryParam reqParam = new DriveHistoryParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("sf_object/get_drive_history");
        reqParam.setFrom(from);
        reqParam.setTo(to);
        reqParam.setObjId(objectId);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Builds a payload holding an emergency phone number and email, both handed together to
     * setEmecgency; no action path is set in this builder.
     */
    public static ReqParam<EmergencyListReqParam> getEmergencyListParam(String phoneNumber, String email) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_alexa_register");
        ReqParam<EmergencyListReqParam> param = new ReqParam<>();

        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }

        EmergencyListReqParam reqParam = new EmergencyListReqParam();
        reqParam.setEmecgency(phoneNumber, email);

        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Requests the current location of the given objects, reusing the delete request types under a
     * different action.
     */
    public static DeleteParam getGetLocationParam(String... ids) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_get_location");
        DeleteParam param = new DeleteParam();
        param.setAction("sf_object/get_location");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        DeleteReqParam reqParam = new DeleteReqParam();
        List<String> list = new ArrayList<>();
        // Copies the varargs into a list; calling with no ids sends an empty list.
        for (int i = 0; i < ids.length; i++) {
            list.add(ids[i]);
        }
        reqParam.setSf_obj_id_list(list);
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L));
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Keep-alive request with no payload beyond the token.
     */
    public static BaseRequestParam getHeartbeatParam() {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_heartbeat");
        BaseRequestParam param = new BaseRequestParam();
        param.setAction("heartbeat/hello");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        return param;
    }

    /**
     * Requests an object's location history between from and to, passed as given.
     */
    public static ReqParam<HistoryLocationParam> getHistoryLocationParam(String objectId, long from, long to) {
        ReqParam<HistoryLocationParam> param = new ReqParam<>();
        HistoryLocationParam reqParam = new HistoryLocationParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("sf_object/get_history_location");
        reqParam.setId(objectId);
        reqParam.setFrom(from);
        reqParam.setTo(to);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Requests only the latest drive for an object, so no time range is set.
     */
    public static ReqParam<DriveHistoryParam> getLastDriveParam(String objectId) {
        ReqParam<DriveHistoryParam> param = new ReqParam<>();
        DriveHistoryParam reqParam = new DriveHistoryParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("sf_object/get_latest_drive");
        reqParam.setObjId(objectId);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Builds the login request. It carries a summary of every locally stored object plus full
     * uploads of those marked dirty, so local changes reach the server at login.
     */
    public static LoginParam getLoginParam() {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_login");
        // Runs syncBleStatus before the local objects are read, as the other full-object uploads
        // also do.
        DataModel.getInstance().getExternalUtils().syncBleStatus();
        LoginParam param = new LoginParam();
        ClientInfoBean clientInfoBean = new ClientInfoBean();
        clientInfoBean.setType(TYPE_PHONE);
        param.setAction("account/login");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }

        List<UploadSfObjectBean> uploadList = new ArrayList<>();
        List<LocalSfObjectBean> localSfObjectBeanList = new ArrayList<>();
        Collection<SFObjectProfile> profiles = DataModel.getInstance().getSfObjectHelper().getSfObjects();
        // With no local objects, the request carries only the list timestamp 0 and the client
        // info, and the local list is left unset.
        if (profiles.size() == 0) {
            LoginReqParam reqParam = new LoginReqParam();
            // Login always reports 0 as the list timestamp, whereas getSyncParam and
            // getLogoutParam send the stored value.
            reqParam.setSf_obj_list_timestamp(0);
            reqParam.setClient_info(clientInfoBean);
            param.setReqParam(reqParam);
            return param;
        }
        LoginReqParam reqParam = new LoginReqParam();
        for (SFObjectProfile model : profiles) {
            LocalSfObjectBean bean = new LocalSfObjectBean();
            bean.setBattery_level(model.getBatteryLevel());
            bean.setId(model.getObjectId());
            bean.setTimestamp(model.getUpdatedTime());
            bean.setImage_timestamp(model.getPictureNameTimestamp());
            bean.setImage2_timestamp(model.getParkingPictureTimestamp());
            // Each object's summary carries its battery level, id, update time and both image
            // timestamps, so the server can compare them with its own copy.
            localSfObjectBeanList.add(bean);
            // These three setters run on every iteration with the same values and the same list
            // reference, so the end result equals setting them once after the loop.
            reqParam.setSf_obj_list_timestamp(0);
            reqParam.setClient_info(clientInfoBean);
            reqParam.setLocal_sf_obj_list(localSfObjectBeanList);
            // Only objects flagged dirty get a full upload entry.
            if (model.getIsDirty()) {
                UploadSfObjectBean data = new UploadSfObjectBean();
                SFLocationBean sfLocationBean = new SFLocationBean();
                sfLocationBean.setAlt(model.getLastSeenAlt());
                sfLocationBean.setStatus(getConnectedStatus(model.getLastSeenConnectStatus()));
                sfLocationBean.setLo(model.getLastSeenLon());
                sfLocationBean.setLa(model.getLastSeenLat());
                // Floor and place are sent here whatever the share status, unlike getSyncParam,
                // which limits them to owners.
                sfLocationBean.setFloor(model.getLastSeenFloor());
                sfLocationBean.setPlace(model.getLastSeenPlace());
                sfLocationBean.setCourse(model.getLastSeenCourse());
                sfLocationBean.setSpeed(model.getLastSeenSpeed());
                sfLocationBean.setH_accuracy(model.getLastSeenHAccur());
                sfLocationBean.setV_accuracy(model.getLastSeenVAccur());
                sfLocationBean.setSource(getSource(model.getLastSeenProvider()));
                sfLocationBean.setTimestamp(model.getLastSeenTime() == 0 ? System.currentTimeMillis() :
                        model.getLastSeenTime());
                data.setId(model.getObjectId());
                data.setBattery_level(model.getBatteryLevel());
                String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
                data.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
                data.setHistory_data(model.getHistoryData());
                // Both images are encoded whenever their UUIDs are present, without checking the
                // picture-changed flags that getSyncParam and getUpdateObjectParam use.
                data.setImage(TextUtils.isEmpty(model.getPictureNameUUID()) ? "" :
                        Base64Util.bitmapToBase64(model.getPictureNameUUID()));
                data.setImage2(TextUtils.isEmpty(model.getParkingPictureNameUUID()) ? "" :
                        Base64Util.bitmapToBase64(model.getParkingPictureNameUUID()));
                data.setLeashed_stage(model.getIsLeashed());
                data.setName(model.getObjectName());
                data.setIs_lost(model.getIsLost());
                data.setType(getUploadType(model.getObjectId()));
                data.setPark_expiry_time(model.getExpiryTime());
                data.setLast_location(sfLocationBean);
                if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
                    List<DeviceListBean> deviceListBeans = new ArrayList<>();
                    for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                        DeviceListBean deviceBean = new DeviceListBean();
                        deviceBean.setId(deviceModel.getMac_addr());
                        deviceBean.setMacAddr(deviceModel.getMac_addr());
                        deviceBean.setType(deviceModel.getType());
                        deviceListBeans.add(deviceBean);
                    }
                    data.setDeviceinfolist(deviceListBeans);
                }
                uploadList.add(data);
                // The dirty list is attached only once a dirty object has been found; if none are
                // dirty, the field stays unset.
                reqParam.setDirty_sf_obj_list(uploadList);
            }
        }
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Sends "sf_object/sync" with the stored list timestamp and a summary of local objects, logged
     * as a sync. Unlike getSyncParam, it includes no dirty uploads and no parking image
     * timestamps.
     */
    public static SyncParam getLogoutParam() {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_sync");
        DataModel.getInstance().getExternalUtils().syncBleStatus();
        SyncParam param = new SyncParam();
        param.setAction("sf_object/sync");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }

        long timestamp = PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L);
        List<LocalSfObjectBean> localSfObjectBeanList = new ArrayList<>();
        Collection<SFObjectProfile> profiles = DataModel.getInstance().getSfObjectHelper().getSfObjects();
        // An empty local store yields a request with just the stored timestamp and no local list.
        if (profiles.size() == 0) {
            SyncReqParam reqParam = new SyncReqParam();
            reqParam.setSf_obj_list_timestamp(timestamp);
            param.setReqParam(reqParam);
            return param;
        }
        SyncReqParam reqParam = new SyncReqParam();
        for (SFObjectProfile model : profiles) {
            LocalSfObjectBean bean = new LocalSfObjectBean();
            bean.setBattery_level(model.getBatteryLevel());
            bean.setId(model.getObjectId());
            bean.setTimestamp(model.getUpdatedTime());
            bean.setImage_timestamp(model.getPictureNameTimestamp());
            localSfObjectBeanList.add(bean);
            reqParam.setSf_obj_list_timestamp(timestamp);
            reqParam.setLocal_sf_obj_list(localSfObjectBeanList);
        }
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Account logout request with no payload beyond the token.
     */
    public static BaseRequestParam getAccountLogoutParam() {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_logout");
        BaseRequestParam param = new BaseRequestParam();
        param.setAction("account/logout");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        return param;
    }

    /**
     * Uploads an object's fields without location or images after marking it dirty. The object
     * must exist locally, since the lookup result is used without a null check.
     */
    public static UpdateParam getMarkAsLostAndUpdateIsLostParam(String id) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_update_besides_image");
        UpdateParam param = new UpdateParam();
        param.setAction("sf_object/update");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        UpdateReqParam reqParam = new UpdateReqParam();
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance()
                .getContext()).getLong("sf_obj_list_timestamp", 0L));
        SFObjectProfile model = DataModel.getInstance().getSfObjectHelper().getSFObjectById(id);
        // The dirty flag is saved before the request is built, so if this upload never succeeds,
        // the next getSyncParam or getLoginParam still includes the object in its dirty list.
        model.setIsDirty(true);
        DataModel.getInstance().getSfObjectHelper().saveSfObject(model);
        List<UploadSfObjectBean> uploadList = new ArrayList<>();
        UploadSfObjectBean data = new UploadSfObjectBean();
        // No last_location, image or parking image is set here, and leashed stage is sent for
        // sharees too, unlike the other update builders.
        data.setLeashed_stage(model.getIsLeashed());
        data.setId(model.getObjectId());
        data.setBattery_level(model.getBatteryLevel());
        String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
        data.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
        data.setHistory_data(model.getHistoryData());
        data.setName(model.getObjectName());
        data.setIs_lost(model.getIsLost());
        data.setType(getUploadType(model.getObjectId()));
        data.setPark_expiry_time(model.getExpiryTime());
        if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
            List<DeviceListBean> deviceListBeans = new ArrayList<>();
            for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                DeviceListBean bean = new DeviceListBean();
                bean.setId(deviceModel.getMac_addr());
                bean.setMacAddr(deviceModel.getMac_addr());
                bean.setType(deviceModel.getType());
                deviceListBeans.add(bean);
            }
            data.setDeviceinfolist(deviceListBeans);
        }
        uploadList.add(data);
        reqParam.setSf_obj_list(uploadList);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Builds an "sf_na/add" application for a device, with the MAC taken from the profile's
     * address and the category sent as the type.
     */
    public static ReqParam<ApplyAddParam> getNaApplyAddParam(int category, String
            macAddrType, String originAccountId, SFObjectProfile model) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_na_add_object");
        ReqParam<ApplyAddParam> param = new ReqParam<>();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("sf_na/add");
        ApplyAddParam applyParam = new ApplyAddParam();
        UploadSfObjectBean uploadSfObjectBean = new UploadSfObjectBean();
        // Only BLE_OBJECT (1) and PARKING_OBJECT (3) send the full object with image and devices;
        // any other category, for example 2, sends a bean holding just the id.
        if (category == PARKING_OBJECT || category == BLE_OBJECT) {
            uploadSfObjectBean.setId(model.getObjectId());
            uploadSfObjectBean.setBattery_level(model.getBatteryLevel());
            String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
            uploadSfObjectBean.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
            uploadSfObjectBean.setHistory_data(model.getHistoryData());
            uploadSfObjectBean.setImage(TextUtils.isEmpty(model.getPictureNameUUID()) ? "" :
                    Base64Util.bitmapToBase64(model.getPictureNameUUID()));
            uploadSfObjectBean.setLeashed_stage(model.getIsLeashed());
            uploadSfObjectBean.setName(model.getObjectName());
            uploadSfObjectBean.setIs_lost(model.getIsLost());
            uploadSfObjectBean.setType(getUploadType(model.getObjectId()));
            uploadSfObjectBean.setPark_expiry_time(model.getExpiryTime());
            if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
                List<DeviceListBean> deviceListBeans = new ArrayList<>();
                for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                    DeviceListBean bean = new DeviceListBean();
                    bean.setId(deviceModel.getMac_addr());
                    bean.setMacAddr(deviceModel.getMac_addr());
                    bean.setType(deviceModel.getType());
                    deviceListBeans.add(bean);
                }
                uploadSfObjectBean.setDeviceinfolist(deviceListBeans);
            }
        } else {
            uploadSfObjectBean.setId(model.getObjectId());
        }
        applyParam.setType(category);
        applyParam.setMacAddr(model.getAddress());
        applyParam.setOriginAccountId(originAccountId);
        applyParam.setMacAddrType(macAddrType);
        applyParam.setLocalSfObject(uploadSfObjectBean);
        param.setReqParam(applyParam);
        return param;
    }

    /**
     * Deletes an application record, keyed only by MAC address.
     */
    public static ReqParam<ObjectTransferParam> getNaDeleteApplyRecordParam(String macAddress) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_na_delete_apply_record");
        ReqParam<ObjectTransferParam> param = new ReqParam<>();
        param.setAction("sf_na/del");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        ObjectTransferParam objectTransferParam = new ObjectTransferParam();
        objectTransferParam.setMacAddress(macAddress);
        param.setReqParam(objectTransferParam);
        return param;
    }

    /**
     * Requests transfer of a device by MAC address, using the same payload type as
     * getNaDeleteApplyRecordParam.
     */
    public static ReqParam<ObjectTransferParam> getNaObjectTransferParam(String macAddress) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_na_object_transfer");
        ReqParam<ObjectTransferParam> param = new ReqParam<>();
        param.setAction("sf_na/transfer");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        ObjectTransferParam objectTransferParam = new ObjectTransferParam();
        objectTransferParam.setMacAddress(macAddress);
        param.setReqParam(objectTransferParam);
        return param;
    }

    /**
     * Token-only request for the "ncov/total_list" action, with no analytics event.
     */
    public static BaseRequestParam getNcovPraem() {
        BaseRequestParam param = new BaseRequestParam();
        param.setAction("ncov/total_list");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        return param;
    }

    /**
     * Queries for an app upgrade by version and language. No token is attached, so it can be sent
     * before login.
     */
    public static NewUpgradeParam getNewUpgradeParam(String versionCode, String language) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_app_upgrade");
        NewUpgradeParam param = new NewUpgradeParam();
        NewUpgradeParam.ReqParamBean reqParamBean = new NewUpgradeParam.ReqParamBean();
        reqParamBean.setVersion(versionCode);
        reqParamBean.setLanguage(language);
        param.setReqParam(reqParamBean);
        param.setAction("app_upgrade/query");
        return param;
    }

    /**
     * Queries the latest app version. The language goes on the top-level object, there is no
     * nested payload, and no token is attached.
     */
    public static NewVersionParam getNewVersionParam(String lang) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_app_upgrade");
        NewVersionParam param = new NewVersionParam();
        param.setAction("app_version/query");
        param.setLang(lang);
        return param;
    }

    /**
     * Updates one greeting entry; op is sent as the payload type.
     */
    public static ReqParam<PeacefulGreetingParam> getPeacefulGreetingParam(int op,
                                                                           PeacefulGreetingModel data) {
        ReqParam<PeacefulGreetingParam> param = new ReqParam<>();
        PeacefulGreetingParam reqParam = new PeacefulGreetingParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("sf_peaceful_greeting/update");
        reqParam.setType(op);
        reqParam.setPeacefulGreeting(data);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Counts drives from startTimestamp within the given scope. An empty or null objId leaves the
     * object id unset instead of sending "".
     */
    public static QueryDriveRecordParam getQueryDriveRecordCountParam(String objId,
                                                                      long startTimestamp,
                                                                      String scope) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_drive_count");
        QueryDriveRecordParam param = new QueryDriveRecordParam();
        param.setAction("sf_drive/count");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        QueryDriveRecordReqParam reqParam = new QueryDriveRecordReqParam();
        if (!TextUtils.isEmpty(objId)) {
            reqParam.setObjectId(objId);
        }
        reqParam.setDriveQueryScope(scope);
        reqParam.setDriveQueryTimestampMs(startTimestamp);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Queries drives from timestampMs within a scope. The category argument is turned into a list
     * of server categories on the lines below.
     */
    public static QueryDriveRecordParam getQueryDriveRecordParam(String objId, long timestampMs,
                                                                 String scope, int category) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_drive_query");
        QueryDriveRecordParam param = new QueryDriveRecordParam();
        param.setAction("sf_drive/query");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        QueryDriveRecordReqParam reqBean = new QueryDriveRecordReqParam();
        if (!TextUtils.isEmpty(objId)) {
            reqBean.setObjectId(objId);
        }
        List<Integer> list = new ArrayList<>();
        // Category 0 asks for server categories [1, 2], category 1 for [0, 3], and any other value
        // for [3] alone. For example, category 5 gives [3].
        if (category == 0) {
            list.add(1);
            list.add(2);
        } else if (category == 1) {
            list.add(0);
            list.add(3);
        } else {
            list.add(3);
        }
        reqBean.setCategories(list);
        reqBean.setDriveQueryScope(scope);
        reqBean.setDriveQueryTimestampMs(timestampMs);
        param.setReqParam(reqBean);
        return param;
    }

    /**
     * Queries a single object, wrapping its id in a one-element list.
     */
    public static QueryObjectParam getQueryObjectParam(String objectId) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_query");
        QueryObjectParam param = new QueryObjectParam();
        param.setAction("sf_object/query");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        QueryObjectReqParam reqParam = new QueryObjectReqParam();
        List<String> list = new ArrayList<>();
        list.add(objectId);
        reqParam.setSfObjIdList(list);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Registers the supplied Alexa access token for the signed-in account.
     */
    public static RegisterAlexaParam getRegisterAlexaParam(String accessToken) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_alexa_register");
        RegisterAlexaParam param = new RegisterAlexaParam();
        param.setAction("sf_alexa/register");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        RegisterAlexaReqParam reqParam = new RegisterAlexaReqParam();
        reqParam.setAlexaToken(accessToken);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Token-only request that reads the ringtone setting.
     */
    public static BaseRequestParam getRingtoneQueryParam() {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_ringtone_query");
        BaseRequestParam param = new BaseRequestParam();
        param.setAction("ringtone/query");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        return param;
    }

    /**
     * Sets the ringtone to the given value, passed through unchanged.
     */
    public static RingtoneSetParam getRingtoneSetParam(String ringtone) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_ringtone_set");
        RingtoneSetParam param = new RingtoneSetParam();
        param.setAction("ringtone/set");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        RingtoneSetReqParam reqParam = new RingtoneSetReqParam();
        reqParam.setRingtone(ringtone);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Sends a whole list of greeting models in one update; the list reference is placed in the
     * payload as is.
     */
    public static ReqParam<SayHiAllParam> getSayHiAll(List<PeacefulGreetingModel> list) {
        ReqParam<SayHiAllParam> param = new ReqParam<>();
        SayHiAllParam reqParam = new SayHiAllParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("sf_peaceful_greeting_list/update");
        reqParam.setSf_peaceful_greeting_list(list);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Asks the server to email a drive report for one object over a time window.
     */
    public static ReqParam<SendDriveReportParam> getSendReportParam(long startTimeStamp,
                                                                    long endTimeStamp, String objId, String emailAddress) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_drive_report");
        ReqParam<SendDriveReportParam> param = new ReqParam<>();
        param.setAction("sf_drive/report");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        // The user's distance unit is read at build time.
        int unit = DataModel.getInstance().getUserHelper().getDistanceUnit();
        SendDriveReportParam reqParam = new SendDriveReportParam();
        reqParam.setDrive_start_timestamp(startTimeStamp);
        reqParam.setDrive_end_timestamp(endTimeStamp);
        reqParam.setEmail(emailAddress);
        reqParam.setObj_id(objId);
        // The report always covers drive categories 0, 1 and 2.
        reqParam.setCategories(Arrays.asList(0, 1, 2));
        // DEFAULT (0) becomes MILE (2), while KM (1) or any other stored value is sent as is; for
        // example, a stored 0 sends 2 and a stored 1 sends 1.
        reqParam.setDrive_distance_unit(unit == DEFAULT ? MILE : unit);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Uploads the last-seen location of each listed object. The analytics event name comes from
     * the caller instead of being fixed.
     */
    public static SetLocationParam getSetLocationParam(List<String> idList, String canonical) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", canonical);
        SetLocationParam param = new SetLocationParam();
        param.setAction("sf_object/set_location");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        SetLocationReqParam reqParam = new SetLocationReqParam();
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L));
        List<UploadSfObjectLocationBean> uploadList = new ArrayList<>();
        SFObjectProfile model;
        UploadSfObjectLocationBean data;
        SFLocationBean sfLocationBean;
        for (String objId : idList) {
            model = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objId);
            // Ids with no local object are skipped, so an unknown or empty id list produces an
            // empty upload list instead of failing.
            if (model == null) {
                continue;
            }
            data = new UploadSfObjectLocationBean();
            sfLocationBean = new SFLocationBean();
            sfLocationBean.setAlt(model.getLastSeenAlt());
            sfLocationBean.setStatus(getConnectedStatus(model.getLastSeenConnectStatus()));
            sfLocationBean.setLo(model.getLastSeenLon());
            sfLocationBean.setLa(model.getLastSeenLat());
            // Floor and place are included only when the object is not shared in.
            if (isOwner(model)) {
                sfLocationBean.setFloor(model.getLastSeenFloor());
                sfLocationBean.setPlace(model.getLastSeenPlace());
            }
            sfLocationBean.setCourse(model.getLastSeenCourse());
            sfLocationBean.setSpeed(model.getLastSeenSpeed());
            sfLocationBean.setH_accuracy(model.getLastSeenHAccur());
            sfLocationBean.setV_accuracy(model.getLastSeenVAccur());
            sfLocationBean.setSource(getSource(model.getLastSeenProvider()));
            sfLocationBean.setTimestamp(model.getLastSeenTime() == 0 ? System.currentTimeMillis() :
                    model.getLastSeenTime());
            data.setId(model.getObjectId());
            data.setLast_location(sfLocationBean);
            uploadList.add(data);
        }
        reqParam.setSf_obj_list(uploadList);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Builds the account settings upload from the values currently held by the user helper, read
     * when the request is built.
     */
    public static SettingsParam getSettingsParam() {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_account_settings");
        SettingsParam param = new SettingsParam();
        param.setAction("settings/set_account");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        SettingsReqParam reqParam = new SettingsReqParam();
        SettingsBean settingsBean = new SettingsBean();
        settingsBean.setMutePeriods(DataModel.getInstance().getUserHelper().getMuteList());
        settingsBean.setCrowdFindingEnabled(DataModel.getInstance().getUserHelper().getCrowdFindingStatus());
        settingsBean.setDistanceUnit(DataModel.getInstance().getUserHelper().getDistanceUnit());
        settingsBean.setMuteUntilDate(DataModel.getInstance().getUserHelper().getMuteUnitDate());
        settingsBean.setWifiZone(DataModel.getInstance().getUserHelper().getWifiZoneList());
        settingsBean.setMuteInAnyWifi(DataModel.getInstance().getUserHelper().isMuteInAnyWifi());
        settingsBean.setSmartMuteDuration(DataModel.getInstance().getUserHelper().getSmartMuteDuration());
        reqParam.setAccountSettings(settingsBean);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Builds a "shoot event" query over a window selected by day. Scope is fixed at 0 and type is
     * passed through; no action path is set in this builder.
     */
    public static ReqParam<ShootEventParam> getShootParam(int day, int type) {
        ReqParam<ShootEventParam> param = new ReqParam<>();
        ShootEventParam reqParam = new ShootEventParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        long from, to;
        // All windows are measured from the moment of the call, not from calendar midnight. For
        // example, day 0 covers 24 hours before through 24 hours after now.
        long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
        if (day == 0) { //today
            from = currentTimeStamp - 24 * 3600 * 1000;
            to = currentTimeStamp + 24 * 3600 * 1000;
        } else if (day == 1) { //yesterday
            // For day 1 the window is [now - 172,800,000 ms, now - 86,400,000 ms]; for day 2 it is
            // [now - 259,200,000 ms, now - 172,800,000 ms]. Both products still fit in an int.
            from = currentTimeStamp - 24 * 3600 * 1000 * 2;
            to = currentTimeStamp - 24 * 3600 * 1000;
        } else if (day == 2) {// 2-3 days ago
            to = currentTimeStamp - 24 * 3600 * 1000 * 2;
            from = currentTimeStamp - 24 * 3600 * 1000 * 3;
        } else { //year
            // The 365L makes the product long: 365 × 86,400,000 = 31,536,000,000, which is more
            // than an int can hold. Any other day value, for example 7, gets this year-long window
            // ending 24 hours after now.
            from = currentTimeStamp - 365L * 24 * 3600 * 1000;
            to = currentTimeStamp + 24 * 3600 * 1000;
        }
        reqParam.setScope(0);
        reqParam.setFrom(from);
        reqParam.setTo(to);
        reqParam.setType(type);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Maps a location provider name to the server's source code: "gps" gives 1, "network" gives 2,
     * and anything else gives 4.
     */
    private static int getSource(String provider) {
        // Null and "" are handled here, which keeps the string switch below from ever seeing null.
        if (TextUtils.isEmpty(provider)) {
            return 4;
        }
        switch (provider) {
            case LocationManager.GPS_PROVIDER:
                return 1;
            case LocationManager.NETWORK_PROVIDER:
                return 2;
        }
        return 4;
    }

    /**
     * Builds the regular sync request. It carries the stored list timestamp, a summary of every
     * local object, and full uploads of dirty objects, with images only when they changed.
     */
    public static SyncParam getSyncParam() {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_sync");
        DataModel.getInstance().getExternalUtils().syncBleStatus();
        SyncParam param = new SyncParam();
        param.setAction("sf_object/sync");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        long timestamp = PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L);
        List<UploadSfObjectBean> uploadList = new ArrayList<>();
        List<LocalSfObjectBean> localSfObjectBeanList = new ArrayList<>();
        Collection<SFObjectProfile> profiles = DataModel.getInstance().getSfObjectHelper().getSfObjects();
        // With no local objects, only the stored timestamp is sent.
        if (profiles.size() == 0) {
            SyncReqParam reqParam = new SyncReqParam();
            reqParam.setSf_obj_list_timestamp(timestamp);
            param.setReqParam(reqParam);
            return param;
        }
        SyncReqParam reqParam = new SyncReqParam();
        for (SFObjectProfile model : profiles) {
            LocalSfObjectBean bean = new LocalSfObjectBean();
            bean.setBattery_level(model.getBatteryLevel());
            bean.setId(model.getObjectId());
            bean.setTimestamp(model.getUpdatedTime());
            bean.setImage_timestamp(model.getPictureNameTimestamp());
            localSfObjectBeanList.add(bean);
            // These setters repeat on each iteration with the same timestamp and list reference,
            // so their final effect equals setting them once.
            reqParam.setSf_obj_list_timestamp(timestamp);
            reqParam.setLocal_sf_obj_list(localSfObjectBeanList);
            if (model.getIsDirty()) {
                UploadSfObjectBean data = new UploadSfObjectBean();
                SFLocationBean sfLocationBean = new SFLocationBean();
                sfLocationBean.setAlt(model.getLastSeenAlt());
                sfLocationBean.setStatus(getConnectedStatus(model.getLastSeenConnectStatus()));
                sfLocationBean.setLo(model.getLastSeenLon());
                sfLocationBean.setLa(model.getLastSeenLat());
                if (isOwner(model)) {
                    sfLocationBean.setFloor(model.getLastSeenFloor());
                    sfLocationBean.setPlace(model.getLastSeenPlace());
                }
                sfLocationBean.setCourse(model.getLastSeenCourse());
                sfLocationBean.setSpeed(model.getLastSeenSpeed());
                sfLocationBean.setH_accuracy(model.getLastSeenHAccur());
                sfLocationBean.setV_accuracy(model.getLastSeenVAccur());
                sfLocationBean.setSource(getSource(model.getLastSeenProvider()));
                // The last-seen time is sent as stored, so a value of 0 stays 0 here instead of
                // being replaced by the current time as in the update builders.
                sfLocationBean.setTimestamp(model.getLastSeenTime());
                data.setId(model.getObjectId());
                data.setBattery_level(model.getBatteryLevel());
                String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
                data.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
                data.setHistory_data(model.getHistoryData());
                // The main image is encoded only when the picture-changed flag is set, which
                // avoids re-sending an unchanged image on every sync.
                if (model.getIsPictureChanged()) {
                    data.setImage(TextUtils.isEmpty(model.getPictureNameUUID()) ? "" :
                            Base64Util.bitmapToBase64(model.getPictureNameUUID()));
                }
                if (isOwner(model)) {
                    // The summary bean has already been added to the local list, but the list
                    // holds a reference to it, so setting the parking image timestamp here still
                    // reaches the request. Sharees never send this timestamp.
                    bean.setImage2_timestamp(model.getParkingPictureTimestamp());
                    if (model.getIsParkingPictureChanged()) {
                        data.setImage2(TextUtils.isEmpty(model.getParkingPictureNameUUID()) ? "" :
                                Base64Util.bitmapToBase64(model.getParkingPictureNameUUID()));
                    }
                    data.setLeashed_stage(model.getIsLeashed());
                }
                data.setName(model.getObjectName());
                data.setIs_lost(model.getIsLost());
                data.setType(getUploadType(model.getObjectId()));
                data.setPark_expiry_time(model.getExpiryTime());
                data.setLast_location(sfLocationBean);
                if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
                    List<DeviceListBean> deviceListBeans = new ArrayList<>();
                    for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                        DeviceListBean deviceBean = new DeviceListBean();
                        deviceBean.setId(deviceModel.getMac_addr());
                        deviceBean.setMacAddr(deviceModel.getMac_addr());
                        deviceBean.setType(deviceModel.getType());
                        deviceListBeans.add(deviceBean);
                    }
                    data.setDeviceinfolist(deviceListBeans);
                }
                uploadList.add(data);
                // The dirty list is attached only when a dirty object exists.
                reqParam.setDirty_sf_obj_list(uploadList);
            }
        }
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Returns a RegisterAlexaParam that carries only the auth token fields.
     */
    public static BaseRequestParam getUnbindAlexaParam() {
        RegisterAlexaParam param = new RegisterAlexaParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        return param;
    }

    /**
     * Updates the account avatar and name, with the name sent as the alias.
     */
    public static ReqParam<UpdateAccountParam> getUpdateAccountParam(String avatar, String name) {
        ReqParam<UpdateAccountParam> param = new ReqParam<>();
        UpdateAccountParam reqParam = new UpdateAccountParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("account/set_info");
        reqParam.setAvatar(avatar);
        reqParam.setAlias(name);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Builds a request for a caller-chosen action that carries one device (given by MAC and type)
     * together with the full local object. The stored list timestamp is included.
     */
    public static ReqParam<UpdateCarParam> getUpdateCarParam(SFObjectProfile model, String action,
                                                             String mac_addr, String deviceType) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_update");
        DataModel.getInstance().getExternalUtils().syncBleStatus();
        ReqParam<UpdateCarParam> param = new ReqParam<>();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        UpdateCarParam reqParam = new UpdateCarParam();
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L));
        // The action path is supplied by the caller, so the same payload serves several server
        // actions.
        param.setAction(action);

        List<DeviceListBean> list = new ArrayList<>();
        DeviceListBean bean = new DeviceListBean();
        // The given MAC fills both the id and the macAddr of the single device entry.
        bean.setId(mac_addr);
        bean.setMacAddr(mac_addr);
        bean.setType(deviceType);
        list.add(bean);
        reqParam.setDevices(list);

        UploadSfObjectBean data = new UploadSfObjectBean();
        // The location is attached only when the last-seen altitude is non-zero, so an object
        // whose stored altitude is exactly 0 is sent without last_location.
        if (model.getLastSeenAlt() != 0) {
            SFLocationBean sfLocationBean = new SFLocationBean();
            sfLocationBean.setAlt(model.getLastSeenAlt());
            sfLocationBean.setStatus(getConnectedStatus(model.getLastSeenConnectStatus()));
            sfLocationBean.setLo(model.getLastSeenLon());
            sfLocationBean.setLa(model.getLastSeenLat());
            if (isOwner(model)) {
                sfLocationBean.setFloor(model.getLastSeenFloor());
                sfLocationBean.setPlace(model.getLastSeenPlace());
            }
            sfLocationBean.setCourse(model.getLastSeenCourse());
            sfLocationBean.setSpeed(model.getLastSeenSpeed());
            sfLocationBean.setH_accuracy(model.getLastSeenHAccur());
            sfLocationBean.setV_accuracy(model.getLastSeenVAccur());
            sfLocationBean.setSource(getSource(model.getLastSeenProvider()));
            sfLocationBean.setTimestamp(model.getLastSeenTime() == 0 ? System.currentTimeMillis() :
                    model.getLastSeenTime());
            data.setLast_location(sfLocationBean);
        }
        data.setId(model.getObjectId());
        data.setBattery_level(model.getBatteryLevel());
        String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
        data.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
        data.setHistory_data(model.getHistoryData());
        // The main image is sent only when it changed; the parking image and leashed stage are
        // sent only when the object is not shared in, and the parking image only when it changed.
        if (model.getIsPictureChanged()) {
            data.setImage(TextUtils.isEmpty(model.getPictureNameUUID()) ? "" :
                    Base64Util.bitmapToBase64(model.getPictureNameUUID()));
        }
        if (isOwner(model)) {
            if (model.getIsParkingPictureChanged()) {
                data.setImage2(TextUtils.isEmpty(model.getParkingPictureNameUUID()) ? "" :
                        Base64Util.bitmapToBase64(model.getParkingPictureNameUUID()));
            }
            data.setLeashed_stage(model.getIsLeashed());
        }
        data.setName(model.getObjectName());
        data.setIs_lost(model.getIsLost());
        data.setType(getUploadType(model.getObjectId()));
        data.setPark_expiry_time(model.getExpiryTime());
        if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
            List<DeviceListBean> deviceListBeans = new ArrayList<>();
            for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                DeviceListBean deviceBean = new DeviceListBean();
                deviceBean.setId(deviceModel.getMac_addr());
                deviceBean.setMacAddr(deviceModel.getMac_addr());
                deviceBean.setType(deviceModel.getType());
                deviceListBeans.add(deviceBean);
            }
            data.setDeviceinfolist(deviceListBeans);
        }

        // The object goes in as a single local object, not as a list like in the update builders.
        reqParam.setLocal_sf_obj(data);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Wraps a payload the caller has already built for the object location record status action;
     * only the token and action are added here.
     */
    public static ReqParam<UpdateDeviceHistoryParam> getUpdateDeviceHistoryParam(UpdateDeviceHistoryParam reqParam) {
        ReqParam<UpdateDeviceHistoryParam> param = new ReqParam<>();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("sf_object/update_obj_location_record_status");
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Sends already converted drive records under "sf_drive/update", reusing the add payload type
     * inside a generic ReqParam.
     */
    public static ReqParam<AddDriveRecordReqParam> getUpdateDriveRecordParam(List<DriveRecordBean> driveRecordOut) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_drive_update");
        ReqParam<AddDriveRecordReqParam> param = new ReqParam<>();
        param.setAction("sf_drive/update");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        AddDriveRecordReqParam reqParam = new AddDriveRecordReqParam();
        reqParam.setLocalDriveList(driveRecordOut);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Uploads a stored object's fields and location without either image. The object must exist
     * locally, since the lookup result is used without a null check.
     */
    public static UpdateParam getUpdateObjectBesidesImageParam(String id) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_update_besides_image");
        DataModel.getInstance().getExternalUtils().syncBleStatus();
        UpdateParam param = new UpdateParam();
        param.setAction("sf_object/update");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        UpdateReqParam reqParam = new UpdateReqParam();
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L));
        SFObjectProfile model = DataModel.getInstance().getSfObjectHelper().getSFObjectById(id);
        List<UploadSfObjectBean> uploadList = new ArrayList<>();
        UploadSfObjectBean data = new UploadSfObjectBean();
        SFLocationBean sfLocationBean = new SFLocationBean();
        sfLocationBean.setAlt(model.getLastSeenAlt());
        sfLocationBean.setStatus(getConnectedStatus(model.getLastSeenConnectStatus()));
        sfLocationBean.setLo(model.getLastSeenLon());
        sfLocationBean.setLa(model.getLastSeenLat());
        // A sharee omits floor, place and leashed stage.
        if (isOwner(model)) {
            sfLocationBean.setFloor(model.getLastSeenFloor());
            sfLocationBean.setPlace(model.getLastSeenPlace());
            data.setLeashed_stage(model.getIsLeashed());
        }
        sfLocationBean.setCourse(model.getLastSeenCourse());
        sfLocationBean.setSpeed(model.getLastSeenSpeed());
        sfLocationBean.setH_accuracy(model.getLastSeenHAccur());
        sfLocationBean.setV_accuracy(model.getLastSeenVAccur());
        sfLocationBean.setSource(getSource(model.getLastSeenProvider()));
        sfLocationBean.setTimestamp(model.getLastSeenTime() == 0 ? System.currentTimeMillis() :
                model.getLastSeenTime());
        data.setId(model.getObjectId());
        data.setBattery_level(model.getBatteryLevel());
        String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
        data.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
        data.setHistory_data(model.getHistoryData());
        data.setName(model.getObjectName());
        data.setIs_lost(model.getIsLost());
        data.setType(getUploadType(model.getObjectId()));
        data.setPark_expiry_time(model.getExpiryTime());
        data.setLast_location(sfLocationBean);
        if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
            List<DeviceListBean> deviceListBeans = new ArrayList<>();
            for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                DeviceListBean bean = new DeviceListBean();
                bean.setId(deviceModel.getMac_addr());
                bean.setMacAddr(deviceModel.getMac_addr());
                bean.setType(deviceModel.getType());
                deviceListBeans.add(bean);
            }
            data.setDeviceinfolist(deviceListBeans);
        }
        uploadList.add(data);
        reqParam.setSf_obj_list(uploadList);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Full object update: fields and location always, and images only when their changed flags are
     * set. The object must exist locally.
     */
    public static UpdateParam getUpdateObjectParam(String id) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_update");
        DataModel.getInstance().getExternalUtils().syncBleStatus();
        UpdateParam param = new UpdateParam();
        param.setAction("sf_object/update");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        UpdateReqParam reqParam = new UpdateReqParam();
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L));
        SFObjectProfile model = DataModel.getInstance().getSfObjectHelper().getSFObjectById(id);
        List<UploadSfObjectBean> uploadList = new ArrayList<>();
        UploadSfObjectBean data = new UploadSfObjectBean();
        SFLocationBean sfLocationBean = new SFLocationBean();
        sfLocationBean.setAlt(model.getLastSeenAlt());
        sfLocationBean.setStatus(getConnectedStatus(model.getLastSeenConnectStatus()));
        sfLocationBean.setLo(model.getLastSeenLon());
        sfLocationBean.setLa(model.getLastSeenLat());
        if (isOwner(model)) {
            sfLocationBean.setFloor(model.getLastSeenFloor());
            sfLocationBean.setPlace(model.getLastSeenPlace());
        }
        sfLocationBean.setCourse(model.getLastSeenCourse());
        sfLocationBean.setSpeed(model.getLastSeenSpeed());
        sfLocationBean.setH_accuracy(model.getLastSeenHAccur());
        sfLocationBean.setV_accuracy(model.getLastSeenVAccur());
        sfLocationBean.setSource(getSource(model.getLastSeenProvider()));
        sfLocationBean.setTimestamp(model.getLastSeenTime() == 0 ? System.currentTimeMillis() :
                model.getLastSeenTime());
        data.setId(model.getObjectId());
        data.setBattery_level(model.getBatteryLevel());
        String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
        data.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
        data.setHistory_data(model.getHistoryData());
        if (model.getIsPictureChanged()) {
            data.setImage(TextUtils.isEmpty(model.getPictureNameUUID()) ? "" :
                    Base64Util.bitmapToBase64(model.getPictureNameUUID()));
        }
        // The parking image and leashed stage are only for non-sharees; a sharee never sends a
        // parking image even if it changed.
        if (isOwner(model)) {
            if (model.getIsParkingPictureChanged()) {
                data.setImage2(TextUtils.isEmpty(model.getParkingPictureNameUUID()) ? "" :
                        Base64Util.bitmapToBase64(model.getParkingPictureNameUUID()));
            }
            data.setLeashed_stage(model.getIsLeashed());
        }
        data.setName(model.getObjectName());
        data.setIs_lost(model.getIsLost());
        data.setType(getUploadType(model.getObjectId()));
        data.setPark_expiry_time(model.getExpiryTime());
        data.setLast_location(sfLocationBean);
        if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
            List<DeviceListBean> deviceListBeans = new ArrayList<>();
            for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                DeviceListBean bean = new DeviceListBean();
                bean.setId(deviceModel.getMac_addr());
                bean.setMacAddr(deviceModel.getMac_addr());
                bean.setType(deviceModel.getType());
                deviceListBeans.add(bean);
            }
            data.setDeviceinfolist(deviceListBeans);
        }
        uploadList.add(data);
        reqParam.setSf_obj_list(uploadList);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Uploads an object with its current parking image whether or not it changed.
     */
    public static UpdateParam getUpdateParkingImageParam(String id) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_update_parking_image");
        DataModel.getInstance().getExternalUtils().syncBleStatus();
        UpdateParam param = new UpdateParam();
        param.setAction("sf_object/update");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        UpdateReqParam reqParam = new UpdateReqParam();
        reqParam.setSf_obj_list_timestamp(PreferenceHelper.getInstance(DataModel.getInstance().getContext())
                .getLong("sf_obj_list_timestamp", 0L));
        SFObjectProfile model = DataModel.getInstance().getSfObjectHelper().getSFObjectById(id);
        // Returns null for a shared-in object, so callers must check for null before sending. The
        // preference read and analytics call above have already happened by this point.
        if (!isOwner(model)) {
            return null;
        }
        List<UploadSfObjectBean> uploadList = new ArrayList<>();
        UploadSfObjectBean data = new UploadSfObjectBean();
        SFLocationBean sfLocationBean = new SFLocationBean();
        sfLocationBean.setAlt(model.getLastSeenAlt());
        sfLocationBean.setStatus(getConnectedStatus(model.getLastSeenConnectStatus()));
        sfLocationBean.setLo(model.getLastSeenLon());
        sfLocationBean.setLa(model.getLastSeenLat());
        // Floor and place need no ownership check here, because non-owners have already returned.
        sfLocationBean.setFloor(model.getLastSeenFloor());
        sfLocationBean.setPlace(model.getLastSeenPlace());
        sfLocationBean.setCourse(model.getLastSeenCourse());
        sfLocationBean.setSpeed(model.getLastSeenSpeed());
        sfLocationBean.setH_accuracy(model.getLastSeenHAccur());
        sfLocationBean.setV_accuracy(model.getLastSeenVAccur());
        sfLocationBean.setSource(getSource(model.getLastSeenProvider()));
        sfLocationBean.setTimestamp(model.getLastSeenTime() == 0 ? System.currentTimeMillis() :
                model.getLastSeenTime());
        data.setId(model.getObjectId());
        data.setBattery_level(model.getBatteryLevel());
        String extendedAttr = new Gson().toJson(model.getExtendedAttributes());
        data.setExtended_attr(extendedAttr.equals("null") ? null : extendedAttr);
        data.setHistory_data(model.getHistoryData());
        // The parking image is always set: a Base64 image when a UUID exists, otherwise "".
        data.setImage2(TextUtils.isEmpty(model.getParkingPictureNameUUID()) ? "" :
                Base64Util.bitmapToBase64(model.getParkingPictureNameUUID()));
        data.setLeashed_stage(model.getIsLeashed());
        data.setName(model.getObjectName());
        data.setIs_lost(model.getIsLost());
        data.setType(getUploadType(model.getObjectId()));
        data.setPark_expiry_time(model.getExpiryTime());
        data.setLast_location(sfLocationBean);
        if (model.getDeviceInfoList() != null && model.getDeviceInfoList().size() > 0) {
            List<DeviceListBean> deviceListBeans = new ArrayList<>();
            for (DeviceModel deviceModel : model.getDeviceInfoList()) {
                DeviceListBean bean = new DeviceListBean();
                bean.setId(deviceModel.getMac_addr());
                bean.setMacAddr(deviceModel.getMac_addr());
                bean.setType(deviceModel.getType());
                deviceListBeans.add(bean);
            }
            data.setDeviceinfolist(deviceListBeans);
        }
        uploadList.add(data);
        reqParam.setSf_obj_list(uploadList);
        param.setReqParam(reqParam);
        return param;
    }

    public static ReqParam<UpdatePeopleHistoryParam> getUpdatePeopleHistoryParam(UpdatePeopleHistoryParam reqParam) {
        ReqParam<UpdatePeopleHistoryParam> param = new ReqParam<>();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setAction("account/update_account_location_record_status");
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Converts a batch of local drives into a single "sf_drive/add" request.
     */
    public static AddDriveRecordParam getUpgradeDrivesParam(List<DriveProfile> drives) {
        List<DriveRecordBean> driveRecordOut = new ArrayList<>();
        DriveRecordBean data;
        // A null or empty list still produces a request, with an empty drive list.
        if (drives != null && drives.size() > 0) {
            for (DriveProfile drive : drives) {
                data = new DriveRecordBean();
                data.setId(drive.getId());
                data.setObjectId(drive.getObjectId());
                data.setAutoCreate(drive.getAutoCreate());
                // Same rule as getAddDriveRecordParam: a category-0 drive without a start or
                // destination is sent as category 3, and other categories are not set.
                if (drive.getCategory() == 0 && (drive.getStart() == null || drive.getDestination() == null)) {
                    data.setCategory(3);
                }
                data.setCreateTime(drive.getCreateTime());
                data.setLastUpdate(drive.getUpdateTime());
                data.setDestination(drive.getDestination() == null ? "" : JsonUtils.toJson(drive.getDestination()));
                data.setDetails(drive.getDetails());
                data.setExtendedAttributes(drive.getExtendedAttributes() == null ? "" : JsonUtils.toJson(drive.getExtendedAttributes()));
                data.setMileage(drive.getMileage());
                // Each drive's parking string must parse as a double; one bad value makes the
                // whole batch throw before a request is returned.
                data.setParking(Double.parseDouble(drive.getParking()));
                data.setStart(drive.getStart() == null ? "" : JsonUtils.toJson(drive.getStart()));
                data.setSteps(drive.getSteps() == null ? "" : JsonUtils.toJson(drive.getSteps()));
                data.setSubCategory(drive.getSubCategory());
                driveRecordOut.add(data);
            }
        }
        AddDriveRecordParam param = new AddDriveRecordParam();
        param.setAction("sf_drive/add");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        AddDriveRecordReqParam reqParam = new AddDriveRecordReqParam();
        reqParam.setLocalDriveList(driveRecordOut);
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Derives the numeric object type from the id prefix. The id must be non-null, since it is
     * split directly.
     */
    private static int getUploadType(String objectId) {
        // The prefix is the text before the first underscore. For example, "bp_12ab" gives "bp",
        // which maps to 2. An id with no underscore is compared as a whole.
        String type = objectId.split("_")[0];
        switch (type) {
            case TYPE_SFOBJECT:
                return SF_OBJECT;
            case TYPE_BLEOBJECT:
                return BLE_OBJECT;
            case TYPE_BLEPARKINGOBJECT:
                return BLE_PARKING_OBJECT;
            case TYPE_PARKINGOBJECT:
                return PARKING_OBJECT;
            case TYPE_PEBBLEWATCHOBJECT:
                return PEBBLE_WATCH_OBJECT;
        }
        // An unrecognized prefix falls back to SF_OBJECT (0), just like "sf".
        return SF_OBJECT;
    }

    /**
     * Activates membership with a redeem code for the given account id.
     */
    public static ReqParam<VipReqParam> getVipReqParam(String redeemCode, String accountId) {
        ReqParam<VipReqParam> param = new ReqParam<>();
        VipReqParam reqParam = new VipReqParam();
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        reqParam.setRedeemCode(redeemCode);
        reqParam.setActiveAccountId(accountId);
        param.setAction("redeem_code/active_member");
        param.setReqParam(reqParam);
        return param;
    }

    /**
     * Treats every share status other than SHAREE as owner. Several builders use this to decide
     * whether to send floor, place, leashed stage and the parking image.
     */
    private static boolean isOwner(SFObjectProfile model) {
        return model.getShareStatus() != ShareStatus.SHAREE;
    }

    /**
     * Reads drive settings, sending an empty settings payload.
     */
    public static ReqParam<DriveSettingsReqParam> queryDriveSettings() {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_drive_get_settings");
        ReqParam<DriveSettingsReqParam> param = new ReqParam<>();
        param.setAction("settings/drive");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        param.setReqParam(new DriveSettingsReqParam());
        return param;
    }

    /**
     * Uploads the given drive settings object unchanged.
     */
    public static ReqParam<DriveSettingsReqParam> uploadDriveSettings(DriveSettingsBean driveSettings) {
        DataModel.getInstance().getExternalUtils().logCustomEvent("event_request", "event_drive_set_settings");
        ReqParam<DriveSettingsReqParam> param = new ReqParam<>();
        param.setAction("settings/set_drive");
        String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        if (!TextUtils.isEmpty(token) && !TextUtils.equals(token, ANONYMOUS)) {
            param.setAuthToken(token);
            param.setPrevAuthToken(ANONYMOUS);
        }
        DriveSettingsReqParam reqParam = new DriveSettingsReqParam();
        reqParam.setDriveSettings(driveSettings);
        param.setReqParam(reqParam);
        return param;
    }

    // Only a local status of 2 is reported to the server as connected (1); everything else is 0.
    private static int getConnectedStatus(int status) {
        // getBatchUpdateLocationParam passes a literal 0 here, which always yields 0. The other
        // callers pass the stored last-seen connect status.
        if (status != BluetoothProfile.STATE_CONNECTED) {
            return 0;
        }
        return 1;
    }
}
