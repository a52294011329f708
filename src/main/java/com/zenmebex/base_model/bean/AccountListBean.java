/*
 * Carries one account entry (id, name, alias, avatar, an origin code, an unread count, nested
 * SosModel and VipInfo objects and a location-record status) and flattens it into an Android
 * Parcel. writeToParcel and the protected Parcel constructor must handle the same fields in the
 * same order, and CREATOR rebuilds an instance through that constructor.
 * account_location_record_status has a getter but no setter, so outside the parcel path it keeps
 * its default of 0.
 */
package com.zenmebex.base_model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountListBean implements Parcelable{

    private String id;
    private String name;
    private int account_origin;
    private String alias;
    private String avatar;
    private int unread_message_num;
    private SosModel sos;
    private VipInfo vip;
    private int account_location_record_status;

    /**
     * Leaves the ints at 0 and the references at null. CREATOR does not call this constructor; it
     * uses the Parcel one.
     */
    public AccountListBean() {
        super();
    }

    public int getAccountLocationRecordStatus() {
        return account_location_record_status;
    }

    public int getAccountOrigin() {
        return account_origin;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public SosModel getSos() {
        return sos;
    }

    /**
     * Reads the field unread_message_num; the accessor name and the field name differ.
     */
    public int getUnreadMsgNumber() {
        return unread_message_num;
    }

    public VipInfo getVipInfo() {
        return vip;
    }

    public void setAccountOrigin(int account_origin) {
        this.account_origin = account_origin;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSos(SosModel sos) {
        this.sos = sos;
    }

    public void setUnreadMsgNumber(int unread_message_num) {
        this.unread_message_num = unread_message_num;
    }

    public void setVipInfo(VipInfo vip) {
        this.vip = vip;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format. The Parcel constructor reads the values back in this
     * exact sequence, so adding or moving one write without the matching read shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.account_origin);
        dest.writeString(this.alias);
        dest.writeString(this.avatar);
        dest.writeInt(this.unread_message_num);
        dest.writeParcelable(this.sos, flags);
        dest.writeParcelable(this.vip, flags);
        dest.writeInt(this.account_location_record_status);
    }

    /**
     * readParcelable is given the class loader of SosModel and VipInfo so that it can find those
     * types. A null written by writeParcelable reads back as null.
     */
    protected AccountListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.account_origin = in.readInt();
        this.alias = in.readString();
        this.avatar = in.readString();
        this.unread_message_num = in.readInt();
        this.sos = in.readParcelable(SosModel.class.getClassLoader());
        this.vip = in.readParcelable(VipInfo.class.getClassLoader());
        this.account_location_record_status = in.readInt();
    }

    /**
     * This field must stay public, static, final and named CREATOR, because Android finds it by
     * that name when it unparcels an AccountListBean.
     */
    public static final Creator<AccountListBean> CREATOR = new Creator<AccountListBean>() {
        @Override
        public AccountListBean createFromParcel(Parcel source) {
            return new AccountListBean(source);
        }

        @Override
        public AccountListBean[] newArray(int size) {
            return new AccountListBean[size];
        }
    };
}
