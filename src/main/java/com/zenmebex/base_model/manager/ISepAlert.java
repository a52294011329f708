package com.zenmebex.base_model.manager;

/**
 * Separation alerts and the quiet (mute) rules that hold them back.
 */
public interface ISepAlert {
    boolean CheckIsInQuietWifiZone(boolean checkMute);

    void cancelAlertIfExist(String objectId);

    boolean checkAndSetGlobalQuiet();

    boolean checkCurTimeIsInQuietTimeZone();

    void checkQuietZoneLazy();

    boolean isShouldMuteAll();

    void sendAlert(String objectId, IQuietZone alert);

    void setObjectLeashLevel(String objectId, int level);

    void updateAllOwnerDeviceLeashed();
}
