package com.zenmebex.base_model.manager;

/**
 * One separation alert for one object: what it shows, sounds and vibrates, and whether the
 * object's own mute period is over.
 */
public interface IQuietZone {
    String getObjectId();

    boolean isOutAutoMuteTimePeriod();

    void showNotification();

    void sound();

    void vibration();
}
