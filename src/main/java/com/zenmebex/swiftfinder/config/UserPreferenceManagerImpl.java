/*
 * Stores user settings, flags, counters and timestamps as key/value pairs in the default
 * SharedPreferences of the application context, behind the IUserPreference interface. getInstance
 * lazily creates one shared instance. Every preference getter then reads a single key with a fixed
 * fallback default, and every setter opens an editor, puts the value and calls apply(). Time
 * values are kept as epoch milliseconds and rebuilt as DateTime or Date on read, with 0 as the
 * default when a key was never written. The list-changed flag and the new object id are written
 * together in one editor, so the two stay in step.
 */
package com.zenmebex.swiftfinder.config;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zenmebex.base_model.manager.IUserPreference;

import java.util.Date;

import org.joda.time.DateTime;

public class UserPreferenceManagerImpl implements IUserPreference {
    private static String tag = UserPreferenceManagerImpl.class
            .getSimpleName();
    private final Context context;
    /**
     * Holds the one shared instance in a static field, created on the first getInstance call and
     * kept for the life of the process.
     */
    private static UserPreferenceManagerImpl instance = null;
    /**
     * These strings are the keys on disk. Renaming one leaves values stored under the old name
     * unreachable, and the matching getter falls back to its default.
     */
    private static final String lastVersionUsedKey = "last_version_used";
    private static final String lastFetchConfigTimeKey = "last_fetch_config_time";
    private static final String needInstructionsKey = "need_instructions";
    private static final String isListNoBleobjectDeletedKey = "is_list_no_bleobject_deleted";
    private static final String isListNoPebbleDeletedKey = "is_list_no_pebble_deleted";
    private static final String isThingListTutorShownKey = "is_thing_list_tutor_shown";
    private static final String firstRunningDateTimeKey = "first_running_date_time";
    private static final String ratedVersionStringKey = "rated_version_string";
    private static final String declinedVersionStringKey = "declined_version_string";
    private static final String appUseCountKey = "app_use_count";
    private static final String sfEventCountKey = "sf_event_count";
    private static final String rateLastRemindedKey = "rate_last_reminded";
    private static final String listDataChangedKey = "list_data_changed";
    private static final String listDataNewSfobjectIdKey = "list_data_new_sfobject_id";
    private static final String isSatelliteOnKey = "is_satellite_on";
    private static final String parkingWithAccurateLocationConfirmNotificationEnableKey = "parking_with_accurate_location_confirm_notification_enable";
    private static final String parkingWithoutAccurateLocationConfirmNotificationEnableKey = "parking_without_accurate_location_confirm_notification_enable";
    private static final String parkingEditReminderEnableKey = "parking_edit_reminder_enable";
    private static final String snoozeParkingNotifUntilKey = "snooze_parking_notif_until";
    private static final String aboutToExpireIntervalInMinsKey = "about_to_expire_interval_in_mins";
    private static final String aboutToExpireNotificationEnableKey = "about_to_expire_notification_enable";
    private static final String expiredNotificationEnableKey = "expired_notification_enable";
    private static final String lastViewMarketplaceTimeKey = "last_view_marketplace_time";
    private static final String latestNewsLastViewedKey = "latest_news_last_viewed_timestamp";

    /**
     * Lets start() detect repeat calls; it is only touched inside the synchronized start().
     */
    private boolean started = false;

    /**
     * Private, so instances come only from getInstance.
     */
    private UserPreferenceManagerImpl(Context context) {
        this.context = context;
    }

    public static UserPreferenceManagerImpl getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so the long-lived singleton
            // does not hold an Activity. Only the first caller's context is used; later arguments
            // are ignored once instance is set.
            instance = new UserPreferenceManagerImpl(
                    context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stores the raw millisecond value as given. getLastViewMarketplaceTime returns 0 when this
     * was never called.
     */
    public void setLastViewMarketplaceTime(long timeStamp) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(lastViewMarketplaceTimeKey, timeStamp).apply();
    }

    public void setLatestNewsLastViewedTimestamp(long timestamp) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(latestNewsLastViewedKey, timestamp).apply();
    }

    /**
     * Writes the flag and resets the new object id to an empty string in the same editor, so both
     * change together. setListDataNewSfobjectId does the reverse: it sets the id and forces the
     * flag to true.
     */
    public void setListDataChanged(boolean isChanged) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(listDataChangedKey, isChanged).putString(listDataNewSfobjectIdKey, "").apply();
    }

    public void setListNoBleobjectDeleted(boolean isDeleted) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(isListNoBleobjectDeletedKey, isDeleted).apply();
    }

    public void setListNoPebbleDeleted(boolean isDeleted) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(isListNoPebbleDeletedKey, isDeleted).apply();
    }

    public void setNeedInstructions(boolean needInstructions) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(needInstructionsKey, needInstructions).apply();
    }

    public void setParkingEditReminderEnabled(boolean isReminded) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(parkingEditReminderEnableKey, isReminded).apply();
    }

    public void setParkingWithAccurateLocationConfirmNotificationEnabled(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(parkingWithAccurateLocationConfirmNotificationEnableKey, enabled).apply();
    }

    public void setParkingWithoutAccurateLocationConfirmNotificationEnabled(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(parkingWithoutAccurateLocationConfirmNotificationEnableKey, enabled).apply();
    }

    /**
     * Persists only the epoch millis, so the DateTime's time zone is not kept. getRateLastReminded
     * rebuilds it in the default zone. A null argument throws NullPointerException at getMillis.
     */
    public void setRateLastReminded(DateTime rateLastReminded) {
        long timeInMillis = rateLastReminded.getMillis();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(rateLastRemindedKey, timeInMillis).apply();
    }

    public void setRatedVersionString(String version) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(ratedVersionStringKey, version).apply();
    }

    public void setSfEventCount(int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(sfEventCountKey, count).apply();
    }

    public void setSatelliteOn(boolean isOn) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(isSatelliteOnKey, isOn).apply();
    }

    /**
     * The Date must be non-null, since getTime is called on it. A Date at exactly 0 ms would be
     * read back by getSnoozeParkingNotifUntil as null, meaning not snoozed.
     */
    public void setSnoozeParkingNotifUntil(Date snoozeParkingNotifUntil) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(snoozeParkingNotifUntilKey, snoozeParkingNotifUntil.getTime()).apply();
    }

    public void setThingListTutorShown(boolean showThingListTutor) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(isThingListTutorShownKey, showThingListTutor).apply();
    }

    /**
     * Setting an id also marks the list as changed, in one apply. isListDataChanged therefore
     * reads true afterwards until setListDataChanged(false) clears both.
     */
    public void setListDataNewSfobjectId(String sfObjectId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(listDataNewSfobjectIdKey, sfObjectId).putBoolean(listDataChangedKey, true).apply();
    }

    /**
     * Returns 0 before setAppUseCount is first called.
     */
    public int getAppUseCount() {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getInt(appUseCountKey,
                        0);
    }

    public String getDeclinedVersionString() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(declinedVersionStringKey,
                        "");
    }

    /**
     * With no stored value the default 0 yields a DateTime at the Unix epoch in the default zone,
     * not null. Callers cannot tell "never set" from a real epoch value.
     */
    public DateTime getFirstRunningDateTime() {
        long timeInMillis = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getLong(firstRunningDateTimeKey,
                        0);
        return new DateTime(timeInMillis);
    }

    public long getLastFetchConfigTime() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(lastFetchConfigTimeKey, 0);
    }

    public long getLastViewMarketplaceTime() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(lastViewMarketplaceTimeKey, 0);
    }

    @Override
    public int getAboutToExpireIntervalInMins() {
        // Falls back to 10 minutes until setAboutToExpireIntervalInMins stores a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(aboutToExpireIntervalInMinsKey, 10);
    }

    @Override
    public String getLastVersionUsed() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(lastVersionUsedKey, "");
    }

    @Override
    public Date getSnoozeParkingNotifUntil() {
        // 0 is the default for a missing key and is mapped to null, so null means no snooze has
        // been stored.
        long snoozeParkingNotifUntil = PreferenceManager.getDefaultSharedPreferences(context).getLong(snoozeParkingNotifUntilKey, 0);
        if (snoozeParkingNotifUntil == 0) {
            return null;
        } else {
            return new Date(snoozeParkingNotifUntil);
        }
    }

    public long getLatestNewsLastViewedTimestamp() {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(latestNewsLastViewedKey, 0);
    }

    public String getListDataNewSfobjectId() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(listDataNewSfobjectIdKey, "");
    }

    @Override
    public boolean isAboutToExpireNotificationEnabled() {
        // Both expiry notification switches default to enabled when never set.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(aboutToExpireNotificationEnableKey, true);
    }

    @Override
    public boolean isExpiredNotificationEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(expiredNotificationEnableKey, true);
    }

    @Override
    public boolean isParkingEditReminderEnabled() {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(parkingEditReminderEnableKey, false);
    }

    @Override
    public boolean isParkingNotifSnoozed() {
        // Example: with a stored value of 5000 ms, a clock at 4999 or 5000 gives true (the
        // comparison is >=), and a clock at 5001 gives false. With nothing stored, null gives
        // false.
        Date snoozeParkingNotifUntil = getSnoozeParkingNotifUntil();
        if (snoozeParkingNotifUntil == null) {
            return false;
        } else {
            return snoozeParkingNotifUntil.getTime() >= System.currentTimeMillis();
        }
    }

    @Override
    public boolean isParkingWithAccurateLocationConfirmNotificationEnabled() {
        // Defaults differ between the two parking confirm switches: the one with accurate location
        // starts off (false), the one without starts on (true).
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(parkingWithAccurateLocationConfirmNotificationEnableKey, false);
    }

    @Override
    public boolean isParkingWithoutAccurateLocationConfirmNotificationEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(parkingWithoutAccurateLocationConfirmNotificationEnableKey, true);
    }

    public DateTime getRateLastReminded() {
        long timeInMillis = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getLong(rateLastRemindedKey,
                        0);
        // Same rule as getFirstRunningDateTime: an unset key gives a DateTime at the epoch rather
        // than null.
        return new DateTime(timeInMillis);
    }

    public String getRatedVersionString() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(ratedVersionStringKey,
                        "");
    }

    public int getSfEventCount() {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(sfEventCountKey,
                        0);
    }

    public boolean isListDataChanged() {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(listDataChangedKey,
                        false);
    }

    public boolean isListNoBleobjectDeleted() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(isListNoBleobjectDeletedKey, false);
    }

    public boolean isListNoPebbleDeleted() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(isListNoPebbleDeletedKey, false);
    }

    public boolean isNeedInstructions() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(needInstructionsKey, false);
    }

    public boolean isSatelliteOn() {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(isSatelliteOnKey,
                        false);
    }

    public boolean isThingListTutorShown() {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(isThingListTutorShownKey, false);
    }

    /**
     * Stored as given, with no range check, so zero or negative minutes are kept and returned by
     * the getter.
     */
    public void setAboutToExpireIntervalInMins(int intervalInMins) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(aboutToExpireIntervalInMinsKey, intervalInMins).apply();
    }

    @Override
    public synchronized boolean start() {
        // Idempotent: later calls return true at once, and the first call also returns true, so
        // callers never see false.
        if (started) return true;
        started = true;
        return true;
    }

    public void setAboutToExpireNotificationEnabled(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(aboutToExpireNotificationEnableKey, enabled).apply();
    }

    /**
     * Overwrites the count. Incrementing means reading getAppUseCount, adding one and writing the
     * sum back.
     */
    public void setAppUseCount(int useCount) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(appUseCountKey, useCount).apply();
    }

    public void setDeclinedVersionString(String version) {
        PreferenceManager
                .getDefaultSharedPreferences(context).edit()
                .putString(declinedVersionStringKey,
                        version).apply();
    }

    public void setExpiredNotificationEnabled(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(expiredNotificationEnableKey, enabled).apply();
    }

    public void setFirstRunningDateTime(DateTime runningDateTime) {
        // A null DateTime throws NullPointerException here, before anything is written.
        long timeInMillis = runningDateTime.getMillis();
        PreferenceManager
                .getDefaultSharedPreferences(context).edit()
                .putLong(firstRunningDateTimeKey,
                        timeInMillis).apply();
    }

    /**
     * Takes raw epoch millis; getLastFetchConfigTime returns 0 until this is called.
     */
    public void setLastFetchConfigTime(long lastFetchConfigTime) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(lastFetchConfigTimeKey, lastFetchConfigTime).apply();
    }

    public void setLastVersionUsed(String version) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString(lastVersionUsedKey, version)
                .apply();
    }
}
