/*
 * Plain mutable holder for share-prompt settings: three int thresholds, three flags, one content
 * link for one share target and image, link and text strings for another. No method validates or
 * derives anything. Each getter returns exactly what its setter stored. Unlike the parcelable
 * config classes beside it, it has no Parcel or Serializable support, so it can only be passed by
 * reference.
 */
package com.zenmebex.base_model.config;

public class SharingModel {
    /**
     * The int thresholds default to 0 when never set. The setters accept any int, including
     * negative values, with no range check.
     */
    private int daysUntilPrompt;
    private int eventsUntilPrompt;
    /**
     * The String fields stay null until set, so callers of their getters must handle null.
     */
    private String fbContentLink;
    /**
     * The boolean flags default to false until set.
     */
    private boolean previewMode;
    private boolean promptAtLaunch;
    private boolean promptForNewVersionIfUserShared;
    private String twContentImage;
    private String twContentLink;
    private String twContentText;
    private int usesUntilPrompt;

    public int getDaysUntilPrompt() {
        return daysUntilPrompt;
    }

    public int getEventsUntilPrompt() {
        return eventsUntilPrompt;
    }

    public String getFbContentLink() {
        return fbContentLink;
    }

    public String getTwContentImage() {
        return twContentImage;
    }

    public String getTwContentLink() {
        return twContentLink;
    }

    public String getTwContentText() {
        return twContentText;
    }

    public int getUsesUntilPrompt() {
        return usesUntilPrompt;
    }

    public boolean isPreviewMode() {
        return previewMode;
    }

    public boolean isPromptAtLaunch() {
        return promptAtLaunch;
    }

    public boolean isPromptForNewVersionIfUserShared() {
        return promptForNewVersionIfUserShared;
    }

    public void setDaysUntilPrompt(int daysUntilPrompt) {
        this.daysUntilPrompt = daysUntilPrompt;
    }

    public void setEventsUntilPrompt(int eventsUntilPrompt) {
        this.eventsUntilPrompt = eventsUntilPrompt;
    }

    public void setFbContentLink(String fbContentLink) {
        this.fbContentLink = fbContentLink;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public void setPromptAtLaunch(boolean promptAtLaunch) {
        this.promptAtLaunch = promptAtLaunch;
    }

    public void setPromptForNewVersionIfUserShared(boolean promptForNewVersionIfUserShared) {
        this.promptForNewVersionIfUserShared = promptForNewVersionIfUserShared;
    }

    public void setTwContentImage(String twContentImage) {
        this.twContentImage = twContentImage;
    }

    public void setTwContentLink(String twContentLink) {
        this.twContentLink = twContentLink;
    }

    public void setTwContentText(String twContentText) {
        this.twContentText = twContentText;
    }

    public void setUsesUntilPrompt(int usesUntilPrompt) {
        this.usesUntilPrompt = usesUntilPrompt;
    }
}
