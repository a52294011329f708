/*
 * Records a client id, the AccountListBean of the connected account and an int status, and
 * flattens them into an Android Parcel. The account is nested through writeParcelable, so
 * AccountListBean's own field layout becomes part of this parcel's format, and changing that
 * layout changes this one.
 */
package com.zenmebex.base_model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LastConnectInfo implements Parcelable {

    private String client_id;
    private AccountListBean connect_account;
    private int status;

    public LastConnectInfo() {
    }

    public AccountListBean getAccountInfo() {
        return connect_account;
    }

    public String getClientId() {
        return client_id;
    }

    public int getStatus() {
        return status;
    }

    public void setAccountInfo(AccountListBean connectAccount) {
        this.connect_account = connectAccount;
    }

    public void setClientId(String clientId) {
        this.client_id = clientId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes client_id, then the account, then status, and the Parcel constructor reads the same
     * sequence. A null account is written so that it reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.client_id);
        dest.writeParcelable(this.connect_account, flags);
        dest.writeInt(this.status);
    }

    /**
     * AccountListBean's class loader lets readParcelable find that type and call its CREATOR.
     */
    protected LastConnectInfo(Parcel in) {
        this.client_id = in.readString();
        this.connect_account = in.readParcelable(AccountListBean.class.getClassLoader());
        this.status = in.readInt();
    }

    public static final Creator<LastConnectInfo> CREATOR = new Creator<LastConnectInfo>() {
        @Override
        public LastConnectInfo createFromParcel(Parcel source) {
            return new LastConnectInfo(source);
        }

        @Override
        public LastConnectInfo[] newArray(int size) {
            return new LastConnectInfo[size];
        }
    };
}
