package com.zenmebex.base_model.manager;

import java.util.Date;

/**
 * The user's notification preferences kept by the app.
 */
public interface IUserPreference {
    boolean start();

    int getAboutToExpireIntervalInMins();

    String getLastVersionUsed();

    Date getSnoozeParkingNotifUntil();

    boolean isAboutToExpireNotificationEnabled();

    boolean isExpiredNotificationEnabled();

    boolean isParkingEditReminderEnabled();

    boolean isParkingNotifSnoozed();

    boolean isParkingWithAccurateLocationConfirmNotificationEnabled();

    boolean isParkingWithoutAccurateLocationConfirmNotificationEnabled();
}
