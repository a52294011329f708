/*
 * Request body for an emergency-contact update, holding an owner account id and a list of contact
 * beans. Each contact bean implements Android's Parcelable, so it can be passed between components
 * in a Parcel, writing and reading its five string fields in a fixed order.
 */
package com.zenmebex.base_model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EmergencyUpdateParam {

    private String ownerAccountId;

    public List<EmergencyContactListBean> getEmergencyContactList() {
        return emergencyContactList;
    }

    public void setEmergencyContactList(List<EmergencyContactListBean> emergencyContactList) {
        this.emergencyContactList = emergencyContactList;
    }

    private List<EmergencyContactListBean> emergencyContactList;

    public String getOwnerAccountId() {
        return ownerAccountId;
    }

    public void setOwnerAccountId(String ownerAccountId) {
        this.ownerAccountId = ownerAccountId;
    }


    /**
     * Contact entry with owner, name, id, phone and country; all five are strings written with
     * writeString, which also accepts null.
     */
    public static class EmergencyContactListBean implements Parcelable {

        private String ownerAccountId;
        private String name;
        private String id;
        private String phone;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        private String country;

        public String getOwnerAccountId() {
            return ownerAccountId;
        }

        public void setOwnerAccountId(String ownerAccountId) {
            this.ownerAccountId = ownerAccountId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns 0 because the bean holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the order owner, name, id, phone, country. The Parcel constructor must read
         * back in this same order, or the values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ownerAccountId);
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeString(this.phone);
            dest.writeString(this.country);
        }

        public EmergencyContactListBean() {
        }

        /**
         * Rebuilds a bean by reading the strings in write order; it is protected, so code outside
         * the class hierarchy and package gets instances through CREATOR.
         */
        protected EmergencyContactListBean(Parcel in) {
            this.ownerAccountId = in.readString();
            this.name = in.readString();
            this.id = in.readString();
            this.phone = in.readString();
            this.country = in.readString();
        }

        /**
         * Android uses this static CREATOR to unmarshal beans; it delegates to the Parcel
         * constructor and sizes the arrays used for bulk reads.
         */
        public static final Parcelable.Creator<EmergencyContactListBean> CREATOR = new Parcelable.Creator<EmergencyContactListBean>() {
            @Override
            public EmergencyContactListBean createFromParcel(Parcel source) {
                return new EmergencyContactListBean(source);
            }

            @Override
            public EmergencyContactListBean[] newArray(int size) {
                return new EmergencyContactListBean[size];
            }
        };
    }
}
