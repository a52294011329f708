package com.zenmebex.base_model.manager;

/**
 * Rings and vibrates the phone, for a tag that asks for it and for separation alerts.
 */
public interface IPhoneRinging {
    boolean start();

    boolean alexaRing();

    String getObjectId();

    boolean hasVibrator();

    boolean isRinging();

    void playSound();

    void startRing(String objectId);

    void startRingFromAlex();

    void startVibrate(long milliseconds);

    void stopPlay();

    void stopRing();
}
