/*
 * Collects an issue report: issue, detail and device strings, a reply address in replyMail, and a
 * list of screenshot strings.
 */
package com.zenmebex.base_model.request;

import java.util.List;

public class ReportIssueParam {
    private String detail;
    private String device;
    private String issue;
    private String replyMail;
    /**
     * The setter keeps the caller's list rather than a copy, so items added to it afterwards
     * become part of this report; if left unset it stays null, not empty.
     */
    private List<String> screenShots;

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

    public List<String> getScreenShots() {
        return screenShots;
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

    public void setScreenShots(List<String> screenShots) {
        this.screenShots = screenShots;
    }
}
