package com.zenmebex.base_model.manager;

import com.zenmebex.base_model.model.FakeCallShowModel;
import com.zenmebex.base_model.model.MsgModel;

/**
 * The app's notifications and in-app alert dialogs.
 */
public interface INotification {
    boolean start();

    void cancel(int id);

    void cancel(String tag, int id);

    void cancelAll();

    boolean isAppInBackground();

    void showExpiredNotification(String title, String msg, String deviceId, long time);

    void showAboutExpiredNotification(String title, String msg, String deviceId, long time);

    void showTagMuteNotification(int notificationId, String title, String message, String deviceId);

    void showNotificationFromAlexa(String title);

    void showAndOpenEditParking(int notificationId, String title, String message, String deviceId);

    void showPlaceMsg(String title, String msg, MsgModel model);

    void showObjectFoundMessage(String objectId, String objectName, String title, String message);

    void showShareNotification(String objectId, String title, String msg, String type);

    void showRingingNotification(String objectName);

    void showAddContactFromQR(String info);

    void showFakeCall(String msg_id, String call_msg, FakeCallShowModel model);

    void showNaMessage(String title, String message);

    void showVoltageWarningDialog(int notificationId, String title, String message, String deviceId);

    void showAndOpenDetail(int notificationId, String title, String message, String deviceId);

    void showAndResume(int notificationId, String title, String msg);

    void showTrackiTagFoundedNotification();

    void showVipActiveMsg(String orderId);

    void showSayHiMsg(String title, String msg, MsgModel model);

    void showUmengMsg(String title, String msg);
}
