/*
 * Parcelable message record holding an account id, creation time, read flag, content string,
 * message id and type. Identity is the message id alone: equals and hashCode treat two records
 * with the same message_id as one, even if their content or read state differs. writeToParcel and
 * the Parcel constructor share one field order for passing instances between Android components.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MsgModel implements Parcelable {
    private String account_id;
    private long create_time;
    /**
     * Stored and parcelled as an int rather than a boolean. This class gives no meaning to
     * particular values.
     */
    private int has_read;
    private String message_content;
    private String message_id;
    private int message_type;

    public MsgModel() {
    }

    /**
     * Only message_id is compared. A record whose has_read or content changed still matches its
     * older copy, so sets and List.indexOf find it by id alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MsgModel msgModel = (MsgModel) o;
        return message_id.equals(msgModel.message_id);
    }

    public String getAccountId() {
        return account_id;
    }

    public long getCreateTime() {
        return create_time;
    }

    public int getHasRead() {
        return has_read;
    }

    public String getMessageContent() {
        return message_content;
    }

    public String getMessageId() {
        return message_id;
    }

    public int getMessageType() {
        return message_type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(message_id);
    }

    public void setAccountId(String accountId) {
        this.account_id = accountId;
    }

    public void setCreateTime(long createTime) {
        this.create_time = createTime;
    }

    public void setHasRead(int hasRead) {
        this.has_read = hasRead;
    }

    public void setMessageContent(String messageContent) {
        this.message_content = messageContent;
    }

    public void setMessageId(String messageId) {
        this.message_id = messageId;
    }

    public void setMessageType(int messageType) {
        this.message_type = messageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is account_id, create_time, has_read, message_content, message_id,
     * message_type. The Parcel constructor must read the same types in the same order, or every
     * later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account_id);
        dest.writeLong(this.create_time);
        dest.writeInt(this.has_read);
        dest.writeString(this.message_content);
        dest.writeString(this.message_id);
        dest.writeInt(this.message_type);
    }

    protected MsgModel(Parcel in) {
        this.account_id = in.readString();
        this.create_time = in.readLong();
        this.has_read = in.readInt();
        this.message_content = in.readString();
        this.message_id = in.readString();
        this.message_type = in.readInt();
    }

    public static final Creator<MsgModel> CREATOR = new Creator<MsgModel>() {
        @Override
        public MsgModel createFromParcel(Parcel source) {
            return new MsgModel(source);
        }

        @Override
        public MsgModel[] newArray(int size) {
            return new MsgModel[size];
        }
    };
}
