/*
 * Static helpers that react to incoming push messages by refreshing place or people data or by
 * notifying screens. The network refreshes share one pattern: on a success response they replace
 * the local store and post an EventBus event, a failure response logs its error message, and an
 * exception logs its stack. Several entry points call FinderUtils.isAppInactive to choose between
 * showing a system notification and posting an in-app event.
 */
package com.zenmebex.swiftfinder.component.family;

import app.geofence.PlaceStore;

import android.text.TextUtils;

import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.response.ListPeoplesResponse;
import com.zenmebex.base_model.response.ListPlaceResponse;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.component.family.event.RefreshPlaceList;
import com.zenmebex.swiftfinder.component.vip.RefreshAddPeopleSuccessEvent;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import event.PeopleListRefreshedEvent;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

public final class PlaceMsgHelper {
    private static final String TAG = "PlaceMsgHelper";

    /**
     * Only posts RefreshPeopleList; it makes no network call.
     */
    public static void refreshPeopleList() {
        EventBus.getDefault().post(new RefreshPeopleList());
    }

    /**
     * On success, PlaceStore contents are replaced with the three lists from the response, and
     * then RefreshPlaceList tells listeners to reload.
     */
    public static void refreshPlaceList() {
        HttpHelper.getApiService()
            .getListPlace(PlaceReqParamUtil.getListPlace())
            .compose(RxTransformers.<ListPlaceResponse>applySchedulers())
            .subscribe(listPlaceResponse -> {
                    if (listPlaceResponse.success()) {
                        PlaceStore.getInstance().replaceAll(listPlaceResponse.getSfPlaceList(), listPlaceResponse.getSfGuardianPlaceList(), listPlaceResponse.getRelievedAreaList());
                        EventBus.getDefault().post(new RefreshPlaceList());
                    } else {
                        Logger.error(TAG, "get places failed " + listPlaceResponse.getErrorMsg());
                    }
                },
                throwable -> Logger.errorWithStack(TAG, throwable));
    }

    /**
     * On success, the cared-for and guardian lists are saved together, and then
     * PeopleListRefreshedEvent is posted.
     */
    public static void reqPeopleList() {
        HttpHelper.getApiService()
            .getListPeoples(PeopleReqParamUtil.getListPeoples())
            .compose(RxTransformers.<ListPeoplesResponse>applySchedulers())
            .subscribe(listPeoplesResponse -> {
                    if (listPeoplesResponse.success()) {
                        PeopleHelper.getInstance().savePeoples(listPeoplesResponse.getCareforList(),
                            listPeoplesResponse.getGuardianList());
                        EventBus.getDefault().post(new PeopleListRefreshedEvent());
                    } else {
                        Logger.error(TAG, "get people failed " + listPeoplesResponse.getErrorMsg());
                    }
                },
                throwable -> Logger.errorWithStack(TAG, throwable));
    }

    /**
     * An empty payload, or one that parses to null, returns before anything is shown or refreshed.
     */
    public static void showMsg(String umengMsg, String msgModel) {
        if (TextUtils.isEmpty(msgModel)) {
            return;
        }
        MsgModel msg = JsonUtils.fromJson(msgModel, MsgModel.class);
        if (msg == null) {
            return;
        }
        // The notification id comes from the parsed message, and umengMsg is the displayed text;
        // after that the place list is refreshed.
        SFApplication.notificationManager.showPlaceMsg(msg.getMessageId(), umengMsg, msg);
        PlaceMsgHelper.refreshPlaceList();
    }

    /**
     * While the app is inactive, only a notification is shown and the payload is ignored. While it
     * is active, no notification appears: the payload is parsed and posted with the message id,
     * unless it is empty.
     */
    public static void showMsgInVipTutorials(String umengMsgId, String umengMsg, String addPeopleUmengType) {
        if (FinderUtils.isAppInactive()) {
            SFApplication.notificationManager.showUmengMsg(umengMsgId, umengMsg);
        } else {
            if (TextUtils.isEmpty(addPeopleUmengType)) {
                return;
            }
            PeopleModel model = JsonUtils.fromJson(addPeopleUmengType, PeopleModel.class);
            EventBus.getDefault().post(new RefreshAddPeopleSuccessEvent(umengMsgId, model));
        }
    }

    /**
     * The notification is conditional, but the place list refresh runs in both states.
     */
    public static void showUmengPeopleMsg(String umengMsgId, String umengMsg) {
        if (FinderUtils.isAppInactive()) {
            SFApplication.notificationManager.showUmengMsg(umengMsgId, umengMsg);
        }
        PlaceMsgHelper.refreshPlaceList();
    }

   /**
    * Same name as the no-argument version: when the app is active it posts the same
    * RefreshPeopleList event, and when inactive it shows a notification instead.
    */
   public static void refreshPeopleList(String umengMsgId, String umengMsg) {
      if (FinderUtils.isAppInactive()) {
         SFApplication.notificationManager.showUmengMsg(umengMsgId, umengMsg);
      } else {
         EventBus.getDefault().post(new RefreshPeopleList());
      }
   }
}
