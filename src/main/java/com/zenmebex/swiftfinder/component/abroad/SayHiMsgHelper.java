/*
 * Turns incoming message payloads into either a system notification or an in-app dialog. Each
 * entry point parses the JSON into a MsgModel and its messageContent into a MsgContentModel; the
 * content object serves only as a gate, and any empty or unparseable step ends the call silently.
 * When FinderUtils reports the app inactive, the two push entry points hand off to the
 * notification manager. Otherwise they, like showMsgFromBackground, show CareforDialog for the
 * four greeting types and MsgDialog for any other type, on the current activity.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.model.MsgContentModel;
import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.family.MsgDialog;
import com.zenmebex.swiftfinder.component.family.PlaceMsgView;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.util.FinderUtils;

import org.greenrobot.eventbus.EventBus;

public final class SayHiMsgHelper {
  private static final String TAG = "SayHiMsgHelper";

  /**
   * messageId is the caller's own id; it goes to the notification as the second argument, after
   * the id parsed from the payload.
   */
  public static void showGuardianSayHi(String messageId, String message) {
    if (TextUtils.isEmpty(message)) {
      return;
    }
    MsgModel model = JsonUtils.fromJson(message, MsgModel.class);
    if (model == null) {
      return;
    }
    MsgContentModel msgContentModel =
        JsonUtils.fromJson(model.getMessageContent(), MsgContentModel.class);
    if (msgContentModel == null) {
      return;
    }
    Activity activity = SFApplication.applicationState.getCurrentActivity();
    if (FinderUtils.isAppInactive()) {
      SFApplication.notificationManager.showSayHiMsg(model.getMessageId(), messageId, model);
    } else {
      // The four greeting types (last, guardian, repeat, remind) get CareforDialog under the tag
      // "carefor". If the current activity is absent or not an AppCompatActivity, no dialog is
      // shown, but the refresh below is still posted.
      if (model.getMessageType() == PlaceMsgView.THE_LAST_SAY_HI || model.getMessageType() == PlaceMsgView.GUARDIAN_SAY_HI ||
          model.getMessageType() == PlaceMsgView.SAY_HI_REPEAT || model.getMessageType() == PlaceMsgView.REMIND_ME_SEND_HI) {
        if (activity instanceof AppCompatActivity) {
          CareforDialog dialog = CareforDialog.newInstance(model);
          dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "carefor");
        }
      } else {
        if (activity instanceof AppCompatActivity) {
          MsgDialog msgDialog = MsgDialog.newInstance(model);
          msgDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
          EventBus.getDefault().post(new RefreshPeopleList());
        }
      }
      // Posted on every active-app path, so people lists reload even when no dialog could be
      // shown.
      EventBus.getDefault().post(new RefreshPeopleList());
    }
  }

  /**
   * Takes a model that is already parsed. It makes the same dialog choice as the push paths but
   * skips the inactive-app check and posts no refresh event.
   */
  public static void showMsgFromBackground(MsgModel model) {
    if (model == null) {
      return;
    }
    MsgContentModel msgContentModel =
        JsonUtils.fromJson(model.getMessageContent(), MsgContentModel.class);
    if (msgContentModel == null) {
      return;
    }
    Activity activity = SFApplication.applicationState.getCurrentActivity();

    if (model.getMessageType() == PlaceMsgView.THE_LAST_SAY_HI || model.getMessageType() == PlaceMsgView.GUARDIAN_SAY_HI ||
        model.getMessageType() == PlaceMsgView.SAY_HI_REPEAT || model.getMessageType() == PlaceMsgView.REMIND_ME_SEND_HI) {
      if (activity instanceof AppCompatActivity) {
        CareforDialog dialog = CareforDialog.newInstance(model);
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "carefor");
      }
    } else {
      if (activity instanceof AppCompatActivity) {
        MsgDialog msgDialog = MsgDialog.newInstance(model);
        msgDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
      }
    }
  }

  /**
   * Same flow as showGuardianSayHi, except the notification receives the caller's id and title
   * instead of the payload's message id.
   */
  public static void showGuardianSayHiUmeng(String id, String title, String message) {
    if (TextUtils.isEmpty(message)) {
      return;
    }
    MsgModel model = JsonUtils.fromJson(message, MsgModel.class);
    if (model == null) {
      return;
    }
    MsgContentModel msgContentModel =
        JsonUtils.fromJson(model.getMessageContent(), MsgContentModel.class);
    if (msgContentModel == null) {
      return;
    }
    Activity activity = SFApplication.applicationState.getCurrentActivity();
    if (FinderUtils.isAppInactive()) {
      SFApplication.notificationManager.showSayHiMsg(id, title, model);
    } else {
      if (model.getMessageType() == PlaceMsgView.THE_LAST_SAY_HI || model.getMessageType() == PlaceMsgView.GUARDIAN_SAY_HI ||
          model.getMessageType() == PlaceMsgView.SAY_HI_REPEAT || model.getMessageType() == PlaceMsgView.REMIND_ME_SEND_HI) {
        if (activity instanceof AppCompatActivity) {
          CareforDialog dialog = CareforDialog.newInstance(model);
          dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "carefor");
        }
      } else {
        if (activity instanceof AppCompatActivity) {
          MsgDialog msgDialog = MsgDialog.newInstance(model);
          msgDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
          EventBus.getDefault().post(new RefreshPeopleList());
        }
      }
      EventBus.getDefault().post(new RefreshPeopleList());
    }
  }
}
