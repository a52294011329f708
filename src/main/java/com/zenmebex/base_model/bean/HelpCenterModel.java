/*
 * Collects a help request (device, issue, reply mail, detail text and a list of screenshot Uris)
 * and flattens it into an Android Parcel. writeToParcel and the protected Parcel constructor must
 * keep the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.zenmebex.base_model.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterModel implements Parcelable{
    private String device, issue, replyMail, detail;
    private List<Uri> screenShots;

    public HelpCenterModel() {
        super();
    }

    public String getDetail() {
        return detail;
    }

    public String getDevice() {
        return device;
    }

    public String getIssue() {
        return issue;
    }

    public String getReplyMail() {
        return replyMail;
    }

    /**
     * Never returns null. With no list set, it returns a new empty ArrayList that is not stored,
     * so items added to that list are lost; call setScreenShots to keep them.
     */
    public List<Uri> getScreenShots() {
        return screenShots == null ? new ArrayList<Uri>() : screenShots;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setReplyMail(String replyMail) {
        this.replyMail = replyMail;
    }

    public void setScreenShots(List<Uri> screenShots) {
        this.screenShots = screenShots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList flattens each Uri through Uri's own parcel logic. A null list is written as a
     * marker that createTypedArrayList turns back into null, which getScreenShots then hides
     * behind an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.device);
        dest.writeString(this.issue);
        dest.writeString(this.replyMail);
        dest.writeString(this.detail);
        dest.writeTypedList(this.screenShots);
    }

    /**
     * The four strings must be read before the list, matching the write order; Uri.CREATOR
     * rebuilds each screenshot.
     */
    protected HelpCenterModel(Parcel in) {
        this.device = in.readString();
        this.issue = in.readString();
        this.replyMail = in.readString();
        this.detail = in.readString();
        this.screenShots = in.createTypedArrayList(Uri.CREATOR);
    }

    public static final Creator<HelpCenterModel> CREATOR = new Creator<HelpCenterModel>() {
        @Override
        public HelpCenterModel createFromParcel(Parcel source) {
            return new HelpCenterModel(source);
        }

        @Override
        public HelpCenterModel[] newArray(int size) {
            return new HelpCenterModel[size];
        }
    };
}
