/*
 * Describes one person shared by guardian and cared-for views: identity, contact, avatar, safety
 * state, current location, and nested greeting, SOS, VIP and object-list data. Identity is the id
 * alone, so equals and hashCode ignore every other field and two copies of the same person
 * collapse in sets and maps. getLocation consults PeopleHelper's websocket cache on each call and
 * returns the newer of the cached and stored locations. The instance moves between Android
 * components as a Parcel, and writeToParcel and the protected constructor keep an identical
 * twenty-value order, nested Parcelables included.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.bean.SosModel;
import com.zenmebex.base_model.bean.VipInfo;

import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 监护人与被监护人共有部分（人）
 * </p>
 */
public class PeopleModel implements Parcelable {
    private int accountType;
    private int age;
    private String alias;
    private String avatar;
    private long avatar_timestamp;
    private boolean chooseToSayHi;
    private int classify;
    private int gender;
    private int has_relieved_area;
    private String id;
    private List<String> inRelievedAreaIdList;
    private SFLocationBean location;
    private String name;
    private PeacefulGreetingModel sf_peaceful_greeting;
    private int permission;
    private String phone;
    /**
     * Starts at -1 rather than 0 when built by the no-argument constructor; the Parcel constructor
     * overwrites it with whatever was written.
     */
    private int safetyLevel = -1;
    private List<SfObjectListBean> sfobject_list;
    private SosModel sos;
    private VipInfo vip;

    public PeopleModel() {
    }

    public int getAccountType() {
        return this.accountType;
    }

    public int getAge() {
        return this.age;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public long getAvatarTimestamp() {
        return this.avatar_timestamp;
    }

    public int getClassify() {
        return this.classify;
    }

    public int getGender() {
        return this.gender;
    }

    /**
     * Converts the int flag so that only exactly 1 yields true; 0, 2 or -1 all read as false.
     */
    public boolean getHasRelievedArea() {
        return this.has_relieved_area == 1;
    }

    public String getId() {
        return this.id;
    }

    public List<String> getInRelievedAreaIdList() {
        return this.inRelievedAreaIdList;
    }

    // Prefers the websocket-pushed location when it is newer than the stored one.
    public SFLocationBean getLocation() {
        // The cache is looked up by this.id on every call, and nothing is stored back into
        // location.
        SFLocationBean wsLocation = PeopleHelper.getInstance().getWsLocation(this.id);
        // The pushed location wins only when both exist and its timestamp is strictly greater. A
        // stored timestamp of 1000 and a pushed one of 1500 returns the pushed location, while
        // equal timestamps, or a null stored location, return the stored value.
        if (wsLocation != null && this.location != null && wsLocation.getTimestamp() > this.location.getTimestamp()) {
            return wsLocation;
        }
        return this.location;
    }

    public String getName() {
        return this.name;
    }

    public List<SfObjectListBean> getObjectList() {
        return this.sfobject_list;
    }

    public PeacefulGreetingModel getPeacefulGreeting() {
        return this.sf_peaceful_greeting;
    }

    public int getPermission() {
        return this.permission;
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * Returns -1 when never set and not restored from a Parcel.
     */
    public int getSafetyLevel() {
        return this.safetyLevel;
    }

    public SosModel getSos() {
        return this.sos;
    }

    public VipInfo getVipInfo() {
        return this.vip;
    }

    public boolean isChooseToSayHi() {
        return this.chooseToSayHi;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarTimestamp(long avatarTimestamp) {
        this.avatar_timestamp = avatarTimestamp;
    }

    public void setChooseToSayHi(boolean chooseToSayHi) {
        this.chooseToSayHi = chooseToSayHi;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasRelievedArea(int hasRelievedArea) {
        this.has_relieved_area = hasRelievedArea;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInRelievedAreaIdList(List<String> inRelievedAreaIdList) {
        this.inRelievedAreaIdList = inRelievedAreaIdList;
    }

    public void setLocation(SFLocationBean location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectList(List<SfObjectListBean> objectList) {
        this.sfobject_list = objectList;
    }

    public void setPeacefulGreeting(PeacefulGreetingModel peacefulGreetingModel) {
        this.sf_peaceful_greeting = peacefulGreetingModel;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSafetyLevel(int safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    public void setSos(SosModel sosModel) {
        this.sos = sosModel;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vip = vipInfo;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Compares ids only, with two null ids counting as equal; using getClass() rather than
        // instanceof keeps subclasses unequal to this class.
        return Objects.equals(this.id, ((PeopleModel) obj).id);
    }

    public int hashCode() {
        // Hashes the single id so equal objects share a hash, matching equals; a null id hashes
        // without throwing.
        return Objects.hash(new Object[]{this.id});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.age);
        parcel.writeInt(this.gender);
        parcel.writeString(this.phone);
        // Nested Parcelables are written with their class name, so each read in the constructor
        // must pass a loader that can find that class.
        parcel.writeParcelable(this.location, flags);
        parcel.writeInt(this.classify);
        parcel.writeInt(this.accountType);
        parcel.writeInt(this.safetyLevel);
        parcel.writeInt(this.permission);
        parcel.writeString(this.alias);
        parcel.writeLong(this.avatar_timestamp);
        parcel.writeString(this.avatar);
        parcel.writeParcelable(this.sf_peaceful_greeting, flags);
        parcel.writeParcelable(this.sos, flags);
        // A null list is written as a marker and comes back null from createStringArrayList, not
        // as an empty list.
        parcel.writeStringList(this.inRelievedAreaIdList);
        parcel.writeInt(this.has_relieved_area);
        parcel.writeParcelable(this.vip, flags);
        parcel.writeByte((byte) (this.chooseToSayHi ? 1 : 0));
        parcel.writeTypedList(this.sfobject_list);
    }

    protected PeopleModel(Parcel parcel) {
        // Starts true and flips only when the byte is 0, so any nonzero byte reads as true.
        boolean sayHi = true;
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.age = parcel.readInt();
        this.gender = parcel.readInt();
        this.phone = parcel.readString();
        this.location = (SFLocationBean) parcel.readParcelable(SFLocationBean.class.getClassLoader());
        this.classify = parcel.readInt();
        this.accountType = parcel.readInt();
        this.safetyLevel = parcel.readInt();
        this.permission = parcel.readInt();
        this.alias = parcel.readString();
        this.avatar_timestamp = parcel.readLong();
        this.avatar = parcel.readString();
        this.sf_peaceful_greeting = (PeacefulGreetingModel) parcel.readParcelable(PeacefulGreetingModel.class.getClassLoader());
        this.sos = (SosModel) parcel.readParcelable(SosModel.class.getClassLoader());
        this.inRelievedAreaIdList = parcel.createStringArrayList();
        this.has_relieved_area = parcel.readInt();
        this.vip = (VipInfo) parcel.readParcelable(VipInfo.class.getClassLoader());
        if (parcel.readByte() == (byte) 0) {
            sayHi = false;
        }
        this.chooseToSayHi = sayHi;
        // Each SfObjectListBean is rebuilt through its own CREATOR, matching the writeTypedList
        // call in writeToParcel.
        this.sfobject_list = parcel.createTypedArrayList(SfObjectListBean.CREATOR);
    }

    /**
     * Also used by PlacesModel to rebuild its people_list.
     */
    public static final Creator<PeopleModel> CREATOR = new Creator<PeopleModel>() {
        public PeopleModel createFromParcel(Parcel parcel) {
            return new PeopleModel(parcel);
        }

        public PeopleModel[] newArray(int size) {
            return new PeopleModel[size];
        }
    };
}
