/*
 * Parses incoming message JSON into a MsgModel. When the app is inactive the message becomes a
 * system notification, and otherwise it becomes a dialog over the current activity. handleMessage
 * and handleSayHiMessage both need the message's inner content to parse as MsgContentModel before
 * anything is shown. In the foreground they also post RefreshPeopleList on EventBus.
 * showMessageDialog runs the same content check but skips the inactivity test and the event.
 * dispatchMessage picks the dialog class from the message type.
 */
package com.zenmebex.swiftfinder.service;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.model.MsgContentModel;
import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.abroad.CareforDialog;
import com.zenmebex.swiftfinder.component.family.MsgDialog;
import com.zenmebex.swiftfinder.component.family.PlaceMsgView;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.util.FinderUtils;

import org.greenrobot.eventbus.EventBus;

public class MessageDispatcher {
    /**
     * Dialogs need an AppCompatActivity for its fragment manager. Any other activity, a null
     * activity or an unlisted message type shows nothing, and nothing reports it.
     */
    private static void dispatchMessage(Activity activity, MsgModel msgModel) {
        switch (msgModel.getMessageType()) {
            // These say-hi types open CareforDialog with the tag "carefor".
            case PlaceMsgView.GUARDIAN_SAY_HI:
            case PlaceMsgView.SAY_HI_REPEAT:
            case PlaceMsgView.THE_LAST_SAY_HI:
            case PlaceMsgView.REMIND_ME_SEND_HI:
                if (activity instanceof AppCompatActivity) {
                    CareforDialog careforDialog = CareforDialog.newInstance(msgModel);
                    careforDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "carefor");
                }
                break;
            // Care-for, timeout and SOS types open MsgDialog with an empty tag.
            case PlaceMsgView.CARE_FOR_REPLAY:
            case PlaceMsgView.CARE_FOR_SAY_HI:
            case PlaceMsgView.TIMEOUT_SAY_HI:
            case PlaceMsgView.TIMEOUT_GURADIAN_SAY_HI:
            case PlaceMsgView.SOS_SEND:
            case PlaceMsgView.SOS_RECEIVER:
            case PlaceMsgView.SOS_RECEIVER_CANCEL:
                if (activity instanceof AppCompatActivity) {
                    MsgDialog dialog = MsgDialog.newInstance(msgModel);
                    dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
                }
                break;
            // The shooting types take the same MsgDialog path as the group above.
            case PlaceMsgView.SHOOTING_ME:
            case PlaceMsgView.SHOOTING_GUARDIAN_NEARBY:
            case PlaceMsgView.SHOOTING_GUARDIAN_FAR_AWAY: {
                if (activity instanceof AppCompatActivity) {
                    MsgDialog dialog = MsgDialog.newInstance(msgModel);
                    dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
                }
            }
            break;
            default:
                break;

        }
    }

    public static void handleMessage(String title, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The parsed MsgContentModel is used only as a validity check. If the outer or inner JSON
        // fails to parse, the method returns and nothing is shown.
        MsgModel msgModel = JsonUtils.fromJson(content, MsgModel.class);
        if (msgModel != null) {
            MsgContentModel msgContentModel = JsonUtils.fromJson(msgModel.getMessageContent(), MsgContentModel.class);

            if (msgContentModel == null) {
                return;
            }
        } else {
            return;
        }
        // The activity is read before the inactivity test but used only in the foreground branch.
        Activity activity = SFApplication.applicationState.getCurrentActivity();

        if (FinderUtils.isAppInactive()) {
            // The notification is keyed by the message id and uses only the given title.
            SFApplication.notificationManager.showSayHiMsg(msgModel.getMessageId(), title, msgModel);
        } else {
            dispatchMessage(activity, msgModel);
            // Posted after the dialog call even when no dialog was shown, so listeners still
            // refresh the people list.
            EventBus.getDefault().post(new RefreshPeopleList());
        }
    }

    /**
     * Same checks as handleMessage, but the title and message go to the notification.
     */
    public static void handleSayHiMessage(String title, String message, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        MsgModel msgModel = JsonUtils.fromJson(content, MsgModel.class);
        if (msgModel != null) {
            MsgContentModel msgContentModel = JsonUtils.fromJson(msgModel.getMessageContent(), MsgContentModel.class);

            if (msgContentModel == null) {
                return;
            }
        } else {
            return;
        }
        Activity activity = SFApplication.applicationState.getCurrentActivity();

        if (FinderUtils.isAppInactive()) {
            // Unlike handleMessage, the notification takes the title and message text instead of
            // the message id.
            SFApplication.notificationManager.showSayHiMsg(title, message, msgModel);
        } else {
            dispatchMessage(activity, msgModel);
            EventBus.getDefault().post(new RefreshPeopleList());
        }
    }

    /**
     * Used for a model that is already parsed. It shows the dialog whether or not the app is
     * inactive and posts no refresh event.
     */
    public static void showMessageDialog(AppCompatActivity activity, MsgModel model) {
        if (model == null) {
            return;
        }
        MsgContentModel msgContentModel = JsonUtils.fromJson(model.getMessageContent(), MsgContentModel.class);
        if (msgContentModel == null) {
            return;
        }
        dispatchMessage(activity, model);
    }
}
