/*
 * Describes one tracked object as a Parcelable. The record covers identity and type, images,
 * lost/found and leash state, battery, sharing lists, history and extended-attribute strings, the
 * last SFLocationBean, last connection info, a device list and a location-upload flag. Nested
 * AccountListBean, SFLocationBean, LastConnectInfo and DeviceListBean values travel inside the
 * same parcel. writeToParcel and the Parcel constructor therefore form one fixed field order that
 * both must keep in step. Getters and setters only store and return values, except
 * getObjLocationRecordStatus, which turns the int flag into a boolean.
 */
package com.zenmebex.base_model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SfObjectListBean implements Parcelable {

    private String id;
    private int type;
    private long timestamp;
    private long image_timestamp;
    private long image2_timestamp;
    private String action;
    private long created_time;
    private int leashed_stage;
    private boolean is_lost;
    private boolean is_found;
    private String name;
    private String image_url;
    private String image2_url;
    private long park_expiry_time;
    private int battery_level;
    /**
     * Kept as an int rather than a boolean, and isShared returns the raw int unchanged.
     */
    private int is_shared;
    private String history_data;
    private String extended_attr;
    private SFLocationBean last_location;
    private List<AccountListBean> owner_user_list;
    private List<AccountListBean> shared_user_list;
    private List<String> owner_user_id_list;
    private List<String> shared_user_id_list;
    /**
     * Exposed through getLastConnectAccountInfo and setLastConnectAccountInfo rather than names
     * that match the field.
     */
    private LastConnectInfo last_connect_info;
    private List<DeviceListBean> deviceinfolist;

    /**
     * Within this class, only the Parcel constructor assigns this field; there is no setter for
     * it.
     */
    private int upload_location_enable;

    public SfObjectListBean() {
    }

    public String getAction() {
        return action;
    }

    public int getBattery_level() {
        return battery_level;
    }

    public long getCreated_time() {
        return created_time;
    }

    public List<DeviceListBean> getDeviceinfolist() {
        return deviceinfolist;
    }

    public String getExtended_attr() {
        return extended_attr;
    }

    public String getHistory_data() {
        return history_data;
    }

    public String getId() {
        return id;
    }

    public long getImage2_timestamp() {
        return image2_timestamp;
    }

    public String getImage2_url() {
        return image2_url;
    }

    public long getImage_timestamp() {
        return image_timestamp;
    }

    public String getImage_url() {
        return image_url;
    }

    public LastConnectInfo getLastConnectAccountInfo() {
        return last_connect_info;
    }

    public SFLocationBean getLast_location() {
        return last_location;
    }

    public int getLeashed_stage() {
        return leashed_stage;
    }

    public String getName() {
        return name;
    }

    //是否开了位置上传功能
    public boolean getObjLocationRecordStatus() {
        // Only the exact value 1 counts as enabled. For example, 0 and 2 both return false.
        return upload_location_enable == 1;
    }

    public List<String> getOwner_user_id_list() {
        return owner_user_id_list;
    }

    public List<AccountListBean> getOwner_user_list() {
        return owner_user_list;
    }

    public long getPark_expiry_time() {
        return park_expiry_time;
    }

    public List<String> getShared_user_id_list() {
        return shared_user_id_list;
    }

    public List<AccountListBean> getShared_user_list() {
        return shared_user_list;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public boolean isFound() {
        return is_found;
    }

    public boolean isLost() {
        return is_lost;
    }

    /**
     * Despite the is-prefix, this returns the stored int, so callers must compare it themselves.
     */
    public int isShared() {
        return is_shared;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBattery_level(int battery_level) {
        this.battery_level = battery_level;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setDeviceinfolist(List<DeviceListBean> deviceinfolist) {
        this.deviceinfolist = deviceinfolist;
    }

    public void setExtended_attr(String extended_attr) {
        this.extended_attr = extended_attr;
    }

    public void setHistory_data(String history_data) {
        this.history_data = history_data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage2_timestamp(long image2_timestamp) {
        this.image2_timestamp = image2_timestamp;
    }

    public void setImage2_url(String image2_url) {
        this.image2_url = image2_url;
    }

    public void setImage_timestamp(long image_timestamp) {
        this.image_timestamp = image_timestamp;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_found(boolean is_found) {
        this.is_found = is_found;
    }

    public void setIs_lost(boolean is_lost) {
        this.is_lost = is_lost;
    }

    public void setIs_shared(int is_shared) {
        this.is_shared = is_shared;
    }

    public void setLastConnectAccountInfo(LastConnectInfo last_connect_info) {
        this.last_connect_info = last_connect_info;
    }

    public void setLast_location(SFLocationBean last_location) {
        this.last_location = last_location;
    }

    public void setLeashed_stage(int leashed_stage) {
        this.leashed_stage = leashed_stage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner_user_id_list(List<String> owner_user_id_list) {
        this.owner_user_id_list = owner_user_id_list;
    }

    public void setOwner_user_list(List<AccountListBean> owner_user_list) {
        this.owner_user_list = owner_user_list;
    }

    public void setPark_expiry_time(long park_expiry_time) {
        this.park_expiry_time = park_expiry_time;
    }

    public void setShared_user_id_list(List<String> shared_user_id_list) {
        this.shared_user_id_list = shared_user_id_list;
    }

    public void setShared_user_list(List<AccountListBean> shared_user_list) {
        this.shared_user_list = shared_user_list;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Parcel uses this CREATOR to rebuild the object, both for a direct unparcel and for nested
     * reads.
     */
    public static final Creator<SfObjectListBean> CREATOR = new Creator<SfObjectListBean>() {
        @Override
        public SfObjectListBean createFromParcel(Parcel in) {
            return new SfObjectListBean(in);
        }

        @Override
        public SfObjectListBean[] newArray(int size) {
            return new SfObjectListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.image_timestamp);
        dest.writeLong(this.image2_timestamp);
        dest.writeString(this.action);
        dest.writeLong(this.created_time);
        dest.writeInt(this.leashed_stage);
        // A Parcel has no boolean primitive here, so each flag is written as a single byte, 1 or
        // 0.
        dest.writeByte(this.is_lost ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_found ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeLong(this.park_expiry_time);
        dest.writeInt(this.battery_level);
        dest.writeInt(this.is_shared);
        // writeTypedList writes a count and then each AccountListBean through its own
        // writeToParcel. A null list is written as a count of -1 and comes back as null.
        dest.writeTypedList(this.owner_user_list);
        dest.writeTypedList(this.shared_user_list);
        // String lists use the same count-prefixed form, and null again round-trips to null.
        dest.writeStringList(this.owner_user_id_list);
        dest.writeStringList(this.shared_user_id_list);
        dest.writeString(this.history_data);
        dest.writeString(this.extended_attr);
        // writeParcelable writes the concrete class name before the contents, and null is allowed.
        // The reader needs a class loader that can resolve that name.
        dest.writeParcelable(this.last_location, flags);
        dest.writeString(this.image_url);
        dest.writeString(this.image2_url);
        dest.writeParcelable(this.last_connect_info, flags);
        // Each element goes through Parcel.writeValue, so DeviceListBean must be a type writeValue
        // supports. Unlike the typed lists above, a null list here is read back as an empty
        // ArrayList.
        dest.writeList(deviceinfolist);
        dest.writeInt(this.upload_location_enable);
    }

    protected SfObjectListBean(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them. A mismatch shifts every
        // later value without any error.
        this.id = in.readString();
        this.type = in.readInt();
        this.timestamp = in.readLong();
        this.image_timestamp = in.readLong();
        this.image2_timestamp = in.readLong();
        this.action = in.readString();
        this.created_time = in.readLong();
        this.leashed_stage = in.readInt();
        // Any non-zero byte reads as true, matching the 1/0 encoding used on write.
        this.is_lost = in.readByte() != 0;
        this.is_found = in.readByte() != 0;
        this.name = in.readString();
        this.park_expiry_time = in.readLong();
        this.battery_level = in.readInt();
        this.is_shared = in.readInt();
        // Relies on AccountListBean.CREATOR to rebuild each element of both account lists.
        this.owner_user_list = in.createTypedArrayList(AccountListBean.CREATOR);
        this.shared_user_list = in.createTypedArrayList(AccountListBean.CREATOR);
        this.owner_user_id_list = in.createStringArrayList();
        this.shared_user_id_list = in.createStringArrayList();
        this.history_data = in.readString();
        this.extended_attr = in.readString();
        this.last_location = in.readParcelable(SFLocationBean.class.getClassLoader());
        this.image_url = in.readString();
        this.image2_url = in.readString();
        this.last_connect_info = in.readParcelable(LastConnectInfo.class.getClassLoader());
        // readList appends into an existing list instead of returning one, so the list must be
        // created first.
        this.deviceinfolist = new ArrayList<DeviceListBean>();
        in.readList(deviceinfolist, DeviceListBean.class.getClassLoader());
        this.upload_location_enable = in.readInt();
    }
}
