/*
 * Holds the settings and latest state of a scheduled safety check-in between one guardian account
 * and one cared-for account: two account ids, confirmation, reply and start timestamps, two
 * reminder intervals and a do-not-disturb window, all times in milliseconds. It is a plain mutable
 * record filled through setters and moved between Android components as a Parcel. The getter and
 * setter names differ from the field names; for example, getAutoRemindTs reads remind_interval_ms,
 * which is an interval rather than a timestamp. writeToParcel and the protected Parcel constructor
 * must keep the same eleven-value order.
 */
package com.zenmebex.base_model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 *     定时报平安模型
 * </p>
 *
 */
public class PeacefulGreetingModel implements Parcelable {
    private String cared_for_account_id;//被监护人id
    private long conformation_time_ms; //最近一次确认报平安的时间戳 ms
    private String security_incident;
    /**
     * A freshly built instance holds 0, which is neither of the two listed states.
     */
    private int reply_status;//1：已回复，2：未回复
    private long no_disturb_time_end_ms;//不受打扰时间结束时间戳 ms
    private long start_time_ms;   //开始时间戳 ms
    private long no_disturb_time_start_ms;//不受打扰时间开始时间戳 ms
    private String guardian_account_id;//监护人id
    private long remind_interval_ms;//提醒间隔 ms
    private long reply_time_ms;//提醒回复时间戳 ms
    private long remind_interval_cared_for_ms;//auto remind say hi ms

    /**
     * All longs start at 0, the int at 0 and the strings at null until setters or the Parcel
     * constructor fill them.
     */
    public PeacefulGreetingModel() {
    }

    /**
     * Returns remind_interval_cared_for_ms; despite the Ts suffix, the value is an interval in
     * milliseconds, not a point in time.
     */
    public long getAutoRemindSayHiTs() {
        return remind_interval_cared_for_ms;
    }

    public long getAutoRemindTs() {
        return remind_interval_ms;
    }

    public String getCareForId() {
        return cared_for_account_id;
    }

    public long getConfirmTs() {
        return conformation_time_ms;
    }

    public String getGuardianId() {
        return guardian_account_id;
    }

    public long getNoDisturbEndTs() {
        return no_disturb_time_end_ms;
    }

    public long getNoDisturbTimeStartTs() {
        return no_disturb_time_start_ms;
    }

    public int getReplyStatus() {
        return reply_status;
    }

    public long getReplyTimeTs() {
        return reply_time_ms;
    }

    public String getSecurityIncident() {
        return security_incident;
    }

    public long getStartTs() {
        return start_time_ms;
    }

    public void setAutoRemindSayHiTs(long remind_interval_cared_for_ms) {
        this.remind_interval_cared_for_ms = remind_interval_cared_for_ms;
    }

    public void setAutoRemindTs(long remind_interval_ms) {
        this.remind_interval_ms = remind_interval_ms;
    }

    public void setCareForId(String cared_for_account_id) {
        this.cared_for_account_id = cared_for_account_id;
    }

    public void setConfirmTs(long conformation_time_ms) {
        this.conformation_time_ms = conformation_time_ms;
    }

    public void setGuardianId(String guardian_account_id) {
        this.guardian_account_id = guardian_account_id;
    }

    public void setNoDisturbEndTs(long no_disturb_time_end_ms) {
        this.no_disturb_time_end_ms = no_disturb_time_end_ms;
    }

    public void setNoDisturbTimeStartTs(long no_disturb_time_start_ms) {
        this.no_disturb_time_start_ms = no_disturb_time_start_ms;
    }

    public void setReplyStatus(int reply_status) {
        this.reply_status = reply_status;
    }

    public void setReplyTimeTs(long reply_time_ms) {
        this.reply_time_ms = reply_time_ms;
    }

    public void setSecurityIncident(String security_incident) {
        this.security_incident = security_incident;
    }

    public void setStartTs(long start_time_ms) {
        this.start_time_ms = start_time_ms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order mixes types: string, long, string, int, three longs, string, three longs. A
        // reader that swaps a long and an int here would shift every later value.
        dest.writeString(this.cared_for_account_id);
        dest.writeLong(this.conformation_time_ms);
        dest.writeString(this.security_incident);
        dest.writeInt(this.reply_status);
        dest.writeLong(this.no_disturb_time_end_ms);
        dest.writeLong(this.start_time_ms);
        dest.writeLong(this.no_disturb_time_start_ms);
        dest.writeString(this.guardian_account_id);
        dest.writeLong(this.remind_interval_ms);
        dest.writeLong(this.reply_time_ms);
        dest.writeLong(this.remind_interval_cared_for_ms);
    }

    /**
     * Reads the fields back in the same order as writeToParcel, so a new field has to be added at
     * the same spot in both.
     */
    protected PeacefulGreetingModel(Parcel in) {
        this.cared_for_account_id = in.readString();
        this.conformation_time_ms = in.readLong();
        this.security_incident = in.readString();
        this.reply_status = in.readInt();
        this.no_disturb_time_end_ms = in.readLong();
        this.start_time_ms = in.readLong();
        this.no_disturb_time_start_ms = in.readLong();
        this.guardian_account_id = in.readString();
        this.remind_interval_ms = in.readLong();
        this.reply_time_ms = in.readLong();
        this.remind_interval_cared_for_ms = in.readLong();
    }

    /**
     * Used by Android to rebuild instances, including when a PeopleModel reads its nested greeting
     * with this class's loader.
     */
    public static final Creator<PeacefulGreetingModel> CREATOR = new Creator<PeacefulGreetingModel>() {
        @Override
        public PeacefulGreetingModel createFromParcel(Parcel source) {
            return new PeacefulGreetingModel(source);
        }

        @Override
        public PeacefulGreetingModel[] newArray(int size) {
            return new PeacefulGreetingModel[size];
        }
    };
}
