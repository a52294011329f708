/*
 * Plain holder for a set of link strings: a base URL for device pictures and links for home, FAQ,
 * instructions, privacy policy and terms. No method builds, checks or combines URLs. Each getter
 * returns exactly what was set, or null if nothing was. It has no Parcel or Serializable support.
 */
package com.zenmebex.base_model.config;

public class SwiftFinderLinksModel {
    /**
     * Kept as a raw string. Nothing here joins it with a picture name, so any path building
     * happens in the caller.
     */
    private String deviceTypePictureNameBaseURL;
    private String faqLink;
    private String homeLink;
    private String instructionsLink;
    /**
     * A separate field from instructionsLink. Neither getter falls back to the other when its own
     * value is null.
     */
    private String instructionsLinkCN;
    private String privacyPolicyLink;
    private String termsOfServiceLink;

    public String getDeviceTypePictureNameBaseURL() {
        return deviceTypePictureNameBaseURL;
    }

    public String getFaqLink() {
        return faqLink;
    }

    public String getHomeLink() {
        return homeLink;
    }

    public String getInstructionsLink() {
        return instructionsLink;
    }

    public String getInstructionsLinkCN() {
        return instructionsLinkCN;
    }

    public String getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    public String getTermsOfServiceLink() {
        return termsOfServiceLink;
    }

    public void setDeviceTypePictureNameBaseURL(String deviceTypePictureNameBaseURL) {
        this.deviceTypePictureNameBaseURL = deviceTypePictureNameBaseURL;
    }

    public void setFaqLink(String faqLink) {
        this.faqLink = faqLink;
    }

    public void setHomeLink(String homeLink) {
        this.homeLink = homeLink;
    }

    public void setInstructionsLink(String instructionsLink) {
        this.instructionsLink = instructionsLink;
    }

    public void setInstructionsLinkCN(String instructionsLinkCN) {
        this.instructionsLinkCN = instructionsLinkCN;
    }

    public void setPrivacyPolicyLink(String privacyPolicyLink) {
        this.privacyPolicyLink = privacyPolicyLink;
    }

    public void setTermsOfServiceLink(String termsOfServiceLink) {
        this.termsOfServiceLink = termsOfServiceLink;
    }
}
