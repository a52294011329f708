/*
 * Holds the app's remote configuration as a plain mutable object graph. The outer class keeps
 * top-level flags, links and intervals, and points to separate setting objects for BLE scanning,
 * car voltage limits, ringtones, device types, partners, ads, rating prompts, GPS lookup, parking
 * and silent mode. Nothing is computed here: each member is a field with a getter and a setter,
 * and the nested static classes hold the smaller groups in the same way. Unset fields keep Java
 * defaults, so ints read 0, booleans read false and every object or list is null, and readers must
 * cope with null sub-objects.
 */
package com.zenmebex.base_model.config;

import java.util.List;

/**
 * Getters hand back the stored list and object references themselves, so a caller that edits a
 * returned list or sub-object changes this configuration for every other holder of that reference.
 */
public class AppConfigModel {
    private String amazonLinkForPebbleWatch;
    private BleConfigModel ble;
    private CarVoltageLimitModel car;
    private List<RingtoneModel> defaultRingtoneList;
    private List<TrackingDeviceType> deviceTypeList;
    private FbInterstitialAdsBean fbInterstitialAds;
    private GpsLocationFinderBean gpsLocationFinder;
    /**
     * Kept as a raw int with no conversion and no check against 0 or negative values, so a config
     * that never sets it yields 0.
     */
    private int heartbeatIntervalInMins;
    private LatestNewsModel latestNews;
    private String marketplaceLink;
    private ParkingBean parking;
    private List<PartnerTypeModel> partnerList;
    /**
     * Like shopEntryOpen, it is read through an is accessor rather than a get accessor, and it is
     * false unless set.
     */
    private boolean promptSharingBeforeRating;
    private RatingPromptBean ratingPrompt;
    private SegmentedSeparationAlertRssiValueModel segmentedSeparationAlertRssiValue;
    private SharingModel sharingPrompt;
    private boolean shopEntryOpen;
    private SilentModeSettingsModel silentModeSettings;
    private SwiftFinderLinksModel swiftFinderLinks;

    public String getAmazonLinkForPebbleWatch() {
        return amazonLinkForPebbleWatch;
    }

    public BleConfigModel getBle() {
        return ble;
    }

    public CarVoltageLimitModel getCar() {
        return car;
    }

    /**
     * RingtoneModel equality uses only its id, so contains or indexOf on this list matches by id
     * whatever the name, tone or current flag.
     */
    public List<RingtoneModel> getDefaultRingtoneList() {
        return defaultRingtoneList;
    }

    public List<TrackingDeviceType> getDeviceTypeList() {
        return deviceTypeList;
    }

    public FbInterstitialAdsBean getFbInterstitialAds() {
        return fbInterstitialAds;
    }

    public GpsLocationFinderBean getGpsLocationFinder() {
        return gpsLocationFinder;
    }

    public int getHeartbeatIntervalInMins() {
        return heartbeatIntervalInMins;
    }

    public LatestNewsModel getLatestNews() {
        return latestNews;
    }

    public String getMarketplaceLink() {
        return marketplaceLink;
    }

    public ParkingBean getParking() {
        return parking;
    }

    public List<PartnerTypeModel> getPartnerList() {
        return partnerList;
    }

    public RatingPromptBean getRatingPrompt() {
        return ratingPrompt;
    }

    public SegmentedSeparationAlertRssiValueModel getSegmentedSeparationAlertRssiValue() {
        return segmentedSeparationAlertRssiValue;
    }

    public SharingModel getSharingPrompt() {
        return sharingPrompt;
    }

    public SilentModeSettingsModel getSilentModeSettings() {
        return silentModeSettings;
    }

    public SwiftFinderLinksModel getSwiftFinderLinks() {
        return swiftFinderLinks;
    }

    public boolean isPromptSharingBeforeRating() {
        return promptSharingBeforeRating;
    }

    public boolean isShopEntryOpen() {
        return shopEntryOpen;
    }

    public void setAmazonLinkForPebbleWatch(String amazonLinkForPebbleWatch) {
        this.amazonLinkForPebbleWatch = amazonLinkForPebbleWatch;
    }

    public void setBle(BleConfigModel ble) {
        this.ble = ble;
    }

    public void setCar(CarVoltageLimitModel car) {
        this.car = car;
    }

    public void setDefaultRingtoneList(List<RingtoneModel> defaultRingtoneList) {
        this.defaultRingtoneList = defaultRingtoneList;
    }

    public void setDeviceTypeList(List<TrackingDeviceType> deviceTypeList) {
        this.deviceTypeList = deviceTypeList;
    }

    public void setFbInterstitialAds(FbInterstitialAdsBean fbInterstitialAds) {
        this.fbInterstitialAds = fbInterstitialAds;
    }

    public void setGpsLocationFinder(GpsLocationFinderBean gpsLocationFinder) {
        this.gpsLocationFinder = gpsLocationFinder;
    }

    public void setHeartbeatIntervalInMins(int heartbeatIntervalInMins) {
        this.heartbeatIntervalInMins = heartbeatIntervalInMins;
    }

    public void setLatestNews(LatestNewsModel latestNews) {
        this.latestNews = latestNews;
    }

    public void setMarketplaceLink(String marketplaceLink) {
        this.marketplaceLink = marketplaceLink;
    }

    public void setParking(ParkingBean parking) {
        this.parking = parking;
    }

    public void setPartnerList(List<PartnerTypeModel> partnerList) {
        this.partnerList = partnerList;
    }

    public void setPromptSharingBeforeRating(boolean promptSharingBeforeRating) {
        this.promptSharingBeforeRating = promptSharingBeforeRating;
    }

    public void setRatingPrompt(RatingPromptBean ratingPrompt) {
        this.ratingPrompt = ratingPrompt;
    }

    /**
     * Unlike the other setters in this class, it returns this, so it can be chained. A caller that
     * ignores the return value sees no difference.
     */
    public AppConfigModel setSegmentedSeparationAlertRssiValue(
            SegmentedSeparationAlertRssiValueModel segmentedSeparationAlertRssiValue) {
        this.segmentedSeparationAlertRssiValue = segmentedSeparationAlertRssiValue;
        return this;
    }

    public void setSharingPrompt(SharingModel sharingPrompt) {
        this.sharingPrompt = sharingPrompt;
    }

    public void setShopEntryOpen(boolean shopEntryOpen) {
        this.shopEntryOpen = shopEntryOpen;
    }

    public void setSilentModeSettings(SilentModeSettingsModel silentModeSettings) {
        this.silentModeSettings = silentModeSettings;
    }

    public void setSwiftFinderLinks(SwiftFinderLinksModel swiftFinderLinks) {
        this.swiftFinderLinks = swiftFinderLinks;
    }

    /**
     * Groups two on/off switches with a minimum interval. This class only stores them and never
     * checks or combines them.
     */
    public static class FbInterstitialAdsBean {
        private boolean afterFindVCEnabled;
        private boolean afterRingingVCEnabled;
        /**
         * A bare int with no unit attached and no range check, so it is 0 when unset.
         */
        private int minInterval;

        public int getMinInterval() {
            return minInterval;
        }

        public boolean isAfterFindVCEnabled() {
            return afterFindVCEnabled;
        }

        public boolean isAfterRingingVCEnabled() {
            return afterRingingVCEnabled;
        }

        public void setAfterFindVCEnabled(boolean afterFindVCEnabled) {
            this.afterFindVCEnabled = afterFindVCEnabled;
        }

        public void setAfterRingingVCEnabled(boolean afterRingingVCEnabled) {
            this.afterRingingVCEnabled = afterRingingVCEnabled;
        }

        public void setMinInterval(int minInterval) {
            this.minInterval = minInterval;
        }
    }

    /**
     * Thresholds and switches for a rating prompt. The counts are plain ints with no check that
     * they are positive, so unset counts read 0.
     */
    public static class RatingPromptBean {
        private int daysUntilPrompt;
        private boolean declinedThisVersion;
        private int eventsUntilPrompt;
        private boolean previewMode;
        private boolean promptAtLaunch;
        private boolean promptForNewVersionIfUserRated;
        private int usesUntilPrompt;

        public int getDaysUntilPrompt() {
            return daysUntilPrompt;
        }

        public int getEventsUntilPrompt() {
            return eventsUntilPrompt;
        }

        public int getUsesUntilPrompt() {
            return usesUntilPrompt;
        }

        public boolean isDeclinedThisVersion() {
            return declinedThisVersion;
        }

        public boolean isPreviewMode() {
            return previewMode;
        }

        public boolean isPromptAtLaunch() {
            return promptAtLaunch;
        }

        public boolean isPromptForNewVersionIfUserRated() {
            return promptForNewVersionIfUserRated;
        }

        public void setDaysUntilPrompt(int daysUntilPrompt) {
            this.daysUntilPrompt = daysUntilPrompt;
        }

        public void setDeclinedThisVersion(boolean declinedThisVersion) {
            this.declinedThisVersion = declinedThisVersion;
        }

        public void setEventsUntilPrompt(int eventsUntilPrompt) {
            this.eventsUntilPrompt = eventsUntilPrompt;
        }

        public void setPreviewMode(boolean previewMode) {
            this.previewMode = previewMode;
        }

        public void setPromptAtLaunch(boolean promptAtLaunch) {
            this.promptAtLaunch = promptAtLaunch;
        }

        public void setPromptForNewVersionIfUserRated(boolean promptForNewVersionIfUserRated) {
            this.promptForNewVersionIfUserRated = promptForNewVersionIfUserRated;
        }

        public void setUsesUntilPrompt(int usesUntilPrompt) {
            this.usesUntilPrompt = usesUntilPrompt;
        }

        /**
         * It is final with an initializer and has no setter, so getRemindPeriod returns 1 on every
         * instance, whatever else is stored.
         */
        private final int mRemindPeriod = 1;

        public int getRemindPeriod() {
            return mRemindPeriod;
        }
    }

    /**
     * Nothing here requires minLookupDuration to be at most maxLookupDuration: a min of 30 with a
     * max of 10 is kept exactly as given.
     */
    public static class GpsLocationFinderBean {
        /**
         * Its accessors are getHAccuracyThreshold and setHAccuracyThreshold, the same pair
         * ParkingBean uses for its own field of this name. The two values are stored
         * independently.
         */
        private int hAccuracyThreshold;
        private int locationTsMaxSkew;
        private int maxLookupDuration;
        private int minLookupDuration;

        public int getHAccuracyThreshold() {
            return hAccuracyThreshold;
        }

        public int getLocationTsMaxSkew() {
            return locationTsMaxSkew;
        }

        public int getMaxLookupDuration() {
            return maxLookupDuration;
        }

        public int getMinLookupDuration() {
            return minLookupDuration;
        }

        public void setHAccuracyThreshold(int hAccuracyThreshold) {
            this.hAccuracyThreshold = hAccuracyThreshold;
        }

        public void setLocationTsMaxSkew(int locationTsMaxSkew) {
            this.locationTsMaxSkew = locationTsMaxSkew;
        }

        public void setMaxLookupDuration(int maxLookupDuration) {
            this.maxLookupDuration = maxLookupDuration;
        }

        public void setMinLookupDuration(int minLookupDuration) {
            this.minLookupDuration = minLookupDuration;
        }
    }

    /**
     * Its hAccuracyThreshold is separate from the one in GpsLocationFinderBean, so changing one
     * leaves the other as it was.
     */
    public static class ParkingBean {
        private int driveHttpCacheTime;
        private int hAccuracyThreshold;
        private int minDistance;

        public int getDriveHttpCacheTime() {
            return driveHttpCacheTime;
        }

        public int getHAccuracyThreshold() {
            return hAccuracyThreshold;
        }

        public int getMinDistance() {
            return minDistance;
        }

        public void setDriveHttpCacheTime(int driveHttpCacheTime) {
            this.driveHttpCacheTime = driveHttpCacheTime;
        }

        public void setHAccuracyThreshold(int hAccuracyThreshold) {
            this.hAccuracyThreshold = hAccuracyThreshold;
        }

        public void setMinDistance(int minDistance) {
            this.minDistance = minDistance;
        }
    }

    /**
     * Wraps a single int as its own sub-object. When the outer field is null there is no value at
     * all, while an existing wrapper whose int was never set reads 0.
     */
    public static class SegmentedSeparationAlertRssiValueModel {
        private int shortDistanceRssiValue;

        public int getShortDistanceRssiValue() {
            return shortDistanceRssiValue;
        }

        public void setShortDistanceRssiValue(int shortDistanceRssiValue) {
            this.shortDistanceRssiValue = shortDistanceRssiValue;
        }
    }

    /**
     * Its one int is named in milliseconds, while BleConfigModel names its durations in seconds,
     * so a comparison between them needs a factor of 1000 (5 seconds is 5000 here).
     */
    public static class SilentModeSettingsModel {
        private int wifiDisconnectConfirmTimeInMs;

        public int getWifiDisconnectConfirmTimeInMs() {
            return wifiDisconnectConfirmTimeInMs;
        }

        public void setWifiDisconnectConfirmTimeInMs(int wifiDisconnectConfirmTimeInMs) {
            this.wifiDisconnectConfirmTimeInMs = wifiDisconnectConfirmTimeInMs;
        }
    }
}
