/*
 * Holds what one Bluetooth scan reported about a device: address, signal strength, local name,
 * manufacturer data, owner status, device type and linked account, as a serializable bean.
 * Identity rests on the address alone. equals and hashCode ignore every other field. So a set or
 * map of these models keeps one entry per address, and a later scan of the same address matches
 * the earlier entry.
 */
package com.zenmebex.ble.discovery;

import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.config.TrackingDeviceType;

import java.io.Serializable;
import java.util.Arrays;

public class NearbyBluetoothModel implements Serializable {

    private AccountListBean account;
    private String address;
    private int rssi;
    private String localName;
    /**
     * Starts at 1 until setOwnerStatus is called.
     */
    private int ownerStatus = 1;
    private byte[] manuData;//蓝牙特征码(manufacture_data)
    private TrackingDeviceType trackingDeviceType;//标签的一些分类和信息

    public AccountListBean getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getLocalName() {
        return localName;
    }

    /**
     * Returns the stored array itself, so a caller that changes its bytes changes this model's
     * data too.
     */
    public byte[] getManuData() {
        return manuData;
    }

    public int getOwnerStatus() {
        return this.ownerStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NearbyBluetoothModel that = (NearbyBluetoothModel) o;
        // Two models with null addresses count as equal. A null address never equals a non-null
        // one.
        if (this.address != null) {
            return this.address.equals(that.address);
        } else if (that.address == null) {
            return true;
        } else {
            return false;
        }
    }

    public int getRssi() {
        return this.rssi;
    }

    public TrackingDeviceType getTrackingDeviceType() {
        return this.trackingDeviceType;
    }

    public void setAccount(AccountListBean account) {
        this.account = account;
    }

    public int hashCode() {
        // Matches equals: every model with a null address hashes to 0, and the rest hash as their
        // address string does.
        if (this.address != null) {
            return this.address.hashCode();
        }
        return 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    /**
     * Stores the caller's array by reference without copying it.
     */
    public void setManuData(byte[] manuData) {
        this.manuData = manuData;
    }

    public void setOwnerStatus(int ownerStatus) {
        this.ownerStatus = ownerStatus;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setTrackingDeviceType(TrackingDeviceType trackingDeviceType) {
        this.trackingDeviceType = trackingDeviceType;
    }

    /**
     * Arrays.toString prints the manufacturer bytes as a signed decimal list, such as [2, -1],
     * instead of the array's identity.
     */
    public String toString() {
        return "NearbyBluetoothModel{address='" + this.address + '\'' + ", rssi=" + this.rssi + ", localName='" + this.localName + '\'' + ", ownerStatus=" + this.ownerStatus + ", manuData=" + Arrays.toString(this.manuData) + ", trackingDeviceType=" + this.trackingDeviceType + ", account=" + this.account + '}';
    }
}
